/*
 * Checked exception with no message, cause or fields; only its type carries meaning.
 */
package com.valnovan.data.source;

public class SourceOfflineException extends Exception {

    public SourceOfflineException()
    {

    }

}
