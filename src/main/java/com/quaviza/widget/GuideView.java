package com.quaviza.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A translucent full-screen overlay that steps through JSON points with int "x" and "y". For each
 * point it draws a focus bitmap around the point, dims everything else, and shows an image with a
 * caption above it. A tap after the last point finishes the host Activity.
 */
public class GuideView extends SurfaceView implements SurfaceHolder.Callback {
    private Bitmap focus;
    private Bitmap bg;
    private int step = 0;
    private boolean flag = false;
    private JSONArray arrayPoints;
    private int ScreenWidth;
    private int ScreenHeight;
    private float focusH;
    private float focusW;
    private Context mContext;
    private String describe;// 提示语
    private String[] describes;
    private int picRes;
    private int showType;
    private boolean isFull;

    public GuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public GuideView(Context context) {
        super(context);
        mContext = context;
        initialize(context);
    }

    private void initialize(Context context) {
        mContext = context;
        focus = BitmapFactory.decodeResource(getResources(), R.drawable.bg_guide_focus);
        bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_guide);
        focusH = focus.getHeight();
        focusW = focus.getWidth();
        SurfaceHolder holder = getHolder();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ScreenWidth = dm.widthPixels;
        ScreenHeight = dm.heightPixels;
        holder.addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    public void setArrayPoint(JSONArray arrayPoints) {
        setVisibility(View.VISIBLE);
        this.arrayPoints = arrayPoints;
        this.flag = true;
        invalidate();
    }

    public void setArrayPoint(JSONArray arrayPoints, String[] describes) {
        setVisibility(View.VISIBLE);
        this.arrayPoints = arrayPoints;
        this.describes = describes;
        this.flag = true;
        invalidate();
    }

    public void setArrayPoint(JSONArray arrayPoints, String[] describes, int res, int showType) {
        setVisibility(View.VISIBLE);
        this.arrayPoints = arrayPoints;
        this.describes = describes;
        this.picRes = res;
        this.showType = showType;
        this.flag = true;
        invalidate();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Drawing needs the surface. If points were set before the surface existed, the current
        // step is drawn here. invalidate() in setArrayPoint does not draw onto the holder.
        if (flag) {
            doDraw(step);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (flag) {
            // Each doDraw advances step, so the tap after the last point sees step == length. The
            // context must be an Activity for the cast below to work.
            if (step >= arrayPoints.length()) {
                focus.recycle();
                bg.recycle();
                ((Activity) this.mContext).finish();
                return true;
            } else {
                doDraw(step);
            }
        }
        return super.onTouchEvent(event);
    }

    private void doDraw(int number) {
        Canvas canvas = null;
        try {
            canvas = getHolder().lockCanvas();
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Rect src = new Rect(0, 0, bg.getWidth(), bg.getHeight());
            if (number < arrayPoints.length()) {
                Point point = new Point();
                try {
                    JSONObject pointJ = arrayPoints.getJSONObject(number);
                    point.x = pointJ.getInt("x");
                    // JSON y is a screen coordinate. The status bar height is subtracted unless
                    // setFull(true) was called. If the JSON cannot be read, the point stays at
                    // (0,0).
                    point.y = pointJ.getInt("y") - getNotifyHeight();
                    if (this.describes != null && number < this.describes.length) {
                        describe = describes[number];
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The focus bitmap is centred on the point. For a 100x60 focus at (200,300), it
                // fills (150,270)-(250,330). The top and bottom dim rects span the full width,
                // while left and right cover only the focus band.
                int left = (int) (point.x - focusW / 2);
                int top = (int) (point.y - focusH / 2);
                int right = (int) (left + focusW);
                int bottom = (int) (top + focusH);
                canvas.drawBitmap(this.focus, left, top, null);
                Rect dst_top = new Rect(0, 0, ScreenWidth, top);
                Rect dst_bottom = new Rect(0, bottom, ScreenWidth, ScreenHeight);
                Rect dst_left = new Rect(0, top, left, bottom);
                Rect dst_right = new Rect(right, top, ScreenWidth, bottom);
                canvas.drawBitmap(this.bg, src, dst_top, null);
                canvas.drawBitmap(this.bg, src, dst_bottom, null);
                canvas.drawBitmap(this.bg, src, dst_left, null);
                canvas.drawBitmap(this.bg, src, dst_right, null);
                Bitmap p = BitmapFactory.decodeResource(getResources(), this.picRes);
                if (p != null) {
                    int l;
                    // showType 1 lines up the image's left edge with the focus, 2 lines up the right
                    // edges, and anything else starts the image a quarter of its width left of x. The
                    // image sits directly above the focus.
                    switch (showType) {
                        case 1:
                            l = left;
                            break;
                        case 2:
                            l = right - p.getWidth();
                            break;
                        default:
                            l = point.x - p.getWidth() / 4;
                            break;
                    }
                    int r = l + p.getWidth();
                    Rect d = new Rect(l, top - p.getHeight(), r, top);
                    canvas.drawBitmap(p, null, d, null);
                    // The caption is drawn into the same rect as the image. If describes is shorter
                    // than the point list, the previous caption is repeated.
                    if (describe != null) {
                        Bitmap text = getImage(p.getWidth(), p.getHeight(), describe, DensityUtil.dip2px(mContext, 18));
                        canvas.drawBitmap(text, null, d, null);
                    }
                }
            }
            // Any failure, including lockCanvas returning null before the surface exists, is
            // caught before this line. The step then does not advance, and the same point is drawn
            // again on the next tap.
            step++;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }


    class Point {
        int x, y;
    }

    public void setFull(boolean isFull) {
        this.isFull = isFull;
    }

    public static Bitmap getImage(int width, int height, String mString, int fontsize) {
        return getImage(width, height, mString, fontsize, Color.WHITE, Typeface.create("楷体", Typeface.NORMAL));
    }

    public static Bitmap getImage(int width, int height, String mString, int fontsize, int color) {
        return getImage(width, height, mString, fontsize, color, Typeface.create("宋体", Typeface.BOLD));
    }

    public static Bitmap getImage(int width, int height, String mString, int fontsize, int color, String typeface) {
        return getImage(width, height, mString, fontsize, color, Typeface.create(typeface, Typeface.BOLD));
    }

    public static Bitmap getImage(int width, int height, String mString, int fontsize, int color, Typeface font) {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.TRANSPARENT);
        Paint p = new Paint();
        p.setColor(color);
        p.setTypeface(font);
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setTextSize(scalaFonts(fontsize));
        float length = getFontLength(p, mString);
        float x = (width - length) / 2;
        // This centres the text box vertically. With height 100, ascent -40, descent 10 and
        // leading 0, the baseline is (100-50)/2+40 = 65.
        float y = (height - getFontHeight(p)) / 2 + getFontLeading(p);
        canvas.drawText(mString, x, y, p);
        return image;
    }

    public static float getFontLength(Paint p, String str) {
        return p.measureText(str);
    }

    public static float getFontHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float getFontLeading(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return (fm.leading - fm.ascent);
    }

    /**
     * The size passes through unchanged, in pixels.
     */
    private static float scalaFonts(int fontsize) {
        return fontsize;
    }

    /**
     * Reads the framework's status_bar_height by reflection. Returns 0 in full-screen mode or if
     * the lookup fails.
     */
    private int getNotifyHeight() {
        if (isFull) {
            return 0;
        }
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = dimenClass.newInstance();
            int statusBarHeightId = Integer.parseInt(dimenClass.getField("status_bar_height")
                    .get(dimenInstance).toString());
            return getResources().getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
