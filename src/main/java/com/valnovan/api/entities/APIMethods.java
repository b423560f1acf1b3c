/*
 * Declares an empty public class with no fields or methods.
 */
package com.valnovan.api.entities;

public class APIMethods {
    
}
