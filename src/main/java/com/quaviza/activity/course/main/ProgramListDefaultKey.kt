/*
 * Key function that returns null for every list index.
 */
package com.quaviza.activity.course.main

private val ProgramListDefaultKey: (Int) -> Any? = { null }
