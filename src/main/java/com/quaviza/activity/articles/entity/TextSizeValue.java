/*
 * Parameter marker annotation kept only in source, so nothing can read it at runtime.
 */
package com.quaviza.activity.articles.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface TextSizeValue {
}
