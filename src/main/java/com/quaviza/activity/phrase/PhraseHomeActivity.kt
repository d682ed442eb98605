/*
 * Hosts two phrase lists, by category and by day, behind a two-button segmented RadioGroup and
 * switches between them inside one container. Each fragment is stored under the string form of its
 * tab's view id. It is added the first time its tab is chosen and afterwards only shown or hidden.
 * currentFragmentIndex remembers the last tab id so that the previous fragment is hidden before
 * the next is shown.
 */
package com.quaviza.activity.phrase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup

import com.quaviza.activity.BaseActivity
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityPhraseHomeBinding

class PhraseHomeActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    private lateinit var binding: ActivityPhraseHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityPhraseHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }
        binding.segmentedTab.setOnCheckedChangeListener(this)
        // The listener is attached before check(), so a change of checked id here runs
        // onCheckedChanged; the call below then finds the left fragment by its tag and only shows
        // it, or adds it if it is not there yet.
        binding.segmentedTab.check(R.id.tab_left)
        setTabSelection(PhraseCategoryListFragment::class.java, R.id.tab_left)
    }

    /**
     * Holds a tab view id, not a position; the starting 0 matches no tag, so the first switch has
     * nothing to hide.
     */
    private var currentFragmentIndex = 0
    fun setTabSelection(mClass: Class<*>?, viewId: Int) {
        val fragment = supportFragmentManager.findFragmentByTag("" + viewId)
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(0, 0)
        if (fragment == null) {
            ft.add(
                R.id.container,
                supportFragmentManager.fragmentFactory.instantiate(classLoader, mClass!!.name),
                "" + viewId
            )
        } else {
            ft.show(fragment)
        }
        // commitNow makes the added fragment findable by tag right away, so a repeat call shows it
        // instead of adding a second copy.
        ft.commitNow()
    }

    fun setTabUnSelection(viewId: Int) {
        val fragment = supportFragmentManager.findFragmentByTag("" + viewId)
        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(fragment)
            ft.commit()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Picking the current tab again does nothing.
        if (checkedId == currentFragmentIndex) return
        setTabUnSelection(currentFragmentIndex)
        when (checkedId) {
            R.id.tab_left -> {
                setTabSelection(PhraseCategoryListFragment::class.java, R.id.tab_left)
            }

            R.id.tab_right -> {
                setTabSelection(PhraseDateListFragment::class.java, checkedId)
            }
        }
        currentFragmentIndex = checkedId
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PhraseHomeActivity::class.java))
        }
    }
}
