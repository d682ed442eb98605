/*
 * Keeps the chosen teacher's id, name and avatar per user in SharedPreferences, in a file named
 * after the Companion class. Each key prefix ends with "_" before the userID, for example
 * "ai_teacher_id_42". Getters default to id 1 and to empty strings. The three values are written
 * independently, so callers must set each one themselves to keep them consistent.
 */
package com.quaviza.partner_training.manager

import com.blankj.utilcode.util.SPUtils
import com.quaviza.BaseApplication

class AITrainingTeacherManager {

    companion object {
        fun getTeacherId(): Int {
            return SPUtils.getInstance(this::class.java.name)
                .getInt("ai_teacher_id_" + BaseApplication.getInstance().userID, 1)
        }


        fun setTeacherId(id: Int) = SPUtils.getInstance(this::class.java.name)
            .put("ai_teacher_id_" + BaseApplication.getInstance().userID, id)


        fun getTeacherName(): String {
            return SPUtils.getInstance(this::class.java.name)
                .getString("ai_teacher_name_" + BaseApplication.getInstance().userID, "")
        }


        fun setTeacherName(name: String) = SPUtils.getInstance(this::class.java.name)
            .put("ai_teacher_name_" + BaseApplication.getInstance().userID, name)


        fun getTeacherAvatar(): String {
            return SPUtils.getInstance(this::class.java.name)
                .getString("ai_teacher_avatar_" + BaseApplication.getInstance().userID, "")
        }


        fun setTeacherAvatar(avatar: String) = SPUtils.getInstance(this::class.java.name)
            .put("ai_teacher_avatar_" + BaseApplication.getInstance().userID, avatar)
    }

}
