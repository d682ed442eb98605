/*
 * Delegated Int property for the sort order: after each assignment it sets the sort icon and
 * reloads the data from the first page.
 */
package com.quaviza.collection

import com.velviria.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SortObserver(
    initialValue: Int,
    private val act: ArticleCollectionByCategoryListAct,
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // Only 0 selects the ascending icon; any other value, such as 1 or -1, selects descending.
        if (newValue == 0) {
            act.binding.ivSort.setImageResource(R.drawable.svg_btn_player_sort_asc)
        } else {
            act.binding.ivSort.setImageResource(R.drawable.svg_btn_player_sort_desc)
        }
        // Reset before getData so the reload starts from page 1 under the new order.
        act.pageIndex = 1
        act.getData()
    }
}
