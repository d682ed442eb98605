package com.quaviza.beidanci

import com.quaviza.entity.NewWordEntity
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.utils.NewWordSyncUtils
import com.velviria.R

class AddOrDeleteWordSubscriber(private val activity: WordReviewTestActivity) : ProgressSubscriber<NewWordEntity?>(activity) {
    override fun onNext(newWordEntity: NewWordEntity?) {
        // A null entity leaves the heart icon and toast unchanged; only a returned word is synced
        // locally.
        newWordEntity?.let {
            NewWordSyncUtils.getInstance().addWord(it)
            activity.binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
            activity.showToast("收藏成功")
        }
    }
}
