/*
 * Declares an empty class with no fields or methods.
 */
package com.calnolor.live.xml;

public class XMLDocument {
}
