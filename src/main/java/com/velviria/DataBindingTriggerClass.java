/*
 * Declares an empty public class with no members of its own.
 */
package com.velviria;

public class DataBindingTriggerClass {
}
