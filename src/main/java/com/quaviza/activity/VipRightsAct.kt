/*
 * Shows a list of VIP benefits and sends a tap on each benefit to its feature screen. onCreate
 * sets up the header buttons and the list adapter, then calls getVipPrice. On success that call
 * stores the preselected price and the user's keke_currency before it calls getVipRights to fill
 * the list, and on failure its onFinish calls getVipRights instead. The progress dialog opened in
 * getVipPrice is closed only in the onFinish of getVipRights. All taps go through one item-click
 * listener that checks the adapter type, and VipAdvantage items are sent on by their numeric type
 * in directPage.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.USTV.USTVHomeAct
import com.quaviza.activity.composition.EnPhotoHomeActivity
import com.quaviza.activity.course.HomeListenerTrainActivity
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.adapter.VipChangxueAdapter
import com.quaviza.adapter.VipHomeAdapter
import com.quaviza.dialog.ShareDialog
import com.quaviza.dubbing.DubbingHomeActivity
import com.quaviza.entity.AppShareEntity
import com.quaviza.entity.VipHomeBase
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.KVolley
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.livestream.view.LiveActivity
import com.quaviza.partner_training.AIPartnerTrainingHomeAct
import com.quaviza.pay.adapter.PricesListAdapter
import com.quaviza.pay.entity.VipAdvantage
import com.quaviza.pay.entity.VipAdvantageOut
import com.quaviza.pay.entity.VipPrice
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2
import com.quaviza.utils.SPUtil
import com.quaviza.utils.goWXMini
import com.quaviza.waikan.WaiKanHomeAct
import com.velviria.R
import com.velviria.databinding.ActVipAllRightsBinding

/**
 * VIP 特权
 */
class VipRightsAct : BaseActivity() {

    private lateinit var binding: ActVipAllRightsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActVipAllRightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener { ShareDialog(this).setAppShareEntity(AppShareEntity.getVipShare()).show() }
        binding.rightBtn.setOnClickListener {
            // When isLoginAndGoLogin is false the tap ends here, so the customer-service screen
            // opens only once the user is logged in.
            if (!BaseApplication.getInstance().isLoginAndGoLogin) {
                return@setOnClickListener
            }
            CustomServiceCenterActivity2.launch(this, "VIP开通界面")
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        vipHomeAdapter = VipHomeAdapter()
        binding.recyclerView.adapter = vipHomeAdapter

        // One listener serves several adapter types. VipHomeAdapter and VipChangxueAdapter items
        // are cast to VipHomeBase, and only VipAdvantage entries navigate. A PricesListAdapter tap
        // moves the check mark and records the chosen VipPrice and its index.
        vipHomeAdapter.setOnItemClickListener { adapter: BaseRecyclerAdapter<*>, holder: BaseRecyclerAdapter.ViewHolder, view: View, position: Int ->
            if (adapter is VipHomeAdapter || adapter is VipChangxueAdapter) {
                val baseArrayRecyclerAdapter = adapter as BaseArrayRecyclerAdapter<*>
                val item = baseArrayRecyclerAdapter.getItem(position) as VipHomeBase
                if (item is VipAdvantage) {
                    directPage(item)
                }
            } else if (adapter is PricesListAdapter) {
                adapter.setCheckedPosition(position)
                priceItem = adapter.getItem(position) as VipPrice
                priceItemPosition = position
            }
        }
        vipHomeAdapter.setOnItemChildClickListener { adapter: BaseRecyclerAdapter<*>, holder: BaseRecyclerAdapter.ViewHolder, view: View, position: Int ->
            if (view.id == R.id.tvBtn) {
                binding.tvBtn.performClick()
            }
        }

        // Starts the chained load: the rights list is requested from this call's callbacks, not
        // from onCreate.
        getVipPrice()

        binding.tvBtn.visibility = View.GONE
    }

    private lateinit var vipHomeAdapter: VipHomeAdapter
    /**
     * Holds the server's preselected price (selected == 1) or the user's last tap in a price list,
     * and is null until either happens.
     */
    private var priceItem: VipPrice? = null
    private var priceItemPosition = 0
    /**
     * Takes keke_currency from the price response and is passed to VipPayActivity, staying 0 until
     * that response succeeds.
     */
    private var money = 0

    /**
     * Sends the user on by VipAdvantage.type, and types not listed do nothing. Types 1 and 10
     * first require login, then branch on the membership fields of BaseApplication.
     */
    private fun directPage(item: VipAdvantage) {
        when (item.type) {
            1 -> {
                if (!BaseApplication.getInstance().isLoginAndGoLogin) {
                    return
                }
                val end_time = BaseApplication.getInstance().end_time
                // The toast treats a negative end_time as a lifetime member, so no payment screen
                // opens. For example, end_time = -1 shows the toast, while 0 or above opens
                // VipPayActivity with money.
                if (end_time < 0) {
                    showToast("您已经是终身会员，无需续费")
                } else {
                    VipPayActivity.launch(this, money)
                }
            }
            10 -> {
                if (!BaseApplication.getInstance().isLoginAndGoLogin) {
                    return
                }
                // Worked cases: end_time = -1 with isVip = 1 opens weburl2, and end_time = 100
                // with is_changxue = 1 opens weburl. With isVip = 0 and is_changxue = 0 the toast
                // shows and the pay screen opens, whatever end_time is.
                val _isVip = BaseApplication.getInstance().end_time < 0 && (BaseApplication.getInstance().isVip == 1 || BaseApplication.getInstance().is_changxue == 1)
                if (_isVip) {
                    goWXMini(this, item.weburl2)
                } else if (BaseApplication.getInstance().isVip == 1 || BaseApplication.getInstance().is_changxue == 1) {
                    goWXMini(this, item.weburl)
                } else {
                    showToast("您还不是VIP会员，请先成为VIP会员")
                    VipPayActivity.launch(this, money)
                }
            }
            12 -> WaiKanHomeAct.launch(this)
            17 -> AIPartnerTrainingHomeAct.launch(context)
            4 -> BaseWebActivity.launch(this, item.weburl)
            2 -> AllVideosActivity.launch(this)
            8 -> {
                // A stored term of 0, which is also the default when nothing is saved, sends the
                // user to grade selection first. Any other value goes straight to the listening
                // home.
                val cur_select_term = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0)
                if (cur_select_term == 0) {
                    ListenerTrainGradleSelectActivity.launch(context)
                } else HomeListenerTrainActivity.launch(context)
            }
            3 -> LiveActivity.launch(this)

            7 -> DubbingHomeActivity.launch(this)
            6 -> EnPhotoHomeActivity.launch(this)
            5 -> PhoneticHomeListActivity.launch(this)
            11 -> USTVHomeAct.launch(this)
            9 -> {
                val data = JsonObject()
                data.addProperty("title", "全部")
                MingzhuListAct.launch(context, data)
            }


            else -> {}
        }
    }

    /**
     * Requests the benefits list with type 0 and keeps every entry except types 1 and 10. Its
     * onFinish closes the dialog opened in getVipPrice after success or failure.
     */
    private fun getVipRights() {
        val data = JsonObject()
        data.addProperty("type", 0)
        JVolleyUtils.getInstance().send("v9_news_vipadvantagelist", data, object : RequestCallBack<VipAdvantageOut>() {
            override fun onSuccess(responseInfo: ResponseInfo<VipAdvantageOut>) {
                vipHomeAdapter.bindData(true, responseInfo.result.advantage_list.filter { it.type != 1 && it.type != 10 })
            }

            override fun onFinish(isSuccess: Boolean) {
                super.onFinish(isSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * 获取价格列表
     */
    private fun getVipPrice() {
        showProgressDialog()
        KVolley.getVipPrice(object : RequestCallBack<VipPricesInfo>() {
            override fun onSuccess(responseInfo: ResponseInfo<VipPricesInfo>) {
                val result = responseInfo.result
                val prices: List<VipPrice> = result.mVipPrices
                // If more than one price has selected == 1, the last one wins, so flags 0,1,1
                // leave priceItemPosition at 2. A price gets the red packet only when its id
                // equals redpacket.product and the red packet is not null.
                for ((index, item) in prices.withIndex()) {
                    if (item.selected == 1) {
                        priceItem = item
                        priceItemPosition = index
                    }
                    if (result.redpacket != null && item.id.equals(result.redpacket.product)) {
                        item.redPacket = result.redpacket
                    }
                }
                money = result.mVipUserInfo.keke_currency
                // Rights load after the price request finishes. The list drops the only types that
                // open VipPayActivity, so an unset money is never passed on from the list.
                getVipRights()
            }

            override fun onFinish(isSuccess: Boolean) {
                super.onFinish(isSuccess)
                // A failed price request calls getVipRights from here, so the benefits still load
                // and the progress dialog is still closed.
                if (!isSuccess) {
                    getVipRights()
                }
            }
        }, 0)
    }

    companion object {
        /**
         * Starts the screen with no extras, because all its data comes from the two network
         * requests.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, VipRightsAct::class.java))
        }
    }
}
