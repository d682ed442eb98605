/*
 * Binds a product's voucher info to a coupon banner, price labels and buy button found in the
 * hosting activity, and claims the voucher through a network request. Instances come from the
 * secondary constructor. couponBanner fills the banner and clears hasCouponAndNotGet when views or
 * voucher are missing or the voucher is already claimed. couponPrice then reads that flag at click
 * time to choose between claiming and ordering. A successful claim updates the banner and buy
 * button in place and can continue to the order page.
 */
package com.quaviza.coupon

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.ProgramDetailCategory
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.PlayCostManage
import com.quaviza.manager.SeriesT1VideoManage
import com.quaviza.utils.ToastUtils
import com.velviria.R
import java.util.Locale

/*
优惠券管理
 */
class CouponBannerManager private constructor() {
    /**
     * These lateinit fields are set only by the secondary constructor, so an instance made through
     * the private no-arg constructor alone would throw on first use of any method.
     */
    private lateinit var activity: BaseActivity
    private lateinit var catId: String
    private lateinit var category: ProgramDetailCategory
    /**
     * Price display and ordering use seriesManage when it is non-null, otherwise playCostManage,
     * which must then be non-null.
     */
    private var seriesManage: SeriesT1VideoManage? = null
    private var playCostManage: PlayCostManage? = null

    /**
     * Starts true. It is cleared when the banner cannot be shown, when the voucher is already
     * claimed, or when a claim succeeds or fails with code 40002. Read by couponPrice's buy click
     * and by ifNeedGetCoupon.
     */
    @JvmField
    var hasCouponAndNotGet = true

    constructor(
        activity: BaseActivity, catId: String,
        category: ProgramDetailCategory, playCostManage: PlayCostManage?
    ) : this() {
        this.activity = activity
        this.catId = catId
        this.category = category
        this.playCostManage = playCostManage
    }

    /**
     * apply returns this, so couponBanner and couponPrice can be chained on one instance.
     */
    fun couponBanner() = apply {
        val couponView = activity.findViewById<View?>(R.id.banner_discount_coupon)
        val buyView = activity.findViewById<TextView?>(R.id.btn_buy)
        val voucherInfo = category.vinfo
        // If any of the three is missing, the banner keeps its current visibility and no claim is
        // offered from it.
        if (couponView == null || buyView == null || voucherInfo == null) {
            hasCouponAndNotGet = false
            return@apply
        }
        couponView.visibility = View.VISIBLE
        val nameView = couponView.findViewById<TextView>(R.id.tv_coupon_name)
        val descView = couponView.findViewById<TextView>(R.id.tv_coupon_desc)
        val getView = couponView.findViewById<TextView>(R.id.tv_coupon_get)
        nameView.text = voucherInfo.title
        descView.text = voucherInfo.tag

        // Any nonzero is_get counts as claimed here, while couponPrice treats only 1 as claimed.
        if (voucherInfo.is_get != 0) {
            getView.alpha = 0.5f
            getView.text = "已领"
            getView.isEnabled = false
            hasCouponAndNotGet = false
        } else {
            getView.alpha = 1.0f
            getView.text = "领券"
            getView.isEnabled = true
        }

        // With toOrder false, claiming from the banner updates the UI but stays on this page.
        getView.setOnClickListener { getCoupon(catId, category.channel, couponView, buyView, false) }
    }

    fun couponPrice() = apply {
        //是否已领取优惠券
        var isGettedValid = false
        val voucherInfo = category.vinfo
        val couponView = activity.findViewById<View?>(R.id.banner_discount_coupon)
        val priceScore = activity.findViewById<TextView?>(R.id.tv_price)
        val priceFace = activity.findViewById<TextView?>(R.id.vip_price)
        val buyView = activity.findViewById<TextView?>(R.id.btn_buy)
        if (priceScore == null || priceFace == null || buyView == null) {
            return@apply
        }
        // A zero or negative discountcost leaves the price views untouched, and this method sets
        // no buy-button listener.
        if (category.discountcost <= 0) {
            return@apply
        }
        priceScore.visibility = View.VISIBLE
        priceFace.visibility = View.VISIBLE

        // For example, a discountcost of 3990 gives 19.95, so the text becomes "券后:¥19.95".
        var text = String.format(
            Locale.CHINA, "券后:¥%.2f",
            category.discountcost / 200f
        )
        // For VIPs with a voucher, vipcost/200 is truncated to Int before getFinalPrice. A vipcost
        // of 3990 gives 19.95, which is passed as 19.
        if (BaseApplication.getInstance().isVip == 1) {
            if (voucherInfo != null) {
                text = String.format(
                    Locale.CHINA, "券后:¥%.2f",
                    voucherInfo.getFinalPrice((category.vipcost / 200f).toInt())
                )
            }
        }
        val spannable = SpannableStringBuilder(text)
        // Index 4 skips the four-character prefix, so only the amount is drawn at 24 dp.
        spannable.setSpan(
            AbsoluteSizeSpan(24, true), 4,
            text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceScore.text = spannable

        // The strikethrough below covers the whole text, prefix included.
        text = String.format(
            Locale.CHINA, "原价:¥%.2f",
            if (seriesManage == null) playCostManage!!.price
            else seriesManage!!.price
        )
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(
            StrikethroughSpan(), 0, text.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        priceFace.text = spannableStringBuilder


        if (voucherInfo != null) {
            // isGettedValid is captured once here, so later claims do not change it for the click
            // listener below.
            isGettedValid = voucherInfo.is_get == 1
        }

        // 存在有效 且未领取的优惠券，默认领取优惠券
        val btnText = if (voucherInfo != null) {
            //未领优惠券 领券购买， 已领优惠券 立即购买,无优惠券 立即购买

            if (voucherInfo.use_start == 1 && !isGettedValid) {
                "领券购买"
            } else {
                "立即购买"
            }
        } else "立即购买"

        buyView.text = btnText

        // hasCouponAndNotGet is read when the click happens. A claim made from the banner after
        // setup therefore sends the next buy click straight to ordering.
        buyView.setOnClickListener {
            // 无优惠券，或无有效优惠券时，直接跳至订单页
            if (isGettedValid || !hasCouponAndNotGet) {
                toOrderPage()
            } else {
                // Uses the default toOrder = true, so a successful claim goes on to the order
                // page.
                getCoupon(
                    catId, category.channel, couponView,
                    buyView
                )
            }
        }
    }

    private fun toOrderPage() {
        if (seriesManage == null) {
            playCostManage!!.goBuy(activity, null)
        } else {
            seriesManage!!.goBuy(activity, null)
        }
    }

    /**
     * @param toOrder 是否有无论是否成功，都跳转至下单页标识
     */
    @JvmOverloads
    fun getCoupon(
        productId: String, desc: String, couponView
        : View? = activity.findViewById(R.id.banner_discount_coupon), btnBuy
        : TextView? = activity.findViewById(R.id.btn_buy), toOrder: Boolean = true
    ) {
        // When the caller omits couponView and btnBuy, their defaults are looked up from the
        // activity at call time, which is how ifNeedGetCoupon calls this. The progress dialog
        // shown here is closed in onFinish.
        activity.showProgressDialog()
        val params = JsonObject()
        // voucher_idx always comes from this manager's category, whatever productId is passed;
        // productId only fills product_id.
        params.addProperty("voucher_idx", category.vinfo.voucher_idx)
        params.addProperty("product_id", productId)
        params.addProperty("des", desc)
        JVolleyUtils.getInstance()
            .send("common_getactivityvoucher", params, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    ToastUtils.showTips(
                        R.drawable.svg_ic_right_orange,
                        category.vinfo.title + "领券成功"
                    )
                    hasCouponAndNotGet = false
                    // Gives the banner the same claimed look couponBanner uses when is_get is
                    // nonzero.
                    val getView = couponView!!.findViewById<TextView>(R.id.tv_coupon_get)
                    getView.alpha = 0.5f
                    getView.text = "已领"
                    getView.isEnabled = false
                    btnBuy!!.text = "立即购买"
                    if (toOrder) {
                        toOrderPage()
                    }
                }

                override fun onFailure(uError: UltimateError) {
                    super.onFailure(uError)
                    // Only this code clears the flag and, when toOrder is set, proceeds to
                    // ordering. Other failures leave the claim available to retry.
                    if (uError.code == 40002) {
                        hasCouponAndNotGet = false
                        if (toOrder) {
                            toOrderPage()
                        }
                    }
                }

                // Closes the dialog opened at the start of getCoupon; fromSuccess is not
                // consulted.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    activity.closeProgressDialog()
                }
            }, JVolleyUtils.CACHE_OFF)
    }

}
