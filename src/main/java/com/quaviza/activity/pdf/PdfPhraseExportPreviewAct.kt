/*
 * Shows a three-page preview of a phrase PDF export for a title and a phrase list passed through
 * the launch intent. onCreate reads both extras, sets the header text and builds one
 * PdfPhrasePreviewFragment per indicator label. The pager adapter then serves those same instances
 * by position. The download button shows VipTipDialog when isVip is 0; for any other value it asks
 * the visible page to run createWebPrintJob.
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
import com.velviria.databinding.ActPdfExportPreviewBinding
import com.evbedor.lib.entity.PhraseEntity
import java.io.Serializable

class PdfPhraseExportPreviewAct : BaseActivity() {
    private lateinit var binding: ActPdfExportPreviewBinding
    private var title = ""
    /**
     * Filled from the "phrase_list" extra in onCreate; launch stores it under that key as a
     * Serializable.
     */
    private var phraseList: ArrayList<PhraseEntity>? = null

    /**
     * Position i in the pager is always the fragment at index i here, because the adapter returns
     * these objects directly.
     */
    private val fragments = ArrayList<PdfPhrasePreviewFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPdfExportPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = intent.getStringExtra("title") ?: ""
        phraseList = intent.getParcelableArrayListExtra("phrase_list")
        // The layout is shared with the word preview, so the header text is replaced here.
        binding.tvTitle.text = "短语PDF导出预览"
        binding.ivBack.setOnClickListener { finish() }
        binding.ivDownload.setOnClickListener {
            if (BaseApplication.getInstance().isVip==0 ){
                VipTipDialog.showDialog()
            }else{
                // FragmentStateAdapter tags attached fragments "f" plus the item id, which
                // defaults to the position; when that lookup finds nothing, the list entry is used
                // instead.
                val current = binding.viewPager.currentItem
                (supportFragmentManager.findFragmentByTag("f$current") as? PdfPhrasePreviewFragment
                    ?: fragments[current]).createWebPrintJob()
            }
        }

        // Swiping is disabled, so only the indicator changes the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = PreviewFragmentAdapter()

        val list = arrayListOf("英汉对照", "英译中", "中译英")
        binding.indicator.setViewPager(binding.viewPager, list)

        // One fragment per label, so three pages; each gets its index, the title and the shared
        // phrase list.
        list.forEachIndexed { index, element ->
            fragments.add(
                PdfPhrasePreviewFragment.newInstance(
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
         * Keys "title" and "phrase_list" must stay in step with the reads in onCreate.
         */
        fun launch(context: Context, title: String, phraseList: ArrayList<PhraseEntity>) {
            context.startActivity(
                Intent(context, PdfPhraseExportPreviewAct::class.java)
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
