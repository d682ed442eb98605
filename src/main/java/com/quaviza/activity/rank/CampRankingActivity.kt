/*
 * Shows a camp ranking screen: launch stores a CampRankingParams in the intent under EXTRA_PARAMS,
 * and onCreate reads it back and renders CampRankingContent with a lambda that closes the
 * activity.
 */
package com.quaviza.activity.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quaviza.activity.BaseActivity

class CampRankingActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PARAMS = "params"

        fun launch(context: Context, params: CampRankingParams) {
            val intent = Intent(context, CampRankingActivity::class.java).apply {
                putExtra(EXTRA_PARAMS, params)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getParcelableExtra<CampRankingParams>(EXTRA_PARAMS)
        // A missing extra ends the activity before any content is set.
        if (params == null) {
            finish()
            return
        }
        setContent { CampRankingContent(params, { finish() }) }
    }
}
