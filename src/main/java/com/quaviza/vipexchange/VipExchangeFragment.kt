/*
 * Shows a redemption-code screen whose behaviour depends on an integer "type" argument, picking
 * one of three instruction texts and wiring the exchange button to one of two server calls.
 * newInstance stores the type in the arguments bundle and onCreateView reads it back, so the
 * fragment should be built through newInstance. Types 0 and 2 post the code to
 * customer_vcardtovip; on success refreshVipInfo queries customer_isvip and copies the returned
 * flags and end times into the application object and preferences. Type 1 posts to
 * customer_ccardtocourse and only clears the input on success.
 */
package com.quaviza.vipexchange

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.LoginActivity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.Aes
import com.quaviza.utils.DevicesId
import com.quaviza.utils.SPUtil
import com.quaviza.utils.UserSyncServerUtils
import com.quaviza.vipexchange.entity.VipExchangeHistoryEntity
import com.velviria.databinding.FragmentVipExchangeBinding

class VipExchangeFragment : BaseFragment() {

    companion object {
        /**
         * Puts the type under the "type" key; without arguments onCreateView keeps the default 0.
         */
        fun newInstance(type: Int): VipExchangeFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = VipExchangeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Handler selector: 0 and 2 use exchangeVip, 1 uses exchangeCourse; any other value gets the
     * same text as 2 but is sent to the server as 0.
     */
    private var type = 0
    private lateinit var binding: FragmentVipExchangeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVipExchangeBinding.inflate(inflater)

        arguments?.let {
            type = it.getInt("type")
        }
        if (type == 0) {
            binding.tvIntroduce.text = "1.会员兑换码用于兑换【可可英语】VIP会员。\n2.每个兑换码只能兑换一次，兑换成功后即失效；\n3.兑换成功后VIP权益自动生效到当前账号，更换账号登录将不能享受VIP权益，更换手机时登录同一账号可以享受VIP权益。\n4.会员有效期从兑换日起算，如果之前是VIP会员，或者同一账号激活多次兑换码，会员期限自动延长。\n5.兑换成功后，可在【我的--激活兑换码--兑换记录】进行查询。\n6.兑换码最终解释权归示例网络科技有限公司所有，如有疑问请联系客服（Tel:010-55500000）。"
            binding.tvExchange.setOnClickListener { exchangeVip() }
        } else if (type == 1) {
            binding.tvIntroduce.text = "1.课程兑换码用于兑换【可可英语】特定课程。\n2.每个兑换码只能兑换一次，兑换成功后即失效；\n3.课程兑换成功后对应课程开通自动生效到当前账号，更换账号登录将不能学习对应课程，更换手机时登录同一账号该课程同时有效。\n4.课程兑换有效期从兑换日起算，如果之前是已购买此课程，或者同一账号激活多次兑换码，课程有效期期限自动延长。\n5.兑换成功后，可在【我的--激活兑换码--兑换记录】进行查询。\n6.兑换码最终解释权归示例网络科技有限公司所有，如有疑问请联系客服（Tel:010-55500000）。"
            binding.tvExchange.setOnClickListener { exchangeCourse() }
        } else {
            // Reached by every type other than 0 and 1.
            binding.tvIntroduce.text = "1、畅学卡兑换码用于激活【可可英语畅学终身卡】和【可可英语畅学年卡】功能使用。\n2、每个兑换码只能兑换一次，兑换成功后即失效。\n3、兑换成功后，畅学权益自动生效到当前账号，更换账号后不能享受同样权限，更换手机时登良路同一账号可以使用同样权限。\n4、畅学有效期从兑换日起算，如果之前有畅学会员，或者统一账号激活多次兑换码，会员期限自动延长。\n5、兑换成功后，可以在【我的--激活兑换码--兑换记录】进行查询。\n6、兑换码最终解释权归示例教育所有，如果有疑问请联系客服（Tel:010-55500000）"
            binding.tvExchange.setOnClickListener { exchangeVip() }
        }

        return binding.root
    }

    /**
     * 兑换VIP接口
     */
    private fun exchangeVip() {
        // The trim predicate removes leading and trailing spaces and control characters; a blank
        // result stops before any dialog or request.
        val inputText = binding.etExchangeCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(inputText)) {
            showToast("兑换码不能为空")
            return
        }

        val postDataJO = JsonObject()
        postDataJO.addProperty("card_num", inputText)
        // Only type 2 maps to 1; type 0, or any unexpected type, is sent as 0.
        postDataJO.addProperty("type", if (type == 2) 1 else 0) // 2-畅学卡兑换码
        // Closed only in this callback's onFinish.
        showProgressDialog()
        JVolleyUtils.getInstance().send("customer_vcardtovip", postDataJO, object : RequestCallBack<VipExchangeHistoryEntity?>() {
            override fun onSuccess(info: ResponseInfo<VipExchangeHistoryEntity?>?) {
                showToast("兑换成功")
                binding.etExchangeCode.setText("")

                // Re-reads membership after a successful exchange so the application fields show
                // the new state.
                refreshVipInfo()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * 刷新VIP信息
     */
    fun refreshVipInfo() {
        val postDataJO = JsonObject()
        postDataJO.addProperty("device_id", DevicesId.getDevicesId(context))
        JVolleyUtils.getInstance().send("customer_isvip", postDataJO, object : RequestCallBack<Any?>() {
            override fun onSuccess(info: ResponseInfo<Any?>) {
                try {
                    // Each value is read from the result map as a String and parsed; a missing key
                    // or non-numeric text throws, which leaves earlier assignments applied and
                    // later ones unchanged.
                    app.isVip = ((info.result as Map<String?, Any?>)["is_vip"] as String).toInt()
                    app.end_time = ((info.result as Map<String?, Any?>)["end_time"] as String).toLong()
                    app.is_changxue = ((info.result as Map<String?, Any?>)["is_changxue"] as String).toInt()
                    app.changxue_end_time = ((info.result as Map<String?, Any?>)["changxue_end_time"] as String).toLong()
                    // When is_changxue is 1, is_platinum becomes 1 without reading the response's
                    // is_platinum.
                    app.is_platinum = if (app.is_changxue == 1) 1 else ((info.result as Map<String?, Any?>)["is_platinum"] as String).toInt()
                    // changxue_end_time is copied when it is positive or -1; for example, 0 makes
                    // the code read platinum_end_time from the response instead.
                    app.platinum_end_time = if (app.changxue_end_time > 0 || app.changxue_end_time == -1L) app.changxue_end_time else ((info.result as Map<String?, Any?>)["platinum_end_time"] as String).toLong()
                    // Stores an encrypted "isVip_userId" string, such as "1_" followed by the user
                    // id.
                    SPUtil.put("USER_VIP_TAG", Aes.encrypt("" + BaseApplication.getInstance().isVip + "_" + JVolleyUtils.getInstance().userId, "10", "10"))

                    // 会员剩余30天及以上时写入倒计时标记
                    if ((((info.result as Map<String?, Any?>)["end_time"] as String).toInt() - System.currentTimeMillis() / 1000) / 86400 >= 30) {
                        // Whole days left are computed as (end_time seconds minus current seconds)
                        // / 86400 with integer division; 3,000,000 seconds left gives 34 days, so
                        // 3 is written, while fewer than 30 days writes nothing and keeps any
                        // earlier value.
                        SPUtil.put("vip_count_down_key", 3)
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged; nothing is shown to the user.
                    e.printStackTrace()
                }
            }

            override fun onFailure(uError: UltimateError?) {
                super.onFailure(uError)
                // Only code 401 triggers the login screen and a logout; other errors are left to
                // the base callback.
                if (uError!!.code == 401) {
                    LoginActivity.launchLogin(context)
                    UserSyncServerUtils.logout(true)
                }
            }
        })
    }

    /**
     * 兑换课程接口
     */
    private fun exchangeCourse() {
        // The dialog is shown before validation, so the empty-input branch must close it itself.
        showProgressDialog()
        val inputText = binding.etExchangeCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(inputText)) {
            closeProgressDialog()
            showToast("兑换码不能为空")
            return
        }

        val postDataJO = JsonObject()
        postDataJO.addProperty("card_num", inputText)
        // Sends no type field, and success does not call refreshVipInfo.
        JVolleyUtils.getInstance().send("customer_ccardtocourse", postDataJO, object : RequestCallBack<VipExchangeHistoryEntity?>() {
            override fun onSuccess(info: ResponseInfo<VipExchangeHistoryEntity?>?) {
                showToast("兑换成功")
                binding.etExchangeCode.setText("")
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }
}
