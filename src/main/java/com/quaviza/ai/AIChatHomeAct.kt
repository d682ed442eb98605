/*
 * Runs a chat screen where the user asks an AI questions, typed or dictated through a speech
 * recognizer, optionally filed under a question category. Startup loads the categories, the menu
 * and recent talks in one init request, then the first history page, and separately fetches the
 * remaining ask count. Talks are kept per category in talkTypesMap, and the chat list is rebound
 * from that map whenever the category changes. askAI adds the question and a loading placeholder,
 * posts the question, then fills the placeholder from a server-sent event stream at the URL the
 * response returns. The onThinking flag allows one question in flight at a time through askAI, and
 * residue_num blocks asking once it is zero.
 */
package com.quaviza.ai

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
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.articles.adapter.ChatListAdapter
import com.quaviza.activity.articles.dialog.AIAnswerOperationPopupWindow
import com.quaviza.activity.articles.dialog.AIServiceNoBalanceDialog
import com.quaviza.activity.articles.dialog.AISettingPopupWindow
import com.quaviza.activity.articles.entity.AIInitEntity
import com.quaviza.activity.articles.entity.QuestionType
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.ai.dialog.AiChatMenuPopupWindow
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.fragment.TranslateFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.partner_training.media.SseClient
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActAiChatHomeBinding
import com.tbruyelle.rxpermissions.RxPermissions
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIChatHomeAct : BaseActivity() {
    companion object {
        /**
         * Returns without starting the screen when isLoginAndGoLogin reports false. The optional
         * talk travels as the "talk" extra, and onCreate uses its link_id as the starting
         * category.
         */
        fun launch(c: Context, talk: Talk? = null) {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                return
            }
            c.startActivity(Intent(c, AIChatHomeAct::class.java).apply {
                putExtra("talk", talk)
            })
        }
    }

    private lateinit var questionTypeAdapter: QuestionTypeAdapter
    lateinit var chatListAdapter: ChatListAdapter

    lateinit var binding: ActAiChatHomeBinding

    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Set from the last history page: true only when that page came back full (20 items), which
     * lets pull-to-refresh ask for another page.
     */
    private var hasMore = false

    /**
     * Page number for the next history request. It starts at 2, goes up by one per pull-to-refresh
     * and is put back to 2 when the category changes.
     */
    private var pageIndex = 2

    private var talk: Talk? = null

    /**
     * Talks per category id, with list 0 used when no category is selected. initAI fills it, askAI
     * and the category click add to it, and the chat list is rebound from here on each category
     * switch.
     */
    private val talkTypesMap = HashMap<Int, ArrayList<Talk>>()

    /**
     * The menu icon shows only for category 0 or 6. The callback runs only on assignment, so the
     * initial 0 never triggers it, which is why onCreate sets the icon visible directly.
     */
    private var questionType: Int by Delegates.observable(0) { _, _, newVal ->
        binding.ivMenu.visibility = if (newVal != 0 && newVal != 6) View.GONE else View.VISIBLE
    }

    private var aiInitEntity: AIInitEntity? = null
    /**
     * Ask totals from getRemainCount or the last askAI response. residue_num stays 0 until one of
     * them arrives, so askAI refuses before then.
     */
    private var total_num = 0
    private var residue_num = 0

    /**
     * Opening swaps the icon and shows the popup under it, and closing reverses both. The popup
     * calls do nothing until initAI has built menuPopupWindow, though the icon still changes.
     */
    private var menuOpen: Boolean by Delegates.observable(false) { _, _, newVal ->
        if (newVal) {
            binding.ivMenu.setImageResource(R.drawable.ic_ai_chat_home_close)
            menuPopupWindow?.show(binding.ivMenu)
        } else {
            binding.ivMenu.setImageResource(R.drawable.ic_ai_chat_menu)
            menuPopupWindow?.dismiss()
        }
    }
    /**
     * Set for 50 ms after the menu popup is dismissed, so a tap on the icon that lands right after
     * the dismissal does not toggle menuOpen straight back to true.
     */
    var ivMenuClickLock = false
    var permissionRequestTipDialog: PermissionRequestTipDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiChatHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        talk = intent.getParcelableExtra("talk")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.rcvRecommend.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        questionTypeAdapter = QuestionTypeAdapter()
        chatListAdapter = ChatListAdapter()
        binding.recyclerView.adapter = chatListAdapter
        binding.rcvRecommend.adapter = questionTypeAdapter
        // Tapping the selected category clears it back to 0, and tapping another selects it.
        // Example: with 3 selected, tapping 3 gives 0 and tapping 5 gives 5.
        questionTypeAdapter.setOnItemClickListener { _, _, _, position ->
            val item = questionTypeAdapter.getItem(position)
            if (questionType == item.id) {
                questionType = 0
            } else {
                questionType = item.id
            }
            questionTypeAdapter.notifyDataSetChanged()
            pageIndex = 2
            // The example bubble (role 2) is added to the tapped category's list only when that
            // list has none yet, so repeated taps do not stack copies. askAI removes it before the
            // first question.
            val onEmpty = talkTypesMap[item.id]!!.firstOrNull { it.role == 2 } == null
            if (onEmpty && item.example.isNotEmpty()) {
                talkTypesMap[item.id]!!.add(Talk().apply {
                    example = item.example
                    role = 2
                })

            }
            // Binds the list of the new questionType, which is 0 when the tap cleared the
            // selection.
            chatListAdapter.bindData(true, talkTypesMap[questionType])
            scrollToEnd(false)
        }
        chatListAdapter.setOnItemChildClickListener { _, _, view, position ->
            val item = chatListAdapter.getItem(position)
            when (view.id) {
                // -1 and 1 are the praise values sent. praiseAnswer then stores whatever value the
                // server returns.
                R.id.ivDislike -> praiseAnswer(item, position, -1)
                R.id.ivLike -> praiseAnswer(item, position, 1)
                // Recreate sends the item's question through askAI again, so the same busy and
                // balance checks apply.
                R.id.tvRecreate -> askAI(item.question)
                R.id.ivMore -> AIAnswerOperationPopupWindow(
                    this,
                    "0",
                    item
                ).showAsDropDown(view, 0, 0, Gravity.END)
            }
        }
        binding.ivSend.visibility = View.GONE
        binding.ivClear.visibility = View.GONE
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.ivAI.setOnClickListener {
            AISettingPopupWindow(this, "", total_num, residue_num, 2).showAsDropDown(binding.title)

        }
        // The tip dialog stays up while the system permission prompt is shown and is dismissed on
        // either answer. Dictation opens only when the permission is granted.
        binding.ivMic.setOnClickListener {
            permissionRequestTipDialog =
                PermissionRequestTipDialog(this, "为语音转文字开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。")
            permissionRequestTipDialog!!.show()
            RxPermissions(this).request(
                Manifest.permission.RECORD_AUDIO
            ).subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(t: Boolean) {
                    permissionRequestTipDialog?.dismiss()
                    if (t) {
                        listener()
                    } else {
                        ToastUtils.showLongToast("无录音权限！")
                    }
                }

            })
        }
        binding.ivSend.setOnClickListener {
            val imm =
                binding.etQuestion.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etQuestion.windowToken, 0) // 隐藏软键盘
            // Clearing the text after askAI fires the text watcher, which swaps the send and clear
            // buttons back to the mic button.
            val question = binding.etQuestion.text.toString().trim()
            if (TextUtils.isEmpty(question)) {
                ToastUtils.showShortToast("请输入提问内容")
            } else {
                askAI(question)
                binding.etQuestion.setText("")
            }

        }
        binding.ivClear.setOnClickListener {
            binding.etQuestion.setText("")
        }
        binding.etQuestion.addTextChangedListener(textWatcher)
        // SNAP_TO_END aligns the target item's bottom with the list's bottom, so a long last
        // answer is scrolled to its end rather than its top.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_END
            }
        }
        binding.ivMenu.setOnClickListener {
            if (ivMenuClickLock) return@setOnClickListener
            menuOpen = !menuOpen
        }
        // Older pages are fetched only while the previous page was full. Otherwise the spinner is
        // stopped at once.
        binding.srLayout.setOnRefreshListener {
            if (hasMore) {
                pageIndex++
                getChatHistory(false)
            } else {
                binding.srLayout.isRefreshing = false
            }

        }
        binding.ivMenu.visibility = View.VISIBLE
        // Must run before initAI, which sends questionType as link_id.
        talk?.let {
            questionType = it.link_id
        }
        // initAI's onFinish chains getChatHistory, which closes the progress dialog that initAI
        // opened. getRemainCount runs on its own alongside them.
        initXunFei()
        initAI()
        getRemainCount()
    }

    // 初始化语音识别监听器。
    private val mInitListener = InitListener { code ->
        if (code != 0) {
            ToastUtils.showShortToast("初始化失败,错误码：$code")
            iatDialog.dismiss()
        }
    }
    private lateinit var mIat: SpeechRecognizer
    private lateinit var iatDialog: RecognizerDialog
    private fun initXunFei() {
        SpeechUtility.createUtility(
            BaseApplication.getInstance(),
            SpeechConstant.APPID + "=YOUR_XUNFEI_APP_ID"
        )
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener)
        iatDialog = RecognizerDialog(this, mInitListener)
    }

    /**
     * Clears the input, reapplies the recognizer parameters and opens the dictation dialog.
     * recognizerDialogListener appends the recognized text.
     */
    fun listener() {
        binding.etQuestion.text = null

        setParam()
        iatDialog.setListener(recognizerDialogListener)
        iatDialog.show()
    }

    private val recognizerDialogListener: RecognizerDialogListener = object :
        RecognizerDialogListener {
        // Appends the parsed text, moves the cursor to the end and closes the dialog after the
        // first result delivered, whatever isLast is.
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
     * Runs before each dictation. Its first call clears earlier parameters, so the settings below
     * are the whole configuration every time.
     */
    private fun setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null)

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json")

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000")

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000")

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1")

        // 设置音频保存路径
        mIat.setParameter(
            SpeechConstant.ASR_AUDIO_PATH,
            Environment.getExternalStorageDirectory().toString() + "/iflytek/wavaudio.pcm"
        )
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Non-empty text shows send and clear and hides the mic. Empty text reverses this,
        // matching the state onCreate sets at start.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isEmpty(s?.toString())) {
                binding.ivSend.visibility = View.VISIBLE
                binding.ivMic.visibility = View.GONE
                binding.ivClear.visibility = View.VISIBLE
            } else {
                binding.ivSend.visibility = View.GONE
                binding.ivMic.visibility = View.VISIBLE
                binding.ivClear.visibility = View.GONE
            }
        }

    }

    /**
     * Detaches the watcher, releases the recognizer and disconnects any answer stream still
     * running before the views go away.
     */
    override fun onDestroy() {
        binding.etQuestion.removeTextChangedListener(textWatcher)
        mIat.destroy()
        sseClient?.disconnect()
        super.onDestroy()
    }

    override fun isLightStatusBar(): Boolean = true

    var menuPopupWindow: AiChatMenuPopupWindow? = null

    /**
     * Loads the categories, the tip text, the menu entries and recent talks for questionType. Its
     * onFinish always goes on to the history request.
     */
    private fun initAI() {
        showProgressDialog()
        JVolleyUtils.getInstance().send(
            "keke_ai_getaitalkinit",
            JsonObject().apply {
                addProperty("type", 2)
                addProperty("link_id", questionType)
                addProperty("version_flag", 1)
            },
            object : RequestCallBack<AIInitEntity>() {
                override fun onSuccess(info: ResponseInfo<AIInitEntity>?) {
                    aiInitEntity = info?.result
                    // A picked menu entry is put in the input and sent by clicking send, so it
                    // goes through the same empty, busy and balance checks as typed text.
                    menuPopupWindow = AiChatMenuPopupWindow(this@AIChatHomeAct, aiInitEntity!!) {
                        binding.etQuestion.setText(it)
                        binding.ivSend.performClick()
                    }.apply {
                        // Dismissal by any means sets menuOpen to false and briefly locks the icon
                        // click.
                        setOnDismissListener {
                            ivMenuClickLock = true
                            menuOpen = false
                            lifecycleScope.launch {
                                delay(50)
                                ivMenuClickLock = false
                            }
                        }
                    }
                    questionTypeAdapter.apply {
                        // Categories and their lists are built only on the first success. Later
                        // calls keep the existing lists and only add talks.
                        if (dataList.isEmpty()) {
                            bindData(true, info?.result?.question_type)
                            talkTypesMap.clear()
                            talkTypesMap[0] = ArrayList()
                            questionTypeAdapter.dataList.forEach {
                                talkTypesMap[it.id] = ArrayList()
                                // Categories other than 0 and 6 open with a tip answer from
                                // talk_tip, dated now in seconds.
                                if (it.id != 0 && it.id != 6) {
                                    val talk = Talk()
                                    talk.answer = info?.result?.talk_tip ?: ""
                                    talk.role = 0
                                    talk.dateline = System.currentTimeMillis() / 1000
                                    talkTypesMap[it.id]!!.add(talk)
                                }

                            }
                        }

                    }
                    // Each stored record becomes two bubbles: a role 1 question copied from it,
                    // then the record itself as the answer, both put in the list for its link_id.
                    info?.result?.talkList?.forEach {
                        talkTypesMap[it.link_id]!!.add(
                            Talk(
                                question = it.question,
                                role = 1,
                                dateline = it.dateline
                            )
                        )
                        talkTypesMap[it.link_id]!!.add(it)
                    }
                    chatListAdapter.bindData(true, talkTypesMap[questionType]!!)

                }

                // Runs on success or failure, so history is always requested and the progress
                // dialog always closed.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    getChatHistory()
                }
            }
        )
    }

    /**
     * Fetches one page of 20 older talks for questionType at pageIndex and puts them above what is
     * shown.
     */
    private fun getChatHistory(scrollEnd: Boolean = true) {
        JVolleyUtils.getInstance().send("keke_ai_getaitalkalllog",
            JsonObject().apply {
                addProperty("type", questionType)
                addProperty("PageIndex", pageIndex)
                addProperty("PageSize", 20)
            },
            object : RequestCallBack<List<Talk>>() {
                override fun onSuccess(info: ResponseInfo<List<Talk>>) {
                    val result = info.result as List<Talk>
                    // Example: 20 results leave hasMore true for the next pull, and 13 results set
                    // it to false.
                    hasMore = result.size == 20
                    chatListAdapter.apply {
                        // Inserting at index 0 keeps older talks above the ones already on screen.
                        addItems(0, result)
                        // The greeting is added only when the list is still empty after the page,
                        // so the screen is never blank.
                        if (dataList.isEmpty()) {
                            addItem(Talk().apply {
                                answer = "您好，我是您的AI助手小可老师，欢迎问我英语相关的任何问题，您也可也点击底部【分类】，进行专项提问。"
                                role = 0
                                dateline = System.currentTimeMillis() / 1000
                            })
                        }
                    }
                }


                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.srLayout.isRefreshing = false
                    // Pull-to-refresh passes false, so the view stays where the user pulled
                    // instead of jumping to the bottom.
                    if (scrollEnd) {
                        scrollToEnd(false)
                    }
                    closeProgressDialog()
                }
            }
        )
    }

    /**
     * True from the moment askAI sends until the stream completes, errors, or the request fails.
     */
    private var onThinking = false
    private var sseClient: SseClient? = null
    private fun askAI(question: String) {
        if (onThinking) {
            showToast("AI思考中，请稍后再提问")
            return
        }
        // Any value of 0 or below opens the no-balance dialog, and nothing is sent.
        if (residue_num <= 0) {
            AIServiceNoBalanceDialog(this).show()
            return
        }
        // Drops the example bubble, if one exists, from both the adapter and the category list
        // before the question is added.
        val laseTalk = chatListAdapter.dataList.firstOrNull { it.role == 2 }
        laseTalk?.apply {
            chatListAdapter.removeItem(this)
            talkTypesMap[questionType]!!.remove(this)
        }

        // The placeholder is the object the stream later fills in place. It is also the last item,
        // which is why each update refreshes itemCount - 1.
        val loadingTalk = Talk(
            role = 0, answer = "正在思考"
        ).apply { isLoading = true; modelType = questionType; dateline = System.currentTimeMillis() / 1000 }
        val list = listOf(
            Talk(question = question, role = 1, dateline = System.currentTimeMillis() / 1000),
            loadingTalk
        )
        chatListAdapter.addItems(list)
        talkTypesMap[questionType]!!.addAll(list)

        binding.recyclerView.scrollToPosition(chatListAdapter.itemCount - 1)
        onThinking = true
        JVolleyUtils.getInstance().send(
            "keke_ai_requestai",
            JsonObject().apply {
                addProperty("type", 2)
                addProperty("link_id", questionType)
                addProperty("question", question)
                addProperty("sse", 1)
            },
            object : RequestCallBack<Talk>() {
                override fun onSuccess(info: ResponseInfo<Talk>?) {
                    // Counts default to 0 when the response lacks them, which makes the next askAI
                    // refuse.
                    total_num = info?.result?.total_num ?: 0
                    residue_num = info?.result?.residue_num ?: 0
                    loadingTalk.apply {
                        id = info?.result?.id ?: ""
                        role = 0
                        answer = info?.result?.answer ?: ""
                        this.question = question
                    }
                    val request_url = info?.result?.request_url ?: ""
                    val sb = StringBuilder()
                    val sbThinking = StringBuilder()
                    val thinkingStart = System.currentTimeMillis()
                    sseClient = SseClient()
                    sseClient!!.connect(request_url, object : SseClient.OnEvent {
                        override fun onEvent(eventData: String?) {
                            eventData?.let {
                                Log.e("eventData", eventData)
                                // Each event is cut from its first '{' to its last '}' inclusive,
                                // so text before or after the JSON object is dropped before
                                // parsing.
                                val eventString = eventData.substring(
                                    eventData.indexOf("{"),
                                    eventData.lastIndexOf("}") + 1
                                )
                                val eventJson = JsonParser.parseString(eventString)
                                val data = eventJson.asJsonObject["Data"].asJsonObject["content"]
                                val reasoning =
                                    eventJson.asJsonObject["Data"].asJsonObject["reasoning"]
                                val complated = eventJson.asJsonObject["Complated"].asInt
                                // Measured once, at the first non-empty content piece. Example:
                                // connect at 1000 ms and first content at 3500 ms gives 2500.
                                if (loadingTalk.thinkingTime == 0L && data !is JsonNull && !TextUtils.isEmpty(data.asString)) {
                                    loadingTalk.thinkingTime = System.currentTimeMillis() - thinkingStart
                                }
                                // Reasoning pieces accumulate in sbThinking, and the whole text so
                                // far replaces reasoning on each event.
                                if (reasoning !is JsonNull) {
                                    loadingTalk.apply { this.reasoning = sbThinking.append(reasoning.asString).toString() }
                                }
                                // Content pieces accumulate in sb, and the whole text so far
                                // replaces answer. Example: "Hel" then "lo" give "Hel" then
                                // "Hello". The answer from the first response is overwritten once
                                // content arrives.
                                if (data !is JsonNull) {
                                    loadingTalk.apply { answer = sb.append(data.asString).toString() }
                                }
                                chatListAdapter.apply {
                                    // The Complated flag from each event is handed to the adapter
                                    // before the last row is redrawn.
                                    setStreamCompleted(complated)
                                    notifyItemChanged(itemCount - 1)
                                }
                                scrollToEnd()
                            }
                        }

                        // onCompleted and onError both release onThinking and stop the loading
                        // state, so the next question can be asked.
                        override fun onCompleted() {
                            super.onCompleted()
                            onThinking = false
                            loadingTalk.isLoading = false
                            chatListAdapter.notifyItemChanged(chatListAdapter.itemCount - 1)
                            scrollToEnd()
                        }

                        override fun onError(e: Exception?) {
                            onThinking = false
                            loadingTalk.isLoading = false
                            chatListAdapter.notifyItemChanged(chatListAdapter.itemCount - 1)
                            ToastUtils.showShortToast("网络异常，请稍后重试")
                        }

                    })
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // onThinking is cleared here only when the request failed; otherwise the
                    // stream started in onSuccess clears it when it ends.
                    if (!fromSuccess) onThinking = false
                    chatListAdapter.notifyItemChanged(chatListAdapter.itemCount - 1)
                }
            }
        )
    }

    /**
     * Both modes target the last index. The smooth mode uses the SNAP_TO_END scroller, and the
     * other jumps directly.
     */
    private fun scrollToEnd(smooth: Boolean = true) {
        smoothScroller.targetPosition = chatListAdapter.itemCount - 1
        if (smooth) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                smoothScroller
            )
        } else {
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(smoothScroller.targetPosition)
        }
    }

    /**
     * Inner so each bind reads the current questionType. The category click calls
     * notifyDataSetChanged so the highlight moves.
     */
    inner class QuestionTypeAdapter : BaseArrayRecyclerAdapter<QuestionType>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: QuestionType, position: Int) {
            holder?.obtainView<TextView>(R.id.tvTag)?.apply {
                text = t.name
                if (questionType == t.id) {
                    setBackgroundResource(R.drawable.rect_blue_neutral_8)
                    setTextColor(BaseApplication.getThemeColor(R.color.white))
                } else {
                    background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_8)
                    setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                }
            }
        }

        override fun bindView(viewtype: Int): Int {
            return R.layout.item_ai_chat_recommend
        }
    }

    /**
     * Reads total_num and residue_num, which AISettingPopupWindow shows and askAI checks.
     */
    private fun getRemainCount() {
        JVolleyUtils.getInstance().send("keke_ai_getuseraiaskcount",
            JsonObject().apply {
                addProperty("caption_id", 6)
            },
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    info?.result?.asJsonObject?.also {
                        total_num = it["total_num"].asInt
                        residue_num = it["residue_num"].asInt
                    }
                }
            }
        )
    }

    /**
     * Sends the vote for item and redraws its row with the praise value the server returns,
     * showing a progress dialog until the request finishes.
     */
    private fun praiseAnswer(item: Talk, position: Int, praise: Int) {
        showProgressDialog()
        JVolleyUtils.getInstance().send("keke_ai_setaitalkpraise",
            JsonObject().apply {
                addProperty("talk_id", item.id)
                addProperty("praise", praise)
            },
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    // Falls back to 0 when the response has no praise field.
                    val praise = info?.result?.asJsonObject?.get("praise")?.asInt ?: 0
                    item.praise = praise
                    chatListAdapter.notifyItemChanged(position)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            }
        )
    }
}
