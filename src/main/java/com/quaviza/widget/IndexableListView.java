/*
 * Draws an alphabet bar over the list's right edge. onSizeChanged calls resizeIndexBar to place
 * barRect. Each dispatchDraw reads the adapter's sections into the sections field and draws the
 * bar, plus a large preview letter while a finger is on it. onInterceptTouchEvent claims a down on
 * the bar; onTouchEvent then follows the drag, and jumpTo turns the y position into a section and
 * selects that section's first row. Touch handling needs sections filled by an earlier draw, so
 * the bar cannot react before it has been drawn once.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * List with an alphabet bar along its right edge (when fast scroll is enabled): the letters are
 * the sections of the adapter (a {@link SectionIndexer}); touching or sliding on the bar jumps
 * to that section and shows its letter large in the middle.
 */
public class IndexableListView extends ListView {

    /**
     * Set by setFastScrollEnabled; while false the bar is neither drawn nor touchable.
     */
    private boolean indexEnabled;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float density;
    /**
     * Section labels from the last draw; null until a draw has found a SectionIndexer.
     */
    private String[] sections;
    /**
     * Index of the section shown in the preview, or -1 when no preview is shown.
     */
    private int currentSection = -1;
    /**
     * True from a down on the bar until the matching up or cancel.
     */
    private boolean indexing;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barPaint.setColor(0x40000000);
        letterPaint.setColor(0xFFFFFFFF);
        // scaledDensity makes the letters follow the user's font size setting.
        letterPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        previewPaint.setTextAlign(Paint.Align.CENTER);
        previewPaint.setTextSize(48 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Turns the alphabet bar on or off (instead of the platform fast scroller). */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        indexEnabled = enabled;
        if (!enabled) {
            // Turning the bar off also ends a drag that is in progress.
            indexing = false;
        }
        invalidate();
    }

    /** Lays the bar out again for the list's size (after a size or adapter change). */
    public void resizeIndexBar(int w, int h, int oldw, int oldh) {
        float margin = 10 * density;
        float barWidth = 20 * density;
        // Example: at density 3 and width 1080, margin 30 and width 60 give a bar from x 990 to
        // 1050, inset 30 px at the top and bottom.
        barRect.set(w - margin - barWidth, margin, w - margin, h - margin);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeIndexBar(w, h, oldw, oldh);
    }

    private SectionIndexer indexer() {
        ListAdapter adapter = getAdapter();
        // A list with headers or footers wraps its adapter in a HeaderViewListAdapter, so the
        // indexer is looked for in the wrapped adapter; any other adapter gives null.
        Adapter inner = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        return inner instanceof SectionIndexer ? (SectionIndexer) inner : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        SectionIndexer indexer = indexer();
        // Until the first size change the rect is empty, so no bar is drawn.
        if (!indexEnabled || indexer == null || barRect.isEmpty()) {
            return;
        }
        Object[] raw = indexer.getSections();
        if (raw == null || raw.length == 0) {
            return;
        }
        sections = new String[raw.length];
        for (int i = 0; i < raw.length; i++) {
            // String.valueOf lets any section object serve as a label.
            sections[i] = String.valueOf(raw[i]);
        }
        canvas.drawRoundRect(barRect, 5 * density, 5 * density, barPaint);
        // Example: a 600 px bar with 26 sections gives about 23.08 px per letter.
        float cell = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            // The baseline is placed so the letter's vertical centre sits in the middle of its
            // cell.
            float y = barRect.top + cell * i + cell / 2f - (letterPaint.descent() + letterPaint.ascent()) / 2f;
            canvas.drawText(sections[i], barRect.centerX(), y, letterPaint);
        }
        if (indexing && currentSection >= 0 && currentSection < sections.length) {
            float size = 80 * density;
            // The preview is an 80 dp square centred in the list.
            RectF preview = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
            previewPaint.setColor(0x99000000);
            canvas.drawRoundRect(preview, 8 * density, 8 * density, previewPaint);
            previewPaint.setColor(0xFFFFFFFF);
            canvas.drawText(sections[currentSection], preview.centerX(), preview.centerY() - (previewPaint.descent() + previewPaint.ascent()) / 2f, previewPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down on the bar is taken before a row below it can claim the gesture.
        if (indexEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN && barRect.contains(ev.getX(), ev.getY()) && indexer() != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        SectionIndexer indexer = indexer();
        if (indexEnabled && indexer != null && sections != null && sections.length > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (barRect.contains(ev.getX(), ev.getY())) {
                        indexing = true;
                        jumpTo(indexer, ev.getY());
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (indexing) {
                        jumpTo(indexer, ev.getY());
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (indexing) {
                        indexing = false;
                        // Releasing clears the preview and redraws without it.
                        currentSection = -1;
                        invalidate();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Every event not handled above goes to the list's normal scrolling.
        return super.onTouchEvent(ev);
    }

    private void jumpTo(SectionIndexer indexer, float y) {
        // Example: top 30, height 600 and 26 sections make y 330 give 300 / 23.08 = 12.99, so
        // section 12.
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        // The clamp keeps a drag above or below the bar on the first or last section.
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        // Indexer positions count only the wrapped adapter's rows, so the header count is added.
        setSelection(indexer.getPositionForSection(section) + getHeaderViewsCount());
        invalidate();
    }
}
