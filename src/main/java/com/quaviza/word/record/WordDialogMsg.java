/*
 * Declares an empty class with no fields or methods.
 */
package com.quaviza.word.record;

public class WordDialogMsg {
}
