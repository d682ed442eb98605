/*
 * Shows an AI-written analysis of one sentence from a news item, in a screen opened by launch with
 * a JSON string under the "params" extra. onCreate parses that JSON into the sentence and its ids,
 * wires the buttons, and restores the praise and star state from local databases. It then chooses
 * how to fetch the analysis from the sentence's ai_flag: a single request when it is 1, or a
 * request that returns a stream URL read event by event when it is 2. For non-VIP users,
 * getRemainCount loads the free trial count into residue, which the copy and praise handlers
 * check. If the app-wide player is playing when the screen resumes, it is paused, and it is played
 * again when the screen is destroyed.
 */
package com.quaviza.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.entity.AiSentenceAnalysis
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.entity.Content
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.SentenceManager
import com.quaviza.manager.ShareManager
import com.quaviza.partner_training.media.SseClient
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActAiSentenceAnalysisBinding
import com.news.utils.JsonFactory
import com.umeng.socialize.bean.SHARE_MEDIA

class AISentenceAnalysisAct : BaseActivity() {
    internal lateinit var binding: ActAiSentenceAnalysisBinding
    /**
     * Raw JSON from the "params" extra, parsed once in onCreate.
     */
    private var params = ""
    private var content: Content? = null
    private var contentId = 0
    /**
     * Row number of the sentence; starring sends it plus one, so row 4 is sent as 5.
     */
    private var rowNum = 0
    /**
     * Last result from getContent; it stays null on the streaming path of getContent2.
     */
    private var aiSentenceAnalysis: AiSentenceAnalysis? = null
    /**
     * Created on the first word tap and then shared by both tvEn and tvContent.
     */
    private var extractWordDialog: ExtractWordDialog? = null
    private var catId = ""
    private var en = ""
    private var cn = ""
    private var news_id = ""
    /**
     * Free analysis views left. It stays 0 until getRemainCount answers and is never fetched for
     * VIP users, whose checks pass on isVip instead.
     */
    private var residue = 0
    /**
     * Set by onResume only when the player was playing, so onDestroy restarts playback only in
     * that case.
     */
    private var wasPlayingBeforeJump = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiSentenceAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! makes a missing extra throw; launch is the shown way to supply it.
        params = intent.getStringExtra("params")!!
        // The JSON must hold a content object and the cateId and newsId strings; a missing key
        // makes the reads below throw.
        val jsonObject = JsonParser.parseString(params).asJsonObject
        content = JsonFactory.fromJson(jsonObject["content"].asJsonObject, Content::class.java)
        // If content parses to null, the id and row fall back to 0 and the texts to empty strings.
        contentId = content?.id ?: 0
        rowNum = content?.rownum ?: 0
        catId = jsonObject["cateId"].asString
        en = content?.en ?: ""
        cn = content?.cn ?: ""
        news_id = jsonObject["newsId"].asString

        binding.ivClose.setOnClickListener { finish() }
        binding.container.setOnClickListener { finish() }
        binding.ivCorrect.setOnClickListener {
            // news_id is converted with toInt, so a newsId that is not a decimal integer throws
            // here.
            ErrorWordCorrectionActivity.launch(this, news_id.toInt(), ErrorWordCorrectionActivity.SENTENCE, null, contentId)
        }
        binding.ivCopy.setOnClickListener {
                // Copying needs trial views left or a non-zero isVip; with residue 0 and isVip 0
                // the VIP dialog opens instead.
                if (residue > 0 || BaseApplication.getInstance().isVip != 0) {
                    try {
                        val manager = context
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies whatever tvContent shows at that moment, which may be partial
                        // while the text is still streaming.
                        manager.setPrimaryClip(ClipData.newPlainText("AI解析", binding.tvContent.text))
                        ToastUtils.showTips(R.drawable.tips_success, "复制成功")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
            }else{
                VipTipDialog.showDialog()
            }
        }
        binding.cbPraise.setOnClickListener {
            if (residue > 0 || BaseApplication.getInstance().isVip != 0) {
                // The click has already toggled isChecked, so a checked box sends the praise,
                // while an uncheck only disables the box.
                if(binding.cbPraise.isChecked) {
                    praise()
                }else{
                    binding.cbPraise.isEnabled = false
                }
            }else{
                VipTipDialog.showDialog()
            }
        }
        binding.cbFavorite.setOnClickListener {
            if (binding.cbFavorite.isChecked) {
                SentenceManager.starSentence(contentId.toString(), news_id, rowNum + 1, catId)
            } else {
                SentenceManager.unStarSentence(news_id, contentId)
            }
        }
        binding.tvBuyVip.setOnClickListener {
            VipHomeAct.launch(this)
        }
        binding.tvBuyVip1.setOnClickListener {
            VipHomeAct.launch(this)
        }
        binding.tvRemainCount.setOnClickListener {
            ShareManager.shareSingle(this, SHARE_MEDIA.WEIXIN, AppShareEntity.getInviteFriendsShare())
        }
        binding.tvFollowUp.setOnClickListener {
            AISentenceAnalysisFollowUpAct.launch(this, news_id, contentId.toString(), 0, null, en)
        }
        // INVISIBLE keeps the link's space in the layout when aiCheck is not 0.
        binding.tvFollowUp.visibility = if (BaseApplication.getInstance().aiCheck == 0) View.VISIBLE else View.INVISIBLE
        // A word tap opens the lookup dialog for that word; empty text is ignored.
        binding.tvEn.setOnClickWordListener { text, view->
            if (TextUtils.isEmpty(text)) return@setOnClickWordListener
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(view.context).builder()
            }
            // The dismiss listener is set again on every tap, so closing the dialog clears the
            // selection in whichever view was tapped last.
            extractWordDialog!!.setOnDismissListener { view.dismissSelected() }
            extractWordDialog!!.show(text)
        }
        binding.tvContent.setOnClickWordListener { text, view->
            if (TextUtils.isEmpty(text)) return@setOnClickWordListener
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(view.context).builder()
            }
            extractWordDialog!!.setOnDismissListener { view.dismissSelected() }
            extractWordDialog!!.show(text)
        }
        // A value of 1 means this analysis was already praised; the box is then disabled so a
        // second praise cannot be sent.
        val praise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_AI_SENTENCE_ANALYSIS_PRAISE, contentId.toString()) == 1
        binding.cbPraise.isChecked = praise
        binding.cbPraise.setTextColor(if (praise) BaseApplication.getThemeColor(R.color.red_neutral) else BaseApplication.getThemeColor(R.color.skin_text_color_1))
        binding.cbPraise.isEnabled = !praise
        val favorite = SentenceStarDbManager.getInstance().sentenceIsStar(news_id, contentId.toString()) == 1
        binding.cbFavorite.isChecked = favorite
        binding.tvEn.setText(en)
        binding.tvCn.setText(cn)

        // VIP users hide the trial banner and skip the count request.
        if (BaseApplication.getInstance().isVip != 0) {
            binding.vip1.visibility = View.GONE
        } else {
            getRemainCount()
        }
        // Any other ai_flag, or null content, fetches nothing and leaves tvContent empty.
        if (content?.ai_flag == 1) {
            getContent()
        } else if (content?.ai_flag == 2) {
            getContent2()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so once the flag is true it stays true.
        if (BaseApplication.getInstance().player.isPlaying) {
            wasPlayingBeforeJump = true
            BaseApplication.getInstance().player.pause()
        }
    }

    override fun onDestroy() {
        // isPlayable guards against restarting a player that can no longer play.
        if (wasPlayingBeforeJump && BaseApplication.getInstance().player.isPlayable) {
            BaseApplication.getInstance().player.play()
        }
        super.onDestroy()
    }

    /**
     * Fetches the finished analysis in one request. The progress dialog shown here is closed in
     * onFinish after either success or failure.
     */
    private fun getContent() {
        showProgressDialog()
        val param = JsonObject()
        param.addProperty("caption_id", contentId)
        param.addProperty("news_id", news_id)
        JVolleyUtils.getInstance().send("v9_news_getcaptionanalysis", param, object : RequestCallBack<AiSentenceAnalysis?>() {
            override fun onSuccess(responseInfo: ResponseInfo<AiSentenceAnalysis?>?) {
                aiSentenceAnalysis = responseInfo?.result
                // A null result leaves the analysis text and the praise count blank.
                responseInfo?.result?.let {
                    binding.tvContent.setText(SpannableUtils.markdownStyle(it.answer))
                    // The praise count is shown only when it is above zero; zero leaves the label
                    // empty.
                    binding.cbPraise.setText(if (it.praise > 0) it.praise.toString() else "")
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * Works in two steps. First a request returns request_url and the praise count, then SseClient
     * streams the answer from that URL in chunks.
     */
    private fun getContent2() {
        binding.linLoading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
        val param = JsonObject()
        param.addProperty("type", 3)
        param.addProperty("link_id", contentId)
        param.addProperty("sse", 1)
        JVolleyUtils.getInstance().send("keke_ai_requestai", param, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(responseInfo: ResponseInfo<JsonElement?>?) {
                // Every field read below needs its key in the response; only request_url and
                // praise are kept.
                val responseObject = responseInfo!!.result!!.asJsonObject
                responseObject["id"].asString
                responseObject["answer"].asString
                responseObject["total_num"].asInt
                responseObject["residue_num"].asInt
                val url = responseObject["request_url"].asString
                val praise = responseObject["praise"].asInt
                responseObject["is_show"].asInt
                responseObject["residue"].asInt
                // Collects every chunk so far, so each event redraws the whole text with markdown
                // applied to the full string.
                val str = StringBuilder()
                val sseClient = SseClient()
                sseClient.connect(url, object : SseClient.OnEvent {
                    override fun onEvent(eventData: String?) {
                        if (eventData != null) {
                            // The first non-null event hides the loading animation; later events
                            // see GONE and skip this.
                            if (binding.linLoading.visibility == View.VISIBLE) {
                                (binding.ivLoading.drawable as AnimationDrawable).stop()
                                binding.linLoading.visibility = View.GONE
                            }
                            Log.e("eventData",eventData)
                            // Each event wraps a JSON payload; the streamed text is appended chunk by chunk
                            val data = eventData.substring(
                                eventData.indexOf("{"),
                                eventData.lastIndexOf("}") + 1
                            )
                            // The payload runs from the first "{" to the last "}", so an event of
                            // "data: {...}" is parsed as "{...}", and it must hold Data.content.
                            val jsonObject = JsonParser.parseString(data)
                            val jsonElement = jsonObject.asJsonObject["Data"].asJsonObject["content"]
                            jsonObject.asJsonObject["Complated"].asInt
                            // A JSON null chunk adds nothing, but the text is still redrawn.
                            if (jsonElement !is JsonNull) {
                                str.append(jsonElement.asString)
                            }
                            binding.tvContent.setText(SpannableUtils.markdownStyle(str.toString()))
                            binding.cbPraise.setText(if (praise > 0) praise.toString() else "")
                        }
                    }

                    // Errors only stop the loading animation; any text already streamed stays on
                    // screen.
                    override fun onError(e: Exception?) {
                        runOnUiThread {
                            (binding.ivLoading.drawable as AnimationDrawable).stop()
                            binding.linLoading.visibility = View.GONE
                        }

                    }
                })
            }
        })
    }

    /**
     * Loads the user's free trial count for this sentence into residue and locks or unlocks the
     * analysis to match.
     */
    private fun getRemainCount() {
        val param = JsonObject()
        param.addProperty("caption_id",contentId)
        param.addProperty("news_id",news_id)
        JVolleyUtils.getInstance()
            .send("v9_news_getuseraifreedetail", param, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement?>?) {
                    if (responseInfo?.result != null) {
                        val jsonObject = responseInfo.result!!.asJsonObject
                        jsonObject["total"].asInt
                        residue = jsonObject["residue"].asInt
                        // The label shows residue as a number; a null result leaves both the label
                        // and residue unchanged.
                        binding.tvRemainCount1.text = " 可试用" + residue + "次查看解析"
                        // With views left the full text is shown; at 0 it is clipped to 20 lines,
                        // the lock overlay is shown, and the container is set to 300 converted by
                        // toPx.
                        if (residue > 0) {
                            binding.deriveLock.visibility = View.GONE
                            binding.vip1.visibility = View.VISIBLE
                            binding.tvContent.maxLines = Int.MAX_VALUE
                        } else {
                            binding.vip1.visibility = View.GONE
                            binding.deriveLock.visibility = View.VISIBLE
                            binding.tvContent.maxLines = 20
                            binding.layoutContent.layoutParams.height = 300.toPx()
                        }
                    }
                }
            })
    }

    /**
     * Sends the praise. On success it stores the praise locally, so onCreate restores it next
     * time, and then locks the box checked.
     */
    private fun praise() {
        val param = JsonObject()
        param.addProperty("caption_id",contentId)
        JVolleyUtils.getInstance()
            .send("v9_news_parisecaptionanalysis", param, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement?>?) {
                    if (responseInfo?.result != null) {
                        val result = responseInfo.result!!.asJsonObject
                        val praise = result["praise"].asInt
                        binding.cbPraise.setText(if (praise > 0) praise.toString() else "")
                        // Without this record, the next visit would show the box unpraised and
                        // enabled again.
                        PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_AI_SENTENCE_ANALYSIS_PRAISE, contentId.toString(), 1)
                        binding.cbPraise.isChecked = true
                        binding.cbPraise.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                        binding.cbPraise.isEnabled = false
                    }
                }
            })
    }

    companion object {
        /**
         * params must be the JSON that onCreate expects: content, cateId and newsId.
         */
        fun launch(c: Context, params: String) {
            c.startActivity(Intent(c, AISentenceAnalysisAct::class.java).putExtra("params", params))
        }
    }
}
