/*
 * A key and value string pair exposed as public fields.
 */
package com.calnolor.live.server;

public class Property {

    public String key;
    public String value;
}
