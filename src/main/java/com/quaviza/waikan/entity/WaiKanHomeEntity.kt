/*
 * Declares a class with no properties or methods at all.
 */
package com.quaviza.waikan.entity

class WaiKanHomeEntity
