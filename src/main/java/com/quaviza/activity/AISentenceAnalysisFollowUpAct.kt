/*
 * Runs a chat screen where the user asks an AI follow-up questions about one caption, by typing or
 * by speech dictation. onCreate reads the launch extras and wires the chat list, the
 * recommendation list and the input controls. It then starts the speech engine, loads the opening
 * conversation and fetches the remaining question count. Every question, whether typed, a tapped
 * recommendation or a regenerate tap, goes through askAI. askAI appends a question row and a
 * placeholder answer, calls the server, then streams the answer text over server-sent events into
 * that placeholder. The onThinking flag and the residue_num count, shared by these callbacks,
 * decide whether a new question may be sent.
 */
package com.quaviza.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.adapter.ChatListAdapter
import com.quaviza.activity.articles.dialog.AIAnswerOperationPopupWindow
import com.quaviza.activity.articles.dialog.AIServiceNoBalanceDialog
import com.quaviza.activity.articles.dialog.AISettingPopupWindow
import com.quaviza.activity.articles.entity.AIInitEntity
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.fragment.TranslateFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.partner_training.media.SseClient
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActAiSentenceAnalysisFollowUpBinding
import com.tbruyelle.rxpermissions.RxPermissions

class AISentenceAnalysisFollowUpAct : BaseActivity() {

    companion object {
        /**
         * Returns without starting anything when the login check fails. A given talk later
         * replaces the loaded history with only that exchange.
         */
        fun launch(c: Context, news_id: String, caption_id: String, type: Int, talk: Talk? = null, en: String = "") {
            if (!BaseApplication.getInstance().isLoginAndGoLogin) return
            c.startActivity(
                Intent(c, AISentenceAnalysisFollowUpAct::class.java)
                    .putExtra("news_id", news_id)
                    .putExtra("caption_id", caption_id)
                    .putExtra("talk", talk)
                    .putExtra("type", type)
                    .putExtra("en", en)
            )
        }
    }

    lateinit var binding: ActAiSentenceAnalysisFollowUpBinding

    /**
     * type and caption_id are sent as type and link_id on both the init and ask requests, so they
     * must be read from the intent before initAI runs.
     */
    private var type = 0
    private var en: String? = null
    private var news_id = ""
    private var caption_id = ""
    private var talk: Talk? = null
    /**
     * True from the moment a question is posted until its stream completes or its request fails;
     * askAI refuses new questions while it is set.
     */
    private var onThinking = false

    /**
     * Set by getRemainCount at start and refreshed from each askAI response. Until getRemainCount
     * answers, residue_num stays 0, so a question asked before then opens the no-balance dialog.
     * Both counts are handed to the settings popup.
     */
    private var total_num = 0
    private var residue_num = 0

    lateinit var recommendAdapter: RecommendAdapter
    lateinit var chatListAdapter: ChatListAdapter
    /**
     * Aligns the target row's bottom with the list's bottom, so a long streaming answer keeps its
     * newest text in view.
     */
    lateinit var smoothScroller: LinearSmoothScroller

    //讯飞语音
    //语音配置对象
    private lateinit var mIat: SpeechRecognizer

    //语音听写UI
    private lateinit var iatDialog: RecognizerDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiSentenceAnalysisFollowUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertions require both extras; launch always supplies them.
        news_id = intent.getStringExtra("news_id")!!
        caption_id = intent.getStringExtra("caption_id")!!
        talk = intent.getParcelableExtra("talk")
        type = intent.getIntExtra("type", 0)
        en = intent.getStringExtra("en")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.rcvRecommend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recommendAdapter = RecommendAdapter()
        chatListAdapter = ChatListAdapter()
        binding.recyclerView.adapter = chatListAdapter
        binding.rcvRecommend.adapter = recommendAdapter

        // A tapped recommendation is sent as the question text itself.
        recommendAdapter.setOnItemClickListener { adapter, holder, view, i ->
            askAI(recommendAdapter.getItem(i))
        }
        // Like and dislike send praise 1 or -1 for that row. Regenerate re-asks the row's
        // question, which appends a new question and answer pair rather than replacing the row.
        chatListAdapter.setOnItemChildClickListener { adapter, holder, view, i ->
            val item = chatListAdapter.getItem(i)
            when (view.id) {
                R.id.ivLike -> praiseAnswer(item, i, 1)
                R.id.ivDislike -> praiseAnswer(item, i, -1)
                R.id.tvRecreate -> askAI(item.question)
                R.id.ivMore -> AIAnswerOperationPopupWindow(this, news_id, item).showAsDropDown(view, 0, 0, Gravity.END)
            }
        }

        // Send and clear stay hidden until the text watcher sees non-empty input.
        binding.ivSend.visibility = View.GONE
        binding.ivClear.visibility = View.GONE
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.container.setOnClickListener {
            finish()
        }
        binding.ivAI.setOnClickListener {
            val window = AISettingPopupWindow(this, caption_id, total_num, residue_num, type)
            window.showAsDropDown(binding.title)
        }
        // Dictation starts only after RECORD_AUDIO is granted; a refusal only shows a toast.
        binding.ivMic.setOnClickListener {
            val rxPermissions = RxPermissions(this)
            rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(t: Boolean?) {
                        if (t!!) {
                            listener()
                        } else {
                            ToastUtils.showLongToast("无录音权限！")
                        }
                    }
                })
        }
        binding.ivSend.setOnClickListener {
            // The input is trimmed, so whitespace-only text counts as empty. The field is cleared
            // after askAI returns, even when askAI refused the question.
            val question = binding.etQuestion.text.toString().trim()
            if (TextUtils.isEmpty(question)) {
                ToastUtils.showShortToast("请输入提问内容")
                return@setOnClickListener
            }
            askAI(question)
            binding.etQuestion.setText("")
        }
        binding.ivClear.setOnClickListener {
            binding.etQuestion.setText("")
        }
        binding.etQuestion.addTextChangedListener(textWatcher)
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_END
            }
        }

        // listener() relies on mIat and iatDialog, so initXunFei must run before the mic can be
        // used. initAI and getRemainCount are independent requests whose answers can arrive in
        // either order.
        initXunFei()
        initAI(talk)
        getRemainCount()
    }

    /**
     * Shared by the recognizer and the dialog. Any nonzero init code is shown in a toast and the
     * dialog is dismissed.
     */
    private val mInitListener = InitListener { code ->
        if (code != 0) {
            ToastUtils.showShortToast("初始化失败,错误码：" + code)
            iatDialog.dismiss()
        }
    }

    private fun initXunFei() {
        // Registers the speech SDK with the application context before either recognizer object is
        // created.
        SpeechUtility.createUtility(BaseApplication.getInstance(), "appid=YOUR_APP_ID")
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener)
        iatDialog = RecognizerDialog(this, mInitListener)
    }

    /**
     * The input is cleared first, so dictated text replaces whatever was typed. Parameters are
     * applied to mIat before the dialog is shown.
     */
    fun listener() {
        binding.etQuestion.setText(null)
        setParam()
        iatDialog.setListener(recognizerDialogListener)
        iatDialog.show()
    }

    private val recognizerDialogListener: RecognizerDialogListener = object : RecognizerDialogListener {
        // The result chunk is parsed to plain text, appended to the input, and the cursor is moved
        // to the end. The dialog is dismissed on the first result whatever isLast says.
        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            val text = TranslateFragment.parseIatResult(results.resultString)
            binding.etQuestion.append(text)
            binding.etQuestion.setSelection(binding.etQuestion.length())
            iatDialog.dismiss()
        }

        override fun onError(error: SpeechError) {
            ToastUtils.showShortToast(error.getPlainDescription(true))
            iatDialog.dismiss()
        }
    }

    /**
     * Clears earlier parameters, then requests cloud recognition with JSON results and
     * punctuation. vad_bos and vad_eos are the silence limits in milliseconds before and after
     * speech, here 4000 and 1000. The recorded audio is saved under external storage.
     */
    private fun setParam() {
        mIat.setParameter("params", null)
        mIat.setParameter("engine_type", "cloud")
        mIat.setParameter("result_type", "json")
        mIat.setParameter("vad_bos", "4000")
        mIat.setParameter("vad_eos", "1000")
        mIat.setParameter("asr_ptt", "1")
        mIat.setParameter(
            "asr_audio_path",
            Environment.getExternalStorageDirectory().toString() + "/iflytek/wavaudio.pcm"
        )
    }


    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s?.toString())) {
                binding.ivSend.visibility = View.VISIBLE
                binding.ivClear.visibility = View.VISIBLE
            } else {
                binding.ivSend.visibility = View.GONE
                binding.ivClear.visibility = View.GONE
            }
        }

    }

    override fun onDestroy() {
        binding.etQuestion.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    /**
     * Builds the opening conversation. A greeting row comes from talk_tip, then each past exchange
     * adds a question row with role 1 followed by the server's own record. For example, two past
     * talks give five rows: greeting, q1, a1, q2, a2. If a talk came from launch, only that pair
     * is shown, but rec_questions still fill the recommendations.
     */
    private fun initAI(talk: Talk? = null) {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("type", type)
        params.addProperty("link_id", caption_id)
        JVolleyUtils.getInstance().send(
            "keke_ai_getaitalkinit",
            params,
            object : RequestCallBack<AIInitEntity>() {
                override fun onSuccess(info: ResponseInfo<AIInitEntity?>?) {
                    val list = ArrayList<Talk>()
                    Talk().let {
                        it.answer = info?.result?.talk_tip ?: ""
                        it.role = 0
                        // Timestamps are in seconds, matching the askAI rows.
                        it.dateline = System.currentTimeMillis() / 1000
                        list.add(it)
                    }
                    info?.result?.talkList?.forEach {
                        val question = it.question
                        val dateline = it.dateline
                        // Each server Talk holds both question and answer but is added as the
                        // answer row, so its question is copied into a separate role-1 row placed
                        // before it.
                        list.add(Talk().apply {
                            this.question = question
                            role = 1
                            this.dateline = dateline
                        })
                        list.add(it)
                    }
                    talk?.let {
                        val talk = Talk().apply {
                            question = it.question
                            dateline = it.dateline
                            role = 1
                        }
                        chatListAdapter.bindData(true, arrayListOf(talk, it))
                    } ?: run {
                        chatListAdapter.bindData(true, list)
                    }

                    val list1 = info?.result?.rec_questions
                    recommendAdapter.bindData(true, list1)
                }

                // Runs after success and failure alike, so the spinner always closes and the list
                // jumps to its last row.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.recyclerView.scrollToPosition(chatListAdapter.itemCount - 1)
                    closeProgressDialog()
                }
            })
    }

    private fun askAI(question: String) {
        if (onThinking) {
            showToast("AI思考中，请稍后再提问")
            return
        }
        if (residue_num <= 0) {
            AIServiceNoBalanceDialog(this).show();
            return
        }

        // The placeholder is kept by reference. The stream callbacks mutate it and then redraw the
        // last adapter position, which relies on it still being the last row.
        val loadingTalk = Talk().apply {
            role = 0
            dateline = System.currentTimeMillis() / 1000
            answer = "正在思考"
            loading = true
        }
        val talkList = listOf(
            Talk().apply {
                role = 1
                dateline = System.currentTimeMillis() / 1000
                this.question = question
            },
            loadingTalk
        )
        // Rows are appended with false here, after the existing conversation, so the placeholder
        // ends up at itemCount - 1.
        chatListAdapter.bindData(false, talkList)
        binding.recyclerView.scrollToPosition(chatListAdapter.itemCount - 1)
        // The flag blocks further questions, so no row can be added after the placeholder. It is
        // cleared in the stream's onCompleted, or in the request's onFinish when the request fails.
        onThinking = true

        val params = JsonObject()
        params.addProperty("type", type)
        params.addProperty("link_id", caption_id)
        params.addProperty("question", question)
        params.addProperty("sse", 1)
        JVolleyUtils.getInstance().send(
            "keke_ai_requestai",
            params,
            object : RequestCallBack<Talk>() {
                // The response carries updated counts, the record id and the stream URL rather
                // than the full answer. The id lets like and dislike target this row.
                override fun onSuccess(info: ResponseInfo<Talk?>?) {
                    total_num = info?.result?.total_num ?: 0
                    residue_num = info?.result?.residue_num ?: 0
                    loadingTalk.id = info?.result?.id ?: ""
                    loadingTalk.role = 0
                    loadingTalk.answer = info?.result?.answer ?: ""
                    loadingTalk.question = question
                    // Collects every streamed fragment for this one answer.
                    val answerStringBuilder = StringBuilder()
                    val url = info?.result?.request_url ?: "";
                    SseClient().connect(url, object : SseClient.OnEvent {
                        override fun onEvent(eventData: String?) {
                            eventData?.let { jsonString ->
                                Log.e("eventData", jsonString)
                                // Keeps only the text from the first { to the last }, dropping any
                                // event prefix around the JSON. For example, data:
                                // {"Data":{"content":"Hi"},"Complated":0} yields an object with
                                // content Hi and Complated 0.
                                val cleanedJsonString = jsonString
                                    .substring(jsonString.indexOf("{"), jsonString.lastIndexOf("}") + 1)
                                val jsonObject = JsonParser.parseString(cleanedJsonString)
                                val dataObject =
                                    jsonObject.asJsonObject["Data"].asJsonObject["content"];
                                // Complated is read on every event and passed to the adapter
                                // before the last row is redrawn, so that row can show its
                                // finished state once the server sets it.
                                val complated = jsonObject.asJsonObject["Complated"].asInt
                                // content 为 null 时不追加
                                if (dataObject !is JsonNull) {
                                    val contentValue: String = dataObject.getAsString()
                                    answerStringBuilder.append(contentValue)
                                }
                                // The full accumulated text is reassigned each time, so the row
                                // shows everything received so far.
                                loadingTalk.answer = answerStringBuilder.toString()
                                chatListAdapter.setStreamCompleted(complated)
                                chatListAdapter.notifyItemChanged(chatListAdapter.itemCount - 1)
                                smoothScroller.setTargetPosition(chatListAdapter.itemCount - 1)
                                (binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                                    smoothScroller
                                )
                            }
                        }

                        // Ends the loading state and reopens the input gate, then redraws and
                        // scrolls the final answer into view.
                        override fun onCompleted() {
                            super.onCompleted()
                            loadingTalk.loading = false
                            onThinking = false
                            chatListAdapter.notifyItemChanged(chatListAdapter.itemCount - 1)
                            smoothScroller.setTargetPosition(chatListAdapter.itemCount - 1)
                            (binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                                smoothScroller
                            )
                        }

                        // Shows a network toast and changes nothing else in the row or the flags.
                        override fun onError(e: Exception?) {
                            ToastUtils.showShortToast("网络异常，请稍后重试")
                        }
                    })
                }

                // After success, onThinking stays set until the stream's onCompleted. After
                // failure it is cleared here. In both cases the last row is redrawn, which shows
                // the id and answer onSuccess wrote into the placeholder.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    if (!fromSuccess) onThinking = false
                    chatListAdapter.notifyItemChanged(chatListAdapter.itemCount - 1)
                }
            })
    }

    /**
     * Sends caption_id, where the other AI requests send link_id. Both counts are read from the
     * JSON result and stay unchanged when the result is absent.
     */
    private fun getRemainCount() {
        val params = JsonObject()
        params.addProperty("caption_id", caption_id)
        JVolleyUtils.getInstance().send(
            "keke_ai_getuseraiaskcount",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    info?.result?.asJsonObject?.apply {
                        total_num = get("total_num").asInt
                        residue_num = get("residue_num").asInt
                    }
                }
            })
    }

    /**
     * Stores the praise value the server returns rather than the requested one, falling back to 0
     * when it is missing. Only the tapped row is redrawn, using the position captured at click
     * time.
     */
    private fun praiseAnswer(talk: Talk, position: Int, praise: Int) {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("talk_id", talk.id)
        params.addProperty("praise", praise)
        JVolleyUtils.getInstance().send(
            "keke_ai_setaitalkpraise",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    val praiseValue =
                        info?.result?.asJsonObject?.get("praise")?.asInt ?: 0
                    talk.praise = praiseValue
                    chatListAdapter.notifyItemChanged(position)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * Renders each recommended question string into one tag view, laid out horizontally by
     * onCreate.
     */
    inner class RecommendAdapter : BaseArrayRecyclerAdapter<String>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: String, position: Int) {
            holder.obtainView<TextView>(R.id.tvTag).text = t
        }

        override fun bindView(viewtype: Int): Int {
            return R.layout.item_ai_chat_recommend_question
        }

    }
}
