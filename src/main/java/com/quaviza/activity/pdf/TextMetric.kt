package com.quaviza.activity.pdf

import android.widget.TextView

/**
 * 表示文本度量的数据类，用于存储文本视图、文本高度和标题状态。
 *
 * @param textView 文本视图。
 * @param textHeight 文本的高度。
 * @param isTitle 是否为标题，默认为false。
 */
data class TextMetric(val textView: TextView, val textHeight: Float, var isTitle: Boolean = false)
