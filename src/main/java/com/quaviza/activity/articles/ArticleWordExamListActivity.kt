/*
 * Shows the key words of one article, fetched from the server by news_id, as a selectable list
 * from which the user can start a word test, add words to the word book, play pronunciations or
 * open word details. Everything works on the shared requestDatas list: the network callback fills
 * it, transformData sets the starting selection and sorts it, and the adapter, the select-all box
 * and the exam button all read and change each bean's isSelect, isPlaying and done flags in place
 * before asking the adapter to redraw. WordExamCategoryDialog lets the user pick exam types and
 * accent, stores them in SPUtil, and then launches NewWordTestActivity with the chosen words.
 */
package com.quaviza.activity.articles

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
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.NewWordTestActivity
import com.quaviza.activity.WordDetailActivity
import com.quaviza.activity.articles.entity.RankBean
import com.quaviza.db.NewWordDbAdapter
import com.quaviza.dialog.VipTipDialog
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
import com.velviria.R
import com.velviria.databinding.ArticleWordExamListActivityBinding
import com.velviria.databinding.WordExamCategoryDialogBinding
import com.velviria.databinding.WordExamListItemBinding

class ArticleWordExamListActivity : BaseActivity() {
    /**
     * Also read while binding each row to pick the add or remove label, so the label follows the
     * word book's state on every rebind.
     */
    private val wordDb = NewWordDbAdapter.getInstance()
    private lateinit var binding: ArticleWordExamListActivityBinding
    private var news_id = 0
    private var catid = 0
    /**
     * The single source for the adapter, selection counts and exam lists; it starts empty and is
     * only appended to by the network callback.
     */
    private val requestDatas: MutableList<LevelWordBean> = ArrayList()
    private lateinit var adapter: WordExamAdapter
    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pauses the app-wide player on entry, so its audio does not overlap the word
        // pronunciations played from this list.
        BaseApplication.getInstance().player.pause()
        news_id = intent.getIntExtra("news_id", 0)
        catid = intent.getIntExtra("catid", 0)
        // These extra keys must match the ones written by launch in the companion object.
        val rankDatas = intent.getParcelableArrayListExtra<RankBean>("rankDatas")
        binding = DataBindingUtil.setContentView(this, R.layout.article_word_exam_list_activity)
        controlVipView()
        binding.backBtn.setOnClickListener { finish() }
        binding.rank.setOnClickListener { ArticleSubtitlesActivity.WordExamRankDialog(context, rankDatas, news_id, catid).show() }
        binding.goVip.setOnClickListener { VipTipDialog.showDialog() }
        // Fires on every change of the checked state, including the one caused by allSelectDes
        // calling performClick, and sets all words to the same state.
        binding.allSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            for (levelWordBean in requestDatas) {
                levelWordBean.isSelect = isChecked
            }
            refreshSelctCount()
            adapter.notifyDataSetChanged()
        }
        binding.allSelectDes.setOnClickListener { binding.allSelect.performClick() }
        // Collects only the selected words in list order; an empty selection shows a toast and
        // does not open the dialog.
        binding.goExam.setOnClickListener {
            val selectList = ArrayList<LevelWordBean>()
            for (levelWordBean in requestDatas) {
                if (levelWordBean.isSelect) selectList.add(levelWordBean)
            }
            if (selectList.size == 0) {
                showToast("请先选择测试单词")
                return@setOnClickListener
            }
            WordExamCategoryDialog(context, selectList).show()
        }
        binding.addBook.setOnClickListener {
            val selectList = ArrayList<LevelWordBean>()
            // Takes every word not yet in the word book, whatever its selection state, and shows a
            // toast instead when there are none.
            val noExistList = requestDatas.filterNot { wordDb.wordExist(it.word) }
            selectList.addAll(noExistList)
            if (selectList.size == 0) {
                showToast("本文章所有单词都已加入生词本")
                return@setOnClickListener
            }
            AddWordBookActivity.launch(context, selectList)
        }
        adapter = WordExamAdapter()
        binding.rv.adapter = adapter
        val args = JsonObject()
        args.addProperty("news_id", news_id)
        // If the response or its result is null or empty, the callback returns early, so the list
        // stays empty and sumWordDes keeps its layout visibility.
        JVolleyUtils.getInstance().send("word_getarticlewordlist", args, object : RequestCallBack<List<LevelWordBean>?>() {
            override fun onSuccess(responseInfo: ResponseInfo<List<LevelWordBean>?>) {
                if (responseInfo?.result == null) return
                val result = responseInfo.result
                if (result==null || result.isEmpty()) return
                binding.sumWordDes.visibility = View.VISIBLE
                binding.sumWordDes.text = "本文共 " + result.size + " 个重点单词"
                // Appends rather than replaces, and transformData must run afterwards to set the
                // starting selection and the order.
                requestDatas.addAll(result)
                transformData()
            }
        })
    }

    /**
     * Counts selected words on each call. With 10 words and 3 selected the label shows the count
     * 3; with 0 or all 10 selected it shows the plain select-all text. The exam button gets the
     * solid background only when at least one word is selected.
     */
    private fun refreshSelctCount() {
        val selectCount = requestDatas.filter { it.isSelect }.size
        if (selectCount == requestDatas.size || selectCount == 0) {
            binding.allSelectDes.text = "全选"
        } else {
            binding.allSelectDes.text = "已选" + selectCount.toString() + "词"
        }
        if (selectCount != 0) binding.goExam.background = BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_8) else binding.goExam.background = BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_transparent_r8_a50)
    }

    /**
     * Marks each bean that finishList contains with done = 1, which makes its row show the done
     * marker; matching relies on the bean's equals.
     */
    fun refreshFinish(finishList: ArrayList<LevelWordBean>?) {
        for (levelWordBean in requestDatas) {
            if (finishList!!.contains(levelWordBean)) levelWordBean.done = 1
        }
        adapter.notifyDataSetChanged()
    }

    private fun controlVipView() {
        if (BaseApplication.getInstance().isVip.toInt() == 1) {
            binding.goVip.visibility = View.GONE
        } else {
            binding.goVip.visibility = View.VISIBLE
        }
    }

    /**
     * Selects exactly the words whose isShow is set, shows nullDes when none of them are, and then
     * moves the selected words to the top.
     */
    fun transformData() {
        var allNoDone = true
        for (levelWordBean in requestDatas) {
            levelWordBean.isSelect = levelWordBean.isShow
            if (levelWordBean.isSelect && allNoDone) allNoDone = false
        }
        binding.nullDes.visibility = if (allNoDone) View.VISIBLE else View.GONE
        // Subtracting 1000 from a selected word's level puts it ahead of unselected ones: a
        // selected level 3 becomes -997 and sorts before an unselected level 1. Within each group
        // words sort by ascending biaozhu_level.
        requestDatas.sortWith { binding1, binding2 ->
            var level1 = binding1.biaozhu_level.toInt()
            var level2 = binding2.biaozhu_level.toInt()
            if (binding1.isSelect) level1 = level1 - 1000 //置顶
            if (binding2.isSelect) level2 = level2 - 1000 //置顶
            level1 - level2
        }
        adapter.notifyDataSetChanged()
        refreshSelctCount()
    }

    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads requestDatas directly, so any change to that list must be followed by a notify call
     * before the RecyclerView is next laid out.
     */
    inner class WordExamAdapter : RecyclerView.Adapter<WordExamAdapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = DataBindingUtil.inflate<WordExamListItemBinding>(LayoutInflater.from(parent.context), R.layout.word_exam_list_item, parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return requestDatas.size
        }

        inner class VH(var binding: WordExamListItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val levelWordBean = requestDatas[position]
                // The listeners capture the bean and the position of this bind;
                // notifyItemChanged(position) rebinds that row and resets them.
                binding.root.setOnClickListener { WordDetailActivity.launch(context, levelWordBean.word) }
                binding.checkbox.isChecked = levelWordBean.isSelect
                // Toggles the bean's flag rather than reading the checkbox, and redraws the row so
                // the checkbox shows the flag again.
                binding.checkbox.setOnClickListener {
                    levelWordBean.isSelect = !levelWordBean.isSelect
                    notifyItemChanged(position)
                    refreshSelctCount()
                }
                binding.word.text = levelWordBean.word
                // The is_us_play preference, also written by the dialog's accent choice, decides
                // whether the US or UK phonetic is shown on each bind.
                if (SPUtil.get("is_us_play", false)) binding.phonetic.text = levelWordBean.us else binding.phonetic.text = levelWordBean.uk
                binding.meaning.text = levelWordBean.meaning
                binding.biaozhuLevel.text = levelWordBean.biaozhu_title
                // The frequency badge is hidden when number is empty or "0"; non-VIP users see it
                // with the count masked.
                if (TextUtils.isEmpty(levelWordBean.number) || "0" == levelWordBean.number) {
                    binding.number.visibility = View.GONE
                } else {
                    binding.number.visibility = View.VISIBLE
                    if (BaseApplication.getInstance().isVip.toInt() == 1) binding.number.text = "历年词频" + levelWordBean.number + "次" else binding.number.text = "历年词频*次"
                }
                if (wordDb.wordExist(levelWordBean.word)) {
                    binding.addBook.text = "-移出生词"
                } else {
                    binding.addBook.text = "+加入生词"
                }
                binding.addBook.setOnClickListener(View.OnClickListener {
                    // The current label text serves as the state: the add label adds the word and
                    // any other label removes it, and the rebind then sets the label again from
                    // wordExist.
                    if ("+加入生词" == binding.addBook.text) {
                        NewWordSyncUtils.getInstance().addWord(levelWordBean.toNewWord())
                        showToast("已添加到生词本")
                    } else {
                        NewWordSyncUtils.getInstance().deleteWord(levelWordBean.word)
                        showToast("已从生词本移除")
                    }
                    notifyItemChanged(position)
                })
                if (levelWordBean.isPlaying) {
                    binding.icPlay.start()
                } else {
                    binding.icPlay.stop()
                }
                if (levelWordBean.done == 1) binding.done.visibility = View.VISIBLE else binding.done.visibility = View.GONE
                // Only one word plays at a time: every bean's isPlaying is cleared, this one is
                // set, and a full redraw stops the animation on every other row.
                binding.icPlay.setOnClickListener {
                    for (bean in requestDatas) bean.isPlaying = false
                    levelWordBean.isPlaying = true
                    PlayWordManager.playByReciteWord(levelWordBean.word)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Works on the activity's news_id and catid and on the selected words passed in as examData.
     */
    inner class WordExamCategoryDialog(context: Context, var examData: ArrayList<LevelWordBean>) : Dialog(context) {
        private lateinit var binding: WordExamCategoryDialogBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.word_exam_category_dialog, null, false)
            setContentView(binding.root)
            val window = this.window
            if (window != null) {
                val params = window.attributes
                // The window gets zero padding, a width of the screen minus 40 dp and a
                // transparent ColorDrawable background, so only the inflated layout is visible.
                window.decorView.setPadding(0, 0, 0, 0)
                params.width = ScreenUtils.getScreenWidth(context) - Utils.dp2px(40)
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(ColorDrawable())
            }
            // Not cancelable, so the close button, which saves the choice and starts the test, is
            // the only exit shown here.
            setCancelable(false)
            // The stored value is a list of checkbox view ids; when none is stored, the
            // word-explain type is checked by default.
            refreshExamCategory(SPUtil.get(ARTICLE_EXAM_CATEGORY, binding.categoryWordExplain.id.toString()))
            binding.categoryWordExplain.setOnClickListener { refreshCheckStatus(binding.categoryWordExplain) }
            binding.categoryWordExplainDes.setOnClickListener {
                binding.categoryWordExplain.performClick()
            }
            binding.categoryListenExplain.setOnClickListener { refreshCheckStatus(binding.categoryListenExplain) }
            binding.categoryListenExplainDes.setOnClickListener {
                binding.categoryListenExplain.performClick()
            }
            binding.categoryExplainWord.setOnClickListener { refreshCheckStatus(binding.categoryExplainWord) }
            binding.categoryExplainWordDes.setOnClickListener {
                binding.categoryExplainWord.performClick()
            }
            binding.categorySpell.setOnClickListener { refreshCheckStatus(binding.categorySpell) }
            binding.categorySpellDes.setOnClickListener { binding.categorySpell.performClick() }
            // Sets the accent boxes from the same preference the list uses for phonetics.
            if (SPUtil.get("is_us_play", false))
                refreshListenCategory(binding.categoryUs.id)
            else refreshListenCategory(binding.categoryUk.id)
            binding.categoryUk.setOnClickListener { refreshListenCategory(binding.categoryUk.id) }
            binding.categoryUkDes.setOnClickListener { binding.categoryUk.performClick() }
            binding.categoryUs.setOnClickListener { refreshListenCategory(binding.categoryUs.id) }
            binding.categoryUsDes.setOnClickListener { binding.categoryUs.performClick() }
            binding.close.setOnClickListener {
                saveCategorySelect()
                NewWordTestActivity.launchFromArticle(context, examData, news_id, catid)
                dismiss()
            }
        }

        // Keeps at least one exam type checked
        private fun refreshCheckStatus(view: CheckBox) {
            // Counts the CheckBox children directly under the dialog root whose state is checked
            // after this click has already toggled view.
            val checkCount = (binding.root as ViewGroup).children.filter { if (it is CheckBox) it.isChecked else false }.count()
            if (checkCount == 1) view.isChecked = true
        }

        /**
         * Splits the saved string on "_". A value such as "12_34_" yields a trailing empty part,
         * whose toInt throws and is ignored by the empty catch, as are any ids that match none of
         * the four boxes.
         */
        private fun refreshExamCategory(selcetStr: String?) {
            val selects = selcetStr!!.split("_").toTypedArray()

            for (s in selects) {
                try {
                    val id = s.toInt()

                    if(id==binding.categoryWordExplain.id){
                        binding.categoryWordExplain.isChecked = true
                        continue
                    }
                    if(id==binding.categoryListenExplain.id){
                        binding.categoryListenExplain.isChecked = true
                        continue
                    }
                    if(id==binding.categoryExplainWord.id){
                        binding.categoryExplainWord.isChecked = true
                        continue
                    }
                    if(id==binding.categorySpell.id){
                        binding.categorySpell.isChecked = true
                        continue
                    }
                } catch ( e: java.lang.Exception) {

                }
            }
        }

        /**
         * Writes every checked CheckBox directly under the root as its id followed by "_",
         * producing the trailing underscore that refreshExamCategory skips.
         */
        private fun saveCategorySelect() {
            val sb = StringBuilder()
            (binding.root as ViewGroup).children.forEach {
                if (it is CheckBox) {
                    val checkBox = it as CheckBox
                    if (checkBox.isChecked) {
                        sb.append(checkBox.id.toString() + "_")
                    }
                }
            }
            if (sb.isEmpty()) {
                showToast("请至少选择一个测试类型")
                return
            }
            SPUtil.put(ARTICLE_EXAM_CATEGORY, sb.toString())
        }

        /**
         * Keeps the two accent boxes mutually exclusive and writes the preference at once, so the
         * list's phonetics also change the next time its rows are bound.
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
     * For broadcasts with the voice action, returns early when a channel bundle is present but
     * holds no Channel; when the play state is 3 or 6, clears every isPlaying flag so the row
     * animations stop.
     */
    inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.quaviza.media.voice.broadcast" == intent.action) {
                val state = intent.getIntExtra("PLAY_STATE_NAME", -1)
                val bundle = intent.getBundleExtra("channel")
                if (bundle != null && bundle.getParcelable<Channel>("channel") == null) {
                    return
                }
                if (state == 3 || state == 6) {
                    for (bean in requestDatas) bean.isPlaying = false
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val ARTICLE_EXAM_CATEGORY = "ARTICLE_EXAM_CATEGORY"
        /**
         * Puts the rank list, news_id and catid under the keys that onCreate reads back.
         */
        fun launch(context: Context, rankDatas: ArrayList<RankBean>, news_id: Int, catid: Int) {
            val intent = Intent(context, ArticleWordExamListActivity::class.java)
            intent.putExtra("rankDatas", rankDatas)
            intent.putExtra("news_id", news_id)
            intent.putExtra("catid", catid)
            context.startActivity(intent)
        }
    }
}
