/*
 * Builds one TextView tab per title inside a horizontal LinearLayout that scrolls, and draws an
 * indicator, an optional underline and optional dividers under and between the tabs. Subclasses
 * pass pager events to onPagerScrolled, onPagerSelected and onPagerIdle, and implement selectPage,
 * which a tab tap calls. currentPosition and currentPositionOffset drive the indicator and the
 * scroll position, while selectedPosition drives the text colour, size and boldness. setTitles has
 * to run before any tab exists, and the other methods act only on tabs it has built.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Row of text tabs above a pager, with an indicator line that follows the pager's scrolling and
 * the selected tab's text in its own colour. Holds what {@link PagerSlidingTabStrip} (ViewPager)
 * and {@link Pager2SlidingTabStrip} (ViewPager2) share; they connect it to their pager.
 */
public abstract class SlidingTabStrip extends HorizontalScrollView {

    /** When set, every tab gets these layout params (e.g. a fixed tab width). */
    public LinearLayout.LayoutParams customTabLayoutParams;

    /**
     * The scroll view's only child; the child at index i is the tab for page i.
     */
    protected final LinearLayout tabsContainer;
    private final LinearLayout.LayoutParams defaultTabLayoutParams;
    /**
     * Zero width with weight 1, so the tabs split the row equally.
     */
    private final LinearLayout.LayoutParams expandedTabLayoutParams;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Number of tabs built by the last setTitles; used for the bounds checks.
     */
    private int tabCount;
    /**
     * Page the pager is scrolled from, with currentPositionOffset the 0..1 fraction of the way to
     * the next page.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;
    /**
     * Last value passed to scrollTo, so that an unchanged position is not scrolled again.
     */
    private int lastScrollX;

    private int indicatorColor = 0xFF4DC4FF;
    private int indicatorTextColor = 0xFF4DC4FF;
    private int textColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x00000000;
    private boolean shouldExpand;
    private int scrollOffset;
    private int indicatorHeight;
    private int indicatorWidth;
    private int underlineHeight;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int textSize;
    private int selectedTextSize;
    private boolean selectedBold;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the container at least as wide as the view, so that expanded tabs can stretch over
        // the full width.
        setFillViewport(true);
        // Needed for onDraw to run on this view, which is where the indicator is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        scrollOffset = dp(52);
        indicatorHeight = dp(2);
        // 0 means no underline is drawn, and selectedTextSize 0 below means the selected tab uses
        // textSize.
        underlineHeight = 0;
        dividerPadding = dp(12);
        dividerWidth = dp(1);
        tabPadding = dp(12);
        textSize = sp(15);
        selectedTextSize = 0;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabStrip);
            indicatorColor = a.getColor(R.styleable.SlidingTabStrip_pstsIndicatorColor, indicatorColor);
            // Falls back to the indicator colour just read, so indicatorColor must be read first.
            indicatorTextColor = a.getColor(R.styleable.SlidingTabStrip_pstsSelectedTextColor, indicatorColor);
            textColor = a.getColor(R.styleable.SlidingTabStrip_pstsTextColor, textColor);
            underlineColor = a.getColor(R.styleable.SlidingTabStrip_pstsUnderlineColor, underlineColor);
            dividerColor = a.getColor(R.styleable.SlidingTabStrip_pstsDividerColor, dividerColor);
            indicatorHeight = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
            indicatorWidth = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsIndicatorWidth, indicatorWidth);
            underlineHeight = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsUnderlineHeight, underlineHeight);
            dividerPadding = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsDividerPadding, dividerPadding);
            tabPadding = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
            scrollOffset = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsScrollOffset, scrollOffset);
            shouldExpand = a.getBoolean(R.styleable.SlidingTabStrip_pstsShouldExpand, shouldExpand);
            textSize = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsTextSize, textSize);
            selectedTextSize = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_pstsSelectedTextSize, selectedTextSize);
            selectedBold = a.getBoolean(R.styleable.SlidingTabStrip_pstsSelectedBold, selectedBold);
            a.recycle();
        }
        // The divider width is fixed at 1 dp here and is not read from attributes.
        dividerPaint.setStrokeWidth(dividerWidth);
        defaultTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    }

    private int dp(int value) {
        // The int cast truncates: at density 2.625, dp(2) is 5.25 and becomes 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Moves the pager to the given page (a tab was tapped). */
    protected abstract void selectPage(int position);

    /** Rebuilds the tabs from the given titles, keeping the selection at the given page. */
    protected void setTitles(List<? extends CharSequence> titles, int current) {
        tabsContainer.removeAllViews();
        // Null titles give no tabs.
        tabCount = titles == null ? 0 : titles.size();
        for (int i = 0; i < tabCount; i++) {
            addTextTab(i, titles.get(i));
        }
        // Clamped into the tab range: with 5 tabs, 7 becomes 4 and -1 becomes 0; with no tabs the
        // result is 0.
        currentPosition = selectedPosition = Math.max(0, Math.min(current, tabCount - 1));
        currentPositionOffset = 0;
        updateTabStyles();
        // The tab offsets are only known after layout, so the scroll to the current tab waits for
        // it; the listener removes itself and so runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTextTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // Each tab keeps its own index, so a tap always asks for that page.
        tab.setOnClickListener(v -> selectPage(position));
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        LinearLayout.LayoutParams params = customTabLayoutParams != null ? customTabLayoutParams
                : (shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
        // Each tab gets its own copy of the chosen params.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(params));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                boolean selected = i == selectedPosition;
                tab.setTextColor(selected ? indicatorTextColor : textColor);
                // Sizes are in pixels; the selected tab uses selectedTextSize only when it is
                // above 0.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected && selectedTextSize > 0 ? selectedTextSize : textSize);
                tab.getPaint().setFakeBoldText(selected && selectedBold);
                tab.invalidate();
            }
        }
    }

    /** Changes the title of one tab. */
    public void setPagerTitle(int position, String title) {
        View tab = tabsContainer.getChildAt(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(title);
        }
    }

    /** The tab view at the given position (a TextView), or null. */
    public View getTitleView(int position) {
        return tabsContainer.getChildAt(position);
    }

    protected void onPagerScrolled(int position, float positionOffset) {
        // Pages past the last title are ignored, which happens when the pager has more pages than
        // titles.
        if (tabCount == 0 || position >= tabCount) {
            return;
        }
        currentPosition = position;
        currentPositionOffset = positionOffset;
        View child = tabsContainer.getChildAt(position);
        // Turns the fraction into pixels within the tab: 0.5 of a 200 px tab scrolls 100 px past
        // its left edge.
        scrollToChild(position, child == null ? 0 : (int) (positionOffset * child.getWidth()));
        invalidate();
    }

    protected void onPagerSelected(int position) {
        selectedPosition = position;
        updateTabStyles();
    }

    protected void onPagerIdle(int position) {
        // Settles the scroll on the start of the tab once the pager stops.
        scrollToChild(position, 0);
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        if (child == null) {
            return;
        }
        int newScrollX = child.getLeft() + offset;
        // Every position except the first tab at rest keeps scrollOffset pixels of the previous
        // tab in view. For example, a left of 300 with an offset of 137 gives 163, while tab 0
        // stays at 0. HorizontalScrollView.scrollTo clamps any result that falls outside the
        // scroll range.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between pages, both ends move linearly towards the next tab: at 0.25, with lefts of 0
        // and 200, the left end is at 50.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        // A fixed indicator width keeps the same centre and ignores the tab's width.
        if (indicatorWidth > 0) {
            float center = (lineLeft + lineRight) / 2f;
            lineLeft = center - indicatorWidth / 2f;
            lineRight = center + indicatorWidth / 2f;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        if (underlineHeight > 0) {
            rectPaint.setColor(underlineColor);
            // The underline spans the whole container, not only the visible part.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        }
        // The default divider colour has zero alpha, so no dividers are drawn unless a colour is
        // set.
        if (Color.alpha(dividerColor) != 0) {
            dividerPaint.setColor(dividerColor);
            // One divider sits at the right edge of each tab except the last, inset by
            // dividerPadding at the top and bottom.
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
            }
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Only onDraw reads this colour, so a redraw is enough.
        invalidate();
    }

    /** Text colour of the selected tab. */
    public void setIndicatorTextColor(int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /** Whether the tabs share the full width equally; applies to tabs made after the call. */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Only the layout params of tabs built later change, which happens in the next setTitles
        // call.
        requestLayout();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    /** Size (px, 0 = same as the others) and boldness of the selected tab's text. */
    protected void setSelectedTextStyle(int selectedTextSizePx, boolean bold) {
        this.selectedTextSize = selectedTextSizePx;
        this.selectedBold = bold;
        updateTabStyles();
    }

    public int getTabCount() {
        return tabCount;
    }
}
