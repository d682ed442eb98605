/*
 * Shows a list of an article's key words for choosing which ones to test, and lets the user start
 * a word exam or add words to the vocabulary book. On creation the activity reads a Channel from
 * its intent and sends two requests: one fills rankDatas for the level filter dialog, and the
 * other fills requestDatas. transformData then sorts and redraws that list. requestDatas is the
 * single list that the adapter, the select-all box, the exam button and the broadcast receiver all
 * read and change, so each change is followed by an adapter notify and refreshSelectCount. The
 * exam settings dialog stores its choices in SPUtil, and the list rows read the same pronunciation
 * flag.
 */
package com.quaviza.waikan

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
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
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.WordDetailActivity
import com.quaviza.activity.articles.AddWordBookActivity
import com.quaviza.activity.articles.entity.RankBean
import com.quaviza.db.NewWordDbAdapter
import com.quaviza.entity.Channel
import com.quaviza.entity.LevelWordBean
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

class WaikanWordExamActivity : BaseActivity() {
    private val wordDb = NewWordDbAdapter.getInstance()
    private lateinit var channel: Channel
    private val requestDatas = arrayListOf<LevelWordBean>()
    private lateinit var adapter: WordExamAdapter
    private var rankDatas: ArrayList<RankBean>? = null
    private lateinit var binding :FragmentWaikanWordExamBinding
    private var syncingAllSelect = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentWaikanWordExamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaseApplication.getInstance().player.pause()
        // The intent must carry a Channel under "channel", as launch puts it; without one the !!
        // throws before any view is wired.
        channel = intent.getParcelableExtra("channel")!!
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.rank.setOnClickListener{
            // The click does nothing until getRankList has stored a result, because rankDatas
            // stays null until then.
            rankDatas?.let { WaikanWordExamRankDialog(this,
                it,
                channel.news_id.toInt(),
                channel.catid.toInt(),
                WaikanWordExamRankDialog.OnCheckChangeListener{
                    // Each checked RankBean's level is turned into a string and compared with each
                    // word's biaozhu_level to decide which words it matches.
                    val checkedListStrList = it.map { it.biaozhu_level.toString() }
                    for (item in requestDatas) {
                        item.isSelect = checkedListStrList.contains(item.biaozhu_level)
                    }
                    // transformData sets every isSelect again from isShow before it sorts and
                    // redraws the list.
                    transformData()
                }
            ).show() }
        }
        binding.goVip.visibility = View.GONE
        // This listener also fires when refreshSelectCount sets isChecked, but returns at once then.
        // Otherwise it rewrites every item's isSelect to the box's new state.
        binding.allSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (syncingAllSelect) return@setOnCheckedChangeListener
            for (item in requestDatas) {
                item.isSelect = isChecked
            }
            refreshSelectCount()
            adapter.notifyDataSetChanged()
        }
        binding.allSelectDes.setOnClickListener {
            // performClick toggles the box, so the checked-change listener above runs just as if
            // the box itself were tapped.
            binding.allSelect.performClick()
        }
        binding.goExam.setOnClickListener {
            // The words are collected in their current displayed order, which is the sorted order
            // that transformData gave them.
            val selectedDatas = arrayListOf<LevelWordBean>()
            for (bean in requestDatas) {
               if(bean.isSelect){
                   selectedDatas.add(bean)
               }
            }
            if(selectedDatas.isEmpty()){
                showToast("\u8bf7\u5148\u9009\u62e9\u6d4b\u8bd5\u5355\u8bcd")
                return@setOnClickListener
            }
            WordExamCategoryDialog(this,selectedDatas).show()
        }
        binding.addBook.setOnClickListener {
            var hasNotAddWordList = arrayListOf<LevelWordBean>()
            // Each word is looked up in the local vocabulary database, so only words not yet
            // stored are handed to AddWordBookActivity.
            requestDatas.filterTo(hasNotAddWordList) { !wordDb.wordExist(it.word) }
            if(hasNotAddWordList.isEmpty()){
                showToast("\u672c\u6587\u7ae0\u6240\u6709\u5355\u8bcd\u90fd\u5df2\u52a0\u5165\u751f\u8bcd\u672c")
                return@setOnClickListener
            }
            AddWordBookActivity.launch(this,hasNotAddWordList)
        }
        // The adapter has to exist before getData runs, because the request's success path calls
        // transformData, which notifies it.
        adapter = WordExamAdapter()
        binding.rv.adapter = adapter
        getRankList()
        getData()
    }

    private fun getRankList(){
        val params = JsonObject()
        params.addProperty("jump_type", 1)
        JVolleyUtils.getInstance().send("word_getarticlewordlevellist", params, object : RequestCallBack<ArrayList<RankBean>>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<RankBean>>?) {
                // Only the success callback stores a value, so a failed request leaves rankDatas
                // null and the rank button does nothing.
                rankDatas = info?.result
            }
        })
    }

    private fun getData() {
        val params = JsonObject()
        params.addProperty("news_id", channel.news_id)
        params.addProperty("jump_type", 1)
        // The progress dialog is closed in onFinish, which runs after success or failure, so it
        // doesn't stay on screen after an error.
        showProgressDialog()
        JVolleyUtils.getInstance().send("word_getarticlewordlist", params, object : RequestCallBack<List<LevelWordBean>>() {
            override fun onSuccess(info: ResponseInfo<List<LevelWordBean>>) {
                // A null or empty result adds nothing and leaves the
                // count line as the layout has it.
                if (info.result != null && !(info.result as Collection<*>).isEmpty()) {
                    var detailList = (info.result as List<LevelWordBean>?)
                    detailList?.let {
                        binding.sumWordDes.visibility = View.VISIBLE
                        binding.sumWordDes.text = "\u672c\u6587\u5171 ${it.size} \u4e2a\u91cd\u70b9\u5355\u8bcd"
                        // New words are appended to whatever requestDatas already holds, and
                        // transformData then re-derives selection and order for the whole list.
                        requestDatas.addAll(it)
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

    private fun refreshSelectCount() {
        // The label has one text when all or no words are selected and a count otherwise; for
        // example, 3 of 10 selected gives the count form with 3.
        val selectSize = requestDatas.count { it.isSelect }
        if(selectSize==requestDatas.size||selectSize==0){
            binding.allSelectDes.text = "\u5168\u9009"
        }else{
            binding.allSelectDes.text = "\u5df2\u9009${selectSize}\u8bcd"
        }
        // The guard flag is set for the length of the isChecked write alone, so the select-all
        // listener skips only this programmatic change. An empty list counts as fully selected,
        // because 0 equals a size of 0.
        syncingAllSelect = true
        binding.allSelect.isChecked = selectSize == requestDatas.size
        syncingAllSelect = false
        // The exam button's look depends only on whether at least one word is selected; its click
        // handler checks for an empty selection on its own.
        if(selectSize>0){
            binding.goExam.background =  BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_8)
        }else{
            binding.goExam.background =  BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_transparent_r8_a50)
        }
    }

     fun transformData() {
        // This stays true only if no word has isShow set, in which case the empty-state text is
        // shown.
        var allNotContain = true
        for (entity in requestDatas) {
            entity.isSelect = entity.isShow
            if (entity.isSelect) {
                if (allNotContain) allNotContain = false
            }
        }
        if (allNotContain) binding.nullDes.visibility = View.VISIBLE else binding.nullDes.visibility = View.GONE
        // selected words first, each group ordered by level
        requestDatas.sortWith { o1: LevelWordBean, o2: LevelWordBean ->
            (if (o1.isSelect) (o1.biaozhu_level.toInt() - 1000) else o1.biaozhu_level.toInt()) -
                    if (o2.isSelect) o2.biaozhu_level.toInt() - 1000 else o2.biaozhu_level.toInt()
        }
        adapter.notifyDataSetChanged()
        // The count and button refresh come after sorting, but they depend only on isSelect and
        // not on order.
        refreshSelectCount()
    }

    inner class WordExamAdapter : RecyclerView.Adapter<WordExamAdapter.VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = DataBindingUtil.inflate<WaikanWordExamListItemBinding>(LayoutInflater.from(parent.context), R.layout.waikan_word_exam_list_item, parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return requestDatas.size
        }

        inner class VH(var binding: WaikanWordExamListItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
            fun bindData(position: Int) {
                // The row's word is read by the position given at bind time, and the click
                // handlers below reuse that captured position.
                val bean = requestDatas[position]
                binding.root.setOnClickListener {
                    WordDetailActivity.launch(this@WaikanWordExamActivity, bean.word)
                }
                binding.checkbox.isChecked = bean.isSelect
                binding.checkbox.setOnClickListener {
                    // Toggling changes only the model and this row; refreshSelectCount then
                    // updates the select-all box, its label and the exam button.
                    bean.isSelect=!bean.isSelect
                    this@WordExamAdapter.notifyItemChanged(position)
                    refreshSelectCount()
                }
                binding.word.text = bean.word
                // The dialog's refreshListenCategory writes this same flag, so rows bound after a
                // change show the other phonetic.
                val play_us = SPUtil.get("is_us_play", false)
                if (play_us) {
                    binding.phonetic.text = bean.us
                } else {
                    binding.phonetic.text = bean.uk
                }
                binding.meaning.text = bean.meaning
                binding.biaozhuLevel.text = bean.biaozhu_title
                // The exam frequency line is hidden when number is empty or exactly "0".
                if (!TextUtils.isEmpty(bean.number) && "0" != bean.number) {
                    binding.number.visibility = View.VISIBLE
                    binding.number.text = "\u771f\u9898\u8bcd\u9891" + bean.number + "\u6b21"
                } else {
                    binding.number.visibility = View.GONE
                }
                if (wordDb.wordExist(bean.word)) {
                    binding.addBook.text = "-\u79fb\u51fa\u751f\u8bcd"
                } else {
                    binding.addBook.text = "+\u52a0\u5165\u751f\u8bcd"
                }
                binding.addBook.setOnClickListener {
                    // The action is chosen from the button's current label, which was set from the
                    // database lookup above. After adding or removing, the row is rebound so that
                    // the label is looked up again.
                    if ("+\u52a0\u5165\u751f\u8bcd" == binding.addBook.text) {
                        NewWordSyncUtils.getInstance().addWord(bean.toNewWord())
                        showToast("\u5df2\u6dfb\u52a0\u5230\u751f\u8bcd\u672c")
                    } else {
                        NewWordSyncUtils.getInstance().deleteWord(bean.word)
                        showToast("\u5df2\u4ece\u751f\u8bcd\u672c\u79fb\u9664")
                    }
                    this@WordExamAdapter.notifyItemChanged(position)
                }
                if (bean.isPlaying) {
                    binding.icPlay.start()
                } else {
                    binding.icPlay.stop()
                }

                if(bean.done==1){
                    binding.done.visibility = View.VISIBLE
                }else{
                    binding.done.visibility = View.GONE
                }

                binding.icPlay.setOnClickListener {
                    // All play flags are cleared first, so that after the full redraw only this
                    // word's icon animates.
                    for (item in requestDatas) {
                        item.isPlaying = false
                    }
                    bean.isPlaying = true
                    PlayWordManager.playByReciteWord(bean.word)
                    this@WordExamAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver only handles this broadcast action, and all others are ignored.
            if ("com.quaviza.media.voice.broadcast" == intent.action) {
                val state = intent.getIntExtra("PLAY_STATE_NAME", -1)
                val bundle = intent.getBundleExtra("channel")
                // A broadcast that carries a bundle without a Channel in it is ignored; a
                // broadcast with no bundle at all still goes on to the state check.
                if (bundle != null) {
                    bundle.getParcelable<Channel>("channel") ?: return
                }
                // on these player states the word play icons are reset
                if (state == 3 || state == 6) {
                    for (item in requestDatas) {
                        item.isPlaying = false
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * examData holds only the words that were selected when the exam button was pressed; it is
     * passed on unchanged when the exam is started.
     */
    inner class WordExamCategoryDialog(context: Context,  var examData:ArrayList<LevelWordBean>) : Dialog(context) {
        private lateinit var binding: WordExamCategoryDialogBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.inflate<WordExamCategoryDialogBinding>(getLayoutInflater(), R.layout.word_exam_category_dialog, null, false)
            setContentView(binding.root)
            val dw = getWindow()
            if (dw != null) {
                val lp = dw.attributes
                dw.decorView.setPadding(0, 0, 0, 0)
                // The dialog spans the screen width minus 40dp, is centred, and gets an empty
                // ColorDrawable as its window background.
                lp.width = ScreenUtils.getScreenWidth(getContext()) - Utils.dp2px(40)
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dw.setGravity(Gravity.CENTER)
                dw.setBackgroundDrawable(ColorDrawable())
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The saved choice is restored, and when nothing is saved the word-explanation box's
            // own id is used as the default, so that box starts checked.
            refreshExamCategory(SPUtil.get(ARTICLE_EXAM_CATEGORY, binding.categoryWordExplain.id.toString()))
            binding.categoryWordExplain.setOnClickListener {
                refreshCheckStatus(binding.categoryWordExplain)
            }
            binding.categoryWordExplainDes.setOnClickListener {
                binding.categoryWordExplain.performClick()
            }
            binding.categoryListenExplain.setOnClickListener {
                refreshCheckStatus(binding.categoryListenExplain)
            }
            binding.categoryListenExplainDes.setOnClickListener {
                binding.categoryListenExplain.performClick()
            }
            binding.categoryExplainWord.setOnClickListener {
                refreshCheckStatus(binding.categoryExplainWord)
            }
            binding.categoryExplainWordDes.setOnClickListener {
                binding.categoryExplainWord.performClick()
            }
            binding.categorySpell.setOnClickListener {
                refreshCheckStatus(binding.categorySpell)
            }
            binding.categorySpellDes.setOnClickListener {
                binding.categorySpell.performClick()
            }
            // The pronunciation boxes are set from the shared flag; calling refreshListenCategory
            // also writes the flag back.
            val play_us = SPUtil.get("is_us_play", false)
            if (play_us) {
                refreshListenCategory(binding.categoryUs.id)
            } else {
                refreshListenCategory(binding.categoryUk.id)
            }
            binding.categoryUk.setOnClickListener {
                refreshListenCategory(binding.categoryUk.id)
            }
            binding.categoryUkDes.setOnClickListener {
                binding.categoryUk.performClick()
            }
            binding.categoryUs.setOnClickListener {
                refreshListenCategory(binding.categoryUs.id)
            }
            binding.categoryUsDes.setOnClickListener {
                binding.categoryUs.performClick()
            }
            binding.close.setOnClickListener {
                // Only this button saves the choices and starts the test; dismissing the dialog by
                // touching outside or pressing back does neither.
                saveCategorySelect()
                WaikanNewWordTestActivity.launchFromArticle(context,examData,channel.news_id.toInt(),channel.catid.toInt())
                dismiss()
            }
        }

        private fun refreshCheckStatus(view: CheckBox) {
            val root = binding.root as ViewGroup
            // The count covers every CheckBox among the root's direct children, including any
            // pronunciation boxes placed there. When exactly one is checked after the click, the
            // clicked box is checked again.
            val size = root.children.count { it is CheckBox && it.isChecked }
            if (size == 1) {
                view.isChecked = true
            }
        }

        private fun refreshExamCategory(selcetStr: String) {
            // Saved strings end in "_", for example "12_34_", which splits into "12", "34" and an
            // empty string.
            val values = selcetStr.split("_").toTypedArray()
            for (value in values) {
                try {
                    val id = value.toInt()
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

        private fun saveCategorySelect() {
            val sb = StringBuilder()
            val root = binding.root as ViewGroup
            // The ids of every checked CheckBox that is a direct child of the root are written,
            // each followed by "_". refreshExamCategory later uses only those that match the four
            // exam boxes.
            root.children.forEach{
                if(it is CheckBox&&it.isChecked){
                    sb.append(it.id.toString() + "_")
                }
            }
            SPUtil.put(ARTICLE_EXAM_CATEGORY, sb.toString())
        }

        /**
         * The flag is written at once, and the two boxes are set so that exactly one of them is
         * checked whichever id is passed in.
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

    companion object {
        const val ARTICLE_EXAM_CATEGORY = "ARTICLE_EXAM_CATEGORY"
        fun launch(context: Context, channel: Channel) {
            val intent = Intent(context, WaikanWordExamActivity::class.java)
            // The Channel is stored as a Parcelable under "channel", which is the key and type
            // that onCreate reads back.
            context.startActivity(intent.putExtra("channel", channel as Parcelable))
        }
    }
}
