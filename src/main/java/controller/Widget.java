package controller;

/**
 * Widget model class.
 */
public class Widget {

}
