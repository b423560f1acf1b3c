/*
 * Defines a runtime-retained, inherited annotation describing a whole service; name, description
 * and version have no defaults and must be given, while availability defaults to unstable and
 * status to "beta".
 */
package com.valnovan.api.server.reflection.anotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(value = { ElementType.TYPE, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ServiceDescription {

    String name();

    String description();

    ResourceAvailability availability() default ResourceAvailability.UNSTABLE;

    String status() default "beta";

    double version();

}
