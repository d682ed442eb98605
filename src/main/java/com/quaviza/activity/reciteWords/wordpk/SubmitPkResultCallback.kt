/*
 * Handles the server reply after a match result is submitted. On success it opens the result
 * screen, unless exit is set, passing both players' points and times. If a new rank came back, it
 * copies the rank, star, limit and gold values into homeData, counts one more match, and
 * broadcasts homeData on the "word_setwordpklog" bus. It then finishes the activity. On failure it
 * finishes only when exit is set and shows the server's message. onFinish closes the progress
 * dialog unless the activity is finishing.
 */
package com.quaviza.activity.reciteWords.wordpk

import com.quaviza.activity.reciteWords.wordpk.entity.PkResultData
import com.quaviza.activity.reciteWords.wordpk.entity.WordPkHomeData
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.observa.RxStation

class SubmitPkResultCallback(private val exit: Boolean, private val activity: WordPkActivity) : RequestCallBack<PkResultData>() {
    override fun onSuccess(info: ResponseInfo<PkResultData>) {
        if (!exit) {
            WordPkResultActivity.launch(
                    activity,
                    activity.cid,
                    activity.pkData!!.user,
                    activity.pkData!!.pk_user,
                    activity.user1Point,
                    activity.user2Point,
                    activity.user1UsedTime / 10,
                    activity.user2UsedTime,
                    activity.pkResultList,
                    info.result,
                    activity.bookName,
                    activity.homeData
            )
        }
        // Only a non-null new_rank updates homeData. Without one, day_limit and the gold total
        // also stay unchanged and no event is sent.
        if (info.result.new_rank!=null) {
            activity.homeData.rank = info.result.new_rank!!.rank
            activity.homeData.rank_title = info.result.new_rank!!.rank_title
            activity.homeData.star = info.result.new_rank!!.star
            activity.homeData.day_limit = info.result.day_limit
            activity.homeData.goldcoin_num = info.result.total_gold
            activity.homeData.total_cnt++
            RxStation.bus<WordPkHomeData>("word_setwordpklog").send(activity.homeData)
        }
        // Reached in both exit cases, so a successful submit always closes the match screen.
        activity.finish()
    }

    override fun onFailure(uError: UltimateError?) {
        super.onFailure(uError)
        if (exit) {
            activity.finish()
        }
        // The message is null if uError or its response entity is null.
        activity.showToast(uError?.responseEntity?.msg)
    }

    override fun onFinish(fromSuccess: Boolean) {
        super.onFinish(fromSuccess)
        if (!activity.isFinishing) activity.closeProgressDialog()
    }

}
