/*
 * Turns a note (a category name, a title and a list of lines, each with an optional image and
 * optionally coloured text) into one HTML page laid out for A4 printing. build walks the lines,
 * placing each image before its text, and hands coloured or bold text to toHtml. It then drops the
 * result into a fixed template with a header logo, a QR image and a centred title and subtitle.
 * Every caller-supplied string passes through escape before it is inserted. A script at the end of
 * the body works out the page count from the rendered height and places one footer per page.
 */
package com.quaviza.activity.t5index

object T5NoteHtml {

    /**
     * A null catName or title renders as an empty title or subtitle div, so the layout keeps its
     * spacing either way.
     */
    fun build(catName: String?, title: String?, lines: List<T5NoteLine>): String {
        val body = StringBuilder()
        for (line in lines) {
            // The image sits in its own pic block, which the stylesheet keeps from splitting
            // across pages. The URL is escaped because it lands inside a double-quoted src
            // attribute.
            if (!line.imageUrl.isNullOrEmpty()) {
                body.append("<div class=\"pic\"><img class=\"note-img\" src=\"")
                    .append(escape(line.imageUrl))
                    .append("\" alt=\"\" /></div>")
            }
            // An empty line still produces a div holding a non-breaking space with a minimum
            // height, so blank lines keep their vertical gap. Only a truly empty string counts;
            // whitespace-only text goes through toHtml.
            if (line.text.isEmpty()) {
                body.append("<div class=\"line line-blank\">&nbsp;</div>")
            } else {
                body.append("<div class=\"line\">").append(toHtml(line)).append("</div>")
            }
        }
        // The page script divides scrollHeight by 1123 and rounds up, with a minimum of one page.
        // For example, a height of 2500 gives 3 pages, with footers at top 1077, 2200 and 3323 px
        // (i × 1123 − 46), positioned against the relatively positioned body.
        return """
      <!DOCTYPE html>
      <html>
      <head>
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0">
        <style>
          @page { size: A4; margin: 0; }
          * { margin: 0; padding: 0; box-sizing: border-box; }
          body {
            background: #FFFFFF;
            color: #333333;
            font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;
            font-size: 16px;
            line-height: 1.9;
            padding: 40px 44px;
            position: relative;
            /* A4 按 96dpi 折算宽度 794px：固定正文宽度，保证页面里量到的高度与打印排版一致，
               否则按手机屏宽排版会变高，页码数量算多，多出来的页码元素会把文档撑出空白页 */
            width: 794px;
          }
          .header { display: flex; align-items: flex-start; justify-content: space-between; }
          .logo { height: 42px; }
          .qr-box { text-align: center; }
          .qr { width: 76px; height: 76px; display: block; }
          .qr-tip { font-size: 12px; color: #666666; margin-top: 4px; }
          .title { font-size: 22px; font-weight: 700; color: #000000; text-align: center; margin-top: 18px; }
          .subtitle { font-size: 17px; color: #000000; text-align: center; margin-top: 8px; margin-bottom: 18px; }
          .pic { page-break-inside: avoid; break-inside: avoid; margin: 12px 0; }
          .note-img { display: block; margin: 0 auto; width: 100%; border-radius: 4px; }
          .line {
            font-size: 16px;
            color: #333333;
            line-height: 1.9;
            white-space: pre-wrap;
            word-break: break-word;
          }
          .line-blank { min-height: 1.9em; }
          .pageno {
            position: absolute;
            width: 100%;
            left: 0;
            text-align: center;
            color: #999999;
            font-size: 13px;
          }
        </style>
      </head>
      <body>
        <div class="header">
          <img class="logo" src="$LOGO_URL" alt="示例学堂" />
          <div class="qr-box">
            <img class="qr" src="$QR_URL" alt="二维码" />
            <div class="qr-tip">示例学堂APP</div>
          </div>
        </div>
        <div class="title">${escape(catName ?: "")}</div>
        <div class="subtitle">${escape(title ?: "")}</div>
        <div class="content">$body</div>
        <div id="pageFooters"></div>
        <script>
          (function () {
            //A4 高度按 96dpi 折算：1123px
            var pageHeight = 1123;
            var total = Math.max(1, Math.ceil((document.body.scrollHeight) / pageHeight));
            var holder = document.getElementById('pageFooters');
            var html = '';
            for (var i = 1; i <= total; i++) {
              html += '<div class="pageno" style="top:' + (i * pageHeight - 46) + 'px">- 第' + i + '页，共' + total + '页 -</div>';
            }
            holder.innerHTML = html;
          })();
        </script>
      </body>
      </html>
    """.trimIndent()
    }

    /**
     * Text is emitted in span order with a cursor marking how far the output has reached. Unstyled
     * gaps before, between and after spans are escaped plainly, so spans are expected sorted by
     * start and not overlapping.
     */
    private fun toHtml(line: T5NoteLine): String {
        val text = line.text
        if (line.spans.isEmpty()) {
            return escape(text)
        }
        val sb = StringBuilder()
        var cursor = 0
        for (s in line.spans) {
            // Out-of-range offsets are clamped rather than rejected. With text length 5, a span
            // 3..10 becomes 3..5, while a span 7..9 becomes 5..5 and is skipped by the next check.
            val start = s.start.coerceIn(0, text.length)
            val end = s.end.coerceIn(start, text.length)
            if (end <= start) continue
            if (start > cursor) sb.append(escape(text.substring(cursor, start)))
            // The mask drops the alpha byte, so 0xFFFF0000 becomes "FF0000", and %06X pads small
            // values such as 0xFF to "0000FF".
            val color = String.format("%06X", 0xFFFFFF and s.color)
            sb.append("<span style=\"color:#").append(color)
            if (s.bold) sb.append(";font-weight:700")
            sb.append("\">").append(escape(text.substring(start, end))).append("</span>")
            cursor = end
        }
        // Any text after the last span is appended unstyled.
        if (cursor < text.length) sb.append(escape(text.substring(cursor)))
        return sb.toString()
    }

    /**
     * The ampersand must be replaced first. Otherwise the entities produced by the later
     * replacements would be escaped a second time.
     */
    private fun escape(value: String): String = value
        .replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
        .replace("\"", "&quot;")

    private const val LOGO_URL = "file:///android_res/drawable/img_keke_head.webp"
    private const val QR_URL = "file:///android_res/drawable/icon_qrcode_english.webp"
}
