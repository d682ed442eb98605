/*
 * Draws karaoke-style desktop lyrics on a TextView, using the player position from the application
 * to ask LyricsMgr for the current line and how far through it playback is. Each line is painted
 * twice under complementary clips, once in the front paint for the sung part and once in the back
 * paint for the rest, each over a shadow copy shifted one pixel. Single-line mode alternates lines
 * between two fixed rows and scrolls long text, while multi-line mode wraps the line in a centered
 * StaticLayout. Redraws come from onTimer and only happen between resume() and pause(). Size,
 * color, translation and row-mode settings are read from SPUtil at construction and written back
 * when they change.
 */
package com.media.desklyric.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.media.desklyric.LyricsDefine;
import com.media.desklyric.LyricsMgr;
import com.media.desklyric.LyricsView;

/**
 * 桌面歌词view
 */
public class DeskLyricView extends TextView implements LyricsView {
    /**
     * Stays null until resume() takes the application's manager. While it is null, drawLyrics
     * draws the loading hint.
     */
    private LyricsMgr lyricsMgr;
    /**
     * When the current line index differs from this one, all four scroll offsets reset so a new
     * line starts unscrolled. The initial -1 forces a reset on the first line.
     */
    private int lastHitLyricLineIndex = -1;

    /**
     * Front paint. It is also the only paint used for width measuring and for wrapping in
     * multi-line mode, so its text size drives layout.
     */
    private TextPaint mMyPaint = null;
    private TextPaint mBackPaint = null;
    private TextPaint mShadowPaint = null;

    private boolean mIsDrawing = false;
    /**
     * Reused out-parameter that getNowPlaying fills each frame with lineIndex and percentage,
     * which the code treats as 0 to 100.
     */
    private final LyricsDefine.LyricsPlayInfo mLyricInfo = (new LyricsDefine()).new LyricsPlayInfo();

    private int mFrontColor = -13011;
    private int mBackColor = 0xffffffff;
    private final int mShadowColor = 0xff272727;
    /**
     * Parallel to arrFrontBackColor: one color index picks the front color from here and the back
     * color from there.
     */
    private int[] arrFrontColor;
    private int[] arrFrontBackColor;
    private float mTextSizef = 0;
    /**
     * Values are in dp and are converted to pixels through density().
     */
    private int[] arrTsize;    //字号
    /**
     * Pixel positions set in initData. Row one has baseline mLrcY1 and is clipped down to mRectY1;
     * row two has baseline mLrcY2 and is clipped between mRectY1 and mRectY2.
     */
    private float mLrcY1 = 0, mLrcY2 = 0, mRectY1 = 0, mRectY2 = 0, mMsgY = 0;
    private View.OnClickListener mClickListener = null;
    /**
     * Horizontal scroll offsets, zero or negative. offSetX1 and offSetX2 shift the current line on
     * the top and bottom rows; the Inside pair shift the translation text on those rows.
     */
    private float offSetX2Inside;
    private float offSetX1Inside;
    private float offSetX2 = 0;
    private float offSetX1 = 0;

    public DeskLyricView(Context context) {
        super(context);
        // initData runs before initAllPaint because the paints take their text size and colors
        // from fields that initData sets.
        initData(context);
        initAllPaint();
    }

    public DeskLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
        initAllPaint();
    }

    public DeskLyricView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
        initAllPaint();
    }

    //是否开启译文（双行歌词时）
    private boolean isSupportLyricsTranslation;
    //是否单行歌词
    private boolean isSingleLine;

    /**
     * 设置是否开启译文显示
     */
    public void setSupportLyricsTranslation(boolean isSupportLyricsTranslation) {
        // Only stores and persists the value; the next redraw picks it up.
        this.isSupportLyricsTranslation = isSupportLyricsTranslation;
        SPUtil.put("setting_desk_lrc_support_translation", isSupportLyricsTranslation);
    }

    /**
     * 当前是否支持译文
     */
    public boolean isSupportLyricsTranslation() {
        return isSupportLyricsTranslation;
    }

    /**
     * 是否单行歌词
     */
    public void setSingleLineMode(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
        SPUtil.put("setting_desk_lrc_singleline_mode", isSingleLine);
    }

    @Override
    public boolean isSingleLine() {
        return isSingleLine;
    }

    /**
     * Returns early with a hint when there is no manager, no playing line or an empty sentence.
     * mIsDrawing is cleared on each of those returns and at the end.
     */
    private void drawLyrics(Canvas canvas) {
        mIsDrawing = true;

        if (lyricsMgr == null) {
            mIsDrawing = false;
            drawHint(canvas, "正在加载字幕...");
            return;
        }

        if (!lyricsMgr.getNowPlaying(getCurrentPosition(), mLyricInfo)) {
            mIsDrawing = false;
            drawHint(canvas, "正在加载字幕...");
            return;
        }
        int index = mLyricInfo.lineIndex;
        String sentence = lyricsMgr.getSentences(index);
        if (TextUtils.isEmpty(sentence)) {
            mIsDrawing = false;
            drawHint(canvas, "正在加载字幕...");
            return;
        }
        // Measured with the front paint on trimmed text, so every row's split point and scroll use
        // the same metrics.
        float lyricLength = getSentenceLength(sentence);
        if (index != lastHitLyricLineIndex) {
            //reset
            offSetX1 = 0;
            offSetX2 = 0;
            offSetX1Inside = 0;
            offSetX2Inside = 0;
            lastHitLyricLineIndex = index;
        }
        float width = getWidth();
        if (isSingleLine) {
            // Single-line mode uses a fixed 80dp height.
            setHeight(DensityUtil.dpToPx(getResources(), 80));

            // Scroll anchor at a quarter of the width: with a width of 1000 it is 250, and a
            // scrolled line keeps its sung edge near that x.
            float minSoltWidth = 25F * width / 100;

            // Even lines, or any line while translation is on, go left-aligned on the top row. Odd
            // lines without translation go right-aligned on the bottom row, so lines alternate
            // rows.
            if (index % 2 == 0 || isSupportLyricsTranslation) {
                //当前句显示在上行，左对齐
                offSetX2 = 0;
                // Split point between sung and unsung text; for example 40 percent of a 500px line
                // gives 200px.
                float centerX = mLyricInfo.percentage * lyricLength / 100;
                // No scrolling when the line fits or the split is still within the first quarter.
                if (lyricLength <= width || centerX <= minSoltWidth) {
                    canvas.save();
                    //前景色
                    canvas.clipRect(0, 0, centerX, mRectY1);
                    canvas.drawText(sentence, 1, mLrcY1 + 1, mShadowPaint);
                    canvas.drawText(sentence, 0, mLrcY1, mMyPaint);
                    canvas.restore();

                    canvas.save();
                    //背景色
                    canvas.clipRect(centerX, 0, lyricLength, mRectY1);
                    canvas.drawText(sentence, 1, mLrcY1 + 1, mShadowPaint);
                    canvas.drawText(sentence, 0, mLrcY1, mBackPaint);
                    canvas.restore();
                } else {
                    //超出宽度时向左滚动
                    if (lyricLength - getWidth() + offSetX1 > 0) {
                        if (centerX >= (width - offSetX1) * 95F / 100) {
                            offSetX1 = minSoltWidth - centerX;
                        } else {
                            offSetX1 = offSetX1 - 8F;
                        }
                    }
                    canvas.save();
                    //前景色
                    canvas.clipRect(0, 0, offSetX1 + centerX, mRectY1);
                    canvas.drawText(sentence, offSetX1 + 1, mLrcY1 + 1, mShadowPaint);
                    canvas.drawText(sentence, offSetX1, mLrcY1, mMyPaint);
                    canvas.restore();

                    canvas.save();
                    //背景色
                    canvas.clipRect(centerX + offSetX1, 0, lyricLength, mRectY1);
                    canvas.drawText(sentence, offSetX1 + 1, mLrcY1 + 1, mShadowPaint);
                    canvas.drawText(sentence, offSetX1, mLrcY1, mBackPaint);
                    canvas.restore();
                }
                // A translation row needs both the user setting and translation support from the
                // manager.
                if (isSupportLyricsTranslation && lyricsMgr.isSupportLyricsTranslation()) {//存在译文
                    String translate = lyricsMgr.getSentencesTranslation(index);
                    // An empty translation is shown as a row of dots.
                    if (TextUtils.isEmpty(translate))
                        translate = "......";
                    float translateLength = getSentenceLength(translate);
                    // The translation goes right-aligned on the bottom row, in the back color only
                    // and with no sung/unsung split.
                    float translateLeft = getPositionToLeft(translate);
                    float centerX2 = mLyricInfo.percentage * translateLength / 100;
                    if (translateLength <= width || translateLeft + centerX2 <= minSoltWidth) {
                        canvas.drawText(translate, translateLeft + 1, mLrcY2 + 1, mShadowPaint);
                        canvas.drawText(translate, translateLeft, mLrcY2, mBackPaint);
                    } else {
                        // Same scroll rule as the main line, but tracked in its own offset so the
                        // two rows move independently.
                        if (translateLength - getWidth() + offSetX2Inside > 0) {
                            if (centerX2 >= (width - offSetX2Inside) * 95F / 100) {
                                offSetX2Inside = minSoltWidth - centerX2;
                            } else {
                                offSetX2Inside = offSetX2Inside - 8F;
                            }
                        }
                        canvas.drawText(translate, offSetX2Inside + translateLeft + 1, mLrcY2 + 1, mShadowPaint);
                        canvas.drawText(translate, offSetX2Inside + translateLeft, mLrcY2, mBackPaint);
                    }
                } else {
                    //无译文，显示下一句歌词
                    index++;

                    if (index >= lyricsMgr.getAllSentencesSize()) {
                        mIsDrawing = false;
                        return;
                    }
                    String temp = lyricsMgr.getSentences(index);
                    // An empty next line is shown as dots.
                    if (temp.equals(""))
                        temp = "......";
                    float tempLeft = getPositionToLeft(temp);
                    canvas.drawText(temp, tempLeft + 1, mLrcY2 + 1, mShadowPaint);
                    canvas.drawText(temp, tempLeft, mLrcY2, mBackPaint);
                }
            } else {
                //当前句显示在下行，右对齐
                offSetX1 = 0;
                // Gap that right-aligns the line: the width minus the text length.
                float positionToLeft = getPositionToLeft(sentence);
                float centerX = mLyricInfo.percentage * lyricLength / 100;
                if (lyricLength <= width || centerX + positionToLeft <= minSoltWidth) {
                    canvas.save();
                    //前景色
                    canvas.clipRect(positionToLeft, mRectY1, centerX + positionToLeft, mRectY2);
                    canvas.drawText(sentence, positionToLeft + 1, mLrcY2 + 1, mShadowPaint);
                    canvas.drawText(sentence, positionToLeft, mLrcY2, mMyPaint);
                    canvas.restore();

                    canvas.save();
                    //背景色
                    canvas.clipRect(centerX + positionToLeft, mRectY1, lyricLength + positionToLeft, mRectY2);
                    canvas.drawText(sentence, positionToLeft + 1, mLrcY2 + 1, mShadowPaint);
                    canvas.drawText(sentence, positionToLeft, mLrcY2, mBackPaint);
                    canvas.restore();
                } else {
                    //超出宽度时向左滚动
                    if (lyricLength - getWidth() + offSetX2 > 0) {
                        if (centerX >= (width - offSetX2) * 95F / 100) {
                            offSetX2 = minSoltWidth - centerX;
                        } else {
                            offSetX2 = offSetX2 - 8F;
                        }
                    }
                    canvas.save();
                    //前景色
                    canvas.clipRect(positionToLeft, mRectY1, centerX + positionToLeft + offSetX2, mRectY2);
                    canvas.drawText(sentence, offSetX2 + positionToLeft + 1, mLrcY2 + 1, mShadowPaint);
                    canvas.drawText(sentence, offSetX2 + positionToLeft, mLrcY2, mMyPaint);
                    canvas.restore();

                    canvas.save();
                    //背景色
                    canvas.clipRect(centerX + positionToLeft + offSetX2, mRectY1, lyricLength + positionToLeft, mRectY2);
                    canvas.drawText(sentence, offSetX2 + positionToLeft + 1, mLrcY2 + 1, mShadowPaint);
                    canvas.drawText(sentence, offSetX2 + positionToLeft, mLrcY2, mBackPaint);
                    canvas.restore();
                }
                if (isSupportLyricsTranslation && lyricsMgr.isSupportLyricsTranslation()) {//存在译文
                    String translate = lyricsMgr.getSentencesTranslation(index);
                    if (TextUtils.isEmpty(translate))
                        translate = "......";
                    float translateLength = getSentenceLength(translate);
                    float centerX2 = mLyricInfo.percentage * translateLength / 100;
                    // Here the translation goes left-aligned on the top row and scrolls with
                    // offSetX1Inside.
                    if (translateLength <= width || centerX2 <= minSoltWidth) {
                        canvas.drawText(translate, 1, mLrcY1 + 1, mShadowPaint);
                        canvas.drawText(translate, 0, mLrcY1, mBackPaint);
                    } else {
                        if (translateLength - getWidth() + offSetX1Inside > 0) {
                            if (centerX2 >= (width - offSetX1Inside) * 95F / 100) {
                                offSetX1Inside = minSoltWidth - centerX2;
                            } else {
                                offSetX1Inside = offSetX1Inside - 8F;
                            }
                        }
                        canvas.drawText(translate, offSetX1Inside + 1, mLrcY1 + 1, mShadowPaint);
                        canvas.drawText(translate, offSetX1Inside, mLrcY1, mBackPaint);
                    }
                } else {
                    //无译文，显示下一句歌词
                    index++;

                    if (index >= lyricsMgr.getAllSentencesSize()) {
                        mIsDrawing = false;
                        return;
                    }
                    String temp = lyricsMgr.getSentences(index);
                    if (temp.equals(""))
                        temp = "......";
                    canvas.drawText(temp, 1, mLrcY1 + 1, mShadowPaint);
                    canvas.drawText(temp, 0, mLrcY1, mBackPaint);
                }
            }
        } else {
            //多行歌词
            float centerX = mLyricInfo.percentage * lyricLength / 100;
            //前景色
            canvas.save();
            // Wraps to the view width, centered, with 1.5 line spacing.
            StaticLayout layout = new StaticLayout(sentence, mMyPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, (float) 1.5, 0, false);
            Path path1 = new Path();

            // 按行限定已播放部分的矩形区域
            int widthLine = 0;
            boolean isOk = false;
            for (int i = 0; i < layout.getLineCount(); i++) {
                float nowlineWidth = (centerX - widthLine);
                if (layout.getLineLeft(i) + nowlineWidth < layout.getLineRight(i)) {
                    path1.addRect(layout.getLineLeft(i), layout.getLineTop(i), nowlineWidth + layout.getLineLeft(i),
                            layout.getLineBottom(i), Path.Direction.CW);
                    isOk = true;
                } else {
                    path1.addRect(layout.getLineLeft(i), layout.getLineTop(i), layout.getLineRight(i),
                            layout.getLineBottom(i), Path.Direction.CW);
                }
                widthLine += layout.getLineRight(i) - layout.getLineLeft(i);
                if (isOk) {
                    break;
                }
            }

            canvas.clipPath(path1);

            layout.draw(canvas);
            canvas.restore();

            //背景色
            canvas.save();
            StaticLayout backLayout = new StaticLayout(sentence, mBackPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, (float) 1.5, 0, false);
            path1.reset();


            widthLine = 0;
            isOk = false;
            // Builds the complement: no rect for fully sung lines, the unsung right part of the
            // split line, then every later line in full.
            for (int i = 0; i < backLayout.getLineCount(); i++) {
                if (isOk) {
                    path1.addRect(backLayout.getLineLeft(i), backLayout.getLineTop(i), backLayout.getLineRight(i),
                            backLayout.getLineBottom(i), Path.Direction.CW);
                } else {
                    float nowlineWidth = (centerX - widthLine);
                    if (backLayout.getLineLeft(i) + nowlineWidth < backLayout.getLineRight(i)) {
                        path1.addRect(nowlineWidth + backLayout.getLineLeft(i), backLayout.getLineTop(i), backLayout.getLineRight(i),
                                backLayout.getLineBottom(i), Path.Direction.CW);
                        isOk = true;
                    }
                    widthLine += backLayout.getLineRight(i) - backLayout.getLineLeft(i);
                }
            }
            canvas.clipPath(path1);
            backLayout.draw(canvas);
            canvas.restore();
            if (isSupportLyricsTranslation && lyricsMgr.isSupportLyricsTranslation()) {//存在译文
                String translate = lyricsMgr.getSentencesTranslation(index);
                if (TextUtils.isEmpty(translate))
                    translate = "......";

                // The translation is laid out below the lyric by moving the canvas down by the
                // lyric's height plus 2px.
                StaticLayout translateLayout = new StaticLayout(translate, mBackPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, (float) 1.5, 0, false);

                canvas.translate(0, layout.getHeight() + 2.0F);
                translateLayout.draw(canvas);
                // Height follows the wrapped content. The setHeight override skips calls where the
                // height is unchanged.
                setHeight(layout.getHeight() + translateLayout.getHeight());
            } else {
                setHeight(layout.getHeight());
            }
        }

        mIsDrawing = false;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * 获取歌词右对齐间距
     */
    private float getPositionToLeft(String sentence) {
        // Right-align gap clamped at zero. For example, width 1000 and text 600 give 400; text
        // wider than the view gives 0.
        float lyricLength = getSentenceLength(sentence.trim());
        return getWidth() - lyricLength < 0 ? 0 : (getWidth() - lyricLength);
    }

    private float getSentenceLength(String sentence) {
        return mMyPaint.measureText(sentence.trim());
    }

    private void initAllPaint() {
        setFrontPaint();     //前
        setBackPaint();      //背
        setShadowPaint();    //影

    }

    private void initData(Context context) {
        arrFrontColor = context.getResources().getIntArray(R.array.desk_lyric_front_color_value);
        arrFrontBackColor = context.getResources().getIntArray(R.array.desk_lyric_front_back_color_value);
        arrTsize = context.getResources().getIntArray(R.array.desklyr_text_size_default_value);
        // Converts dp row positions into pixels for this screen.
        mMsgY = (float) this.density(this.getContext(), 45.0F);
        mLrcY1 = (float) this.density(this.getContext(), 28.0F);
        mLrcY2 = (float) this.density(this.getContext(), 65.0F);
        mRectY1 = (float) this.density(this.getContext(), 38.0F);
        mRectY2 = (float) this.density(this.getContext(), 76.0F);
        Log.d("DENSITY", "mMsgY-" + this.mMsgY + "-mLrcY1-" + this.mLrcY1 + "-mRectY1-" + this.mRectY1);

        // Default size index is 2 and default color index is 0. isAll is false because the paints
        // do not exist yet, so only fields change. The size index is still written back.
        setTextSizeByIndex(SPUtil.get("setting_desk_lrc_text_size_index", 2), false);

        setLrcColorByIndex(SPUtil.get("setting_desk_lrc_text_color_index", 0), false);

        // Translation defaults on and single-line mode defaults off.
        isSupportLyricsTranslation = SPUtil.get("setting_desk_lrc_support_translation", true);
        isSingleLine = SPUtil.get("setting_desk_lrc_singleline_mode", false);
    }

    private void initPaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setTextSize(this.mTextSizef);
    }

    protected void onDraw(Canvas canvas) {
        // With no manager the status counts as INITIALIZATION, so the placeholder hint is drawn.
        LyricsDefine.LyricsSearchStatus lyricsSearchStatus = LyricsDefine.LyricsSearchStatus.INITIALIZATION;
        if (this.lyricsMgr != null) {
            lyricsSearchStatus = lyricsMgr.getLyricsSearchStatus();
        }

        if (lyricsSearchStatus == LyricsDefine.LyricsSearchStatus.SEARCHING) {//正在搜索
            drawHint(canvas, "正在加载字幕...");
        } else if (lyricsSearchStatus == LyricsDefine.LyricsSearchStatus.NOLRC) {//无歌词
            drawHint(canvas, "该篇文章暂不支持桌面字幕显示...");
        } else if (lyricsSearchStatus == LyricsDefine.LyricsSearchStatus.INITIALIZATION || lyricsSearchStatus == LyricsDefine.LyricsSearchStatus.FAIL) {
            drawHint(canvas, "...示例学堂...");
        } else if (mIsDrawing) {
            drawHint(canvas, "字幕加载失败...");
        } else {
            drawLyrics(canvas);
        }
    }

    /**
     * Shows one hint, centered and wrapped at a fixed 80dp height, starting half the view height
     * down. Exceptions are printed, not thrown.
     */
    private void drawHint(Canvas canvas, String hint) {
        try {
            setHeight(DensityUtil.dpToPx(getResources(), 80));
            StaticLayout layout = new StaticLayout(hint, mMyPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, (float) 1.5, 0, false);
            canvas.translate(0, getHeight() / 2.0F);
            layout.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isOnTimer;

    /**
     * Called from outside on each tick; it invalidates only while resumed.
     */
    public void onTimer() {
        if (isOnTimer) {
            updateLrcView();
        }
    }

    public void pause() {
        isOnTimer = false;
    }

    public void resume() {
        // Takes the application's manager once, then registers this view with it. Lyrics only show
        // after this call.
        if (lyricsMgr == null) {
            lyricsMgr = BaseApplication.getInstance().lyricsMgr;
        }
        lyricsMgr.addLyricsView(this);
        isOnTimer = true;
    }

    /**
     * 基本画笔
     */
    private void setBackPaint() {
        if (mBackPaint == null) {
            mBackPaint = new TextPaint();
        }
        initPaint(mBackPaint);
        mBackPaint.setColor(this.mBackColor);
    }

    /**
     * 被遮罩的画笔 前景色
     */
    private void setFrontPaint() {
        if (mMyPaint == null) {
            mMyPaint = new TextPaint();
        }
        initPaint(mMyPaint);
        mMyPaint.setColor(this.mFrontColor);
    }

    /**
     * An out-of-range index is ignored. If the back-color array lacks the index, the back color
     * falls back to white. Only with isAll are the paints updated, a redraw posted and the index
     * persisted.
     */
    public void setLrcColorByIndex(int index, boolean isAll) {
        if (this.arrFrontColor != null && index >= 0 && index < this.arrFrontColor.length) {
            this.mFrontColor = this.arrFrontColor[index];
            if (this.arrFrontBackColor != null && index >= 0 && index < this.arrFrontBackColor.length) {
                this.mBackColor = this.arrFrontBackColor[index];
            } else {
                this.mBackColor = Color.WHITE;
            }

            if (isAll) {
                this.mMyPaint.setColor(this.mFrontColor);
                this.mBackPaint.setColor(this.mBackColor);
                postInvalidate();
                SPUtil.put("setting_desk_lrc_text_color_index", index);
            }

        }
    }

    @Override
    public void setHeight(int pixels) {
        // drawLyrics and drawHint call this on every frame, so skipping unchanged heights avoids a
        // layout pass each time.
        if (getHeight() == pixels) {
            return;
        }
        super.setHeight(pixels);

    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 被遮罩的画笔  阴影
     */
    private void setShadowPaint() {
        if (this.mShadowPaint == null) {
            this.mShadowPaint = new TextPaint();
        }
        this.initPaint(this.mShadowPaint);
        this.mShadowPaint.setColor(this.mShadowColor);
    }

    /**
     * Converts the dp size at index to pixels. With isAll it applies the size to all three paints
     * and requests layout. Any in-range index is persisted either way.
     */
    public void setTextSizeByIndex(int index, boolean isAll) {
        if (this.arrTsize != null && index >= 0 && index < this.arrTsize.length) {
            this.mTextSizef = (float) this.density(this.getContext(), (float) this.arrTsize[index]);
            if (isAll) {
                this.mMyPaint.setTextSize(this.mTextSizef);
                this.mBackPaint.setTextSize(this.mTextSizef);
                mShadowPaint.setTextSize(this.mTextSizef);
                postInvalidate();
                requestLayout();
            }
            SPUtil.put("setting_desk_lrc_text_size_index", index);
        }
    }

    public void addTextSize() {
        // Steps the stored index, defaulting to 0 when none is stored. setTextSizeByIndex ignores
        // out-of-range results, so the size stops at either end of the array.
        int index = SPUtil.get("setting_desk_lrc_text_size_index", 0);
        index++;
        setTextSizeByIndex(index, true);
    }

    public void reduceTextSize() {
        int index = SPUtil.get("setting_desk_lrc_text_size_index", 0);
        index--;
        setTextSizeByIndex(index, true);
    }

    private void updateLrcView() {
        postInvalidate();
    }

    /**
     * Converts dp to pixels, rounding half up: at density 2.75, 28dp gives 77 + 0.5 = 77.5, which
     * truncates to 77.
     */
    public int density(Context context, float pixels) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((density * pixels + 0.5F));
    }

    /**
     * Playback position from the application's player. drawLyrics passes it to getNowPlaying to
     * pick the line and percentage.
     */
    public long getCurrentPosition() {
        BaseApplication mApplication = BaseApplication.getInstance();
        return mApplication.player.position();
    }

}
