/*
 * Decides, for a paid program item, whether the caller should stop its normal flow. When the
 * activity is one of the two program home screens, it first claims a pending coupon.
 */
@file:JvmName("CouponBannerManagerKt")

package com.quaviza.coupon

import android.app.Activity
import com.quaviza.BaseApplication
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.boutique.ProgramHomeVideoActivity
import com.quaviza.entity.ProgramDetailItem

fun Activity.ifNeedGetCoupon(item: ProgramDetailItem):Boolean{
    // Free items never need a coupon.
    if (item.playcost <= 0) {
        return false
    }
    if (BaseApplication.getInstance().isLogin()) {
        return true
    }
    // The two branches are identical. Each checks the activity's couponBannerManager and claims
    // with the item's catid and catname, so ordering follows by default.
    if (this is ProgramHomeVideoActivity) {
        if (couponBannerManager != null && couponBannerManager!!.hasCouponAndNotGet) {
            couponBannerManager!!.getCoupon(item.catid.toString(), item.catname)
            return true
        }
    } else if (this is ProgramHomeActivity) {
        if (couponBannerManager != null && couponBannerManager!!.hasCouponAndNotGet) {
            couponBannerManager!!.getCoupon(item.catid.toString(), item.catname)
            return true
        }
    }
    return false
}
