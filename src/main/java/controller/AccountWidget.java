package controller;

/**
 * AccountWidget model class.
 */
public class AccountWidget extends Widget {

}
