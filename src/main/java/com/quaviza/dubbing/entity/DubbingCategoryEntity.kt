/*
 * Pairs a numeric category id with its name; both fields are mutable.
 */
package com.quaviza.dubbing.entity

data class DubbingCategoryEntity(var catid: Int, var catname: String)
