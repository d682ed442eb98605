/*
 * Renders an already laid-out View into a PDF of equal-height pages, then writes it to filePath
 * and shows a toast for success or failure. Each page draws the whole view again, shifted up by
 * that page's offset and clipped to one page height.
 */
package com.quaviza.activity.pdf;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import com.quaviza.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfPaginationUtils {

    public static void exportLongViewToPdf(View view, int pageHeight, String filePath ) {

        // 计算所需页数
        int viewHeight = view.getHeight();
        // A partial last page rounds up: a 2500-pixel view with pageHeight 1000 gives 2.5, so 3
        // pages, the last starting at 2000 with its lower 500 pixels blank.
        int pagesCount = (int) Math.ceil((double) viewHeight / pageHeight);

        // 创建 PDF 文档
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < pagesCount; i++) {
            int startY = i * pageHeight;
            int pageNumber = i + 1;
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(view.getWidth(), pageHeight, pageNumber).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            canvas.save();
            canvas.clipRect(0, 0, view.getWidth(), pageHeight);
            // Shifting up by startY puts view rows startY to startY + pageHeight - 1 inside the
            // clip set just above.
            canvas.translate(0, -startY);
            view.draw(canvas);
            canvas.restore();
            document.finishPage(page);
        }

        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // 保存 PDF 文件
        try (FileOutputStream fos = new FileOutputStream(file)) {
            document.writeTo(fos);
            ToastUtils.showLongToast("导出成功");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLongToast("导出失败");
        }finally {
            document.close();
        }
    }
}
