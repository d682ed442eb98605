/*
 * Holds one morning-reading item and turns it into a Channel through toChannel, which copies a
 * chosen subset of its fields onto a newly built Channel.
 */
package com.quaviza.activity.morningreading.entity

import com.quaviza.entity.BaseEntity
import com.quaviza.entity.Channel

/**
 * Praise, playback and display fields are var and can change in place; as a data class, equality
 * and hashCode cover all constructor fields, including those mutable ones.
 */
data class MorningReadingEntity(val audio_url: String, val catid: String, val dateline: Long, val id: String, val news_id: String, val point: Int, var praise_num: Int, val thumb: String, val title: String, val type: Int, val read_type: Int, val hits: Int, val uid: String, val used_time: Int, val user_ico: String, val username:String,
                                var isPraise: Boolean, var isPlaying: Boolean, var duration: Long,
                                var updatetime : String, var news_type: Int, var download: String,var playurl: String,var catname: String,var lmpic: String) : BaseEntity() {

    /**
     * Audio_url, point, praise_num, uid, username and the playback state are not carried over.
     */
    fun toChannel(): Channel {
        val channel = Channel().apply {
            // The entity's own id, not its news_id field, becomes the Channel's news_id.
            this.news_id = this@MorningReadingEntity.id
            this.catid = this@MorningReadingEntity.catid
            this.thumb = this@MorningReadingEntity.thumb
            this.title = this@MorningReadingEntity.title
            this.updatetime = this@MorningReadingEntity.updatetime
            this.type = this@MorningReadingEntity.type
            this.download = this@MorningReadingEntity.download
            this.playurl = this@MorningReadingEntity.playurl
            this.catname = this@MorningReadingEntity.catname
            this.lmpic = this@MorningReadingEntity.lmpic
            this.read_type = this@MorningReadingEntity.read_type
        }
        return channel
    }
}
