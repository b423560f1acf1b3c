package com.calnolor.utilities;

/**
 * Checked exception for JSON that does not map to the entity, or an entity that cannot be written.
 */
public class FatalMappingException extends Exception {

    public FatalMappingException(Throwable cause) {
        super(cause);
    }
}
