/*
 * The two orders a sort can take, ascending or descending.
 */
package com.quaviza.activity.classroom

enum class SortDirection {
    ASC, DESC
}
