/*
 * Modes for serializing a field: omitted, its id only, or in full.
 */
package com.calvaza.configuration;

/**
 * Inclusion Modes.
 */
public enum InclusionMode {
    NONE, ID_ONLY, FULL;
}
