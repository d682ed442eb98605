/*
 * Shows a bottom sheet with a word, its meaning and memory-aid text fetched from the server, and
 * covers the aid text with a lock overlay for users without membership. onCreate styles the
 * window, reads whether the word is already in the local new-word store, wires the buttons, then
 * calls wordRemember. wordRemember fills the aid text and decides whether lock1 is visible and how
 * many trial views to offer. useWordRemember spends one trial view and hides or shows lock1 from
 * the server's is_show flag. The wordExist field is shared by the add/delete toggle and
 * changeAddStatus, and is re-read from NewWordDbAdapter after each change.
 */
package com.quaviza.partner_training.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.AISentenceAnalysisFollowUpAct
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.ErrorWordCorrectionActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.db.NewWordDbAdapter
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.entity.NewWordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ShareManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.quaviza.word.record.WordDialogMsg
import com.velviria.R
import com.velviria.databinding.DialogAiWordMemberBinding
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

class WordRememberDialog : Dialog {
    private val c: Context
    private lateinit var binding: DialogAiWordMemberBinding
    private val wordEntity: NewWordEntity
    /**
     * Mirrors whether wordEntity.word is in the local store; set in onCreate and after each
     * toggle, and read by changeAddStatus to pick the icon.
     */
    private var wordExist = false
    /**
     * Built when the first word in tvRemember is tapped and reused afterwards, so its dismiss
     * listener is attached only once.
     */
    private var extractWordDialog: ExtractWordDialog? = null

    constructor(context: Context,  wordEntity: NewWordEntity) : super(context) {
        this.c = context
        this.wordEntity = wordEntity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiWordMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 检测深色模式
        val isDarkMode = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

        // window can be null, in which case no styling is applied; the transparent background set
        // first is replaced by the rounded drawable below.
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.width = MATCH_PARENT
            layoutParams.height = WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)

            // 设置渐变背景
            val gradientDrawable = GradientDrawable().apply {
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two top corners get the 12-unit radius converted to
                // pixels, which suits a sheet sitting on the bottom edge.
                cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(), 
                    12.toFloatPx(), 12.toFloatPx(), 
                    0f, 0f, 0f, 0f
                )
                if (isDarkMode) {
                    // 深色模式：深色背景
                    colors = intArrayOf(-0xe3e3e3, -0xe3e3e3) // #FF1C1C1D
                } else {
                    // 浅色模式：白色背景
                    colors = intArrayOf(Color.WHITE, Color.WHITE)
                }
                // Both colors are equal in each branch, so the drawable gives a flat fill; it is
                // used for its corner radii.
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            window.setBackgroundDrawable(gradientDrawable)
        }
        
        // 深色模式下锁定层使用黑色背景
        if (isDarkMode) {
            binding.lock1.setBackgroundColor(0xff000000.toInt())
        }
        // Must run before changeAddStatus so the first icon matches the stored state.
        wordExist = NewWordDbAdapter.getInstance().wordExist(wordEntity.word)
        changeAddStatus()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.addWord.setOnClickListener {
            // When isLoginAndGoLogin is false the handler returns early, so nothing is added,
            // deleted or posted.
            if (!BaseApplication.getInstance().isLoginAndGoLogin) return@setOnClickListener
            if (wordExist) {
                NewWordSyncUtils.getInstance().deleteWord(wordEntity.word)
                ToastUtils.showShortToast("删除生词成功")
            } else {
                addWord()
            }
            // Re-reads the store instead of flipping the flag, so the icon follows whatever the
            // add or delete actually left; the WordDialogMsg post then lets EventBus subscribers
            // react.
            wordExist = NewWordDbAdapter.getInstance().wordExist(wordEntity.word)
            changeAddStatus()
            EventBus.getDefault().post(WordDialogMsg())
        }
        binding.ivCopy.setOnClickListener {
            ErrorWordCorrectionActivity.launch(c,
                0,
                ErrorWordCorrectionActivity.WORD_REMEMBER,
                null, null)
        }
        binding.tvBuy.setOnClickListener {
            // Copying the aid text needs at least one of the three membership flags to be nonzero;
            // with all three at zero the VIP tip dialog shows instead and nothing is copied.
            if (BaseApplication.getInstance().isVip == 0 && BaseApplication.getInstance().is_platinum == 0 && BaseApplication.getInstance().is_changxue == 0) {
                VipTipDialog.showDialog()
                return@setOnClickListener
            }
            try {
                val clipBoard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("单词助记",binding.tvRemember.text.toString())
                clipBoard.setPrimaryClip(clipData)
                ToastUtils.showTips(R.drawable.tips_success,"复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.tvBuy2.setOnClickListener {
            dismiss()
            AISentenceAnalysisFollowUpAct.launch(c, "0", wordEntity.id, 1, null)
        }
        // The follow-up entry is visible only when aiCheck equals 0.
        binding.tvBuy2.visibility =
            if (BaseApplication.getInstance().aiCheck == 0) View.VISIBLE else View.GONE
        binding.tvRemember.setOnClickWordListener { s, v ->
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(v.context).builder()
                extractWordDialog!!.setOnDismissListener { v.dismissSelected() }
            }
            // s is the tapped word handed to the extract dialog; its dismiss listener clears the
            // selection on the text view that was tapped.
            extractWordDialog!!.show(s)
        }
        binding.tvWord.text = wordEntity.word
        binding.tvMeaning.text = wordEntity.meaning
        binding.btn3.setOnClickListener { ShareManager.shareSingle(c as Activity, SHARE_MEDIA.WEIXIN,
            AppShareEntity.getInviteFriendsShare()) }
        binding.btn2.setOnClickListener { useWordRemember(wordEntity.id) }
        binding.btn1.setOnClickListener { VipHomeAct.launch(c) }
        // The empty listener makes the overlay take taps, so the views beneath it can't be tapped
        // while it is visible.
        binding.lock1.setOnClickListener { }
        // Runs after every listener and text field is set, so the response only has to fill the
        // aid text and the lock state.
        wordRemember(wordEntity.id)
    }

    /**
     * Stamps the update time and first character on the entity before handing it to the sync
     * utility.
     */
    private fun addWord() {
        wordEntity.setUpdateTime()
        wordEntity.setFirstChar()
        NewWordSyncUtils.getInstance().addWord(wordEntity)
        ToastUtils.showShortToast("添加生词成功")
    }

    private fun changeAddStatus() {
        if (wordExist) {
            binding.addWord.setImageResource(R.drawable.svg_ic_delete)
        } else {
            binding.addWord.setImageResource(R.drawable.svg_ic_add)
        }
    }

    /**
     * Called from btn2 to spend a trial view; is_show equal to 1 removes the overlay, any other
     * value keeps it.
     */
    private fun useWordRemember(wid: String) {
        val params = JsonObject()
        params.addProperty("wid", wid)
        JVolleyUtils.getInstance().send("word_showwordremember", params, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(responseInfo: ResponseInfo<JsonElement?>) {
                val resultObject = responseInfo.result!!.asJsonObject
                val isShow = resultObject["is_show"].asInt
                if (isShow == 1) {
                    binding.lock1.visibility = View.GONE
                } else {
                    binding.lock1.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Shows a progress dialog only when the context is a BaseActivity; onFinish closes it in the
     * same case, whether or not the request succeeded.
     */
    private fun wordRemember(wid: String) {
        if (c is BaseActivity) {
            (c as BaseActivity).showProgressDialog()
        }
        val params = JsonObject()
        params.addProperty("wid", wid)
        JVolleyUtils.getInstance().send("word_getwordremember", params, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(responseInfo: ResponseInfo<JsonElement?>) {
                val infoString = responseInfo.result!!.asJsonObject["info"].asString
                // The three bracketed section headings in the returned text are matched so
                // SpannableUtils can bold each occurrence.
                val pattern = Pattern.compile("【联想记忆】|【用法】|【短语搭配】")
                val textString: CharSequence = infoString
                val m = pattern.matcher(textString)
                binding.tvRemember.text = SpannableUtils.setTextBold(textString, m)
                val residue = responseInfo.result!!.asJsonObject["residue"].asInt
                val isShow = responseInfo.result!!.asJsonObject["is_show"].asInt
                // The overlay is hidden if the server says so or if any membership flag is
                // nonzero; otherwise residue decides the prompt.
                if (isShow == 1 || BaseApplication.getInstance().isVip != 0 || BaseApplication.getInstance().is_platinum != 0 || BaseApplication.getInstance().is_changxue != 0) {
                    binding.lock1.visibility = View.GONE
                } else {
                    binding.lock1.visibility = View.VISIBLE
                    // Example: residue 3 sets a prompt offering 3 trial views and shows btn2;
                    // residue 0 or less hides btn2 and leaves only the membership prompt.
                    if (residue > 0) {
                        binding.tvTitle1.text = "可试用" + residue + "次查看助记，开通VIP无限制查看"
                        binding.btn2.visibility = View.VISIBLE
                    } else {
                        binding.tvTitle1.text = "开通VIP无限制查看"
                       binding.btn2.visibility = View.GONE
                    }
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                if (c is BaseActivity) {
                    (c as BaseActivity).closeProgressDialog()
                }
            }
        })
    }
}
