/*
 * Defines a runtime-retained, inherited annotation for types and methods that records an
 * endpoint's documentation; every element except version has a default, so each use must supply
 * version.
 */
package com.valnovan.api.server.reflection.anotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a REST endpoint for documentation purposes.
 */
@Inherited
@Target(value = { ElementType.TYPE, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface EndpointDescription {

    String name() default "UNDOCUMENTED";

    String description() default "UNDOCUMENTED";

    String requestType() default "GET";

    String signature() default "UNDOCUMENTED";

    String returnEntity() default "UNDOCUMENTED";

    String status() default "OFFLINE";

    // Kept apart from the free-text status string, though both default to offline.
    ResourceAvailability availability() default ResourceAvailability.OFFLINE;

    double version();

}
