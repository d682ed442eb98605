/*
 * Shows the word PK rules screen: onCreate sets a light status bar, inflates the view binding,
 * attaches a vertical list backed by WordPkRulesAdapter, wires the back icon to finish, then
 * requests the rules once. When the request succeeds, the rules are bound with a blank Ruler in
 * front, because the adapter draws position 0 as a header image rather than as a rule row.
 */
package com.quaviza.activity.reciteWords.wordpk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.reciteWords.wordpk.adapter.WordPkRulesAdapter
import com.quaviza.activity.reciteWords.wordpk.entity.PkRulesData
import com.quaviza.activity.reciteWords.wordpk.entity.Ruler
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityWordPkRulesBinding

class WordPkRulesActivity : BaseActivity() {
    private lateinit var rulesAdapter: WordPkRulesAdapter
    private lateinit var binding: ActivityWordPkRulesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置为亮色模式，状态栏字体颜色黑色
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityWordPkRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rulesAdapter = WordPkRulesAdapter()
        binding.rcvRules.layoutManager = LinearLayoutManager(this)
        binding.rcvRules.adapter = rulesAdapter
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Called after the adapter is attached, so the success callback always has rulesAdapter to
        // bind into; only onSuccess is overridden, so nothing here reacts to a failed request.
        getRulesList()
    }

    private fun getRulesList() {
        JVolleyUtils.getInstance().send("word_getwordpkruler", object : RequestCallBack<PkRulesData>() {
            override fun onSuccess(info: ResponseInfo<PkRulesData>) {
                val list = ArrayList<Ruler>()
                // Placeholder entry for the header image at position 0
                list.add(Ruler("", ""))
                list.addAll(info.result.ruler)
                rulesAdapter.bindData(true, list)
            }
        })
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, WordPkRulesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
