/*
 * Delegated Boolean property that, after each assignment, swaps the edit button's label, shows or
 * hides the bottom menu, and rebinds the whole article list.
 */
package com.quaviza.collection

import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class EditModeObserver(
    initialValue: Boolean,
    private val act: ArticleCollectionByCategoryListAct,
) : ObservableProperty<Boolean>(initialValue) {

    /**
     * Runs after every assignment, even one that leaves the value unchanged, so the list is
     * rebound each time.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) {
            act.binding.tvEdit.text = "取消"
            act.binding.bottomMenu.visibility = View.VISIBLE
        } else {
            act.binding.tvEdit.text = "编辑"
            act.binding.bottomMenu.visibility = View.GONE
        }
        act.articleAdapter.notifyDataSetChanged()
    }
}
