/*
 * A runtime-visible method annotation whose element matching the getter's return type supplies
 * BaseConfig's fallback value.
 */
package com.evbedor.lib.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DefaultValue {
    int iValue() default 0;

    float fValue() default 0;

    String sValue() default "";

    long lValue() default 0;

    boolean bValue() default false;
}
