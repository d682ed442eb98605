/*
 * Binds a mixed list in which each row's entity picks its layout: one header row with the user's
 * login state, three tier tabs, a horizontal price list, an agreement line and a buy button,
 * followed by picture, separator, title and notice rows. The selected tab index lives in
 * checkPosition, which styles the header, configures the price adapter, sets separator margins and
 * decides the buy button's label and enabled state. The header's buy button is kept in tvBtn so
 * setBuyBtnStatus can restyle it after binding, for example once upgrade data arrives. Price and
 * picture clicks are forwarded to this adapter's own onItemClickListener.
 */
package com.quaviza.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseWebActivity
import com.quaviza.entity.VipCanUpgradeEntity
import com.quaviza.entity.VipHomeBase
import com.quaviza.pay.adapter.PricesListAdapter
import com.quaviza.pay.entity.ChangxueBuyNotice
import com.quaviza.pay.entity.ChangxueSeparate
import com.quaviza.pay.entity.VipAdvantage
import com.quaviza.pay.entity.VipAdvantageTitle
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.VipStatusUtil
import com.quaviza.utils.toPx
import com.quaviza.widget.DrawableBackgroundText
import com.velviria.R
import com.evbedor.lib.utils.GlideApp
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Row types come from each VipHomeBase's itemType; bindView maps them to layouts and onBindHolder
 * casts the item to the entity class for that type, so an item whose itemType and class disagree
 * fails with a ClassCastException at the cast.
 */
class VipHomeAdapter : BaseArrayRecyclerAdapter<VipHomeBase>() {

    /**
     * Read once at construction and reused as the link and text color of both agreement texts.
     */
    val colorBlack = com.quaviza.BaseApplication.getThemeColor(R.color.skin_text_color_1)
    /**
     * Only used to highlight a substring of the two-link agreement text.
     */
    private val colorRed = com.quaviza.BaseApplication.getThemeColor(R.color.red_neutral)

    /**
     * Recreated on every bind of the header row, so it refers to the price list currently shown;
     * it is null until the header has been bound once.
     */
    var priceAdapter: PricesListAdapter? = null
    /**
     * Index of the selected tier tab, 0, 1 or 2, matching the branches in onBindHolder and
     * setBottomBuyBtnStatus; starts at 0.
     */
    var checkPosition = 0

    var onPageSwitchListener: OnPageSwitchListener? = null

    /**
     * The setter rebinds every row via notifyDataSetChanged because the value is only applied when
     * the header row is bound.
     */
    var btnVisible = View.VISIBLE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onBindHolder(holder: ViewHolder, t: VipHomeBase?, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VipHomeBase.ITEM_TYPE_TOP) {
            t as VipPricesInfo
            val user_pic: RoundedImageView = holder.obtainView(R.id.user_pic)
            val itemRoot = holder.obtainView<View>(R.id.itemRoot)
            val vip_icon: ImageView = holder.obtainView(R.id.vip_icon)
            val user_name: TextView = holder.obtainView(R.id.user_name)
            val vip_level: TextView = holder.obtainView(R.id.vip_level)
            val user_money: TextView = holder.obtainView(R.id.user_money)
            val tv1: TextView = holder.obtainView(R.id.tv1)
            val tv2: TextView = holder.obtainView(R.id.tv2)
            val tv3: TextView = holder.obtainView(R.id.tv3)
            val tvTitle: TextView = holder.obtainView(R.id.tvTitle)
            val rcvProduct: RecyclerView = holder.obtainView(R.id.rcvProduct)
            val tvTitle2: TextView = holder.obtainView(R.id.tvTitle2)
            val tvChangxueTitle: TextView = holder.obtainView(R.id.tvChangxueTitle)
            val ivChangxueTitle2: ImageView = holder.obtainView(R.id.ivChangxueTitle2)
            val tvChangxueTitle2: TextView = holder.obtainView(R.id.tvChangxueTitle2)
            val rcvChangxue: RecyclerView = holder.obtainView(R.id.rcvChangxue)
            val ivBg: ImageView = holder.obtainView(R.id.ivTopBg)
            // Stored in the field so setBuyBtnStatus can restyle the button later, when no holder
            // is at hand; if the header is bound more than once, the last bound button is the one
            // kept.
            tvBtn = holder.obtainView(R.id.tvBtn)
            val tvAgreement: TextView = holder.obtainView(R.id.tvAgreement)
            val ivSwitch: ImageView = holder.obtainView(R.id.ivSwitch)
            // Called without upgrade data, so the canup branch is skipped and the label depends
            // only on the tab and the user's membership fields.
            setBuyBtnStatus(checkPosition)
            tvBtn?.visibility = btnVisible
            // Button taps go through the holder's child-click routing rather than a listener set
            // here.
            holder.bindChildClick(tvBtn)
            // Only reads isLoginAndGoLogin and discards the result; any effect of tapping the name
            // comes from that getter.
            user_name.setOnClickListener {
                com.quaviza.BaseApplication.getInstance().isLoginAndGoLogin
            }
            rcvChangxue.layoutManager = LinearLayoutManager(rcvChangxue.context)

            // Each tab only records the index and tells the listener; nothing here rebinds, so the
            // header colors, price list and button change only after the row is bound again.
            tv1.setOnClickListener {
                checkPosition = 0
                onPageSwitchListener?.onPageSwitch(0, it)
            }
            tv2.setOnClickListener {
                checkPosition = 1
                onPageSwitchListener?.onPageSwitch(1, it)
            }
            tv3.setOnClickListener {
                checkPosition = 2
                onPageSwitchListener?.onPageSwitch(2, it)
            }

            // Every branch sets the visibility of each toggled view, because holders are reused
            // and a previous tab's state would otherwise remain; tab 0 hides the top background
            // and the whole Changxue section, tab 1 shows both, tab 2 shows the Changxue title and
            // list without the second title.
            when (checkPosition) {
                0 -> {
                    ivBg.visibility = View.GONE
                    ivSwitch.setImageResource(R.drawable.bg_switch_1)
                    itemRoot.setBackgroundColor(com.quaviza.BaseApplication.getThemeColor(R.color.blue_neutral))
                    tv1.setTextColor(com.quaviza.BaseApplication.getThemeColor(R.color.blue_neutral))
                    tv2.setTextColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
                    tv3.setTextColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
                    tvTitle2.visibility = View.VISIBLE
                    tvTitle2.text = "\u2014 \u57fa\u7840VIP\u4f1a\u5458\u6743\u76ca \u2014"
                    tvTitle2.gravity = Gravity.CENTER
                    tvChangxueTitle.visibility = View.GONE
                    ivChangxueTitle2.visibility = View.GONE
                    tvChangxueTitle2.visibility = View.GONE
                    rcvChangxue.visibility = View.GONE

                    tvTitle2.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    tvTitle2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                1 -> {
                    ivBg.visibility = View.VISIBLE
                    ivSwitch.setImageResource(R.drawable.bg_switch_3)
                    itemRoot.setBackgroundColor(com.quaviza.BaseApplication.getThemeColor(R.color.blue_neutral))
                    tv1.setTextColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
                    tv3.setTextColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
                    tv2.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                    tvChangxueTitle.visibility = View.VISIBLE
                    ivChangxueTitle2.visibility = View.VISIBLE
                    tvChangxueTitle2.visibility = View.VISIBLE
                    tvChangxueTitle.text = "\u7545\u5b66VIP\u4e13\u5c5e\u7279\u6743"
                    tvTitle2.visibility = View.VISIBLE
                    tvTitle2.text = "VIP\u6743\u76ca\u5bf9\u6bd4"
                    tvTitle2.gravity = Gravity.START
                    tvChangxueTitle.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                    rcvChangxue.visibility = View.VISIBLE

                    tvTitle2.setTextColor(ContextCompat.getColor(tvTitle2.context,R.color.orange_neutral))
                    tvTitle2.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(tvTitle2.context,R.drawable.vertical_bar_orange), null, null, null
                    )

                }
                2 -> {
                    ivBg.visibility = View.GONE
                    ivSwitch.setImageResource(R.drawable.bg_switch_2)
                    // Tab 2 uses fixed hex colors rather than theme colors, so its look does not
                    // follow the theme.
                    itemRoot.setBackgroundColor(Color.parseColor("#207293"))
                    tv1.setTextColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
                    tv2.setTextColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
                    tv3.setTextColor(Color.parseColor("#0C4456"))
                    tvTitle2.visibility = View.VISIBLE
                    tvTitle2.text = "VIP\u6743\u76ca\u5bf9\u6bd4"
                    tvTitle2.gravity = Gravity.START
                    tvChangxueTitle.visibility = View.VISIBLE
                    ivChangxueTitle2.visibility = View.GONE
                    tvChangxueTitle2.visibility = View.GONE
                    tvChangxueTitle.text = "\u767d\u91d1VIP\u4e13\u5c5e\u7279\u6743"
                    tvChangxueTitle.setTextColor(Color.parseColor("#207293"))
                    rcvChangxue.visibility = View.VISIBLE

                    tvTitle2.setTextColor(Color.parseColor("#0C4456"))
                    tvTitle2.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(tvTitle2.context,R.drawable.vertical_bar_black), null, null, null
                    )

                }
            }
            tvTitle.text = t.price_title
            // The Changxue list gets a fresh adapter only when the entity has pictures; its clicks
            // go to the same listener as price clicks.
            if (!t.changxue_pic.isNullOrEmpty()) {
                val adapter = VipChangxueAdapter()
                rcvChangxue.adapter = adapter
                adapter.bindData(true, t.changxue_pic)
                adapter.onItemClickListener = onItemClickListener
            }
            rcvProduct.layoutManager = LinearLayoutManager(rcvProduct.context, LinearLayoutManager.HORIZONTAL, false)

            // The price adapter is built from the full display width of the device, not the width
            // of rcvProduct, and receives the tab index via setVipType.
            priceAdapter = PricesListAdapter(Resources.getSystem().displayMetrics.widthPixels)
            priceAdapter!!.setVipType(checkPosition)
            rcvProduct.adapter = priceAdapter
            priceAdapter!!.bindData(true, t.mVipPrices)
            // The header starts with the single-link agreement text; the price click handler below
            // swaps it for the two-link version when a chosen price has a positive first_money.
            val agreementText2 = getAgreementText2(tvAgreement.context)
            tvAgreement.text = agreementText2
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the
            // agreement links would not respond.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            // Wraps the outer listener: the agreement text is updated first, then the same click
            // is passed on with the price adapter's own arguments. Picking an item with
            // first_money 1 shows getAgreementText1; one with 0 shows getAgreementText2.
            priceAdapter!!.onItemClickListener = BaseRecyclerAdapter.OnItemClickListener { baseQuickAdapter, baseViewHolder, view, position ->
                if (priceAdapter!!.getItem(position).first_money > 0) { //自动连续计费
                    tvAgreement.text = getAgreementText1(tvAgreement.context)
                } else { //普通计费
                    tvAgreement.text = getAgreementText2(tvAgreement.context)
                }
                onItemClickListener.onItemClick(baseQuickAdapter, baseViewHolder, view, position)
            }
            // When logged in, the balance comes from mVipUserInfo.keke_currency; when logged out
            // the balance view is INVISIBLE rather than GONE, so it still takes its space and the
            // layout does not shift.
            if (com.quaviza.BaseApplication.getInstance().isLogin) {
                user_name.text = com.quaviza.BaseApplication.getInstance().userName
                user_money.visibility = View.VISIBLE
                user_money.setText(t.mVipUserInfo.keke_currency.toString() + "")

            } else {
                user_money.visibility = View.INVISIBLE
                user_name.text = "\u767b\u5f55/\u6ce8\u518c"
            }
            // The avatar is requested regardless of login state, from whatever userIcon the
            // application holds.
            Images.getInstance().displayHeader(com.quaviza.BaseApplication.getInstance().userIcon, user_pic)
            // VipStatusUtil fills both the icon and the level views for logged-in users; for
            // logged-out users only the level text is set and vip_icon keeps its previous image.
            if (com.quaviza.BaseApplication.getInstance().isLogin) {
                VipStatusUtil.initVipStatus(vip_icon, vip_level)
            } else {
                vip_level.text = "\u7acb\u5373\u767b\u5f55 \u8bb0\u5f55\u5b66\u4e60\u8f68\u8ff9"
            }
        } else if (viewType == VipHomeBase.ITEM_TYPE_RIGHTS) {
            t as VipAdvantage
            val image: ImageView = holder.obtainView(R.id.image)
            // The "h," prefix makes ConstraintLayout derive the height from the width: an entity
            // with w 750 and h 300 gives "h,750:300", so a 1080 px wide image is 432 px tall.
            // requestLayout applies the changed params.
            val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "h," + t.w + ":" + t.h
            image.requestLayout()
            // Caches both source and decoded images on disk, loads at original size and prefers
            // RGB_565, which stores 2 bytes per pixel instead of 4 but drops alpha.
            GlideApp.with(image)
                    .setDefaultRequestOptions(
                            RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override(Target.SIZE_ORIGINAL)
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .placeholder(R.drawable.image_load_default)
                    )   // 设置默认缓存策略和图片显示配置
                    .load(t.url)
                    .into(image)
        } else if (viewType == VipHomeBase.ITEM_TYPE_SEPARATE) {
            t as ChangxueSeparate
            val image: ImageView = holder.obtainView(R.id.image)
            val tv: TextView = holder.obtainView(R.id.tv)
            // The title collapses when it is null or empty, as TextUtils.isEmpty treats both as
            // empty.
            if (!TextUtils.isEmpty(t.title)) {
                tv.visibility = View.VISIBLE
                tv.text = t.title
            } else {
                tv.visibility = View.GONE
            }
            image.setImageResource(t.image)
            // Both margins are set in each branch because holders are reused; on tab 1 the
            // separator gets 10.toPx() above and below, otherwise only below.
            if (checkPosition == 1) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 10.toPx()
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin = 10.toPx()
            } else {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin = 10.toPx()
            }
        } else if (viewType == VipHomeBase.ITEM_TYPE_TITLE) {
            t as VipAdvantageTitle
            val tv: TextView = holder.obtainView(R.id.tvTitle)
            tv.text = t.title
        } else if (viewType == VipHomeBase.ITEM_TYPE_BUY_NOTICE) {
            t as ChangxueBuyNotice
            val tv: TextView = holder.obtainView(R.id.tvTitle)
            tv.text = t.notice
        }
    }

    /**
     * Any view type not listed, including ITEM_TYPE_RIGHTS, falls back to the picture layout that
     * the rights branch of onBindHolder expects.
     */
    override fun bindView(viewType: Int): Int {
        return when (viewType) {
            VipHomeBase.ITEM_TYPE_TOP -> R.layout.item_vip_home_top
            VipHomeBase.ITEM_TYPE_SEPARATE -> R.layout.view_changxue_separate
            VipHomeBase.ITEM_TYPE_TITLE -> R.layout.view_vip_advantate_title
            VipHomeBase.ITEM_TYPE_BUY_NOTICE -> R.layout.view_vip_advantate_notice
            else -> R.layout.view_vip_pic
        }
    }

    /**
     * Null until the header row is bound; before that, setBuyBtnStatus does nothing.
     */
    private var tvBtn: DrawableBackgroundText? = null
    /**
     * Applies the state to the stored header button; passing data can show the upgrade offer
     * instead of the per-tab label.
     */
    fun setBuyBtnStatus(type: Int, data: VipCanUpgradeEntity? = null) {
        setBottomBuyBtnStatus(type, tvBtn, data)
    }

    @SuppressLint("SetTextI18n")
    fun setBottomBuyBtnStatus(type: Int, tvBtn: DrawableBackgroundText?, data: VipCanUpgradeEntity? = null) {
        tvBtn ?: return
        if (data?.canup == 1) {
            tvBtn.apply {
                alpha = 1f
                isEnabled = true
                // The top-up figure is price scaled by 100, minus can_reduce_price, divided back
                // by 100, so can_reduce_price is on a scale 100 times finer than price: price 30
                // with can_reduce_price 500 gives (3000 - 500) / 100 = 25.
                val tips = "${data.up_title}\uff08\u9884\u8ba1\u8865\uffe5${(data.price * 100 - data.can_reduce_price) / 100}\uff09"
                // Text from the first full-width opening bracket to the end is resized to
                // 14.toPx(); a bracket inside up_title would make the resized part start there
                // instead.
                text = SpannableUtils.setTextSize(
                        tips,
                        tips.indexOf("\uff08"),
                        tips.length,
                        14.toPx()
                )
            }
            return
        }

        // The else branch covers tab 2 and any other value.
        when (type) {
            0 -> {
                //基础
                tvBtn.bgColor = com.quaviza.BaseApplication.getThemeColor(R.color.blue_neutral)
                // For tab 0 the other two tiers are checked first, so for example is_platinum 1
                // disables the button whatever isVip holds.
                when {
                    // In each tab, a negative end time is tested before the matching membership
                    // flag, so it takes precedence.
                    com.quaviza.BaseApplication.getInstance().changxue_end_time < 0 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7ec8\u8eab\u7545\u5b66VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    com.quaviza.BaseApplication.getInstance().is_changxue == 1 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7545\u5b66VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    com.quaviza.BaseApplication.getInstance().platinum_end_time < 0 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7ec8\u8eab\u767d\u91d1VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    com.quaviza.BaseApplication.getInstance().is_platinum == 1 -> tvBtn.apply {
                        text = "\u5df2\u662f\u767d\u91d1VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    com.quaviza.BaseApplication.getInstance().end_time < 0 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7ec8\u8eab\u57fa\u7840VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    com.quaviza.BaseApplication.getInstance().isVip == 1 -> tvBtn.apply {
                        text = "\u7eed\u8d39\u57fa\u7840VIP"
                        alpha = 1f
                        isEnabled = true
                    }
                    else -> tvBtn.apply {
                        text = "\u786e\u8ba4\u534f\u8bae\u5e76\u5f00\u901a\u57fa\u7840VIP"
                        alpha = 1f
                        isEnabled = true
                    }
                }
            }
            1 -> {
                //畅学
                tvBtn.bgColor = com.quaviza.BaseApplication.getThemeColor(R.color.orange_neutral)
                // Tab 1 looks only at the changxue fields, so members of the other tiers reach the
                // enabled default.
                when {
                    com.quaviza.BaseApplication.getInstance().changxue_end_time < 0 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7ec8\u8eab\u7545\u5b66VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    // Unlike tabs 0 and 2, a current changxue membership keeps the button enabled
                    // here.
                    com.quaviza.BaseApplication.getInstance().is_changxue == 1 -> tvBtn.apply {
                        text = "\u7eed\u8d39\u7545\u5b66VIP"
                        alpha = 1f
                        isEnabled = true
                    }
                    else -> tvBtn.apply {
                        text = "\u786e\u8ba4\u534f\u8bae\u5e76\u5f00\u901a\u7545\u5b66VIP"
                        alpha = 1f
                        isEnabled = true
                    }
                }
            }
            else -> {
                //白金
                tvBtn.bgColor = Color.parseColor("#0C4456")
                // Tab 2 skips the basic-tier fields, so basic members and non-members both reach
                // the enabled default.
                when {
                    com.quaviza.BaseApplication.getInstance().changxue_end_time < 0 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7ec8\u8eab\u7545\u5b66VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    com.quaviza.BaseApplication.getInstance().is_changxue == 1 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7545\u5b66VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    com.quaviza.BaseApplication.getInstance().platinum_end_time < 0 -> tvBtn.apply {
                        text = "\u5df2\u662f\u7ec8\u8eab\u767d\u91d1VIP"
                        alpha = .5f
                        isEnabled = false
                    }
                    // A current platinum membership keeps the button enabled on this tab, unlike
                    // on tab 0.
                    com.quaviza.BaseApplication.getInstance().is_platinum == 1 -> tvBtn.apply {
                        text = "\u7eed\u8d39\u767d\u91d1VIP"
                        alpha = 1f
                        isEnabled = true
                    }
                    else -> tvBtn.apply {
                        text = "\u786e\u8ba4\u534f\u8bae\u5e76\u5f00\u901a\u767d\u91d1VIP"
                        alpha = 1f
                        isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host to react to tab taps; it receives the tapped view as well as the
     * index.
     */
    interface OnPageSwitchListener {
        /**
         * @param index 0 2 1 分别是基础 白金 畅学
         */
        fun onPageSwitch(index: Int, view: View)
    }

    /**
     * Two-link agreement text, used when the chosen price has first_money above 0. Each span range
     * is found with indexOf on a literal that must occur in tip; if it did not, indexOf would
     * return -1 and setSpan would throw. Both links draw in colorBlack without underline and open
     * a page in BaseWebActivity.
     */
    private fun getAgreementText1(context: Context): SpannableStringBuilder {
        val tip = "\u5f00\u901a\u524d\u8bf7\u9605\u8bfb\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u81ea\u52a8\u7eed\u8d39\u670d\u52a1\u534f\u8bae\u300b"
        val spanText = SpannableStringBuilder(tip)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebActivity.launch(context, "https://m.vendor.example/about/vipagreement.html")
            }

            override fun updateDrawState(tp: TextPaint) {
                tp.color = colorBlack
                tp.isUnderlineText = false
            }
        }, tip.indexOf("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b"), tip.indexOf("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b") + "\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebActivity.launch(context, "https://m.vendor.example/about/autopay_keke.html")
            }

            override fun updateDrawState(tp: TextPaint) {
                tp.color = colorBlack
                tp.isUnderlineText = false
            }
        }, tip.indexOf("\u300a\u81ea\u52a8\u7eed\u8d39\u670d\u52a1\u534f\u8bae\u300b"), tip.indexOf("\u300a\u81ea\u52a8\u7eed\u8d39\u670d\u52a1\u534f\u8bae\u300b") + "\u300a\u81ea\u52a8\u7eed\u8d39\u670d\u52a1\u534f\u8bae\u300b".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This color span lies inside the second link's range, so it overlaps part of that
        // clickable text.
        spanText.setSpan(ForegroundColorSpan(colorRed), tip.indexOf("\u81ea\u52a8\u7eed\u8d39"), tip.indexOf("\u81ea\u52a8\u7eed\u8d39") + "\u81ea\u52a8\u7eed\u8d39".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    /**
     * Single-link text, shown by default and for prices with first_money 0 or less; the
     * ForegroundColorSpan uses the same colorBlack that the link's updateDrawState applies.
     */
    private fun getAgreementText2(context: Context): SpannableStringBuilder {
        val tip = "\u5f00\u901a\u524d\u8bf7\u9605\u8bfb\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b"
        val spanText = SpannableStringBuilder(tip)
        spanText.setSpan(ForegroundColorSpan(colorBlack), tip.indexOf("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b"), tip.indexOf("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b") + "\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebActivity.launch(context, "https://m.vendor.example/about/vipagreement.html")
            }

            override fun updateDrawState(tp: TextPaint) {
                tp.color = colorBlack
                tp.isUnderlineText = false
            }
        }, tip.indexOf("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b"), tip.indexOf("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b") + "\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

}
