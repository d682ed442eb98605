/*
 * Shows one subtitle sentence with its English and Chinese text and an AI analysis, in a bottom
 * sheet that takes 85% of the screen height and closes on an outside touch. A caller starts it
 * through launch with a JSON string, and onCreate parses that string into the sentence, the video
 * details and the video id before it wires every button. The residue field holds the free trial
 * count for users who are not VIP, and it gates the copy and praise buttons. The analysis loads in
 * one of two ways, chosen by ai_flag: a single request, or a request whose reply gives a URL that
 * is then streamed. The app-wide player is paused while the sheet is in front and started again
 * when the sheet is destroyed.
 */
package com.quaviza.activity.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.BaseApplication
import com.quaviza.activity.AISentenceAnalysisFollowUpAct
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.ErrorWordCorrectionActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.activity.articles.entity.AiSentenceAnalysis
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.activity.video.entity.SentenceInfoEntity
import com.quaviza.activity.video.entity.VideoDetailEntity
import com.quaviza.arch.DatabaseCreator
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ShareManager
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.partner_training.media.SseClient
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActAiSentenceAnalysisBinding
import com.news.utils.JsonFactory
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 句子解析页
 * */
class VideoAISentenceAnalysisAct : BaseActivity() {
    /**
     * Inflated in onCreate before any listener is set, so every callback below can use it.
     */
    lateinit var binding: ActAiSentenceAnalysisBinding
    private var params: String = ""

    /**
     * Taken from content.id, or 0 when the sentence is null; it is sent as caption_id or link_id
     * and also cut to Int for the correction screen.
     */
    private var contentId = 0L
    private var en: String = ""
    private var cn: String = ""
    /**
     * Read from "newsId" as a string; the correction click calls toInt on it, which throws
     * NumberFormatException unless the value is numeric.
     */
    private var news_id: String = ""
    /**
     * Stays 0 until getRemainCount replies, so a user who is not VIP cannot copy or praise before
     * then.
     */
    private var residue = 0

    private var content: SentenceInfoEntity? = null
    private var videoDetailEntity: VideoDetailEntity? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiSentenceAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFinishOnTouchOutside(true)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度撑满屏幕
            // Uses the height of the whole display, not of the window; for example, 2000 px gives
            // a sheet 1700 px tall.
            attributes.height = (Resources.getSystem().displayMetrics.heightPixels * 0.85).toInt()
            setGravity(Gravity.BOTTOM)
        }

        // Throws if the extra is absent; launch always puts it.
        params = intent.getStringExtra("params")!!

        // The "content", "videoDetailEntity" and "newsId" keys must all be present, or the get and
        // as calls below throw.
        val json = JsonParser.parseString(params).asJsonObject
        content = JsonFactory.fromJson(json.get("content").asJsonObject, SentenceInfoEntity::class.java)
        videoDetailEntity = JsonFactory.fromJson(json.get("videoDetailEntity").asJsonObject, VideoDetailEntity::class.java)
        contentId = content?.id ?: 0
        en = content?.en ?: ""
        cn = content?.cn ?: ""
        news_id = json.get("newsId").asString


        binding.ivClose.setOnClickListener { finish() }
        binding.ivCorrect.setOnClickListener {
            ErrorWordCorrectionActivity.launch(this, news_id.toInt(), ErrorWordCorrectionActivity.SENTENCE, null, contentId.toInt())
        }
        binding.ivCopy.setOnClickListener {
            // Only a user who is not VIP and has no trial uses left is blocked; a VIP always
            // passes whatever residue holds.
            if (residue <= 0 && BaseApplication.getInstance().isVip == 0) {
                VipTipDialog.showDialog()
                return@setOnClickListener
            }
            try {
                val cmb: ClipboardManager = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("AI解析", binding.tvContent.text))

                ToastUtils.showTips(R.drawable.tips_success, "复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding.cbPraise.setOnClickListener {
            if (residue <= 0 && BaseApplication.getInstance().isVip == 0) {
                VipTipDialog.showDialog()
                return@setOnClickListener
            }
            // The checkbox has already toggled when this runs, so isChecked is the new state;
            // checking it sends the praise request.
            if (binding.cbPraise.isChecked) {
                praise()
            } else {
                binding.cbPraise.isEnabled = false
            }
        }
        binding.cbFavorite.setOnClickListener {
            val sentenceInfo = content
            val detail = videoDetailEntity
            if (sentenceInfo == null || detail == null) return@setOnClickListener
            val sentenceDb = sentenceInfo.toSentenceDb(
                detail.title, detail.catid, detail.sharesort, detail.topicid, detail.topicname, detail.mp4url
            )
            // isChecked is the new state here too; both branches write through the same
            // insertOrUpdate call, and only status differs: 2 removes the favorite and 0 saves it.
            if (!binding.cbFavorite.isChecked) {
                sentenceDb.status = 2
                DatabaseCreator.getInstance().insertOrUpdateSentenceSync(object : SimpleSubscriber<Int>() {
                    override fun onNext(id: Int) {
                        ToastUtils.showTips(0, "已取消收藏")
                    }
                }, sentenceDb)

            } else {
                sentenceDb.status = 0
                DatabaseCreator.getInstance().insertOrUpdateSentenceSync(object : SimpleSubscriber<Int>() {
                    override fun onNext(id: Int) {
                        ToastUtils.showTips(0, "句子收藏成功")
                    }
                }, sentenceDb)
            }
        }
        binding.tvBuyVip.setOnClickListener { VipHomeAct.launch(this) }
        binding.tvBuyVip1.setOnClickListener { VipHomeAct.launch(this) }

        binding.tvRemainCount.setOnClickListener {
            ShareManager.shareSingle(this, SHARE_MEDIA.WEIXIN, AppShareEntity.getInviteFriendsShare())
        }
        binding.tvFollowUp.setOnClickListener {
            AISentenceAnalysisFollowUpAct.launch(this, news_id, contentId.toString(), 0, en = en)
        }
        // INVISIBLE rather than GONE keeps the layout space when aiCheck is not 0.
        binding.tvFollowUp.visibility =
            if (BaseApplication.getInstance().aiCheck == 0) View.VISIBLE else View.INVISIBLE
        // The dialog is created on the first word tap and shared by both text views. Its dismiss
        // listener is rebound to the view tapped last.
        var extractWordDialog: ExtractWordDialog? = null
        binding.tvEn.setOnClickWordListener { word, view ->
            if (TextUtils.isEmpty(word)) return@setOnClickWordListener
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(view.context).builder()
            }
            extractWordDialog!!.setOnDismissListener {
                view.dismissSelected()
            }
            extractWordDialog!!.show(word)
        }
        binding.tvContent.setOnClickWordListener { word, view ->
            if (TextUtils.isEmpty(word)) return@setOnClickWordListener
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(view.context).builder()
            }
            extractWordDialog!!.setOnDismissListener {
                view.dismissSelected()
            }
            extractWordDialog!!.show(word)
        }
        //点赞
        val isPraise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_AI_SENTENCE_ANALYSIS_PRAISE, contentId.toString()) == 1
        binding.cbPraise.isChecked = isPraise
        binding.cbPraise.setTextColor(if (isPraise) BaseApplication.getThemeColor(R.color.red_neutral)
        else BaseApplication.getThemeColor(R.color.skin_text_color_1))
        binding.cbPraise.isEnabled = !isPraise

        //收藏
        val star = SentenceStarDbManager.getInstance().sentenceIsStar(news_id, contentId.toString()) == 1
        binding.cbFavorite.isChecked = star

        binding.tvEn.text = en
        binding.tvCn.text = cn
        // A VIP never fetches the trial count and the trial banner is hidden, so residue stays 0
        // but is never checked for a VIP.
        if (BaseApplication.getInstance().isVip == 0) {
            getRemainCount()
        } else {
            binding.vip1.visibility = View.GONE
        }
        // Any ai_flag other than 1 or 2, or a null sentence, loads no analysis and leaves
        // tvContent empty.
        if (content?.ai_flag == 1) {
            getContent()
        } else if (content?.ai_flag == 2) {
            getContent2()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pauses playback only if it is playing; onDestroy starts it again whenever the player is
        // playable, even if it was not playing before.
        if (BaseApplication.getInstance().player.isPlaying) {
            BaseApplication.getInstance().player.pause()
        }
    }

    override fun onDestroy() {
        if (BaseApplication.getInstance().player.isPlayable) {
            BaseApplication.getInstance().player.play()
        }
        super.onDestroy()
    }

    /**
     * Holds the last result from getContent; it is null until that request succeeds.
     */
    private var aiSentenceAnalysis: AiSentenceAnalysis? = null
    /**
     * The progress dialog opened here is closed in onFinish, which runs after both success and
     * failure.
     */
    private fun getContent() {
        showProgressDialog()
        val map = JsonObject()
        map.addProperty("videoid", news_id)
        map.addProperty("caption_id", contentId)
        JVolleyUtils.getInstance().send("listen_video_getcaptionanalysis", map, object :
            RequestCallBack<AiSentenceAnalysis?>() {
            override fun onSuccess(info: ResponseInfo<AiSentenceAnalysis?>?) {
                aiSentenceAnalysis = info?.result
                // A null response leaves the analysis text and the praise count as they were.
                val result = info?.result ?: return
                binding.tvContent.text = SpannableUtils.markdownStyle(result.answer)
                val praise = result.praise
                // A count of zero is shown as a blank label rather than "0".
                binding.cbPraise.text = if (praise > 0) praise.toString() else ""
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * This path has two steps: the first request returns a stream URL and counters, and SseClient
     * then sends the answer in chunks that are appended to one builder.
     */
    private fun getContent2() {
        binding.linLoading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
        val params = JsonObject()
        params.addProperty("type", 4)
        params.addProperty("link_id", contentId)
        params.addProperty("sse", 1)
        JVolleyUtils.getInstance().send("keke_ai_requestai", params, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                val result = info.result!!.asJsonObject
                val id = result["id"].asString
                val answer = result["answer"].asString
                val totalNum = result["total_num"].asInt
                val residueNum = result["residue_num"].asInt
                // The stream address that is handed to SseClient.connect below.
                val requestURL = result["request_url"].asString
                val praise = result["praise"].asInt
                val isShow = result["is_show"].asInt
                val residue = result["residue"].asInt

                val stringBuilder = StringBuilder()
                val sseClient = SseClient()
                sseClient.connect(requestURL, object : SseClient.OnEvent {
                    override fun onEvent(event: String?) {
                        event?.let {
                            // The loading animation is stopped only on the first event; once the
                            // view is GONE this check skips it.
                            if (binding.linLoading.visibility == View.VISIBLE) {
                                (binding.ivLoading.drawable as AnimationDrawable).stop()
                                binding.linLoading.visibility = View.GONE
                            }
                            Log.e("eventData", it)
                            // Keeps the text from the first "{" to the last "}", so a line such as
                            // data: {"Data":{...}} becomes the bare JSON object.
                            val substring = it.substring(it.indexOf("{"), it.lastIndexOf("}") + 1)
                            val jsonElement = JsonParser.parseString(substring)
                            val content = jsonElement.asJsonObject["Data"].asJsonObject["content"]
                            val completed = jsonElement.asJsonObject["Complated"].asInt
                            // A chunk whose content is JSON null adds nothing, but the text is
                            // still rendered again.
                            if (content !is JsonNull) {
                                stringBuilder.append(content.asString)
                            }
                            // The whole text so far is parsed as markdown again on every event,
                            // not just the new chunk.
                            binding.tvContent.text = SpannableUtils.markdownStyle(stringBuilder.toString())
                            // Uses the praise count from the first request, since stream events
                            // carry no count.
                            binding.cbPraise.text = if (praise > 0) praise.toString() else ""
                        }

                    }

                    // Clears the loading state and shows a retry tip; any text already streamed
                    // stays on screen.
                    override fun onError(e: Exception?) {
                        (binding.ivLoading.drawable as AnimationDrawable).stop()
                        binding.linLoading.visibility = View.GONE
                        ToastUtils.showTips(0, "解析加载失败，请稍后重试")
                    }

                })
            }
        })
    }

    /**
     * Only called for users who are not VIP; the reply sets residue and decides whether the
     * analysis is shown in full or locked.
     */
    private fun getRemainCount() {
        val params = JsonObject()
        params.addProperty("caption_id", contentId)
        params.addProperty("news_id", news_id)
        JVolleyUtils.getInstance().send("v9_news_getuseraifreedetail", params, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                val result = info?.result?.asJsonObject ?: return
                val total = result["total"].asInt
                residue = result["residue"].asInt
                // For example, residue 3 shows a tip offering 3 trial views of the analysis.
                binding.tvRemainCount1.text = " 可试用${residue}次查看解析"
                // With uses left, the lock is hidden and the text has no line limit; with none,
                // the lock shows, the text is cut to 20 lines and the container is set to 300
                // converted by toPx.
                if (residue > 0) {
                    binding.deriveLock.visibility = View.GONE
                    binding.vip1.visibility = View.VISIBLE
                    binding.tvContent.maxLines = Integer.MAX_VALUE
                } else {
                    binding.vip1.visibility = View.GONE
                    binding.deriveLock.visibility = View.VISIBLE
                    binding.tvContent.maxLines = 20
                    binding.layoutContent.layoutParams.height = 300.toPx()
                }
            }
        })
    }

    /**
     * Sends the praise request; the button is locked only after the server replies with a count.
     */
    private fun praise() {
        val map = JsonObject()
        map.addProperty("caption_id", contentId)
        JVolleyUtils.getInstance().send("listen_video_praisecaptionanalysis", map, object :
            RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                val result = info?.result ?: return
                val praise = result.asJsonObject["praise"].asInt
                binding.cbPraise.text = if (praise > 0) praise.toString() else ""
                // Stores the praise locally so the next onCreate opens with the button checked and
                // disabled.
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_AI_SENTENCE_ANALYSIS_PRAISE, contentId.toString(), 1)
                binding.cbPraise.isChecked = true
                binding.cbPraise.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                binding.cbPraise.isEnabled = false
            }
        })
    }

    companion object {
        /**
         * params must be a JSON object string with "content", "videoDetailEntity" and "newsId"
         * keys, as onCreate reads them.
         */
        fun launch(c: Context, params: String) {
            c.startActivity(Intent(c, VideoAISentenceAnalysisAct::class.java).putExtra("params", params))
        }
    }
}
