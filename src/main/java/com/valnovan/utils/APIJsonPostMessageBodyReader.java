/*
 * Declares an empty public class with no fields or methods.
 */
package com.valnovan.utils;

public class APIJsonPostMessageBodyReader {
}
