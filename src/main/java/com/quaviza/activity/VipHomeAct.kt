/*
 * Shows a membership purchase screen with three tabs (0, 1 and 2). Each tab loads its own prices,
 * benefit rows and purchase notice from the server into one RecyclerView list. onCreate sizes the
 * window, wires the listeners and calls getVipPrice for the starting tab. Its success handler
 * attaches any red packet to its price, may pop a RedPackDialog and stores the balance in money,
 * then calls getVipRights to rebuild dataList and vipCanUpgrade to set the buy buttons. The
 * progress dialog opened by getVipPrice is closed by getVipRights, or by getVipPrice itself when
 * the price request fails; buy results arrive through EventBus, registered in onCreate and
 * unregistered in onDestroy, and reload the tab that matches the order type.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.MainActivity
import com.quaviza.USTV.USTVHomeAct
import com.quaviza.activity.composition.EnPhotoHomeActivity
import com.quaviza.activity.course.HomeListenerTrainActivity
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.VipChangxueAdapter
import com.quaviza.adapter.VipHomeAdapter
import com.quaviza.daily_spoken.DailySpokenHomeAct
import com.quaviza.dialog.VipExperienceDialog
import com.quaviza.dialog.VipMorePopupWindow
import com.quaviza.dubbing.DubbingHomeActivity
import com.quaviza.entity.VipCanUpgradeEntity
import com.quaviza.entity.VipHomeBase
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.KVolley
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.livestream.view.LiveActivity
import com.quaviza.manager.AppManager
import com.quaviza.partner_training.AIPartnerTrainingHomeAct
import com.quaviza.pay.ChangxuePayActivity
import com.quaviza.pay.adapter.PricesListAdapter
import com.quaviza.pay.dialog.RedPackDialog
import com.quaviza.pay.entity.BuyResultMsg
import com.quaviza.pay.entity.ChangxueBuyNotice
import com.quaviza.pay.entity.ChangxueSeparate
import com.quaviza.pay.entity.VipAdvantage
import com.quaviza.pay.entity.VipAdvantageOut
import com.quaviza.pay.entity.VipAdvantageTitle
import com.quaviza.pay.entity.VipPrice
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.utils.Aes
import com.quaviza.utils.DevicesId
import com.quaviza.utils.goWXMini
import com.quaviza.utils.toPx
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.UserSyncServerUtils
import com.quaviza.utils.WXMiniProgramUtils
import com.quaviza.waikan.WaiKanHomeAct
import com.velviria.R
import com.velviria.databinding.ActVipHomeBinding

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tab switches and buy results both reload through getVipPrice, which resets priceItem only when a
 * returned price is marked selected.
 */
class VipHomeAct : BaseActivity() {
    private lateinit var binding: ActVipHomeBinding
    private lateinit var vipHomeAdapter: VipHomeAdapter
    private var redPackDialog: RedPackDialog? = null
    /**
     * Rows handed to the adapter. getVipRights clears and refills it on each successful load, so
     * it stays empty until the first rights response.
     */
    private val dataList: ArrayList<VipHomeBase?> = ArrayList()
    /**
     * Balance taken from keke_currency in the price response. It is passed to VipPayActivity for
     * tab 0 and for benefit type 1 in place of the chosen row's price.
     */
    private var money = 0
    /**
     * Price used by the bottom buy button. It is set from the row marked selected in each price
     * response or from a tap on a price row; priceItemPosition holds its index in that list.
     */
    private var priceItem: VipPrice? = null
    private var priceItemPosition = 0
    /**
     * Current tab, 0, 1 or 2: read from the launch extra, then updated by the adapter's page
     * switch callback.
     */
    private var position = 0
    /**
     * Running total of vertical scroll in pixels, summed from every onScrolled delta; scrolling
     * back up lowers it.
     */
    private var dy = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val dm = DisplayMetrics()
        val windowManager = window.windowManager
        windowManager.defaultDisplay.getMetrics(dm)
        // On a pad in landscape the window takes half the screen width at full height, e.g. a 2048
        // px wide display gives a 1024 px window anchored end-bottom. Otherwise it fills the
        // screen.
        if (ScreenUtils.isPad(this) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //修改背景
            window.setBackgroundDrawable(ColorDrawable())
            val lp = window.attributes
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.width = dm.widthPixels / 2
            window.attributes = lp
            window.setGravity(Gravity.END or Gravity.BOTTOM)
        } else {
            val lp = window.attributes
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
        }
        // The adapter is re-bound only once getVipRights has filled the list, so a rotation before
        // the first response leaves it untouched.
        if (dataList.isNotEmpty()) {
            vipHomeAdapter.bindData(true, dataList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActVipHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dm = DisplayMetrics()
        val windowManager = window.windowManager
        windowManager.defaultDisplay.getMetrics(dm)
        // Same sizing as onConfigurationChanged, but using the orientation at creation time; later
        // rotations are handled there.
        if (ScreenUtils.isPad(this) && ScreenUtils.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            val lp = window.attributes
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.width = dm.widthPixels / 2
            window.attributes = lp
            window.setGravity(Gravity.END or Gravity.BOTTOM)
        } else {
            val lp = window.attributes
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
        }
        // An is_changxue of -1 hides ivNew and ivShare; any other value shows them.
        if (BaseApplication.getInstance().is_changxue == -1) {
            binding.ivNew.visibility = View.GONE
            binding.ivShare.visibility = View.GONE
        } else {
            binding.ivNew.visibility = View.VISIBLE
            binding.ivShare.visibility = View.VISIBLE
        }
        window.setBackgroundDrawable(ColorDrawable())
        // Starting tab from the launch intent, 0 when no extra was passed.
        position = intent.getIntExtra("position", 0)
        val act = this
        binding.backBtn.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener {
            // Both the share and the more button act only when isLoginAndGoLogin is true at click
            // time.
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                WXMiniProgramUtils.openMiniApp(
                    act,
                    "pages/common_helper/common_helper?appflag=0&type=1"
                )
            }
        }
        binding.rightBtn.setOnClickListener {
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                val popupWindow = VipMorePopupWindow(act)
                // The popup is placed at the top-end corner relative to the title bar, offset
                // vertically by toPx(48).
                popupWindow.showAtLocation(
                    binding.title,
                    Gravity.TOP or Gravity.END,
                    0,
                    toPx(48)
                )
            }
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@VipHomeAct)

            vipHomeAdapter = VipHomeAdapter()
            // Seeds the adapter with the starting tab; getVipRights later overwrites checkPosition
            // with each tab it loads.
            vipHomeAdapter.checkPosition = position
            adapter = vipHomeAdapter
        }
        vipHomeAdapter.onPageSwitchListener = (object : VipHomeAdapter.OnPageSwitchListener {
            override fun onPageSwitch(position: Int, view: View) {
                // The new tab is stored before the request, so the bottom button and later reloads
                // use it. The title colour changes at once, while the list refreshes only when
                // getVipRights returns.
                this@VipHomeAct.position = position
                // Tabs are told apart by the id of the clicked label: tv1 is tab 0, tv2 tab 1, tv3
                // tab 2. Any other id changes nothing beyond the stored position.
                when (view.id) {
                    R.id.tv1 -> {
                        binding.title.setBackgroundColor(
                            BaseApplication.getThemeColor(
                                R.color.blue_neutral
                            )
                        )
                        getVipPrice(0)
                    }

                    R.id.tv2 -> {
                        binding.title.setBackgroundResource(R.drawable.bg_chagnxue_top)
                        getVipPrice(1)
                    }

                    R.id.tv3 -> {
                        binding.title.setBackgroundColor(
                            Color.parseColor(
                                "#207293"
                            )
                        )
                        getVipPrice(2)
                    }
                }
            }

        })
        // The same listener serves nested adapters. Benefit rows from VipHomeAdapter or
        // VipChangxueAdapter open their destination, while a PricesListAdapter tap selects that
        // price.
        vipHomeAdapter.setOnItemClickListener { adapter, _, _, position ->
            if (adapter is VipHomeAdapter || adapter is VipChangxueAdapter) {
                val listAdapter = adapter as BaseArrayRecyclerAdapter<*>
                val item = listAdapter.getItem(position)
                if (item is VipAdvantage) {
                    directPage(item)
                }
            } else if (adapter is PricesListAdapter) {
                // Marks the tapped price and records it with its index for the bottom button. It
                // then asks the server again whether the current tab can upgrade from it.
                adapter.setCheckedPosition(position)
                val vipPrice: VipPrice = adapter.getItem(position) as VipPrice
                this.priceItem = vipPrice
                this.priceItemPosition = position
                if (vipPrice != null) {
                    vipCanUpgrade(vipHomeAdapter.checkPosition, this.priceItem)
                }
            }
        }

        // A buy button inside a list row reuses the bottom button's click handler, so both paths
        // reach the same payment screen.
        vipHomeAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            if (view.id == R.id.tvBtn) {
                binding.tvBtn.performClick()
            }
        }

        // Registration must come before any purchase for onBuyEvent to receive results; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        getVipPrice(position)
        // tvBtn starts hidden, and only the scroll listener below shows it.
        binding.tvBtn.visibility = View.GONE
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with a 1920 px screen, scrolling 2000 px down shows tvBtn, and
                // scrolling back 200 px to a total of 1800 hides it again. The visibility checks
                // avoid setting the same value repeatedly.
                this@VipHomeAct.dy += dy
                if (this@VipHomeAct.dy > ScreenUtils.getScreenHeight(this@VipHomeAct)) {
                    if (binding.tvBtn.visibility == View.GONE) {
                        binding.tvBtn.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.tvBtn.visibility == View.VISIBLE) {
                        binding.tvBtn.visibility = View.GONE
                    }
                }
            }
        })

        binding.tvBtn.setOnClickListener {
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                // Nothing happens until a price is known. Inside run, money, id and title belong
                // to the chosen VipPrice, so branch 0 names the activity's balance explicitly.
                priceItem?.run {
                    // Branch 0 opens the membership payment screen with the row index. 1 and any
                    // other value open ChangxuePayActivity with order type 26 or 30, the same
                    // codes vipCanUpgrade sends for tabs 1 and 2.
                    when (position) {
                        0 -> {
                            VipPayActivity.launch(act, this@VipHomeAct.money, priceItemPosition)
                        }

                        1 -> {
                            ChangxuePayActivity.launch(
                                act,
                                this.id,
                                this.title,
                                this.money,
                                original_money.toInt(),
                                26
                            )
                        }

                        else -> {
                            ChangxuePayActivity.launch(
                                act,
                                this.id,
                                this.title,
                                this.money,
                                original_money.toInt(),
                                30
                            )
                        }
                    }
                }
            }
        }
        // Both run alongside the price request. One refreshes the membership fields on the
        // application object; the other may pop the trial card dialog.
        getVipDate()
        getExperienceCard()
    }

    /**
     * Asks the server whether the chosen price can act as an upgrade for the given tab, and passes
     * the answer to both the in-list and the bottom buy button.
     */
    private fun vipCanUpgrade(type: Int, priceItem: VipPrice?) {
        val json = JsonObject().apply {
            addProperty(
                "order_type",
                when (type) {
                    1 -> {
                        26
                    }

                    2 -> {
                        30
                    }

                    else -> {
                        2
                    }
                }
            )
            // A null priceItem sends from_id as JSON null, which is what Gson's addProperty does
            // for null values.
            addProperty("from_id", priceItem?.id)
        }
        JVolleyUtils.getInstance()
            .send(
                "customer_checkupdatevipproduct",
                json,
                object : RequestCallBack<VipCanUpgradeEntity?>() {
                    override fun onSuccess(info: ResponseInfo<VipCanUpgradeEntity?>) {
                        val result = info.result
                        // The tab is passed along so the adapter updates the buttons belonging to
                        // that tab.
                        vipHomeAdapter.setBuyBtnStatus(type, result)
                        vipHomeAdapter.setBottomBuyBtnStatus(type, binding.tvBtn, result)
                    }
                })
    }

    /**
     * Runs on the main thread for each posted BuyResultMsg. Example: order_type 30 reloads tab 2,
     * 26 reloads tab 1, and any other code reloads tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyEvent(buyResultMsg: BuyResultMsg) {
        // A from_id of 1000 also rechecks whether the trial card dialog should show.
        if (buyResultMsg.from_id == 1000) {
            getExperienceCard()
        }
        getVipPrice(
            when (buyResultMsg.order_type) {
                26 -> 1
                30 -> 2
                else -> 0
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Routes a tapped benefit by its numeric type; types outside 1 to 18 do nothing. Types 1 and
     * 10 need a login and return early without one.
     */
    private fun directPage(item: VipAdvantage) {
        when (item.type) {
            1 -> {
                if (!BaseApplication.getInstance().isLoginAndGoLogin) return
                // A negative end_time counts as lifetime membership, so a toast is shown instead
                // of opening the payment screen.
                if (BaseApplication.getInstance().end_time < 0) {
                    showToast("您已经是终身会员，无需续费")
                    return
                }
                VipPayActivity.launch(this, money)
            }

            2 -> {
                AllVideosActivity.launch(this)
            }

            3 -> {
                LiveActivity.launch(this)
            }

            4 -> {
                BaseWebActivity.launch(this, item.weburl)
            }

            5 -> {
                PhoneticHomeListActivity.launch(this)
            }

            6 -> {
                EnPhotoHomeActivity.launch(this)
            }

            7 -> {
                DubbingHomeActivity.launch(this)
            }

            8 -> {
                // A stored term of 0 sends the user to grade selection first. Any other value, or
                // null, goes straight to the training home.
                val term: Int? = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0)
                if (term == null || term != 0) {
                    HomeListenerTrainActivity.launch(context)
                } else {
                    ListenerTrainGradleSelectActivity.launch(context)
                }
            }

            9 -> {
                // The list screen receives its title inside a JsonObject instead of as a plain
                // string.
                val json = JsonObject()
                json.addProperty("title", "全部")
                MingzhuListAct.launch(context, json)
            }

            10 -> {
                if (!BaseApplication.getInstance().isLoginAndGoLogin) return
                // Members open the mini program from weburl, or from weburl2 when end_time is
                // negative and weburl2 is not empty. Non-members are sent through the bottom buy
                // button instead.
                if (BaseApplication.getInstance().isVip != 0) {
                    if (BaseApplication.getInstance().end_time < 0 && !TextUtils.isEmpty(item.weburl2)) {
                        goWXMini(this, item.weburl2)
                    } else {
                        goWXMini(this, item.weburl)
                    }
                } else {
                    binding.tvBtn.performClick()
                }
            }

            11 -> {
                USTVHomeAct.launch(this)
            }

            12 -> {
                WaiKanHomeAct.launch(this)
            }

            13 -> {
                VipRightsAct.launch(this)
            }

            14 -> {
                WeiClassroomCateActivity.launch(context, item.kind_id, item.kind_name, 0)
            }

            15 -> {
                // Closes this screen, then asks MainActivity to show its course tab if AppManager
                // still holds one. With none open, only the finish happens.
                finish()
                val activity = AppManager.getActivity(MainActivity::class.java)
                activity?.positionVipCourseTab()
            }

            16 -> {
                //英语口播
                DailySpokenHomeAct.launch(this@VipHomeAct)
            }

            17 -> {
                // AI私教口语训练
                AIPartnerTrainingHomeAct.launch(context)
            }

            18 -> {
                ProgramSecondaryActivity.launch(context, "VIP专属节目", "-2")
            }
        }
    }

    /**
     * Fetches the benefit rows for a tab and rebuilds dataList around the price header. Type 1
     * gives: header, separator, changxue_pic items, image separator, changxue_helper items,
     * comparison title, rights_diff. Type 0 gives the header then advantage_list, and other types
     * the header then rights_diff. Every type ends with a purchase notice title and the buy_notice
     * text.
     */
    private fun getVipRights(type: Int, vipPricesInfo: VipPricesInfo) {
        val json = JsonObject().apply {
            addProperty("type", type)
        }
        JVolleyUtils.getInstance().send(
            "v9_news_vipadvantagelist",
            json,
            object : RequestCallBack<VipAdvantageOut?>() {
                override fun onSuccess(info: ResponseInfo<VipAdvantageOut?>) {
                    // Clearing happens only inside onSuccess, so a failed request leaves the old
                    // rows on screen.
                    dataList.clear()
                    //changxue_pic--抽字段作为上一页展示图集合 changxue_helper--特权跳转集合
                    val result = info.result
                    when (type) {
                        1 -> {
                            // The header's changxue_pic comes from a different source per tab:
                            // class_kind for 1, changxue_pic for 0 and advantage_list for others.
                            vipPricesInfo.changxue_pic = result!!.class_kind
                            dataList.apply {
                                add(vipPricesInfo)
                                add(ChangxueSeparate().apply {
                                    title = "包年价值398元听说读多方面能力提升训练"
                                    image = R.drawable.ic_changxue_rights3
                                })
                                addAll(result.changxue_pic)
                                add(ChangxueSeparate().apply {
                                    image = R.drawable.ic_changxue_rights4
                                })
                                addAll(result.changxue_helper)
                                add(VipAdvantageTitle().apply {
                                    title = "会员权益对比"
                                })
                                if (result.rights_diff != null) addAll(result.rights_diff)
                            }
                        }

                        0 -> {
                            vipPricesInfo.changxue_pic = result!!.changxue_pic
                            dataList.apply {
                                add(vipPricesInfo)
                                addAll(result.advantage_list)
                            }
                        }

                        else -> {
                            // For other tabs, advantage_list is first copied into
                            // result.changxue_pic, which then feeds the header.
                            result!!.changxue_pic = result.advantage_list
                            vipPricesInfo.changxue_pic = result.changxue_pic
                            dataList.apply {
                                add(vipPricesInfo)
                                if (result.rights_diff != null) addAll(result.rights_diff)
                            }
                        }
                    }
                    dataList.apply {
                        add(VipAdvantageTitle().apply {
                            title = "购买须知"
                        })
                        add(ChangxueBuyNotice().apply {
                            notice = result!!.buy_notice
                        })
                    }
                    // checkPosition is updated before binding so the adapter draws the rows for
                    // the tab just loaded.
                    vipHomeAdapter.checkPosition = type
                    vipHomeAdapter.bindData(true, dataList)
                }

                // Closes the progress dialog that getVipPrice opened, whether this request
                // succeeds or fails.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * Shows a progress dialog and loads prices for the given tab. On success, the red packet,
     * selection and balance are set before getVipRights and vipCanUpgrade run, and vipCanUpgrade
     * uses the priceItem picked here.
     */
    private fun getVipPrice(type: Int) {
        showProgressDialog()
        KVolley.getVipPrice(object : RequestCallBack<VipPricesInfo?>() {

            override fun onSuccess(info: ResponseInfo<VipPricesInfo?>) {
                val result = info.result
                val mVipPrices = result!!.mVipPrices
                // Attaches the red packet only to the price whose id equals its product. If
                // several prices have selected 1, the last one becomes priceItem; if none does,
                // priceItem keeps its earlier value.
                for (i in result.mVipPrices.indices) {
                    val price = result.mVipPrices[i]
                    if (result.redpacket != null) {
                        if (price.id == result.redpacket.product) {
                            price.redPacket = result.redpacket
                        }
                    }
                    if (price.selected == 1) {
                        priceItem = price
                        priceItemPosition = i
                    }
                }
                // An is_pop of 1 pops a dialog. Any earlier one is dismissed first, so only one is
                // open at a time.
                if (result.redpacket != null && result.redpacket.is_pop == 1) {
                    val product = result.redpacket.product
                    redPackDialog?.dismiss()
                    redPackDialog = null
                    redPackDialog = RedPackDialog(
                        this@VipHomeAct,
                        type,
                        result.redpacket
                    ) { view: View? ->
                        var price: VipPrice? = null
                        if (mVipPrices != null) {
                            price = mVipPrices.firstOrNull { it.id == product }
                        }
                        if (price != null) {
                            when (type) {
                                0 -> {
                                    VipPayActivity.launch(
                                        this@VipHomeAct,
                                        this@VipHomeAct.money,
                                        mVipPrices!!.indexOf(price)
                                    )
                                }

                                1 -> {
                                    ChangxuePayActivity.launch(
                                        this@VipHomeAct,
                                        price.id,
                                        price.title,
                                        price.money,
                                        price.original_money.toInt(),
                                        26
                                    )
                                }

                                else -> {
                                    ChangxuePayActivity.launch(
                                        this@VipHomeAct,
                                        price.id,
                                        price.title,
                                        price.money,
                                        price.original_money.toInt(),
                                        30
                                    )
                                }
                            }
                        }
                    }
                    redPackDialog?.show()
                }
                // Stored before getVipRights so later purchase launches use this response's
                // balance.
                money = result.mVipUserInfo.keke_currency
                getVipRights(type, result)
                vipCanUpgrade(type, priceItem)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // On success the dialog stays open until getVipRights finishes. On failure it is
                // closed here, since no rights request follows.
                if (!fromSuccess) {
                    closeProgressDialog()
                }
            }
        }, type)
    }

    /**
     * Asks the server whether to show the trial card popup. An isShow of 1 reads the image, its
     * size and the mini program link from info and opens VipExperienceDialog.
     */
    private fun getExperienceCard() {
        JVolleyUtils.getInstance()
            .send(
                "customer_checkshowtryvippop",
                object : RequestCallBack<JsonElement?>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                        if (info != null) {
                            val result = info.result
                            val i = result!!.asJsonObject["isShow"].asInt
                            if (i == 1) {
                                val jsonObject = result.asJsonObject["info"].asJsonObject
                                if (jsonObject != null) {
                                    val img = jsonObject["img"].asString
                                    val width = jsonObject["img_width"].asInt
                                    val height = jsonObject["img_height"].asInt
                                    val title = jsonObject["title"].asString
                                    val miniUrl = jsonObject["miniUrl"].asString
                                    VipExperienceDialog(
                                        this@VipHomeAct,
                                        img,
                                        width,
                                        height,
                                        miniUrl
                                    ).show()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Refreshes the membership fields on the application object for this device; the server
     * returns each value as a string, which is parsed here.
     */
    private fun getVipDate() {
        val json = JsonObject()
        json.addProperty("device_id", DevicesId.getDevicesId(this))
        JVolleyUtils.getInstance()
            .send("customer_isvip", json, object : RequestCallBack<Map<String?, Any?>>() {
                override fun onSuccess(info: ResponseInfo<Map<String?, Any?>>) {
                    // A missing key or bad number throws and is caught and printed. Fields
                    // assigned before the failure keep their new values.
                    try {
                        app.isVip = (info.result["is_vip"] as String).toInt()
                        app.end_time = (info.result["end_time"] as String).toLong()
                        app.is_changxue = (info.result["is_changxue"] as String).toInt()
                        app.changxue_end_time =
                            (info.result["changxue_end_time"] as String).toLong()
                        // An is_changxue of 1 forces is_platinum to 1. platinum_end_time copies
                        // changxue_end_time when it is positive or -1, e.g. -1 stays -1, while 0
                        // falls back to the server's platinum_end_time.
                        app.is_platinum = if (app.is_changxue == 1) 1
                        else (info.result["is_platinum"] as String).toInt()
                        app.platinum_end_time = if (app.changxue_end_time > 0 || app.changxue_end_time == -1L) app.changxue_end_time
                        else (info.result["platinum_end_time"] as String).toLong()

                        // Joins the VIP flag and user id, e.g. 1_123, and stores it encrypted by
                        // Aes under USER_VIP_TAG.
                        val myVipTag: String =
                            BaseApplication.getInstance().isVip.toString() + "_" + JVolleyUtils.getInstance().userId
                        SPUtil.put("USER_VIP_TAG", Aes.encrypt(myVipTag, "10", "10"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(uError: UltimateError) {
                    super.onFailure(uError)
                    // A 401 response opens login and calls UserSyncServerUtils.logout(true); other
                    // errors reach only the base handler.
                    if (uError.code == 401) {
                        LoginActivity.launchLogin(this@VipHomeAct.context)
                        UserSyncServerUtils.logout(true)
                    }
                }
            })
    }

    companion object {
        /**
         * position is boxed as Serializable for the extra. onCreate reads it back with
         * getIntExtra, so 0 is used when it is missing.
         */
        fun launch(context: Context, position: Int? = 0) {
            context.startActivity(Intent(context, VipHomeAct::class.java).apply {
                putExtra("position", position as Serializable?)
            })
        }
    }
}
