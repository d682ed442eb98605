package com.quaviza.activity.pdf

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue

/**
 * TextView高度计算工具类
 *
 * 使用StaticLayout计算TextView的高度
 */
object TextViewHeightCalculator {
    /**
     * 计算TextView的高度
     *
     * @param context 上下文
     * @param text 文本内容
     * @param textSizeSp 字体大小（按dp换算为px）
     * @param maxWidthPx 最大宽度（单位：px）
     * @param isBold 是否为粗体
     * @param lineSpacingExtraPx 额外行间距（单位：px）
     * @param lineSpacingMultiplier 行间距乘数
     * @param includePadding 是否包含额外的上下内边距
     * @param paddingTopPx 顶部内边距（单位：px）
     * @param paddingBottomPx 底部内边距（单位：px）
     * @return TextView的高度（单位：px）
     */
    fun calculateHeight(
        context: Context,
        text: String,
        textSizeSp: Float,
        maxWidthPx: Int,
        isBold: Boolean = false,
        lineSpacingExtraPx: Float = 0f,
        lineSpacingMultiplier: Float = 1f,
        includePadding: Boolean = false,
        paddingTopPx: Int = 0,
        paddingBottomPx: Int = 0
    ): Int {
        // 使用Paint测量文本
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        // The size is scaled as dp, so it follows screen density but not the user's font scale;
        // for example, 16 at density 2.0 gives a 32px paint size.
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            textSizeSp,
            context.resources.displayMetrics
        )

        // 设置字体
        paint.typeface = if (isBold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
            Typeface.NORMAL
        )

        // 使用StaticLayout计算文本高度
        val staticLayout = StaticLayout.Builder
            .obtain(text, 0, text.length, paint, maxWidthPx)
            .setLineSpacing(lineSpacingExtraPx, lineSpacingMultiplier)
            .setIncludePad(false)
            .build()

        // Lines wrap at maxWidthPx, and the font's extra top and bottom padding is always left
        // out, whatever includePadding says.
        var height = staticLayout.getHeight()

        // 添加内边距（如果需要）
        if (includePadding) {
            // Padding counts only when includePadding is true; for example, 120 + 8 + 8 gives 136.
            height += paddingTopPx + paddingBottomPx
        }

        return height
    }
}
