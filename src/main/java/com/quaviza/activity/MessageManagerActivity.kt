package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.velviria.R
import com.velviria.databinding.MessageManagerActivityBinding

/**
 * Message centre: two tabs, system notices (MessageSysFragment) and interactions
 * (MessageUserFragment), each with its unread count; the fragments report the counts here.
 */
class MessageManagerActivity : BaseActivity() {

    private lateinit var binding: MessageManagerActivityBinding

    var system_new_num = 0
    var interact_new_num = 0

    private var sysFragment: MessageSysFragment? = null
    private var userFragment: MessageUserFragment? = null

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MessageManagerActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.message_manager_activity)
        binding.titleGoback.setOnClickListener { finish() }
        binding.titleContent.text = "消息中心"
        binding.sysTitle.text = "系统消息"
        binding.userTitle.text = "互动消息"
        binding.sysIndicator.setOnClickListener { selectTab(0) }
        binding.userIndicator.setOnClickListener { selectTab(1) }
        refreshTitleCount()
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        binding.sysTabbar.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        binding.userTabbar.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
        binding.sysTitle.isSelected = index == 0
        binding.userTitle.isSelected = index == 1

        val transaction = supportFragmentManager.beginTransaction()
        val show: Fragment
        if (index == 0) {
            show = sysFragment ?: MessageSysFragment.newInstance().also {
                sysFragment = it
                transaction.add(R.id.container, it)
            }
            userFragment?.let { transaction.hide(it) }
        } else {
            show = userFragment ?: MessageUserFragment.newInstance().also {
                userFragment = it
                transaction.add(R.id.container, it)
            }
            sysFragment?.let { transaction.hide(it) }
        }
        transaction.show(show).commitAllowingStateLoss()
    }

    /**
     * Shows each tab's unread count, hiding the badge when it is 0.
     */
    fun refreshTitleCount() {
        binding.sysCount.text = system_new_num.toString()
        binding.sysCount.visibility = if (system_new_num > 0) View.VISIBLE else View.GONE
        binding.userCount.text = interact_new_num.toString()
        binding.userCount.visibility = if (interact_new_num > 0) View.VISIBLE else View.GONE
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
