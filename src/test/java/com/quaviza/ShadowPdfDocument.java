/*
 * Replaces the platform's PDF writer so each page is drawn into a bitmap and written out as a
 * minimal PDF. startPage opens a white bitmap with a Page whose canvas draws into it, and
 * finishPage moves that bitmap into the page list. writeTo then builds numbered objects, writes
 * the header and bodies, records byte offsets, and ends with an xref table and trailer. Each page
 * needs startPage before finishPage, since current holds only the page still open.
 */
package com.quaviza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's PDF writer (android.graphics.pdf.PdfDocument) on the host, where Robolectric's framework
 * has no native PDF code: a new document would start closed and its first page throw. Each page is drawn into a white
 * bitmap of the page's size; writeTo writes a PDF 1.4 file with each page as one JPEG image. Registered in
 * robolectric.properties, so the tests and the start command both use it.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        // Page has no public constructor, so it is built by reflection around a canvas on the
        // bitmap; whatever the app draws lands in that bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // The argument is ignored and the last started bitmap is kept, so starting a second page
        // before finishing the first loses the first.
        pages.add(current);
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object 1 is the catalog and 2 the page tree; page i takes three objects from 3+3i (page,
        // contents, image), e.g. i=1 gives 6, 7, 8.
        for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(ascii("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>"));
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight(), n = 3 + 3 * i;
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /P0 "
                    + (n + 2) + " 0 R >> >> /Contents " + (n + 1) + " 0 R >>"));
            // The cm matrix stretches the unit-square image to w by h points, filling the page.
            objects.add(stream("", ascii("q " + w + " 0 0 " + h + " 0 0 cm /P0 Do Q")));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            objects.add(stream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode ", jpeg.toByteArray()));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write(ascii("%PDF-1.4\n"));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // The offset is taken before "n 0 obj" because each xref entry must point at the
            // object's first byte.
            offsets.add(pdf.size());
            pdf.write(ascii((i + 1) + " 0 obj\n"));
            pdf.write(objects.get(i));
            pdf.write(ascii("\nendobj\n"));
        }
        int xref = pdf.size();
        // Entry 0 is the free-list head, so the count and /Size are one more than the objects.
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        // Each entry is exactly 20 bytes: a ten-digit offset, generation, "n", then space and
        // newline.
        for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(ascii(tail.toString()));
        out.write(pdf.toByteArray());
    }

    private static byte[] stream(String dict, byte[] data) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // /Length counts only the data bytes, not the newline before endstream; callers end a
        // non-empty dict with a space.
        o.write(ascii("<< " + dict + "/Length " + data.length + " >>\nstream\n"));
        o.write(data);
        o.write(ascii("\nendstream"));
        return o.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
