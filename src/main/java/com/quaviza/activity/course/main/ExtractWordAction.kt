/*
 * Opens an ExtractWordDialog showing the given text when invoked.
 */
package com.quaviza.activity.course.main

import android.content.Context
import com.quaviza.dialog.ExtractWordDialog

class ExtractWordAction(val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        ExtractWordDialog(context).builder().show(it)
    }

}
