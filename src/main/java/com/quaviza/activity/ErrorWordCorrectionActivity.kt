/*
 * Shows a form for reporting an error in a piece of content, then posts the report to the server.
 * launch packs a news id, a category code, an optional url and a number into the Intent. onCreate
 * reads them back, hides and preselects radio buttons by category, and wires the submit button to
 * build and send a JSON report. Keyboard open and close events drive two padding animations on the
 * scroll view. These animations share the isAnimationStart flag, which pauses scroll-triggered
 * keyboard hiding while they run.
 */
package com.quaviza.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.RU
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.SystemUtils
import com.velviria.R
import com.velviria.databinding.ActivityErrorWordCorrectionBinding
import com.evbedor.lib.utils.SoftKeyboardStateHelper

class ErrorWordCorrectionActivity : BaseActivity() {

    /**
     * Empty type used only as the response type of the request callback; the reply body is never
     * read.
     */
    class Result

    /**
     * Category codes carried in the classtype extra; they decide which radio buttons stay visible
     * and are also sent to the server.
     */
    companion object {
        const val PROGRAM = 0
        const val CLASS = 1
        const val WORD = 2
        const val SENTENCE = 3
        const val WORD_REMEMBER = 4

        /**
         * A null url or number is stored as "" or 0, so both extras are always present; onCreate's
         * non-null assertion on url depends on this.
         */
        @JvmStatic
        fun launch(context: Context, newsid: Int, classtype: Int, url: String?, number: Int?) {
            val intent = Intent(context, ErrorWordCorrectionActivity::class.java)
            intent.putExtra("newsid", newsid)
            intent.putExtra("classtype", classtype)
            if (url != null)
                intent.putExtra("url", url)
            else
                intent.putExtra("url", "")
            if (number != null)
                intent.putExtra("number", number)
            else
                intent.putExtra("number", 0)

            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityErrorWordCorrectionBinding

    private var newsid: Int = 0
    private var number: Int = 0
    /**
     * Defaults to CLASS, which falls into the final else branch of the radio setup in onCreate.
     */
    private var classtype: Int = CLASS
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        newsid = intent.getIntExtra("newsid", 0)
        classtype = intent.getIntExtra("classtype", CLASS)
        url = intent.getStringExtra("url")!!
        number = intent.getIntExtra("number", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_error_word_correction)
        // Each known category preselects one radio and hides the rest of its set. For example,
        // SENTENCE preselects radio1 and leaves only radio1, radio2, radio12 and radio16 to
        // radio18 visible. Any other code, CLASS included, only hides radio6 to radio11 and
        // preselects nothing.
        if (classtype == WORD) {
            binding.radio6.isChecked = true
            binding.radio1.visibility = View.GONE
            binding.radio2.visibility = View.GONE
            binding.radio3.visibility = View.GONE
            binding.radio4.visibility = View.GONE
        } else if (classtype == PROGRAM) {
            binding.radio12.isChecked = true
            binding.radio1.visibility = View.GONE
            binding.radio2.visibility = View.GONE
            binding.radio3.visibility = View.GONE
            binding.radio4.visibility = View.GONE
            binding.radio5.visibility = View.GONE
            binding.radio6.visibility = View.GONE
            binding.radio7.visibility = View.GONE
            binding.radio8.visibility = View.GONE
            binding.radio9.visibility = View.GONE
            binding.radio10.visibility = View.GONE
            binding.radio11.visibility = View.GONE
        } else if (classtype == SENTENCE) {
            binding.radio1.isChecked = true
            binding.radio3.visibility = View.GONE
            binding.radio4.visibility = View.GONE
            binding.radio5.visibility = View.GONE
            binding.radio6.visibility = View.GONE
            binding.radio7.visibility = View.GONE
            binding.radio8.visibility = View.GONE
            binding.radio9.visibility = View.GONE
            binding.radio10.visibility = View.GONE
            binding.radio11.visibility = View.GONE
            binding.radio13.visibility = View.GONE
            binding.radio14.visibility = View.GONE
            binding.radio15.visibility = View.GONE
        } else if (classtype == WORD_REMEMBER) {
            binding.radio1.isChecked = true
            binding.radio3.visibility = View.GONE
            binding.radio4.visibility = View.GONE
            binding.radio6.visibility = View.GONE
            binding.radio7.visibility = View.GONE
            binding.radio8.visibility = View.GONE
            binding.radio9.visibility = View.GONE
            binding.radio10.visibility = View.GONE
            binding.radio11.visibility = View.GONE
            binding.radio13.visibility = View.GONE
            binding.radio14.visibility = View.GONE
            binding.radio15.visibility = View.GONE
        } else {
            binding.radio6.visibility = View.GONE
            binding.radio7.visibility = View.GONE
            binding.radio8.visibility = View.GONE
            binding.radio9.visibility = View.GONE
            binding.radio10.visibility = View.GONE
            binding.radio11.visibility = View.GONE
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.commit.setOnClickListener {
            var content: CharSequence = binding.editText.text
            // There is no radio_11 branch, so radio_11 and an empty selection (id -1) both map to
            // type 11 through else.
            val type: Int = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radio_1 -> 1
                R.id.radio_2 -> 2
                R.id.radio_3 -> 3
                R.id.radio_4 -> 4
                R.id.radio_5 -> 5
                R.id.radio_6 -> 6
                R.id.radio_7 -> 7
                R.id.radio_8 -> 8
                R.id.radio_9 -> 9
                R.id.radio_10 -> 10
                R.id.radio_12 -> 12
                R.id.radio_13 -> 13
                R.id.radio_14 -> 14
                R.id.radio_15 -> 15
                R.id.radio_16 -> 16
                R.id.radio_17 -> 17
                R.id.radio_18 -> 18
                else -> 11
            }
            // For types 12 to 15, a url that does not start with "http" is appended to the text in
            // brackets: text "typo" and url "abc" become "typo[abc]". An http url goes in the url
            // field instead, so the url is never sent in both places.
            if (type == 12 || type == 13 || type == 14 || type == 15) {
                if (!url.startsWith("http"))
                    content = "$content[$url]"
            }
            // Only type 5 requires a description; every other type with empty text is sent with a
            // fixed placeholder reason.
            if (type == 5 && TextUtils.isEmpty(content)) {
                showToast("请输入错误描述")
                return@setOnClickListener
            }
            val reason = if (TextUtils.isEmpty(content)) "用户未填写" else content
            val param = JsonObject()
            param.addProperty("newsid", newsid)
            // A non-http url is sent as an empty string here; for types 12 to 15 it was already
            // folded into the reason.
            param.addProperty("url", if (url.startsWith("http")) url else "")
            param.addProperty("reason", reason.toString())
            param.addProperty("type", type)
            param.addProperty("number", number)
            param.addProperty("classtype", classtype)
            // The request is not awaited and the callback ignores the reply. The success tip and
            // finish run right after send returns, whatever the outcome.
            JVolleyUtils.getInstance()
                .send(
                    "v9_news_seterrorcorrect",
                    param,
                    object : RequestCallBack<Result>() {
                        override fun onSuccess(info: ResponseInfo<Result>) {
                        }
                    })
            showTipsDefault("提交成功！")
            finish()
        }

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (RU.isClickAllowed(1000) && !isAnimationStart)
                SystemUtils.hideSoftKeyBoard(getThis())
        })
        //添加一些监听
        SoftKeyboardStateHelper(binding.root).addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                translationTop(binding.scrollView, keyboardHeightInPx.toFloat())

            }

            override fun onSoftKeyboardClosed() {
                translationBottom(binding.scrollView)
            }
        })
    }

    /**
     * Shared by both animations: set on start, cleared on end or cancel, and read by the scroll
     * listener.
     */
    private var isAnimationStart: Boolean = false;

    /**
     * view打开软件盘上移
     */
    fun translationTop(view: View, dist: Float) {
        // Starts from the current bottom padding, so reopening mid-animation continues from where
        // the padding is. Padding 0 and an 800 px keyboard animate 0 to 800 over 300 ms. Each
        // frame also scrolls by the current value, so the total scroll adds up over the frames and
        // is not equal to the final padding.
        val valueAnimator = ValueAnimator.ofFloat(view.paddingBottom.toFloat(), dist)
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.scrollView.setPadding(0, 0, 0, value.toInt())
            binding.scrollView.scrollBy(0, value.toInt())
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                isAnimationStart = false
            }

            override fun onAnimationCancel(animation: Animator?) {
                isAnimationStart = false
            }

            override fun onAnimationStart(animation: Animator?) {
                isAnimationStart = true
            }

        })
        valueAnimator.duration = 300
        valueAnimator.start()
    }

    /**
     * view关闭软件键盘下移
     */
    fun translationBottom(view: View) {
        // Mirrors translationTop but heads back to zero padding. Each frame still scrolls by the
        // positive current value while the padding shrinks.
        val valueAnimator = ValueAnimator.ofFloat(view.paddingBottom.toFloat(), 0f)
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.scrollView.setPadding(0, 0, 0, value.toInt())
            binding.scrollView.scrollBy(0, value.toInt())
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Clearing the flag on both end and cancel re-enables keyboard hiding on scroll
                // even when a new animation interrupts this one.
                isAnimationStart = false
            }

            override fun onAnimationCancel(animation: Animator?) {
                isAnimationStart = false
            }

            override fun onAnimationStart(animation: Animator?) {
                isAnimationStart = true
            }

        })
        valueAnimator.duration = 300
        valueAnimator.start()
    }
}
