/*
 * Shows a two-tab segmented control that switches between an article category list and an
 * articles-by-date list. Each tab's fragment is created the first time its tab is selected and
 * added under a tag equal to that tab's radio id. After that it is only hidden and shown, so its
 * state survives tab switches. onCheckedChanged hides the fragment of the previous id, shows or
 * creates the one for the new id, and then records the new id.
 */
package com.quaviza.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup

import com.quaviza.activity.BaseActivity
import com.quaviza.collection.frament.ArticleByDateFragment
import com.quaviza.collection.frament.ArticleCategoryFragment
import com.velviria.R
import com.velviria.databinding.ActArticleCollectionBinding

class ArticleCollectionHomeAct : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the checked radio id, not a position. At 0, the first call to setTabUnSelection finds
     * no fragment tagged "0" and does nothing.
     */
    private var currentFragmentIndex = 0
    private lateinit var binding: ActArticleCollectionBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActArticleCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //自定义切换按钮
        binding.segmentedTab.setOnCheckedChangeListener(this)
        // check() fires onCheckedChanged through the listener set above, which runs
        // setTabSelection.
        binding.segmentedTab.check(R.id.tab_left)
        binding.menuSearch.setOnClickListener {
            ArticleCollectionSearchAct.launch(this)
        }

        binding.goback.setOnClickListener {
            finish()
        }
    }

    fun setTabSelection(id: Int) {
        val fragment = supportFragmentManager.findFragmentByTag("$id")
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            0,
            0
        )

        if (fragment == null) {
            // Any id other than tab_left gets the by-date fragment.
            val f = if (id == R.id.tab_left) {
                ArticleCategoryFragment()
            } else {
                ArticleByDateFragment()
            }
            fragmentTransaction.add(R.id.container, f, "$id")
        } else {
            fragmentTransaction.show(fragment)
        }
        fragmentTransaction.commit()
    }

    fun setTabUnSelection(id: Int) {
        val fragment = supportFragmentManager.findFragmentByTag("$id")
        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(fragment)
            ft.commit()
        }
    }

    override fun onCheckedChanged(group: RadioGroup, id: Int) {
        // An id that is already current returns early, so its fragment is not hidden and then
        // shown again.
        if (id == currentFragmentIndex) {
            return
        }
        setTabUnSelection(currentFragmentIndex)
        when (id) {
            R.id.tab_left -> {
                setTabSelection(R.id.tab_left)
            }
            R.id.tab_right -> {
                setTabSelection(id)
            }
        }
        currentFragmentIndex = id
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context) {
            Intent(context, ArticleCollectionHomeAct::class.java).also {
                context.startActivity(it)
            }
        }
    }
}
