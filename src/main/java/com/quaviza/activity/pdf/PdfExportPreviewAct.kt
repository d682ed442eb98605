/*
 * Shows a three-page preview of a PDF export for a title and word list passed in the launch
 * intent. onCreate reads both extras, creates one PdfPreviewFragment per indicator label, and the
 * adapter hands those same instances to the pager. The download button checks membership: when
 * isVip is 0 it opens VipTipDialog; any other value makes the visible page run createWebPrintJob.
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

class PdfExportPreviewAct : BaseActivity() {
    private lateinit var binding: ActPdfExportPreviewBinding
    private var title = ""
    private var wordList = ""
    /**
     * The adapter returns these instances directly, so an index in this list equals the page
     * position.
     */
    private val fragments = ArrayList<PdfPreviewFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPdfExportPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = intent.getStringExtra("title") ?: ""
        wordList = intent.getStringExtra("wordList") ?: ""

        binding.ivBack.setOnClickListener { finish() }
        binding.ivDownload.setOnClickListener {
            if (BaseApplication.getInstance().isVip==0 ){
                VipTipDialog.showDialog()
            }else{
                // FragmentStateAdapter tags each attached fragment "f" plus its item id, which
                // defaults to the position; if no fragment carries that tag, the list entry is
                // used.
                val current = binding.viewPager.currentItem
                (supportFragmentManager.findFragmentByTag("f$current") as? PdfPreviewFragment
                    ?: fragments[current]).createWebPrintJob()
            }

        }

        // Pages change only through the indicator, never by swiping.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = PreviewFragmentAdapter()

        val list = arrayListOf("英汉对照", "英译中", "中译英")
        binding.indicator.setViewPager(binding.viewPager, list)

        // Each fragment receives its page index together with the same title and word list.
        list.forEachIndexed { index, element ->
            fragments.add(PdfPreviewFragment.newInstance(index, title, wordList))
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context, title: String, wordList: String) {
            // The extra keys must match the ones read in onCreate.
            context.startActivity(
                Intent(context, PdfExportPreviewAct::class.java)
                    .putExtra("title", title)
                    .putExtra("wordList", wordList)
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
