package com.calvaza.data;

/**
 * Input type. This represents the types of accepted values that will be found on the form.
 *
 */

public interface InputType {
}
