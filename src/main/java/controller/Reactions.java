package controller;

/**
 * Reactions class.
 */
public class Reactions {

}
