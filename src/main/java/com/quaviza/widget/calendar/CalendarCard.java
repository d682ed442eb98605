/*
 * Shows one month as a grid of day cells and marks each day's sign-in state from a list of
 * SignCalendar records. Construction inflates the card, labels the week header from Sunday, puts
 * one item view into every CheckableLayout cell and fills the grid for the month held in
 * dateDisplay. updateCells tags each cell with a CardGridItem: trailing days of the previous
 * month, every day of the shown month, then leading days of the next month, hiding the cells left
 * over. updateSelectDate reads those tags, so it must run after the grid is filled, and again
 * after every month change. The arrow buttons move dateDisplay in place and refill the grid, but
 * never past the month of construction.
 */
package com.quaviza.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.entity.SignCalendar;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarCard extends RelativeLayout implements View.OnClickListener {

    private TextView cardTitle;
    private View leftBtn, rightBtn;
    private LinearLayout cardGrid;
    /**
     * Read only while cells are built in init, so changing it later leaves existing cells as they
     * are.
     */
    private int itemLayout = R.layout.card_item_simple;
    /**
     * Cells in grid order, row by row; updateCells fills them from index 0.
     */
    private ArrayList<CheckableLayout> cells = new ArrayList<>();
    /**
     * Year and 0-based month at construction; onClick uses them as the upper bound for forward
     * navigation.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * The background's drawable level selects the look: 0 plain, 1 re-sign, 2 signed, 3 for again
     * == 1.
     */
    public int signedBackground = R.drawable.card_item_check_in;
    private OnItemRender mOnItemRender;
    private boolean isClickItem = true;
    private int textColor1;
    private int textColor2;
    private int textColorWhite;
    private int textColorBlue;

    public void setIsClickItem(boolean isClickItem) {
        this.isClickItem = isClickItem;
    }

    public CalendarCard(Context context) {
        super(context);
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context ctx) {
        // In edit mode nothing is inflated and every view field stays null; onLayout checks for
        // this.
        if (isInEditMode()) {
            return;
        }
        View v = LayoutInflater.from(ctx).inflate(R.layout.card_view, null, false);
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        // dateDisplay has no initializer, so it takes this instance; c is replaced below rather
        // than changed, so later header math does not move the displayed month.
        if (dateDisplay == null)
            dateDisplay = c;
        cardTitle = v.findViewById(R.id.cardTitle);
        leftBtn = v.findViewById(R.id.left_btn);
        rightBtn = v.findViewById(R.id.right_btn);
        cardGrid = v.findViewById(R.id.cardGrid);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1F0080FF"));
        paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 27));
        paint.setStrokeCap(Paint.Cap.ROUND);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        setTitleText();

        // Week header labels, starting on Sunday
        Locale loc = Locale.US;
        c = Calendar.getInstance();
        // Moves to the Sunday of the current week, so the header starts on Sunday, which matches
        // getDaySpacing putting Sunday in column 0.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        TextView t = v.findViewById(R.id.cardDay1);
        t.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, loc));
        c.add(Calendar.DAY_OF_WEEK, 1);
        t = v.findViewById(R.id.cardDay2);
        t.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, loc));
        c.add(Calendar.DAY_OF_WEEK, 1);
        t = v.findViewById(R.id.cardDay3);
        t.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, loc));
        c.add(Calendar.DAY_OF_WEEK, 1);
        t = v.findViewById(R.id.cardDay4);
        t.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, loc));
        c.add(Calendar.DAY_OF_WEEK, 1);
        t = v.findViewById(R.id.cardDay5);
        t.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, loc));
        c.add(Calendar.DAY_OF_WEEK, 1);
        t = v.findViewById(R.id.cardDay6);
        t.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, loc));
        c.add(Calendar.DAY_OF_WEEK, 1);
        t = v.findViewById(R.id.cardDay7);
        t.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, loc));

        LayoutInflater li = LayoutInflater.from(ctx);
        // Each grid child is a LinearLayout row of CheckableLayout cells; the item layout's root
        // becomes child 0 of its cell, which later code casts to TextView.
        for (int w = 0; w < cardGrid.getChildCount(); w++) {
            LinearLayout row = (LinearLayout) cardGrid.getChildAt(w);
            for (int d = 0; d < row.getChildCount(); d++) {
                CheckableLayout cell = (CheckableLayout) row.getChildAt(d);
                cell.addView(li.inflate(itemLayout, cell, false));
                cells.add(cell);
            }
        }

        addView(v);
        // Used when no custom renderer is set; it only writes the day number into child 0.
        mOnItemRenderDefault = (cellView, item) -> {
            TextView dateTxt = (TextView) cellView.getChildAt(0);
            dateTxt.setText(item.getDayOfMonth() + "");
        };

        // Must come last, since it needs the cells list and the default renderer filled.
        updateCells(true);
    }

    /**
     * Checks the first cell whose tagged date has today's year and day of year; nothing changes if
     * today is not on the grid.
     */
    public void setCheckItemToday() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int date = now.get(Calendar.DAY_OF_YEAR);
        for (CheckableLayout cell : cells) {
            Object obj = cell.getTag();
            if (!(obj instanceof CardGridItem))
                continue;
            CardGridItem item = (CardGridItem) obj;
            Calendar ca = item.getDate();
            if (ca == null) continue;
            if (ca.get(Calendar.YEAR) != year || ca.get(Calendar.DAY_OF_YEAR) != date)
                continue;
            cell.setChecked(true);
            break;
        }

    }

    /**
     * Builds a yyyy-MM-dd key, adding 1 because Calendar months start at 0: 7 March 2024 gives
     * "2024-03-07". A record matches only if its date string and its day both agree. A null list
     * yields null.
     */
    private SignCalendar getDaySignInfo(CardGridItem cardGridItem, List<SignCalendar> signCalendars) {
        if (signCalendars == null) {
            return null;
        }

        String date = cardGridItem.getDate().get(Calendar.YEAR) + "-" +
                String.format("%02d", cardGridItem.getDate().get(Calendar.MONTH) + 1) + "-" +
                String.format("%02d", cardGridItem.getDate().get(Calendar.DAY_OF_MONTH));
        for (SignCalendar sc : signCalendars) {
            if (sc.date.equals(date)) {
                if (sc.day == cardGridItem.getDayOfMonth()) {
                    return sc;
                }
            }
        }
        return null;
    }

    /**
     * Relies on the tags set by updateCells; it does not refresh theme colours, unlike the
     * one-argument overload.
     */
    public void updateSelectDate(ArrayList<SignCalendar> calendars, SignCalendar fillDate) {
        // Each cell is reset first, so levels, sizes, labels, colours and click handlers from an
        // earlier call do not linger on cells that have no sign info now.
        for (int i = 0; i < cells.size(); i++) {
            CheckableLayout cell = cells.get(i);
            CardGridItem item = (CardGridItem) cell.getTag();
            TextView dateTxt = (TextView) cell.getChildAt(0);
            dateTxt.setBackgroundResource(signedBackground);
            dateTxt.getBackground().setLevel(0);
            dateTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            dateTxt.setOnClickListener(null);
            // Only cells that updateCells never tagged have no item.
            if (item == null) {
                continue;
            }
            dateTxt.setTextColor(item.isEnabled() ? textColor1 : textColor2);
            (mOnItemRender != null ? mOnItemRender : mOnItemRenderDefault).onRender(cell, item);
            SignCalendar signCalendar = getDaySignInfo(item, calendars);
            if (signCalendar == null) {
                continue;
            }

            // again is tested before is_sign, so a re-sign record shows as re-sign even when
            // is_sign is set. The click listener is read at click time, so it may be assigned
            // after this call.
            if (signCalendar.again == 2) {
                dateTxt.getBackground().setLevel(1);
                dateTxt.setTextColor(textColorWhite);
                dateTxt.setText("补签");
                dateTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                dateTxt.setOnClickListener(v -> {
                    if (onReSignClickListener != null) onReSignClickListener.onReSignClick(signCalendar);
                });
            } else if (signCalendar.again == 1) {
                // again == 1 uses level 3; a plain signed day uses level 2.
                dateTxt.getBackground().setLevel(3);
            } else if (signCalendar.is_sign) {
                dateTxt.getBackground().setLevel(2);
            } else {
                // A record that is neither signed nor re-sign looks the same as a day without a
                // record.
                setCellDefaultState(cell);
                if (item.isEnabled()) {
                    dateTxt.setTextColor(textColor1);
                } else {
                    dateTxt.setTextColor(textColor2);
                }
            }

            // Runs only for cells with a record, because of the earlier continue. It replaces the
            // label even on a re-sign cell, whose click handler stays.
            Calendar nowCal = Calendar.getInstance(Locale.US);
            if (nowCal.get(Calendar.YEAR) == item.getDate().get(Calendar.YEAR)
                    && nowCal.get(Calendar.DAY_OF_YEAR) == item.getDate().get(Calendar.DAY_OF_YEAR)) {
                dateTxt.setText("今");
                dateTxt.setTextColor(textColorBlue);
            }
        }
    }

    public void updateSelectDate(ArrayList<SignCalendar> calendars) {
        // Theme colours are reread so that a theme change shows on the next update.
        updateColor();
        updateSelectDate(calendars, null);
    }

    private void updateColor() {
        textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        textColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        textColorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
        textColorWhite = BaseApplication.getThemeColor(R.color.white);
    }

    private void setCellSelectState(CheckableLayout cell) {
        TextView dateTxt = (TextView) cell.getChildAt(0);
        dateTxt.setBackgroundResource(signedBackground);
        dateTxt.getBackground().setLevel(2);
        dateTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    private void setCellDefaultState(CheckableLayout cell) {
        TextView dateTxt = (TextView) cell.getChildAt(0);
        dateTxt.setBackgroundResource(signedBackground);
        dateTxt.getBackground().setLevel(0);
        dateTxt.setTextColor(textColor1);
    }

    private void setCellDisableState(CheckableLayout cell) {
        TextView dateTxt = (TextView) cell.getChildAt(0);
        dateTxt.setBackgroundResource(signedBackground);
        dateTxt.getBackground().setLevel(0);
        dateTxt.setTextColor(textColor2);
    }

    /**
     * The cell index s advances through three runs of cells. Each cell is tagged and then
     * rendered, and any cells left over are hidden.
     */
    private void updateCells(boolean changeMonth) {
        int s = 0;
        updateColor();
        Calendar c;
        if (dateDisplay != null)
            c = (Calendar) dateDisplay.clone();
        else
            c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK of the 1st decides the leading gap: if the 1st is a Wednesday (4), three
        // previous-month cells come first.
        int dayStart = getDaySpacing(c.get(Calendar.DAY_OF_WEEK));
        // Trailing days of the previous month
        if (dayStart > 0) {
            Calendar c1 = (Calendar) c.clone();
            c1.add(Calendar.MONTH, -1);
            // With a 30-day previous month and a gap of 3, the run starts at 30 - 3 + 1 = 28 and
            // shows 28, 29, 30.
            c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH) - dayStart + 1);
            for (int i = 0; i < dayStart; i++) {
                CheckableLayout cell = cells.get(s++);
                cell.setTag(new CardGridItem(c1.get(Calendar.DAY_OF_MONTH)).setDate(c1).setEnabled(false));
                cell.setVisibility(VISIBLE);
                setCellDisableState(cell);
                (mOnItemRender != null ? mOnItemRender : mOnItemRenderDefault).onRender(cell, (CardGridItem) cell.getTag());
                c1.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // One past the last day, so the loop covers days 1 through the month's maximum.
        int max = c.get(Calendar.DAY_OF_MONTH) + 1;
        Calendar c2 = null;
        for (int i = day; i < max; i++) {
            // Sets day i - 1 and then adds a day to a clone, so c2 lands on day i.
            c.set(Calendar.DAY_OF_MONTH, i - 1);
            c2 = (Calendar) c.clone();
            c2.add(Calendar.DAY_OF_MONTH, 1);
            CheckableLayout cell = cells.get(s);
            cell.setTag(new CardGridItem(i).setDate(c2).setDate(c2).setEnabled(true));
            cell.setVisibility(VISIBLE);
            // Every caller here passes true, which clears checked marks and background levels from
            // the previous month.
            if (changeMonth) {
                cell.setChecked(false);
                setCellDefaultState(cell);
            }
            (mOnItemRender != null ? mOnItemRender : mOnItemRenderDefault).onRender(cell, (CardGridItem) cell.getTag());
            s++;
        }
        // Leading days of the next month
        c2 = dateDisplay != null ? (Calendar) dateDisplay.clone() : Calendar.getInstance();
        c2.set(Calendar.DAY_OF_MONTH, c2.getActualMaximum(Calendar.DAY_OF_MONTH));
        // If the last day is a Tuesday (3), 7 - 3 gives next-month days 1 to 4 to end the row.
        dayStart = getDaySpacingEnd(c2.get(Calendar.DAY_OF_WEEK));
        if (dayStart > 0) {
            for (int i = 0; i < dayStart; i++) {
                CheckableLayout cell = cells.get(s);
                c2.add(Calendar.DAY_OF_MONTH, 1);
                cell.setTag(new CardGridItem(i + 1).setDate((Calendar) c2.clone()).setEnabled(false));
                setCellDisableState(cell);
                cell.setVisibility(VISIBLE);
                (mOnItemRender != null ? mOnItemRender : mOnItemRenderDefault).onRender(cell, (CardGridItem) cell.getTag());
                s++;
            }
        }
        // Hides the remaining cells, so a month that needs fewer rows does not show stale ones.
        if (s < cells.size())
            for (int i = s; i < cells.size(); i++)
                cells.get(i).setVisibility(GONE);
    }

    private OnItemRender mOnItemRenderDefault;

    /**
     * Sunday (1) gives 0 leading cells and Saturday (7) gives 6.
     */
    private int getDaySpacing(int dayOfWeek) {
        return dayOfWeek - 1;
    }

    /**
     * Saturday (7) gives 0 trailing cells.
     */
    private int getDaySpacingEnd(int dayOfWeek) {
        return 7 - dayOfWeek;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Is null only when init returned early in edit mode.
        if (cardGrid == null)
            return;
        int extraSpace = getPaddingLeft() + getPaddingRight() + cardGrid.getPaddingLeft() + cardGrid.getPaddingRight();
        // Make cells square: height follows the available column width
        if (changed && cells.size() > 0) {
            LinearLayout.LayoutParams lpr = (LinearLayout.LayoutParams) cells.get(0).getLayoutParams();
            // Makes cells square from the column width: a 1080 px width with 80 px of padding and
            // 2 px margins on each side gives 1000 / 7 - 4 = 138 px.
            int cellSize = (r - l - extraSpace) / 7 - lpr.leftMargin - lpr.rightMargin;
            for (CheckableLayout cell : cells) {
                ViewGroup.LayoutParams lp = cell.getLayoutParams();
                lp.height = cellSize;
                cell.setLayoutParams(lp);
            }
        }
    }

    private Paint paint;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public interface OnReSignClickListener {
        void onReSignClick(SignCalendar signCalendar);
    }

    /**
     * A public field that the re-sign click handler reads each time it runs.
     */
    public OnReSignClickListener onReSignClickListener;


    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public OnItemRender getOnItemRender() {
        return mOnItemRender;
    }

    public void setOnItemRender(OnItemRender onItemRender) {
        mOnItemRender = onItemRender;
    }

    private Calendar dateDisplay;

    public Calendar getDateDisplay() {
        return dateDisplay;
    }

    /**
     * Keeps the reference rather than a copy, so the arrow buttons later change the caller's
     * Calendar in place.
     */
    public void setDateDisplay(Calendar date) {
        dateDisplay = date;
        notifyChanges();
    }

    /**
     * Refills the title and the cells and clears checked state; sign marks must be applied again
     * with updateSelectDate.
     */
    public void notifyChanges() {
        setTitleText();
        updateCells(true);
    }

    private void setTitleText() {
        // Formats the year and 2-digit month with the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        cardTitle.setText(sdf.format(dateDisplay.getTime()));
    }

    @Override
    public void onClick(View v) {
        if (v == leftBtn) {
            // Backward navigation has no limit.
            dateDisplay.add(Calendar.MONTH, -1);
            setDateDisplay(dateDisplay);
        } else if (v == rightBtn) {
            // Do not navigate past the current month
            int y = dateDisplay.get(Calendar.YEAR);
            // Converts to 1-based before comparing with the 0-based currentMonth: if construction
            // was in month index 5, showing index 4 gives 5, which is not greater, so it advances;
            // showing index 5 gives 6, which stops it.
            int m = dateDisplay.get(Calendar.MONTH) + 1;
            if (y > currentYear) return;
            if (y == currentYear && m > currentMonth) return;
            dateDisplay.add(Calendar.MONTH, 1);
            setDateDisplay(dateDisplay);
        }
        // Reached after any left click and after a right click that advanced; the return paths
        // skip the listener.
        if (mOnCalendarListener != null) {
            mOnCalendarListener.onCalendarChange();
        }
    }

    public void setmOnCalendarListener(OnCalendarListener mOnCalendarListener) {
        this.mOnCalendarListener = mOnCalendarListener;
    }

    private OnCalendarListener mOnCalendarListener;
}
