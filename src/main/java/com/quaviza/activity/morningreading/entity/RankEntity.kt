/*
 * Holds one ranking row; only praise_num is var, so it alone can change after construction.
 */
package com.quaviza.activity.morningreading.entity

data class RankEntity(val day_num: Int,
                      val avg_point: Int,
                      val icon: String,
                      val rank: Int,
                      var praise_num: Int,
                      val uid: String,
                      val user_name: String)
