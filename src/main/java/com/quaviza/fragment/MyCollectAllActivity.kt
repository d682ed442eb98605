/*
 * Hub screen for the user's collections: each row opens its category's screen (articles,
 * sentences, phrases, radio, AI chat) through that screen's static launch helper, and the back
 * control closes this screen. It holds no state beyond the view binding.
 */
package com.quaviza.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.quaviza.activity.AIChatCollectionListAct
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.phrase.PhraseHomeActivity
import com.quaviza.activity.sentence.SentenceHomeActivity
import com.quaviza.collection.ArticleCollectionHomeAct
import com.quaviza.collection.RadioCollectionAct
import com.velviria.R
import com.velviria.databinding.MyCollcetAllActivityBinding

class MyCollectAllActivity : BaseActivity() {

    private lateinit var binding: MyCollcetAllActivityBinding;
    override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
        // The binding must be assigned here before any listener below reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.my_collcet_all_activity)
        binding.titleGoback.setOnClickListener {
            finish()
        }
        binding.collectArticle.setOnClickListener {
            ArticleCollectionHomeAct.launch(this)
        }
        binding.collectSentence.setOnClickListener {
            SentenceHomeActivity.launch(context)
        }
        binding.collectPhrase.setOnClickListener {
            PhraseHomeActivity.launch(context)
        }
        binding.tvRadioCollect.setOnClickListener {
            RadioCollectionAct.launch(context)
        }

        binding.tvAICollect.setOnClickListener {
            AIChatCollectionListAct.launch(context)
        }
    }

    /**
     * Callers start this screen through launch, which builds an Intent with no extras.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context,MyCollectAllActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Answers true to BaseActivity's isLightStatusBar query for this screen.
     */
    override fun isLightStatusBar(): Boolean {
        return true
    }
}
