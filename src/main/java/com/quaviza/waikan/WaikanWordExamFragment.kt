/*
 * Lists an article's key words so the user can pick some for a vocabulary test or for the new-word
 * book. onViewCreated reads the Channel argument, wires the header buttons and starts two
 * requests: one for the rank list and one for the article's words. The word list fills
 * requestDatas, the single list that the adapter, the rank dialog, select-all and the exam button
 * all read and change. transformData and refreshSelectCount must run after any bulk change so the
 * sort order, empty hint, counter label and exam button stay in step. The exam dialog stores the
 * chosen question types in preferences and then opens the test activity with the selected words.
 */
package com.quaviza.waikan

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.feng.skin.manager.loader.SkinManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.WordDetailActivity
import com.quaviza.activity.articles.AddWordBookActivity
import com.quaviza.activity.articles.entity.RankBean
import com.quaviza.db.NewWordDbAdapter
import com.quaviza.entity.Channel
import com.quaviza.entity.LevelWordBean
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.PlayWordManager
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.Utils
import com.quaviza.waikan.dialog.WaikanWordExamRankDialog
import com.velviria.R
import com.velviria.databinding.FragmentWaikanWordExamBinding
import com.velviria.databinding.WaikanWordExamListItemBinding
import com.velviria.databinding.WordExamCategoryDialogBinding

class WaikanWordExamFragment : BaseFragment() {

    companion object {
        /**
         * Stores the channel under the "channel" key, which onViewCreated reads back; creating the
         * fragment any other way leaves that lookup null.
         */
        fun newInstance(channel: Channel) = WaikanWordExamFragment().apply {
            arguments = Bundle().apply {
                putParcelable("channel", channel)
            }
        }

        /**
         * Preference key for the chosen exam categories, saved as view ids each followed by an
         * underscore, for example "12_34_".
         */
        const val ARTICLE_EXAM_CATEGORY = "ARTICLE_EXAM_CATEGORY"
    }

    private lateinit var binding: FragmentWaikanWordExamBinding
    private lateinit var channel: Channel
    /**
     * Stays null until the rank request succeeds, so tapping the rank button before then does
     * nothing.
     */
    private var rankDatas: ArrayList<RankBean>? = null
    private val wordDb = NewWordDbAdapter.getInstance()
    /**
     * Backs the adapter: adapter positions index straight into this list, so it must only be
     * reordered or replaced before a notify call.
     */
    private val requestDatas = mutableListOf<LevelWordBean>()
    private lateinit var adapter: WordExamAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWaikanWordExamBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 暂停音乐播放
        BaseApplication.getInstance().player.pause()

        // The non-null assertion throws if the fragment was created without a channel argument.
        channel = arguments?.getParcelable<Channel>("channel")!!

        binding.rank.setOnClickListener {
            // The dialog reports the chosen ranks; their biaozhu_level is turned into a string
            // because the word's level is compared as a string in contains.
            rankDatas?.let { data ->
                WaikanWordExamRankDialog(context, data, channel.news_id.toInt(), channel.catid.toInt(), WaikanWordExamRankDialog.OnCheckChangeListener { ranks ->
                    val rankIds = ranks.map { it.biaozhu_level.toString() }
                    requestDatas.forEach { it.isSelect = rankIds.contains(it.biaozhu_level) }
                    transformData()
                }).show()
            }
        }

        binding.goVip.visibility = View.GONE

        // The click has already toggled the checkbox when this runs, so its new state is copied
        // onto every word.
        binding.allSelect.setOnClickListener {
            val isSelect = binding.allSelect.isChecked
            requestDatas.forEach { it.isSelect = isSelect }
            refreshSelectCount()
            adapter.notifyDataSetChanged()
        }

        // The text beside the checkbox forwards taps to it so both react the same way.
        binding.allSelectDes.setOnClickListener { binding.allSelect.performClick() }

        binding.goExam.setOnClickListener {
            // Only checked words go to the test; with none checked a toast is shown instead of the
            // dialog.
            val examData = requestDatas.filter { it.isSelect }.toCollection(ArrayList())
            if (examData.size == 0) {
                showToast("请先选择测试单词")
            } else {
                WordExamCategoryDialog(context, examData).show()
            }
        }

        binding.addBook.setOnClickListener {
            // Collects the words not yet in the local new-word database; if every word is already
            // there, a toast is shown.
            val data = requestDatas.filter { !wordDb.wordExist(it.word) }.toCollection(ArrayList())
            if (data.size == 0) {
                showToast("本文章所有单词都已加入生词本")
            } else {
                AddWordBookActivity.launch(context, data)
            }
        }

        adapter = WordExamAdapter()
        binding.rv.adapter = adapter

        // The two requests run independently; rankDatas is only read on click, so their arrival
        // order does not matter.
        getRankList()
        getData()
    }

    private fun getRankList() {
        val params = JsonObject()
        params.addProperty("jump_type", 1)
        JVolleyUtils.getInstance().send("word_getarticlewordlevellist", params, object : RequestCallBack<java.util.ArrayList<RankBean>>() {
            override fun onSuccess(info: ResponseInfo<java.util.ArrayList<RankBean>>?) {
                rankDatas = info?.result
            }
        })
    }

    private fun getData() {
        val params = JsonObject()
        params.addProperty("news_id", channel.news_id)
        params.addProperty("jump_type", 1)
        // Closed in onFinish, which runs whether or not the request succeeded.
        showProgressDialog()
        JVolleyUtils.getInstance().send("word_getarticlewordlist", params, object : RequestCallBack<List<LevelWordBean>>() {
            override fun onSuccess(info: ResponseInfo<List<LevelWordBean>>) {
                // A null or empty result leaves the current list and keeps the word-count text in
                // its prior state.
                if (info.result != null && info.result!!.isNotEmpty()) {
                    info.result?.let { datas ->
                        binding.sumWordDes.visibility = View.VISIBLE
                        binding.sumWordDes.text = "本文共 ${datas.size} 个重点单词"
                        // Each getData() result replaces the words already held.
                        requestDatas.clear()
                        requestDatas.addAll(datas)
                        transformData()
                    }
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * For 3 of 10 selected the label reads "已选3词" and the box is unchecked; for 10 of 10 it reads
     * "全选" and is checked; for 0 of 10 it reads "全选" and is unchecked. An empty list gives 0 == 0,
     * so the box is checked.
     */
    private fun refreshSelectCount() {
        val count = requestDatas.count { it.isSelect }
        if (count != requestDatas.size && count != 0) {
            binding.allSelectDes.text = "已选${count}词"
        } else {
            binding.allSelectDes.text = "全选"
        }
        binding.allSelect.isChecked = count == requestDatas.size

        // The exam button looks dimmed while nothing is selected, though it stays clickable and
        // shows a toast.
        if (count > 0) {
            binding.goExam.background = SkinManager.getInstance().getDrawable(R.drawable.rect_blue_neutral_8)
        } else {
            binding.goExam.background = SkinManager.getInstance().getDrawable(R.drawable.rect_blue_neutral_transparent_r8_a50)
        }
    }

    /**
     * Resets each word's selection from isShow, shows the empty hint when no word is selected,
     * sorts selected words first, then rebinds the list and header.
     */
    fun transformData() {
        // Stays true only if no word ends up selected, which makes nullDes visible.
        var nullSelectFlag = true
        requestDatas.forEach {
            it.isSelect = it.isShow()
            if (it.isSelect && nullSelectFlag) {
                nullSelectFlag = false
            }
        }

        binding.nullDes.visibility = if (nullSelectFlag) View.VISIBLE else View.GONE
        // Selected words get 1000 taken off their level, so they sort before unselected ones: a
        // selected level 3 scores -997, ahead of an unselected level 1 at 1. Inside each group,
        // lower levels come first. toInt throws if a level is not numeric.
        requestDatas.sortWith(Comparator { o1, o2 ->
            val level1 = o1.biaozhu_level.toInt()
            val level2 = o2.biaozhu_level.toInt()
            (if (o1.isSelect) level1 - 1000 else level1) - if (o2.isSelect) level2 - 1000 else level2
        })
        adapter.notifyDataSetChanged()

        refreshSelectCount()
    }

    /**
     * Binds rows straight from requestDatas; the click handlers change beans in place and then
     * rebind.
     */
    inner class WordExamAdapter : RecyclerView.Adapter<WordExamAdapter.VH>() {

        inner class VH(var binding: WaikanWordExamListItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bindData(position: Int) {
                // The bean and position are captured when the row is bound, so the handlers below
                // act on the word shown at bind time.
                val bean = requestDatas[position]

                binding.root.setOnClickListener { WordDetailActivity.launch(context, bean.word) }

                binding.checkbox.isChecked = bean.isSelect
                // Flips only this word, then rebinds the row and refreshes the header count
                // without re-sorting.
                binding.checkbox.setOnClickListener {
                    bean.isSelect = !bean.isSelect
                    notifyItemChanged(position)

                    refreshSelectCount()
                }

                binding.word.text = bean.word
                // The same preference is written by the accent choice in the exam dialog, so the
                // phonetic shown follows that choice on the next bind.
                val isUsPlay: Boolean = SPUtil.get("is_us_play", false)
                if (isUsPlay) {
                    binding.phonetic.text = bean.us
                } else {
                    binding.phonetic.text = bean.uk
                }
                binding.meaning.text = bean.meaning
                binding.biaozhuLevel.text = bean.biaozhu_title

                // The exam-frequency label is hidden when the count is empty or "0".
                if (TextUtils.isEmpty(bean.number) || "0" == bean.number) {
                    binding.number.visibility = View.GONE
                } else {
                    binding.number.visibility = View.VISIBLE
                    binding.number.text = "真题词频${bean.number}次"
                }

                // The button label is chosen from the local database at bind time. The click
                // handler then picks add or remove by reading this label back.
                if (wordDb.wordExist(bean.word)) {
                    binding.addBook.text = "-移出生词"
                } else {
                    binding.addBook.text = "+加入生词"
                }

                binding.addBook.setOnClickListener {
                    if ("+加入生词" == binding.addBook.text) {
                        NewWordSyncUtils.getInstance().addWord(bean.toNewWord())
                        showToast("已添加到生词本")
                    } else {
                        NewWordSyncUtils.getInstance().deleteWord(bean.word)
                        showToast("已从生词本移除")
                    }
                    // Rebinding re-reads the database to pick the new label.
                    notifyItemChanged(position)
                }

                if (bean.isPlaying) {
                    binding.icPlay.start()
                } else {
                    binding.icPlay.stop()
                }

                if (bean.done == 1) {
                    binding.done.visibility = View.VISIBLE
                } else {
                    binding.done.visibility = View.GONE
                }

                // Only one word is marked playing at a time: every flag is cleared, this one is
                // set, and the whole list is rebound so the old animation stops.
                binding.icPlay.setOnClickListener {
                    requestDatas.forEach {
                        it.isPlaying = false
                    }
                    bean.isPlaying = true
                    PlayWordManager.playByReciteWord(bean.word)
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding: WaikanWordExamListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.waikan_word_exam_list_item, parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return requestDatas.size
        }
    }

    /**
     * Dialog for picking question types and accent before starting the test; it reads channel from
     * the enclosing fragment.
     */
    inner class WordExamCategoryDialog(context: Context, var examData: ArrayList<LevelWordBean>) : Dialog(context) {
        private lateinit var binding: WordExamCategoryDialogBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.word_exam_category_dialog, null, false)
            setContentView(binding.root)

            // Removes the default window padding and background, and sizes the dialog to the
            // screen width minus 40dp, centred.
            this.window?.run {
                val lp = attributes
                decorView.setPadding(0, 0, 0, 0)
                lp.width = ScreenUtils.getScreenWidth(this@WordExamCategoryDialog.context) - Utils.dp2px(40)
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable())
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            // With nothing saved, the word-explain type is pre-checked by default.
            refreshExamCategory(SPUtil.get(ARTICLE_EXAM_CATEGORY, binding.categoryWordExplain.id.toString()))
            binding.categoryWordExplain.setOnClickListener {
                refreshCheckStatus(binding.categoryWordExplain)
            }
            binding.categoryWordExplainDes.setOnClickListener { binding.categoryWordExplain.performClick() }

            binding.categoryListenExplain.setOnClickListener {
                refreshCheckStatus(binding.categoryListenExplain)
            }
            binding.categoryListenExplainDes.setOnClickListener { binding.categoryListenExplain.performClick() }

            binding.categoryExplainWord.setOnClickListener {
                refreshCheckStatus(binding.categoryExplainWord)
            }
            binding.categoryExplainWordDes.setOnClickListener { binding.categoryExplainWord.performClick() }

            binding.categorySpell.setOnClickListener {
                refreshCheckStatus(binding.categorySpell)
            }
            binding.categorySpellDes.setOnClickListener { binding.categorySpell.performClick() }

            val isUsPlay: Boolean = SPUtil.get("is_us_play", false)
            if (isUsPlay) {
                refreshListenCategory(binding.categoryUs.id)
            } else {
                refreshListenCategory(binding.categoryUk.id)
            }
            binding.categoryUk.setOnClickListener { refreshListenCategory(binding.categoryUk.id) }
            binding.categoryUkDes.setOnClickListener { binding.categoryUk.performClick() }
            binding.categoryUs.setOnClickListener { refreshListenCategory(binding.categoryUs.id) }
            binding.categoryUsDes.setOnClickListener { binding.categoryUs.performClick() }

            // Saves the chosen types first so the test screen and the next dialog can read them,
            // then starts the test with the selected words and channel ids.
            binding.close.setOnClickListener {
                saveCategorySelect()
                WaikanNewWordTestActivity.launchFromArticle(context, examData, channel.news_id.toInt(), channel.catid.toInt())
                dismiss()
            }
        }

        /**
         * Runs after the click has toggled the clicked box. It counts checked CheckBoxes among the
         * root's direct children only, and when exactly one is checked it sets the clicked view
         * checked again.
         */
        private fun refreshCheckStatus(view: CheckBox) {
            var count = 0
            (binding.root as ViewGroup).children.forEach {
                if (it is CheckBox && it.isChecked) {
                    count++
                }
            }
            if (count == 1) {
                view.isChecked = true
            }
        }

        private fun refreshExamCategory(selcetStr: String) {
            // Splitting "12_34_" gives "12", "34" and a trailing empty piece. toInt throws on that
            // piece, and the catch skips it. Ids that match no type checkbox are ignored.
            selcetStr.split("_").forEach {
                try {
                    val id = it.toInt()
                    if (id == binding.categoryWordExplain.id) {
                        binding.categoryWordExplain.isChecked = true
                    } else if (id == binding.categoryListenExplain.id) {
                        binding.categoryListenExplain.isChecked = true
                    } else if (id == binding.categoryExplainWord.id) {
                        binding.categoryExplainWord.isChecked = true
                    } else if (id == binding.categorySpell.id) {
                        binding.categorySpell.isChecked = true
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Writes the id of each checked direct-child CheckBox followed by "_", in the order
         * refreshExamCategory parses them back.
         */
        private fun saveCategorySelect() {
            val select = java.lang.StringBuilder()
            (binding.root as ViewGroup).children.forEach {
                if (it is CheckBox && it.isChecked) {
                    select.append("${it.id}_")
                }
            }
            SPUtil.put(ARTICLE_EXAM_CATEGORY, select.toString())
        }

        /**
         * Keeps the two accent boxes mutually exclusive and saves the choice to the preference at
         * once, not only when the dialog closes.
         */
        private fun refreshListenCategory(id: Int) {
            if (id == binding.categoryUs.id) {
                SPUtil.put("is_us_play", true)
                binding.categoryUs.isChecked = true
                binding.categoryUk.isChecked = false
            } else {
                SPUtil.put("is_us_play", false)
                binding.categoryUs.isChecked = false
                binding.categoryUk.isChecked = true
            }
        }
    }

    /**
     * Clears the playing animations when the voice broadcast reports play state 3 or 6.
     */
    inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.quaviza.media.voice.broadcast" == intent.action) {
                val playStatus = intent.getIntExtra("PLAY_STATE_NAME", -1)
                val bundle: Bundle? = intent.getBundleExtra("channel")
                // Stops here when the intent carries a channel bundle with no Channel inside; an
                // intent with no bundle at all still goes on to the state check.
                if (bundle != null && bundle.getParcelable<Channel>("channel") == null) {
                    return
                }
                if (playStatus == 3 || playStatus == 6) {
                    requestDatas.forEach {
                        it.isPlaying = false
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
