/*
 * Shows a two-page preview of a sentence PDF export, labelled bilingual and English-only, for a
 * title and a PdfSentence list passed through the launch intent. onCreate reads the extras, sets
 * the header text and creates one PdfSentencePreviewFragment per indicator label. The pager
 * adapter then returns those same instances. The download button opens VipTipDialog when isVip is
 * 0; any other value makes the visible page run createWebPrintJob.
 */
package com.quaviza.activity.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.PdfSentence
import com.velviria.databinding.ActPdfExportPreviewBinding
import java.io.Serializable

class PdfSentenceExportPreviewAct : BaseActivity() {
    private lateinit var binding: ActPdfExportPreviewBinding
    private var title = ""
    /**
     * Holds PdfSentence items despite its name; it is read from the "phrase_list" extra that
     * launch writes as a Serializable.
     */
    private var phraseList: ArrayList<PdfSentence>? = null

    /**
     * The adapter serves these objects directly, so index i here is pager position i.
     */
    private val fragments = ArrayList<PdfSentencePreviewFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPdfExportPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout is shared with the other previews, so the header text is replaced here.
        binding.tvTitle.text = "句子PDF导出预览"
        title = intent.getStringExtra("title") ?: ""
        phraseList = intent.getParcelableArrayListExtra("phrase_list")

        binding.ivBack.setOnClickListener { finish() }
        binding.ivDownload.setOnClickListener {
            if (BaseApplication.getInstance().isVip==0 ){
                VipTipDialog.showDialog()
            }else{
                // FragmentStateAdapter tags attached fragments "f" plus the item id, which
                // defaults to the position; if that finds nothing, the list entry is used.
                val current = binding.viewPager.currentItem
                (supportFragmentManager.findFragmentByTag("f$current") as? PdfSentencePreviewFragment
                    ?: fragments[current]).createWebPrintJob()
            }

        }
        // Swiping is turned off, so only the indicator moves between the two pages.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = PreviewFragmentAdapter()

        val list = arrayListOf("双语对照","仅显示英文")
        binding.indicator.setViewPager(binding.viewPager, list)

        // Two labels produce two fragments; each gets its index 0 or 1, the title and the shared
        // sentence list.
        list.forEachIndexed { index, element ->
            fragments.add(
                PdfSentencePreviewFragment.newInstance(
                    index,
                    title,
                    phraseList!!
                )
            )
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Keys "title" and "phrase_list" must match the ones read in onCreate.
         */
        fun launch(context: Context, title: String, phraseList: ArrayList<PdfSentence>) {
            context.startActivity(
                Intent(context, PdfSentenceExportPreviewAct::class.java)
                    .putExtra("title", title)
                    .putExtra("phrase_list", phraseList as Serializable)
            )
        }
    }

    private inner class PreviewFragmentAdapter :
        FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }
}
