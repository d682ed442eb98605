/*
 * Turns text into a QR code bitmap with ZXing and optionally overlays the launcher icon on a white
 * rounded square at its center. The encoder writes a BitMatrix, and deleteWhiteOpt wraps it in a
 * CropInfo that records where the dark modules lie. Each module is then painted black or white
 * into an ARGB bitmap. The two short overloads fix UTF-8, error level Q and margin "0", then pass
 * the result to addLogo. getQRCodePic is a separate step that places a finished code on a
 * background image inside a white card.
 */
package com.quaviza.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaviza.BaseApplication;
import com.velviria.R;

import java.util.Hashtable;

/**
 * 二维码生成工具，默认生成306*306且带logo的二维码
 */
public class QRCodeUtils {

    /**
     * Gives a 306×306 code with the logo scaled to a quarter of each side, logging the thread CPU
     * time spent; empty content yields null, because createQRCodeBitmap returns null and addLogo
     * passes null through.
     */
    public static Bitmap createQRCodeBitmap(String content) {
        long start = SystemClock.currentThreadTimeMillis();
        Bitmap qrCodeBitmap = createQRCodeBitmap(content, 306, 306, "UTF-8", "Q", "0", Color.BLACK, Color.WHITE);
        // The icon is decoded from application resources on every call; if decoding yields null,
        // addLogo returns the plain code.
        Bitmap icon = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.ic_launcher);
        qrCodeBitmap = addLogo(qrCodeBitmap, icon, 0.25f);
        long end = SystemClock.currentThreadTimeMillis();
        LogUtil.e("useTime == " + (end - start));
        return qrCodeBitmap;
    }

    /**
     * Same as the default overload but with a caller-chosen square side; a negative size makes the
     * result null.
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        long start = SystemClock.currentThreadTimeMillis();
        Bitmap qrCodeBitmap = createQRCodeBitmap(content, size, size, "UTF-8", "Q", "0", Color.BLACK, Color.WHITE);
        Bitmap icon = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.ic_launcher);
        qrCodeBitmap = addLogo(qrCodeBitmap, icon, 0.25f);
        long end = SystemClock.currentThreadTimeMillis();
        LogUtil.e("useTime == " + (end - start));
        return qrCodeBitmap;
    }

    /**
     * 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
     *
     * @param content                文字、链接地址等内容
     * @param widthPix               图片的宽度
     * @param heightPix              图片的高度
     * @param character_set          默认"UTF-8"
     * @param error_correction_level 误差校正 L/M/Q/H，为空时不设置
     * @param margin                 默认"0"
     * @param color_black            黑色色块
     * @param color_white            白色色块
     * @return 生成的二维矩阵
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String error_correction_level, String margin, int color_black, int color_white) {
        // Null or empty content returns null before any encoding, so every caller must handle a
        // null bitmap.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        //配置参数
        Bitmap bitmap = null;
        // A negative width or height skips encoding and leaves bitmap null.
        if (widthPix >= 0 && heightPix >= 0) {
            try {
                Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                if (!TextUtils.isEmpty(character_set)) {
                    //字符转码格式
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                // The level is passed by its letter; Q lets about a quarter of the modules be lost
                // and still decode, which the centered logo relies on.
                if (!TextUtils.isEmpty(error_correction_level)) {
                    //容错率 L：7% M：15% Q：25% H：30%
                    hints.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
                }
                // A margin of "0" asks ZXing for no quiet zone, though padding can still appear
                // when the modules do not divide the requested size evenly.
                if (!TextUtils.isEmpty(margin)) {
                    //空白边距
                    hints.put(EncodeHintType.MARGIN, margin);
                }
                //生成二维码矩阵信息
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
                // The CropInfo holds the same full matrix, so the width and height read back are
                // the encoder's output size, and the bitmap keeps any white border the encoder
                // left.
                CropInfo cropInfo = deleteWhiteOpt(matrix);
                matrix = cropInfo.matrix;
                widthPix = matrix.getWidth();
                heightPix = matrix.getHeight();
                //定义数组长度为矩阵高度 * 矩阵宽度,用于记录矩阵中像素信息
                int[] pixels = new int[widthPix * heightPix];
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * widthPix + x] = color_black;
                        } else {
                            pixels[y * widthPix + x] = color_white;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            } catch (WriterException e) {
                // On an encoding failure the trace is printed and the method returns null.
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 这里没裁剪二维码4边的空白部分，只记录内容区域的位置
     *
     * @param matrix
     * @return
     */
    private static CropInfo deleteWhiteOpt(BitMatrix matrix) {
        // getEnclosingRectangle returns {left, top, width, height} of the dark modules, or null
        // when there are none; in that case, or for a zero size, the full matrix is used as the
        // window.
        if (matrix == null) {
            throw new IllegalArgumentException("BitMatrix cannot be null");
        }
        int[] enclosingRectangle = matrix.getEnclosingRectangle();
        if (enclosingRectangle != null) {
            int width = enclosingRectangle[2];
            if (width > 0) {
                int height = enclosingRectangle[3];
                if (height > 0) {
                    int left = enclosingRectangle[0];
                    int top = enclosingRectangle[1];
                    // Width and height are clamped so that left + width and top + height never
                    // pass the matrix edge.
                    width = Math.min(width, matrix.getWidth() - left);
                    height = Math.min(height, matrix.getHeight() - top);
                    //不能用Math.max(left-2)要不留白为0
                    left = Math.max(left, 0);
                    top = Math.max(top, 0);
                    return new CropInfo(matrix, left, top, width, height);
                }
            }
        }
        return new CropInfo(matrix, 0, 0, matrix.getWidth(), matrix.getHeight());
    }

    /**
     * Copies the dark region into a new matrix one module larger than the rectangle in each
     * direction; for a rectangle {10, 10, 100, 100} the result is 101×101 and reads source columns
     * and rows 10 to 110. The matrix needs at least one dark module, since rec is used without a
     * null check.
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * @param src      原图片
     * @param logo     logo图
     * @param logorate logo图占二维码总图所占的比率。若传入非有效值(0.0-1.0),设为0.2
     * @return 生成二维码图
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logorate) {
        // A null code gives null, a null logo gives the code unchanged, and a rate outside 0 to 1
        // is replaced by 0.2.
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        // 二维码的默认比例
        if (logorate < 0.0f || logorate > 1.0f) {
            logorate = 0.2f;
        }
        // 获取图片的宽高
        int src_w = src.getWidth();
        int src_h = src.getHeight();
        int logo_w = logo.getWidth();
        int logo_h = logo.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(src_w, src_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //画src
        canvas.drawBitmap(src, 0, 0, null);
        //画矩形
        int cx = src_w >> 1;
        int cy = src_h >> 1;
        // The canvas is scaled about the center, so anything drawn in logo pixels comes out at
        // logorate of the code size; for a 306 px code, rate 0.25 and a 192 px icon, the scale is
        // 76.5 / 192 ≈ 0.4, so the icon lands about 76 px wide.
        canvas.scale(src_w * logorate / logo_w, src_h * logorate / logo_h, cx, cy);
        // logo边框 刚好盖住二维码
        RectF rectF = new RectF();
        // These coordinates are in unscaled logo units around the center; the 2-unit inset keeps
        // the white backing just inside the icon bounds, and the corner radius of 15 is scaled
        // along with it.
        rectF.left = cx - (logo_w >> 1) + 2;
        rectF.top = cy - (logo_h >> 1) + 2;
        rectF.right = cx + (logo_w >> 1) - 2;
        rectF.bottom = cy + (logo_h >> 1) - 2;

        //画个边框
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, 15, 15, paint);
        //画logo
        canvas.drawBitmap(logo, cx - (logo_w >> 1), cy - (logo_h >> 1), null);
        return bitmap;
    }

    /**
     * 合并bitmap
     *
     * @param bg
     * @param center
     * @param top_margin
     * @param padding
     * @return
     */
    public static Bitmap getQRCodePic(Bitmap bg, Bitmap center, float top_margin, float padding) {
        // Centers the code horizontally on bg at top_margin, with a white card reaching padding
        // past it on every side; for bg 750 wide, a 306 px code and padding 20, left = 222 - 20 =
        // 202, so the card spans 202 to 548 and the code starts at 222. A null bg gives null and a
        // null center gives bg itself.
        if (bg == null) {
            return null;
        }
        if (center == null) {
            return bg;
        }
        // 获取图片的宽高
        int src_w = bg.getWidth();
        int src_h = bg.getHeight();
        int logo_w = center.getWidth();
        int logo_h = center.getHeight();
        // The shift halves the integer width difference before padding is subtracted, so an odd
        // difference rounds down by half a pixel.
        float left = ((src_w - logo_w) >> 1) - padding;
        Bitmap bitmap = Bitmap.createBitmap(src_w, src_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //画src
        canvas.drawBitmap(bg, 0, 0, null);
        // 二维码的白色底框
        RectF rectF = new RectF();
        rectF.left = left;
        rectF.top = top_margin;
        rectF.right = left + padding * 2 + logo_w;
        rectF.bottom = top_margin + padding * 2 + logo_h;

        //画个边框
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // This canvas is not scaled, so the 24 px corner radius applies as written.
        canvas.drawRoundRect(rectF, 24, 24, paint);
        //画二维码
        canvas.drawBitmap(center, left + padding, top_margin + padding, null);
        return bitmap;
    }

    /**
     * 二维码内容矩阵信息
     */
    public static class CropInfo {

        /**
         * CropInfo keeps the full matrix together with the window of dark content inside it;
         * getWidth and getHeight report the window size, while getMatrix returns the uncropped
         * matrix.
         */
        private final BitMatrix matrix;
        private final int left;
        private final int top;
        private final int width;
        private final int height;

        public CropInfo(BitMatrix matrix, int left, int top, int width, int height) {
            this.matrix = matrix;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        /**
         * 判断(x,y)坐标点下二维码是否是黑色色块的填充
         *
         * @param x
         * @param y
         * @return true是黑色色块填充，false不是黑色色块的填充
         */
        public boolean get(int x, int y) {
            // x and y are window coordinates shifted by left and top into the matrix; any point
            // outside the window reads as white.
            if (x < 0 || x >= width || y < 0 || y >= height) {
                return false;
            }
            return matrix.get(left + x, top + y);
        }

        /**
         * 矩阵宽度，即有多少个黑色色块是一行的
         *
         * @return
         */
        public int getWidth() {
            return this.width;
        }

        /**
         * 矩阵高度，即有多少个黑色色块是一列的
         *
         * @return
         */
        public int getHeight() {
            return this.height;
        }

        /**
         * 获取二维码内容矩阵信息
         *
         * @return
         */
        public BitMatrix getMatrix() {
            return this.matrix;
        }
    }
}
