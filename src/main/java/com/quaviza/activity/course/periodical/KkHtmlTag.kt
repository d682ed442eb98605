/*
 * Styles text inside <keke> tags for Html.fromHtml, using the tag's inline style attribute. An
 * opening tag loads the attributes into a map and records the output length as the span start. The
 * closing tag records the end, splits the style into key:value pairs and lays a size, colour or
 * font span over that range. start, end and the map are single shared fields, so they describe
 * only the most recently opened keke tag.
 */
package com.quaviza.activity.course.periodical

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.Log

import com.quaviza.BaseApplication
import com.quaviza.utils.Utils

import org.xml.sax.XMLReader

class KkHtmlTag : Html.TagHandler {
    private var start: Int = 0
    private var end: Int = 0
    private val KEKE = "keke"
    private val attributes = mutableMapOf<String, String>()
    /**
     * Tag names match ignoring case, so KEKE is handled too; other tags pass through unstyled.
     */
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag.equals(KEKE,true)) {
            if (opening) {
                parseAttributes(xmlReader!!)
                handleStart(output!!)
            } else {
                handleEnd(output!!)
            }
        }
    }

    private fun handleStart(output: Editable) {
        start = output.length
    }

    private fun handleEnd(output: Editable) {
        end = output.length
        val style = attributes["style"]?: ""
        // Spaces are removed before splitting, so "font-size: 14px; color:#333333;" yields
        // font-size:14px and color:#333333, while the empty piece after the last semicolon fails
        // the size check below.
        style.replace(" ","").split(";").forEach {
            val list = it.split(":")
            // A piece with no colon or with several, such as a value holding a URL, is dropped.
            if (list.size==2){
                val key = list[0]
                val value = list[1]
                Log.d("YY", "key:$key value:$value")
                setKeke(output, key, value)
            }
        }
    }

    private fun setKeke(output: Editable, key: String, value: String) {
        when (key) {
            "font-size" -> {
                // "font-size:14px" becomes 14 dp converted to pixels, "14.5px" 14 dp. A value that
                // is no number once "px" is removed, such as "1.2em", sets no size.
                val size = value.replace("px","").toFloatOrNull() ?: return
                val span = AbsoluteSizeSpan(Utils.dp2px(size.toInt()))
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the
                // span.
                output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            "color" -> {
               // A colour string that Color.parseColor does not know, such as "#f00", sets no
               // colour.
               val color = try { Color.parseColor(value) } catch (e: IllegalArgumentException) { return }
               val span = ForegroundColorSpan(color)
                output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
           }
            "font-family" -> {
               // The value is not read: every font-family pair loads the same asset font, with a
               // new Typeface for each span.
               val typeface = Typeface.createFromAsset(BaseApplication.getInstance().assets, "font/merriweather-regular.ttf")
               // Setting the typeface in both callbacks makes measuring and drawing use the same
               // font.
               val span = object : MetricAffectingSpan() {
                   override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
                   override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
               }
                output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
           }

        }

    }

    /**
     * Reads attributes from private fields of the parser behind xmlReader by reflection; clearing
     * first keeps a previous tag's attributes out of this one.
     */
    private fun parseAttributes(xmlReader: XMLReader) {
        attributes.clear()
        try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField[xmlReader]
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val atts = attsField[element]
            val dataField = atts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            val data = dataField[atts] as Array<String>
            val lengthField = atts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val len = lengthField[atts] as Int

            for (i in 0 until len)
            // 每个属性在 data 中占 5 项：+1 为属性名，+4 为属性值
                attributes[data[i*5+1]] = data[i*5+4]
        } catch (e: Exception) {
            // On a failure, attributes holds only what was read before it, so the style may be
            // empty.
            Log.d("YY", "行类样式解析异常:$e")
        }
    }


}
