/*
 * Shows another user's profile page. launch checks login and, when that check passes, starts the
 * screen with the user id as a string extra. onCreate reads the id and requests the profile header
 * through JVolleyUtils. The success callback fills the header, the follow button and the VIP icon,
 * and only then attaches the three-tab pager, so the tabs can read user_name and userEntity. The
 * follow button toggles the relation through Retrofit calls. Those calls keep attentionFlag and
 * fansCount current locally instead of reloading the header.
 */
package com.quaviza.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.zone.fragment.StudyDynamicFragment
import com.quaviza.activity.zone.fragment.StudyRecordFragment
import com.quaviza.activity.zone.fragment.ZoneDubbingFragment
import com.quaviza.dialog.ActionSheetDialog
import com.quaviza.entity.UserEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.http.restapi.callback.SimpleCallBack
import com.quaviza.http.restapi.httpmodel.ResEntity
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.VipStatusUtil
import com.velviria.databinding.ActivityUserZoneBinding
import com.evbedor.lib.utils.Images
import retrofit2.Call
import retrofit2.Response

class UserHomeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, user_id: Long) {
            val baseApplication = BaseApplication.getInstance()
            // When the login check returns false, nothing is started.
            if (!baseApplication.isLoginAndGoLogin) return
            context.startActivity(
                Intent(context, UserHomeActivity::class.java)
                    .putExtra("user_id", user_id.toString())
            )
        }
    }

    /**是否关注*/
    private var attentionFlag = -1
    /**
     * This stays null if the extra is missing, and the later user_id!! uses would then throw.
     */
    private var user_id: String? = null
    private var user_name: String = ""
    /**
     * This is seeded from the server count and then changed by one after each successful follow or
     * unfollow.
     */
    private var fansCount: Int = 0
    private lateinit var binding: ActivityUserZoneBinding
    /**
     * This is null until the header request succeeds; the adapter reads record_status from it.
     */
    var userEntity: UserEntity? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        user_id = intent.getStringExtra("user_id")
        // The listeners below are attached while this request is still in flight. A follow tap
        // before the reply sees attentionFlag at -1 and sends an add request.
        getUserTopInfo()
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBack1.setOnClickListener { finish() }
        binding.tvFollow.setOnClickListener { attentionWithOption() }
    }

    private fun getUserTopInfo() {
        val body = JsonObject()
        body.addProperty("userid", user_id)
        JVolleyUtils.getInstance().send(
            "customer_getuserspacetop",
            body,
            object : RequestCallBack<UserEntity>() {
                override fun onSuccess(info: ResponseInfo<UserEntity>?) {
                    info?.result?.apply {
                        userEntity = this
                        // Both this activity and attention() treat -1 and 2 as "not following" and
                        // every other value as "following".
                        attentionFlag = attentionflag
                        Images.getInstance().displayHeader(icon, binding.ivAvatar)
                        binding.tvName.text = username
                        fansCount = fansnum
                        binding.tvFans.text = "粉丝：$fansnum"
                        binding.tvFollowing.text = "关注：$attentionnum"
                        binding.tvFollow.text =
                            if (attentionflag == -1 || attentionflag == 2) "关注" else "取消关注"
                        // The span end excludes only the trailing five-character label, so it
                        // covers the count plus the newline. For example, a count of 12 gives
                        // "12\n听说（天）" of length 8, and the span covers 0..3, which is "12\n". The
                        // size is 18dp.
                        val last5 = "${this.listen_sign_count}\n听说（天）"
                        val spannableString = SpannableString(last5).apply {
                            val sizeSpan = AbsoluteSizeSpan(18, true)
                            setSpan(sizeSpan, 0, last5.length - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                last5.length - 5,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.tvSpeak.text = spannableString

                        // This label has six characters after the newline, hence length - 6.
                        val last6 = "${this.word_sign_count}\n背单词（天）"
                        val spannableString1 = SpannableString(last6).apply {
                            val sizeSpan = AbsoluteSizeSpan(18, true)
                            setSpan(sizeSpan, 0, last6.length - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                last6.length - 6,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.tvWord.text = spannableString1

                        // This label has seven characters after the newline, hence length - 7.
                        val last7 = "${this.singnum}\n连续签到（天）"
                        val spannableString2 = SpannableString(last7).apply {
                            val sizeSpan = AbsoluteSizeSpan(18, true)
                            setSpan(sizeSpan, 0, last7.length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                last7.length - 7,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.tvSignIn.text = spannableString2

                        // This must be set before the adapter is created, because createFragment
                        // passes it to the record tab.
                        user_name = username.toString()
                        // The pager is attached only after a successful response. If the request
                        // fails, no tabs are shown.
                        binding.viewPager.adapter =
                            UserZoneFragmentPageAdapter(supportFragmentManager, lifecycle)
                        // The title order must match the positions in createFragment: dynamic,
                        // dubbing, record.
                        binding.indicator.setViewPager(
                            binding.viewPager,
                            arrayListOf("学习动态", "作品展示", "学习记录")
                        )
                        setVipStatus(this)
                    }
                }
            })
    }


    private fun setVipStatus(entity: UserEntity) {
        VipStatusUtil.initVipIcon(binding.ivVip, entity)
    }

    /**
     * Only unfollowing asks for confirmation; following is sent at once.
     */
    private fun attentionWithOption() {
        if (attentionFlag != -1 && attentionFlag != 2) {
            ActionSheetDialog(this)
                .builder()
                .setTitle("确定不再关注此人？")
                .addSheetItem("确定", null) {
                    attention(user_id!!)
                }
                .show()
        } else
            attention(user_id!!)
    }

    private fun attention(userId: String) {
        val body = JsonObject()
        body.addProperty("fuid", userId)
        // The endpoint name and the branch below use the same test on attentionFlag, read at tap
        // time. This keeps the method and the call consistent.
        val method: String = if (attentionFlag != -1 && attentionFlag != 2) {
            "friend_cancelfriend"
        } else {
            "friend_addfriend"
        }
        // Every success and failure callback below closes this dialog.
        showProgressDialog()
        if (attentionFlag != -1 && attentionFlag != 2) {
            RetrofitService.getInstance()
                .refresh(true)
                .cancelFriend(method, body)
                .enqueue(object : SimpleCallBack<JsonElement?>() {
                    override fun onSuccess(
                        call: Call<ResEntity<JsonElement?>>,
                        response: Response<ResEntity<JsonElement?>>
                    ) {
                        // Resetting to -1 makes the next tap send a follow request with no
                        // confirmation.
                        attentionFlag = -1
                        // The prefix decrement updates the field and shows the new value; for
                        // example, 10 fans becomes "粉丝：9".
                        binding.tvFans.text = "粉丝：${--fansCount}"
                        binding.tvFollow.text = "关注"
                        closeProgressDialog()
                    }

                    override fun onFailure(
                        call: Call<ResEntity<JsonElement?>>,
                        t: Throwable
                    ) {
                        // The base handling runs first, then the generic failure toast. The flag
                        // and the count are left unchanged, so the user can retry.
                        super.onFailure(call, t)
                        showToast("操作失败")
                        closeProgressDialog()
                    }
                })
        } else {
            RetrofitService.getInstance()
                .refresh(true)
                .attentionFriend(method, body)
                .enqueue(object : SimpleCallBack<JsonElement?>() {
                    override fun onSuccess(
                        call: Call<ResEntity<JsonElement?>>,
                        response: Response<ResEntity<JsonElement?>>
                    ) {
                        // Setting 1 marks the relation as followed, so the next tap asks before
                        // unfollowing.
                        attentionFlag = 1
                        // For example, 9 fans becomes "粉丝：10".
                        binding.tvFans.text = "粉丝：${++fansCount}"
                        binding.tvFollow.text = "取消关注"
                        closeProgressDialog()
                    }

                    override fun onFailure(
                        call: Call<ResEntity<JsonElement?>>,
                        t: Throwable
                    ) {
                        super.onFailure(call, t)
                        showToast("操作失败")
                        closeProgressDialog()
                    }
                })
        }
    }

    /**
     * This is inner so that createFragment can read the activity's user_id, user_name and
     * userEntity at the moment each page is built.
     */
    private inner class UserZoneFragmentPageAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> StudyDynamicFragment.newInstance(user_id!!)
                // This page is the only one that receives the nullable id without !!.
                1 -> ZoneDubbingFragment.getInstance(user_id)
                2 -> StudyRecordFragment.newInstance(
                    user_id!!,
                    user_name,
                    userEntity?.record_status ?: 1
                )
                else -> StudyDynamicFragment.newInstance(user_id!!)
            }
        }

        override fun getItemCount(): Int {
            // This must match the three titles given to the indicator.
            return 3
        }
    }
}
