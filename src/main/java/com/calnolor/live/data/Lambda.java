/*
 * One-method function from a context to a result, used as a closure's body.
 */
package com.calnolor.live.data;

public interface Lambda<OutputType, InputType> {

    public OutputType apply(InputType context);

}
