/*
 * Shows a bottom sheet for a PDF found at the pdfPath URL. Copy puts that URL on the clipboard.
 * Each share button calls downPdf with a target app package. downPdf looks for a local file, named
 * from title, inside FilePathManager's pdf directory. It reuses that file only if it exists and
 * the SPUtil flag stored under pdfPath is true. Otherwise it deletes any leftover file and
 * downloads through OtherDownloadService, and on success it stores the flag. shareFilePdf then
 * sends the file with an ACTION_SEND intent.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.quaviza.BaseApplication
import com.quaviza.entity.AppShareEntity
import com.quaviza.manager.FilePathManager
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.PdfDialogBinding
import com.news.utils.download.DownloadListener
import com.news.utils.download.OtherDownloadService

import java.io.File

class PdfDialog(context: Context, var pdfPath: String, var catName: String, var title:String,var news_id:String) : Dialog(context) {
    private lateinit var binding: PdfDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.pdf_dialog, null, false)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            val lp = window.attributes
            window.decorView.setPadding(0, 0, 0, 0)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable())
        }
        binding.copy.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", pdfPath)
            clipboard.setPrimaryClip(clip)
            ToastUtils.show("已复制下载地址到剪切板",0)
        }
        // Fills the entity returned by AppShareEntity.getEntity() with the URL, the category name
        // and a one-element array holding title.
        val appShareEntity = AppShareEntity.getEntity()
        appShareEntity.url = pdfPath
        appShareEntity.title = catName
        appShareEntity.description = arrayOf(title)
        // Each share button differs only in the package name passed on to shareFilePdf through
        // downPdf.
        binding.shareWx.setOnClickListener {
            downPdf(pdfPath,"com.tencent.mm")
        }
        binding.qqShare.setOnClickListener {
            downPdf(pdfPath,"com.tencent.mobileqq")
        }
    }

    /**
     * From Android N on, the file is exposed as a content URI through FileProvider, and the
     * authority string must match a provider declared in the manifest. Older versions use a plain
     * file URI. A non-empty shareApp limits the intent to that package.
     */
    private fun shareFilePdf(file: File,shareApp:String) {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_SUBJECT, " 文件分享")
        share.putExtra(Intent.EXTRA_STREAM, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(BaseApplication.getInstance(), "com.velviria.fileprovider", file) else Uri.fromFile(file))
        if (!TextUtils.isEmpty(shareApp)) {
            share.setPackage(shareApp)
        }

        // Without this read grant, the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        share.type = "application/pdf"
        context.startActivity(share)
    }

    /**
     * Only creates the directory, if it is missing; the returned absolute path points at a file
     * that may not exist yet.
     */
    fun createFile(name: String): String {
        val file =File(FilePathManager.getInstance().pdfPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return File(file.path + "/" + name).absolutePath
    }

    private fun downPdf(url:String,shareApp:String){
        // Spaces are stripped, so the title "My Notes 1" gives "MyNotes1.pdf". Titles that differ
        // only in spaces share one file.
        val temp = title.replace(" ", "") + ".pdf"
        val path = createFile(temp)
        val file = File(path)
        // The flag defaults to false. A file that exists but has no flag set under pdfPath is
        // treated as incomplete and downloaded again.
        if (file.exists() && SPUtil.get(pdfPath, false) as Boolean) {
            shareFilePdf(file,shareApp)
        }else{
            if (file.exists()){
                file.delete()
            }
            ToastUtils.show("正在生成pdf文件,请稍后",0)
            OtherDownloadService.getInstance().executeAdvanceDownloadTask(url,path,path,object :DownloadListener{
                override fun setDownAllSize(downLoadAllSize: Long) {

                }

                override fun setDownloadedSize(downloadedSize: Float) {

                }

                // The flag is stored before sharing, so the next share of the same pdfPath reuses
                // the file without downloading it again.
                override fun success(srcUrl: String?, saveLocation: String?) {
                    SPUtil.put(pdfPath,true)
                    shareFilePdf(file,shareApp)
                }

                // The partial file is removed and the flag stays unset, so the next attempt
                // downloads again.
                override fun failed(srcUrl: String?, e: java.lang.Exception?) {
                    if (file.exists()){
                        file.delete()
                    }
                    ToastUtils.show("pdf文件生成失败,请重试",0)
                }

            },"application/octet-stream",true, 3)
        }
    }
}
