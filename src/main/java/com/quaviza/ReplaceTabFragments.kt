/*
 * Rebuilds the tab fragments in one transaction, adds each one under its positional tag tab_index,
 * and shows only the first tab.
 */
package com.quaviza

import androidx.fragment.app.FragmentManager
import com.quaviza.fragment.BaseFragment

internal fun replaceTabFragments(
    fragmentManager: FragmentManager,
    fragments: List<BaseFragment>,
    containerId: Int
) {
    val transaction = fragmentManager.beginTransaction()
    for (index in fragments.indices) {
        // Any fragment already holding one of these tags is removed first, so no tag is ever held
        // by two fragments.
        val existing = fragmentManager.findFragmentByTag("tab_$index")
        if (existing != null) transaction.remove(existing)
    }
    fragments.forEachIndexed { index, fragment ->
        transaction.add(containerId, fragment, "tab_$index")
        if (index == 0) transaction.show(fragment) else transaction.hide(fragment)
    }
    // This commit may run after state is saved, but the change can then be lost.
    transaction.commitAllowingStateLoss()
}
