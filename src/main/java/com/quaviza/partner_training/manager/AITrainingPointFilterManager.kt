/*
 * Keeps a per-user learn status and point value in SharedPreferences, in a file named after the
 * Companion class. The userID is appended to the key with no separator, for example
 * "point_filter_point42". The getters default to 1 and 101. The setters are expression bodies that
 * return whatever `put` returns.
 */
package com.quaviza.partner_training.manager

import com.blankj.utilcode.util.SPUtils
import com.quaviza.BaseApplication

class AITrainingPointFilterManager {

    companion object {
        fun getLearnStatus(): Int {
            return SPUtils.getInstance(this::class.java.name)
                .getInt("point_filter_learn_status" + BaseApplication.getInstance().userID, 1)
        }

        fun setLearnStatus(learnStatus: Int) = SPUtils.getInstance(this::class.java.name)
            .put("point_filter_learn_status" + BaseApplication.getInstance().userID, learnStatus)


        fun getPoint(): Int {
            return SPUtils.getInstance(this::class.java.name)
                .getInt("point_filter_point" + BaseApplication.getInstance().userID, 101)
        }

        fun setPoint(point: Int) = SPUtils.getInstance(this::class.java.name)
            .put("point_filter_point" + BaseApplication.getInstance().userID, point)
    }


}
