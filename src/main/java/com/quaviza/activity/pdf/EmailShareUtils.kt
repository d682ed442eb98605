/*
 * Shares one local file through a chooser of apps that handle ACTION_SEND, prefilled like an
 * email. shareFileByEmail checks the path and asks getFileUri for a Uri: a FileProvider Uri on
 * Android 7.0+ or a plain file Uri below that. createShareIntent then builds the intent, using
 * getMimeType to pick its type, and the call ends by starting a chooser. Each failure step shows a
 * short toast through showToast and stops the flow.
 */
package com.quaviza.activity.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Holds no state; every method takes the Context it needs, so one object serves all callers.
 */
object EmailShareUtils {
    /**
     * 通过邮箱应用分享本地文件
     * @param context 上下文
     * @param filePath 文件路径
     * @param recipient 收件人邮箱（可为空）
     * @param subject 邮件主题
     * @param content 邮件正文
     */
    fun shareFileByEmail(
        context: Context,
        filePath: String,
        recipient: String? = null,
        subject: String = "文件分享",
        content: String = "您好，附件为您需要的文件，请查收。"
    ) {
        val file = File(filePath)
        // 1. 检查文件是否存在
        if (!file.exists() || !file.isFile) {
            showToast(context, "文件不存在或路径错误")
            return
        }

        // 2. 获取文件URI（适配Android 7.0+的FileProvider）
        val fileUri = getFileUri(context, file) ?: run {
            showToast(context, "文件 URI 生成失败")
            return
        }

        // 3. 构建分享Intent
        val shareIntent = createShareIntent(context, fileUri, recipient, subject, content)

        // 4. 启动分享
        try {
            // The chooser lets the user pick the receiving app; if starting it throws, the user
            // sees a toast instead of a crash.
            context.startActivity(Intent.createChooser(shareIntent, "选择邮箱应用"))
        } catch (e: Exception) {
            showToast(context, "未找到可用的邮箱应用")
            e.printStackTrace()
        }
    }

    /**
     * 处理文件URI生成（兼容不同Android版本）
     */
    private fun getFileUri(context: Context, file: File): Uri? {
        return try {
            // On API 24+ the authority is the package name plus ".fileprovider", so the manifest
            // must declare a provider with exactly that authority and a path covering this file,
            // otherwise getUriForFile throws and null is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android 7.0+ 需使用FileProvider
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )
            } else {
                // 低版本直接使用文件URI
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 创建分享Intent
     */
    private fun createShareIntent(
        context: Context,
        fileUri: Uri,
        recipient: String?,
        subject: String,
        content: String
    ): Intent {
        val intent = Intent(Intent.ACTION_SEND)

        // 设置文件MIME类型（根据文件类型自动适配）
        val mimeType = getMimeType(fileUri.path ?: "")
        intent.type = mimeType ?: "*/*" // 未知类型用通配符

        // 传入文件URI
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)

        // 设置邮件主题和正文
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, content)

        // 设置收件人（支持多个邮箱，用逗号分隔）
        recipient?.takeIf { it.isNotEmpty() }?.let {
            intent.putExtra(Intent.EXTRA_EMAIL, it.split(",").map { address -> address.trim() }.toTypedArray())
        }

        // 授予临时URI权限，避免权限问题
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        return intent
    }

    /**
     * 根据文件路径获取MIME类型（覆盖常见类型）
     */
    private fun getMimeType(filePath: String): String? {
        // Suffixes are compared ignoring case and checked top to bottom, so the first matching
        // branch decides the type.
        return when {
            filePath.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
            filePath.endsWith(".doc", ignoreCase = true) || filePath.endsWith(".docx", ignoreCase = true) -> "application/msword"
            filePath.endsWith(".xls", ignoreCase = true) || filePath.endsWith(".xlsx", ignoreCase = true) -> "application/vnd.ms-excel"
            filePath.endsWith(".jpg", ignoreCase = true) || filePath.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"
            filePath.endsWith(".png", ignoreCase = true) -> "image/png"
            filePath.endsWith(".mp3", ignoreCase = true) -> "audio/mpeg"
            filePath.endsWith(".mp4", ignoreCase = true) -> "video/mp4"
            else -> null
        }
    }

    /**
     * 简化Toast提示
     */
    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
