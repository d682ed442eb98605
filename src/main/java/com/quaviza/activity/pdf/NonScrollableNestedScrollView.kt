/*
 * A NestedScrollView subclass whose three constructors forward the context, attributes and default
 * style to the parent, adding no other behaviour.
 */
package com.quaviza.activity.pdf

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class NonScrollableNestedScrollView : NestedScrollView {
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)
}
