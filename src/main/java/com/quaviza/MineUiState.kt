/*
 * Immutable UI state whose defaults are logged out, not signed in, with zero counts, empty name
 * and icon text, and a hidden VIP badge.
 */
package com.quaviza

import com.velviria.R

internal data class MineUiState(
    val isLoggedIn: Boolean = false,
    val userName: String = "",
    val userIcon: String = "",
    val userLevel: Int = 0,
    val fansNum: String = "",
    val focusNum: String = "",
    val checkinDays: Int = 0,
    val isSigned: Boolean = false,
    val vipText: String = "立即登录 记录学习轨迹",
    val vipBadgeRes: Int = R.drawable.svg_mine_vip,
    val vipBadgeVisible: Boolean = false,
    val buyVipText: String = "开通会员",
    val unreadCount: Int = 0,
    val loading: Boolean = false
)
