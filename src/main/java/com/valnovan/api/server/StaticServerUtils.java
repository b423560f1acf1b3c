/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.valnovan.api.server;

public class StaticServerUtils {

}
