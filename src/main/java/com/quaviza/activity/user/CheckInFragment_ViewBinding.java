/*
 * Connects a CheckInFragment's calendar, sign button and two top labels to views under a given
 * root. Clicks on three views go to the fragment's onClick, and one dimension resource is stored
 * into the fragment. unbind nulls the four view fields and removes the three click listeners; a
 * second call throws IllegalStateException.
 */
package com.quaviza.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.widget.calendar.CalendarCard;
import com.velviria.R;

public class CheckInFragment_ViewBinding implements Unbinder {
    private CheckInFragment target;

    private View viewSign;
    private View viewGetMoney;
    private View viewUseMoney;

    /**
     * There is only this two-argument form. The caller passes the root view, and every id below
     * must be found under it or construction throws.
     */
    public CheckInFragment_ViewBinding(final CheckInFragment target, View source) {
        this.target = target;

        View view;
        target.calendarCard1 = Utils.findRequiredViewAsType(source, R.id.calendarCard1, "field 'calendarCard1'", CalendarCard.class);
        view = Utils.findRequiredView(source, R.id.sign, "field 'mSign' and method 'onClick'");
        target.mSign = Utils.castView(view, R.id.sign, "field 'mSign'", TextView.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The sign, getMoney and useMoney clicks all pass their view to this one onClick,
                // so it must switch on the view. The debounce is shared, so two quick taps on
                // different views still give one call.
                target.onClick(p0);
            }
        });
        target.mTopLeft = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'mTopLeft'", TextView.class);
        target.mTopRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'mTopRight'", TextView.class);
        // getMoney and useMoney have no field in the fragment. The private fields here are the
        // only handles unbind has to their listeners.
        view = Utils.findRequiredView(source, R.id.getMoney, "method 'onClick'");
        viewGetMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.useMoney, "method 'onClick'");
        viewUseMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // getDimensionPixelSize converts the dimension to whole pixels for the current display.
        // The value is read once here, and unbind does not reset it.
        target.sp19 = source.getContext().getResources().getDimensionPixelSize(R.dimen.page_large_title);
    }

    @Override
    public void unbind() {
        CheckInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarCard1 = null;
        target.mSign = null;
        target.mTopLeft = null;
        target.mTopRight = null;

        // Listeners are cleared through this class's fields, after the fragment's own view fields
        // were already nulled.
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewGetMoney.setOnClickListener(null);
        viewGetMoney = null;
        viewUseMoney.setOnClickListener(null);
        viewUseMoney = null;
    }
}
