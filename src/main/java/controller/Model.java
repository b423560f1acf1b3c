package controller;

/**
 * Model class.
 */
public class Model {

}
