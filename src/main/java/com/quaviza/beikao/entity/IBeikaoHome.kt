/*
 * Contract for home-list entries; each implementer returns an Int type tag, and Column returns 1.
 */
package com.quaviza.beikao.entity

interface IBeikaoHome{
    fun itemType():Int
}
