/*
 * Shows the fragment at mineFragment.selectedTab and hides the others, using one transaction.
 */
package com.quaviza

import androidx.fragment.app.FragmentManager
import com.quaviza.fragment.BaseFragment

internal fun showSelectedTab(
    fragmentManager: FragmentManager,
    fragments: List<BaseFragment>,
    mineFragment: MineFragment
) {
    // If tab_0 is not present, the tabs were never added, so nothing is committed.
    if (fragmentManager.findFragmentByTag("tab_0") != null) {
        val transaction = fragmentManager.beginTransaction()
        // If selectedTab matches no index, for example -1, every fragment is hidden.
        fragments.forEachIndexed { index, fragment ->
            if (index == mineFragment.selectedTab) transaction.show(fragment) else transaction.hide(
                fragment
            )
        }
        transaction.commitAllowingStateLoss()
    }
}
