/*
 * Shows one system message in detail: the launching intent supplies its id and timestamp, the id
 * is sent to the server, and the reply fills in the title and an HTML body. The body is rendered
 * twice. The first pass records each image source in drawableSource with no drawable. A background
 * thread then downloads and scales those images and posts a second render that can find them. The
 * go button routes by from_type to another screen, and it does nothing until the reply has been
 * stored in data.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.quaviza.MainActivity
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.course.HomeListenerTrainActivity
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity
import com.quaviza.activity.course.MoreCourseActivity
import com.quaviza.activity.morningreading.MorningReadingHomeActivity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.beidanci.ChooseWordBookAct
import com.quaviza.beikao.BeikaoHomeAct
import com.quaviza.daily_spoken.DailySpokenHomeAct
import com.quaviza.dubbing.DubbingHomeActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.livestream.view.LiveActivity
import com.quaviza.manager.AppManager
import com.quaviza.osc.media.Util
import com.quaviza.partner_training.AIPartnerTrainingHomeAct
import com.quaviza.utils.SPUtil
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.MessageSysDetailActivityBinding
import java.net.URL

class MessageSysDetailActivity : BaseActivity() {
    /**
     * Message id read from the intent (default 0), sent as the "id" request parameter.
     */
    private var id: Int = 0
    /**
     * Timestamp from the intent, formatted once into the time view; 0 when the extra is missing.
     */
    private var dateline: Long = 0
    private lateinit var binding: MessageSysDetailActivityBinding
    /**
     * Image cache keyed by each img source as found in the content; a null value means not yet
     * loaded. Insertion order keeps downloads in document order, and keys are only added on the UI
     * thread during rendering.
     */
    private val drawableSource: MutableMap<String, Drawable?> = LinkedHashMap()
    /**
     * Null until a successful reply arrives, so taps on go before then are ignored.
     */
    private var data: MsgSysDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", 0)
        dateline = intent.getLongExtra("dateline", 0)
        // binding must be set before initData, because the request callback writes to binding's
        // views.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.message_sys_detail_activity
        )
        initData()
        binding.titleGoback.setOnClickListener { v: View? -> finish() }
        binding.time.text = TimeUtils.getYMDHM(dateline)
        // Only from_type values with a branch below act; any other value, such as 11 to 14 or
        // above 19, falls through and does nothing.
        binding.go.setOnClickListener { v: View? ->
            if (data != null) {
                when (data!!.from_type) {
                    1 -> BaseWebActivity.launch(this.context, data!!.url)
                    2 -> {
                        MemorizingWordHomeActivity.launch(this.context)
                    }

                    3 -> {
                        DubbingHomeActivity.launch(this.context)
                    }

                    4 -> {
                        // A stored term of 0 (the default when nothing is saved) sends the user to
                        // grade selection first; any other value opens listening training
                        // directly.
                        val selectTerm: Int? = SPUtil.get(
                            ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY,
                            0
                        )
                        if (selectTerm != 0)
                            HomeListenerTrainActivity.launch(this.context)
                         else
                            ListenerTrainGradleSelectActivity.launch(this.context)
                    }

                    5 -> {
                        MoreCourseActivity.launch(
                            this.context,
                            R.id.tab_left
                        )
                    }

                    6 -> {
                        MorningReadingHomeActivity.launch(this.context)
                    }

                    7 -> {
                        MingzhuListAct.launch(this.context, JsonObject().apply {
                            addProperty("title", "全部")
                        })
                    }

                    // Closes this screen and, if one is open, the message manager, then asks the
                    // main activity to switch to VIP courses; each lookup may return null and is
                    // then skipped.
                    8 -> {
                        finish()
                        AppManager.getActivity(MessageManagerActivity::class.java)
                            ?.finish()
                        AppManager.getActivity(MainActivity::class.java)
                            ?.checkVipCourse()
                    }

                    9 -> {
                        // is_book is passed as a boolean that is true only when it equals 0.
                        ProgramHomeActivity.launch(
                            this.context, data!!.catid.toString(), data!!.type,
                            data!!.dir_type, data!!.is_book == 0, data!!.skip_type
                        )
                    }
                    10 -> {
                        VipHomeAct.launch(this.context)
                    }

                    15 -> {
                        ChooseWordBookAct.launch(this)
                    }
                    16 -> {
                        LiveActivity.launch(this)
                    }
                    17 -> {
                        DailySpokenHomeAct.launch(this)
                    }
                    18 -> {
                        BeikaoHomeAct.launch(this)
                    }
                    19 -> {
                        AIPartnerTrainingHomeAct.launch(this)
                    }
                }
            }
        }
    }

    private fun initData() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        // The flag value 3 is fixed for every request.
        jsonObject.addProperty("flag", 3)
        JVolleyUtils.getInstance().send(
            "notification_getsystemmessagesdetail", jsonObject,
            object : RequestCallBack<MsgSysDetailBean?>() {
                override fun onSuccess(
                    info: ResponseInfo<MsgSysDetailBean?>?
                ) {
                    // With no result, the screen keeps only the time text and an inactive button.
                    if (info?.result != null) {
                        data = info.result
                        binding.title.text = data!!.title
                        if (data!!.from_type == 0) {
                            // INVISIBLE rather than GONE, so the layout keeps the button's space.
                            binding.go.visibility = View.INVISIBLE
                        }
                        val imageGetter =
                            Html.ImageGetter { s ->
                                if (TextUtils.isEmpty(s)) return@ImageGetter null
                                if (!drawableSource.containsKey(s)
                                    || drawableSource[s] == null
                                ) {
                                    drawableSource[s] = null
                                    null
                                } else {
                                    drawableSource[s]
                                }
                            }
                        // This first render runs the getter over every image, which fills
                        // drawableSource with the keys to download.
                        binding.content.text = Html.fromHtml(
                            data!!.content, imageGetter, null
                        )
                        // Downloads run off the UI thread, since network access is not allowed on
                        // the main thread.
                        Thread {
                            val iterator: MutableIterator<Map.Entry<String, Drawable?>> = drawableSource.entries.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // An image that cannot be loaded is skipped
                                try {
                                    val image = URL(item.key).openStream()
                                    val drawable = image.use { Drawable.createFromStream(it, item.key) }
                                    // Images fill the display width minus dipTopx(32f). For
                                    // example, with a 1080 px display and a 96 px margin the width
                                    // is 984, and a 400×300 image gets a height of 300 / 400 × 984
                                    // = 738.
                                    val width = windowManager.defaultDisplay.width - Util.dipTopx(32f)
                                    val vertical =
                                        drawable!!.intrinsicHeight.toFloat() / drawable.intrinsicWidth * width
                                    drawable.setBounds(
                                        0, 0, width,
                                        vertical.toInt()
                                    )
                                    // Only the value of an existing key is replaced, so the map's
                                    // key set stays unchanged while it is iterated.
                                    drawableSource[item.key] = drawable
                                } catch (e: Exception) {
                                }
                            }
                            // Posted to the view's thread, because views may only be changed
                            // there; this second render picks up every drawable that loaded.
                            binding.content.post {
                                binding.content.text = Html.fromHtml(
                                    data!!.content, imageGetter, null
                                )
                            }
                        }.start()
                    }
                }

            }
        )
    }

    /**
     * Asks the base activity for dark status-bar icons on a light background.
     */
    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Reply model. from_type picks the go destination, url is used by branch 1, and catid, type,
     * dir_type, is_book and skip_type feed branch 9.
     */
    data class MsgSysDetailBean(val catid: Int, val catname: String,
                                val content: String, val dir_type: Int,
                                val exam_type: Int, val from_type: Int, val id: Int, val inputtime: Long,
                                val title: String, val type: Int,
                                val url: String, val vip_type: Int,
                                val is_book:Int,val skip_type:Int)

    companion object {
        /**
         * Puts id and dateline into the intent, which onCreate reads back with defaults of 0.
         */
        fun launch(context: Context, id: Int, img: String?, dateline: Long) {
            val intent = Intent(context, MessageSysDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("dateline", dateline)
            context.startActivity(intent)
        }
    }
}
