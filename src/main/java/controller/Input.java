package controller;

/**
 * Input data model class.
 */
public class Input {
}
