/*
 * Runs the word-training home screen for one course id (`cid`, taken from the launch intent). On
 * start it reads the saved train type, words-per-draw count and exam-type filter ids from
 * SharedPreferences on a background coroutine. It then asks the server for the home data and fills
 * the list, title and filter label. Each change made through the count dialog, the filter dialog
 * or a category bus event updates those same three fields, writes them back with `saveArchive`
 * and, except for the count dialog, requests the home data again. List taps pass the current
 * settings to the special-test screen, and `nextChapter` replays a tap on the following row.
 */
package com.quaviza.beidanci

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.adapter.TrainHomeAdapter
import com.quaviza.beidanci.dialog.SelectWordCountDialog
import com.quaviza.beidanci.dialog.WordTrainFilterDialog
import com.quaviza.beidanci.dialog.WordTrainFilterDialog.RangeFilterAdapter
import com.quaviza.beidanci.dialog.WordTrainFilterDialog.WordFilterRange
import com.quaviza.beidanci.entity.ExamCase
import com.quaviza.beidanci.entity.TrainCase
import com.quaviza.beidanci.entity.TrainHomeEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.RxStation
import com.quaviza.observa.RxStation.BuSubscriber
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActReciteWordTrainingBinding
import com.news.utils.JsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 单词训练
 * */
class ReciteWordTrainingAct : BaseActivity() {
    @JvmField
    var extractWordCount = 10

    /**
     * Read from the "cid" extra, or 0 when the extra is absent; it goes into the preferences key
     * and into every home request.
     */
    private var cid = 0

    /**
     * Stays 2 until a saved setting or a category bus event replaces it.
     */
    private var trainType = 2

    /**
     * Ids of the checked filter ranges. The default single id 0 matches the id that
     * `transRangeName` gives to "总数量".
     */
    private var examTypes = intArrayOf(0)

    private lateinit var binding: ActReciteWordTrainingBinding

    private lateinit var trainHomeAdapter: TrainHomeAdapter

    /**
     * Set only after the first successful home response, so the filter click checks
     * `isInitialized` before opening the dialog.
     */
    private lateinit var rangeFilters: ArrayList<WordFilterRange>

    /**
     * Index of the row last launched from the list; `nextChapter` steps forward from it.
     */
    private var position = 0

    /**
     * Built on `Dispatchers.Default` and not cancelled as a whole; only the most recent `job` is
     * cancelled in `onDestroy`.
     */
    private lateinit var scope: CoroutineScope

    /**
     * One key per user and course, for example user 7 with cid 3 gives "recite_train_setting_7_3".
     */
    private lateinit var archiveName: String

    /**
     * Holds only the latest launch from `saveArchive` or `loadArchive`; each call overwrites the
     * previous reference.
     */
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordTrainingBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)

        StatusBarUtil.StatusBarLightMode(this)
        cid = intent.getIntExtra("cid", 0)
        scope = CoroutineScope(Dispatchers.Default)
        // The user id and `cid` must be known before this line, because the key is built from them
        // once and not rebuilt.
        archiveName = "recite_train_setting_" + JVolleyUtils.getInstance().userId + "_" + cid
        binding.ivBack.setOnClickListener { finish() }
        binding.layout1.setOnClickListener {
            WordListeningActivity.launch(
                this,
                cid,
                trainType,
                examTypes
            )
        }
        binding.tvLastStudy.setOnClickListener {
            ReciteWordTrainingCategoryAct.launch(
                this,
                cid,
                trainType
            )
        }
        // The chosen count is shown and saved at once, with no new home request.
        binding.tvTitle3.setOnClickListener {
            val dialog = SelectWordCountDialog(
                this,
                object : SelectWordCountDialog.OnWordCountSelectListener {
                    override fun onWordCountSelect(count: Int) {
                        extractWordCount = count
                        setExtractWordCountText()
                        saveArchive()
                    }
                })
            dialog.show()
        }
        //选择筛选范围后刷新首页数据
        binding.tvFilter.setOnClickListener { v: View? ->
            if (!::rangeFilters.isInitialized) return@setOnClickListener
            // Each dialog click rebuilds `examTypes` from every range currently checked. If none
            // are checked, an empty array is sent on the next request and the label falls back to
            // the icon alone.
            val dialog = WordTrainFilterDialog(
                this,
                rangeFilters,
                BaseRecyclerAdapter.OnItemClickListener { adapter: BaseRecyclerAdapter<*>, holder: RecyclerView.ViewHolder?, v: View?, position: Int ->
                    val filterList =
                        (adapter as RangeFilterAdapter).data.filter { it.checked }
                    examTypes = filterList.map { it.id }.toIntArray()
                    binding.tvFilter.text = transToFilterSpan(ArrayList(filterList))
                    getHomeData()
                }, null
            )
            dialog.show()
        }
        trainHomeAdapter = TrainHomeAdapter()
        binding.recyclerView.adapter = trainHomeAdapter
        // Events from the category screen switch the train type. A null `checkedFilterList` keeps
        // the current `examTypes`. Saving runs before reloading, so the stored setting already
        // matches the new request.
        RxStation.bus<TrainCase>("word_training_cate").receive(object : BuSubscriber<TrainCase>() {
            override fun onReceive(entity: TrainCase) {
                binding.tvLastStudy.text = entity.train_name
                trainType = entity.train_type
                entity.checkedFilterList?.let {
                    binding.tvFilter.text = transToFilterSpan(it)
                    examTypes = it.map { it.id }.toIntArray()
                }
                saveArchive()
                getHomeData()
            }
        })

        RxStation.bus<String?>("special_test_refresh_home")
            .receive(object : BuSubscriber<String?>() {
                override fun onReceive(entity: String?) {
                    getHomeData()
                }
            })
        // The click handler is also called by `nextChapter` with a null holder and view, so it
        // reads only `position`.
        trainHomeAdapter.setOnItemClickListener { adapter: BaseRecyclerAdapter<*>, holder: RecyclerView.ViewHolder?, view: View?, position: Int ->
            val item = trainHomeAdapter.getItem(position)
            //类型91需要录音权限
            if (item!!.type == 91 && !PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                    .request()
                return@setOnItemClickListener
            }
            // The position is saved before launching, so `nextChapter` continues from the row that
            // was opened.
            this@ReciteWordTrainingAct.position = position
            ReciteWordSpecialTestActivity.launch(
                this@ReciteWordTrainingAct,
                cid,
                extractWordCount,
                trainType,
                examTypes,
                item.type
            )
        }
        // Runs after every listener is set up. Its coroutine makes the first `getHomeData` call.
        loadArchive()
    }

    /**
     * Writes a JSON snapshot of `trainType`, `extractWordCount` and `examTypes` under
     * `archiveName` in the "recite_train_setting" store. The write runs on IO, and the progress
     * dialog opened here is closed back on the main thread.
     */
    fun saveArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            SPUtils.getInstance("recite_train_setting")
                .put(
                    archiveName,
                    JsonFactory.toJsonTree(
                        ReciteWordTrainSetting(
                            trainType,
                            extractWordCount,
                            examTypes
                        )
                    )
                        .toString()
                )

            launch(Dispatchers.Main) { closeProgressDialog() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    /**
     * Reads the stored setting on IO. An empty string keeps the field defaults. Fields are
     * assigned from the IO thread, and only afterwards does the main-thread launch request data
     * with `updateFilterText = true`, so the label is built from server counts.
     */
    private fun loadArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            val spUtils = SPUtils.getInstance("recite_train_setting")
            val archiveString = spUtils.getString(archiveName)
            if (!TextUtils.isEmpty(archiveString)) {
                val archive: ReciteWordTrainSetting =
                    GsonUtils.fromJson(archiveString, ReciteWordTrainSetting::class.java)
                trainType = archive.trainType
                examTypes = archive.examTypes
                extractWordCount = archive.extractWordCount
            }
            launch(Dispatchers.Main) {
                closeProgressDialog()
                getHomeData(true)
            }
        }
    }

    /**
     * Posts `{cid, train_type, exam_type:[...]}` using the current fields. Only `loadArchive`
     * passes true, so later reloads keep whatever filter label the dialog or a bus event has set.
     */
    fun getHomeData(updateFilterText: Boolean = false) {
        showProgressDialog()
        val `object` = JsonObject()
        `object`.addProperty("cid", cid)
        `object`.addProperty("train_type", trainType)
        `object`.add("exam_type", JsonFactory.toJsonTree(examTypes))
        JVolleyUtils.getInstance()
            .send("word_getwordtrainingindex", `object`, object :
                RequestCallBack<TrainHomeEntity?>() {
                override fun onSuccess(info: ResponseInfo<TrainHomeEntity?>?) {
                    val result = info?.result
                    if (result != null) {
                        // The title is the name and sub-name joined with no separator.
                        binding.tvTitle.text = result.name + result.sub_name
                        binding.tvLastStudy.text = result.train_name
                        trainHomeAdapter.bindData(true, result.exam_case)
                        setExtractWordCountText()
                        // Rebuilt on every successful response, with every range unchecked.
                        rangeFilters = transRangeName(result.train_case)
                        if (updateFilterText) {
                            result.train_case.let {
                                setFilterText(it)
                            }
                        }
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // The progress dialog opened at the start of this request is closed here,
                    // whether the request succeeded or not.
                    closeProgressDialog()
                }
            })
    }

    /**
     * The prefix "每次抽取 " is 5 characters and the suffix " 个单词" is 4, so the span covers just the
     * number. For 10, the text has length 11 and the span covers 5..7, which is "10".
     */
    fun setExtractWordCountText() {
        val text = "每次抽取 $extractWordCount 个单词"
        val builder = SpannableStringBuilder(text)
        // 高亮数字部分
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.blue_light
                )
            ),
            5,
            text.length - 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTitle3.text = builder
    }

    /**
     * Lists every non-zero count in a fixed order, whatever `examTypes` holds, for example
     * "即将遗忘（3）、全部正确（5）、". The `ImageSpan` then draws the filter icon over the last character, the
     * trailing "、". When every count is zero, a single space gives the icon a character to sit on.
     */
    private fun setFilterText(trainCase: TrainCase) {
        val forget_num = trainCase.forget_num
        val right_num = trainCase.right_num
        val total_num = trainCase.total_num
        val wrong_num = trainCase.wrong_num
        val word_complete = trainCase.word_complete
        val word_know_well = trainCase.word_know_well
        val filterTextBuilder = StringBuilder()
        if (forget_num > 0) {
            filterTextBuilder.append("即将遗忘（" + forget_num + "）、")
        }
        if (right_num > 0) {
            filterTextBuilder.append("全部正确（" + right_num + "）、")
        }
        if (total_num > 0) {
            filterTextBuilder.append("总数量（" + total_num + "）、")
        }
        if (wrong_num > 0) {
            filterTextBuilder.append("经常出错（" + wrong_num + "）、")
        }
        if (word_complete > 0) {
            filterTextBuilder.append("已掌握（" + word_complete + "）、")
        }
        if (word_know_well > 0) {
            filterTextBuilder.append("已标熟（" + word_know_well + "）、")
        }

        var filterText = filterTextBuilder.toString()
        if (filterText.isEmpty()) {
            filterText = " "
        }
        val builder = SpannableStringBuilder(filterText)
        builder.setSpan(
            ImageSpan(this, R.drawable.svg_filter),
            filterText.length - 1,
            filterText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvFilter.text = builder
    }

    /**
     * Does the same as `setFilterText` but takes its names and counts from the given ranges. A
     * range is left out only when its count is -1 or below, so ranges with a count of 0 are still
     * listed.
     */
    @Suppress("LocalVariableName")
    private fun transToFilterSpan(list: ArrayList<WordFilterRange>): SpannableStringBuilder {
        val filterTextBuilder = StringBuilder()
        for (wordFilterRange in list) {
            if (wordFilterRange.count > -1) {
                filterTextBuilder.append(wordFilterRange.name + "（" + wordFilterRange.count + "）、")
            }
        }

        var filterText = filterTextBuilder.toString()
        if (filterText.isEmpty())
            filterText = " "
        val builder = SpannableStringBuilder(filterText)
        builder.setSpan(
            ImageSpan(this, R.drawable.svg_filter),
            filterText.length - 1,
            filterText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

     @Suppress("LocalVariableName")
     private fun transRangeName(trainCase: TrainCase): ArrayList<WordFilterRange> {
        val list = ArrayList<WordFilterRange>()
        if (trainCase.total_num > 0) list.add(WordFilterRange(0, false, "总数量", trainCase.total_num))
        if (trainCase.forget_num > 0) list.add(
            WordFilterRange(
                1,
                false,
                "即将遗忘",
                trainCase.forget_num
            )
        )
        if (trainCase.wrong_num > 0) list.add(WordFilterRange(2, false, "经常出错", trainCase.wrong_num))
        if (trainCase.right_num > 0) list.add(WordFilterRange(3, false, "全部正确", trainCase.right_num))
        if (trainCase.word_know_well > 0) list.add(
            WordFilterRange(
                4,
                false,
                "已标熟",
                trainCase.word_know_well
            )
        )
        if (trainCase.word_complete > 0) list.add(
            WordFilterRange(
                5,
                false,
                "已掌握",
                trainCase.word_complete
            )
        )
        return list
    }

    /**
     * Replays the list click on the next row. `++position` moves the field forward before the
     * handler runs, so position has already advanced even when the type-91 permission branch
     * returns early. On the last row, a toast is shown instead.
     */
    fun nextChapter() {
        if (position < trainHomeAdapter.data.size - 1)
            trainHomeAdapter.onItemClickListener.onItemClick(
                trainHomeAdapter,
                null,
                null,
                ++position
            )
        else
            showToast("已经是最后一个了")
    }

    /**
     * Serialized with `JsonFactory` and read back with `GsonUtils`, so the stored JSON field names
     * must keep matching these property names.
     */
    data class ReciteWordTrainSetting(
        val trainType: Int,
        val extractWordCount: Int,
        val examTypes: IntArray
    ) {

    }

    companion object {
        /**
         * Same text as the preferences file name that `saveArchive` and `loadArchive` write out
         * literally.
         */
        const val RECITE_TRAIN_SETTING = "recite_train_setting"

        /**
         * `cid` is the only extra this screen reads; the training settings are loaded from
         * preferences instead.
         */
        fun launch(context: Context, cid: Int) {
            context.startActivity(
                Intent(context, ReciteWordTrainingAct::class.java)
                    .putExtra("cid", cid)
            )
        }
    }
}
