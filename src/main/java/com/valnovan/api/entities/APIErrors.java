/*
 * Holds a fixed JSON error body whose status field is "500".
 */
package com.valnovan.api.entities;

public class APIErrors {

    public final static String INTERNAL_ERROR = "{\"status\":\"500\"}";
}
