package controller;

/**
 * Output data model class.
 */
public class Output {

}
