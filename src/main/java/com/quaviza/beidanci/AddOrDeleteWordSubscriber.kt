package com.quaviza.beidanci

import android.widget.ImageView
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.NewWordEntity
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.utils.NewWordSyncUtils
import com.velviria.R

/**
 * Saves a fetched word to the new-word book and fills the heart of the screen that asked for it
 * (the word tests and the word detail pass themselves and their heart icon).
 */
class AddOrDeleteWordSubscriber(
    private val activity: BaseActivity,
    private val ivHeart: ImageView
) : ProgressSubscriber<NewWordEntity?>(activity) {
    override fun onNext(newWordEntity: NewWordEntity?) {
        // A null entity leaves the heart icon and toast unchanged; only a returned word is synced
        // locally.
        newWordEntity?.let {
            NewWordSyncUtils.getInstance().addWord(it)
            ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
            activity.showToast("收藏成功")
        }
    }
}
