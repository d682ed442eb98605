/*
 * Shows a checklist of words passed in by the caller and adds the chosen ones to the user's
 * new-word book. The list arrives as a parcelable extra, and both the screen and its adapter read
 * and mutate the same datas list. Each row's isSelect flag is the only selection state. The
 * select-all box, row checkboxes and add button all change those flags, then redraw rows and call
 * refreshSelectCount. On close, the article word list screen is asked to refresh so it can pick up
 * the additions.
 */
package com.quaviza.activity.articles

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.db.NewWordDbAdapter
import com.quaviza.entity.LevelWordBean
import com.quaviza.manager.AppManager
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.SPUtil
import com.velviria.R
import com.velviria.databinding.AddWordBookActivityBinding
import com.velviria.databinding.AddWordBookItemBinding

class AddWordBookActivity : BaseActivity() {
    /**
     * Null when the extra is missing; every reader then treats the list as empty.
     */
    private var datas: ArrayList<LevelWordBean>? = null
    private val wordDb = NewWordDbAdapter.getInstance()
    private lateinit var binding: AddWordBookActivityBinding
    private lateinit var adapter: AddWordAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        datas = intent.getParcelableArrayListExtra("datas")

        binding = DataBindingUtil.setContentView(this, R.layout.add_word_book_activity)
        binding.finish.setOnClickListener { finish() }
        // Select-all sets the flag on every row, including words already in the book whose
        // checkbox is hidden.
        binding.allSelect.setOnCheckedChangeListener { _, isSelect ->
            datas?.forEach { it.isSelect = isSelect }
            adapter.notifyDataSetChanged()
            refreshSelectCount()
        }
        binding.allSelectDes.setOnClickListener { binding.allSelect.performClick() }
        // Only selected words not yet in the book are added and unticked; selected words that
        // already exist keep their flag.
        binding.addBook.setOnClickListener {
            datas?.forEach {
                if (it.isSelect && !wordDb.wordExist(it.word)) {
                    NewWordSyncUtils.getInstance().addWord(it.toNewWord())
                    it.isSelect = false
                }
            }
            adapter.notifyDataSetChanged()
            refreshSelectCount()
        }
        // The adapter is created after the listeners that use it, so they only work once onCreate
        // has finished.
        adapter = AddWordAdapter()
        binding.rv.adapter = adapter
        adapter.notifyDataSetChanged()
        refreshSelectCount()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelectCount() {
        val selectCount = datas?.count { it.isSelect }
        // The plain label shows when nothing is selected, when everything is selected, or when
        // datas is null. With 5 rows and 2 flagged, the count label reads 2; with all 5 flagged,
        // it reverts to the plain label.
        if (selectCount == datas?.size || selectCount == null || selectCount == 0) {
            binding.allSelectDes.text = "全选"
        } else {
            binding.allSelectDes.text = "已选${selectCount}词"
        }

        // A null count counts as active, so the solid background is used. Only exactly zero
        // selected gives the translucent one.
        if (selectCount == null || selectCount != 0) {
            binding.addBook.setBackgroundResource(R.drawable.rect_blue_neutral_8)
        } else {
            binding.addBook.setBackgroundResource(R.drawable.rect_blue_neutral_transparent_r8_a50)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Asks the list screen, if it is still open, to redraw so words just added show their new
        // state.
        AppManager.getActivity(ArticleWordExamListActivity::class.java)?.refreshAdapter()
    }

    companion object {
        /**
         * The list is put into the intent, so the screen works on the delivered items, not on the
         * caller's objects.
         */
        fun launch(context: Context, datas: ArrayList<LevelWordBean>) {
            val intent = Intent(context, AddWordBookActivity::class.java)
            intent.putExtra("datas", datas)
            context.startActivity(intent)
        }
    }


    inner class AddWordAdapter : RecyclerView.Adapter<AddWordAdapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = DataBindingUtil.inflate<AddWordBookItemBinding>(LayoutInflater.from(parent.context), R.layout.add_word_book_item, parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas?.size ?: 0
        }

        inner class VH(var binding: AddWordBookItemBinding) : RecyclerView.ViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            fun bindData(position: Int) {
                // Rows are never bound without data, since getItemCount returns 0 when datas is
                // null.
                datas ?: return
                val bean = datas!![position]
                // Words already in the book get an invisible checkbox, which keeps its space in
                // the row layout but can't be clicked.
                if (wordDb.wordExist(bean.word)) {
                    binding.checkbox.visibility = View.INVISIBLE
                } else {
                    binding.checkbox.visibility = View.VISIBLE
                }
                binding.checkbox.isChecked = bean.isSelect
                // The position is captured at bind time; each click flips the flag, redraws this
                // one row and refreshes the header.
                binding.checkbox.setOnClickListener {
                    bean.isSelect = !bean.isSelect
                    notifyItemChanged(position)
                    refreshSelectCount()
                }
                binding.word.text = bean.word
                // The phonetic column follows the stored US/UK playback preference, defaulting to
                // UK.
                if (SPUtil.get("is_us_play", false) as Boolean) {
                    binding.phonetic.text = bean.us
                } else {
                    binding.phonetic.text = bean.uk
                }
                binding.meaning.text = bean.meaning
                binding.biaozhuLevel.text = bean.biaozhu_title
                // The frequency badge is hidden for an empty count or "0". Non-VIP users see it
                // with the number masked.
                if (bean.number.isNullOrEmpty() || "0" == bean.number) {
                    binding.number.visibility = View.GONE
                } else {
                    binding.number.visibility = View.VISIBLE
                    if (BaseApplication.getInstance().isVip == 1) {
                        binding.number.text = "历年词频" + bean.number + "次"
                    } else {
                        binding.number.text = "历年词频*次"
                    }
                }
            }
        }

    }

}
