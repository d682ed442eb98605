package com.quaviza.beidanci

import com.quaviza.entity.NewWordEntity
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.utils.NewWordSyncUtils
import com.velviria.R

class AddOrDeleteWordSubscriber(private val activity: ReciteWordTestActivity) : ProgressSubscriber<NewWordEntity>(activity) {
    override fun onNext(t: NewWordEntity?) {
        // A null result leaves the heart unfilled and shows no toast.
        if (t != null) {
            NewWordSyncUtils.getInstance().addWord(t)
            activity.binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
            activity.showToast("收藏成功")
        }
    }
}
