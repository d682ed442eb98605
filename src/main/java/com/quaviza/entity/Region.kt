/*
 * Region entry with code and country, plus a mutable first_letter and an is_hot flag.
 */
package com.quaviza.entity

import com.quaviza.widget.LetterBarView

data class Region(val code: String, val country: String, var first_letter: String,var is_hot:Int=0) :
    LetterBarView.ILetter {
    /**
     * Returns first_letter, so reassigning that field changes the reported letter.
     */
    override fun letter(): String {
        return first_letter
    }
}
