/*
 * Marks a type with a route path; kept in class files but not readable at runtime.
 */
package com.lannelor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来绑定路由地址对应path
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BindPath {
    String value();
}
