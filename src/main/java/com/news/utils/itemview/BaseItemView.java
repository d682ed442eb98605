package com.news.utils.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the list rows of the app download lists: a LinearLayout that builds its children in
 * {@link #initView()} (called from the constructor) and is bound to an item with
 * {@link #setData(Object, boolean)}.
 */
public abstract class BaseItemView extends LinearLayout {
    protected Context context;
    protected Context mContext;
    protected LayoutInflater inflater;
    protected LayoutInflater mInflater;
    /** Click listener the row hands to its buttons; may be null. */
    protected View.OnClickListener clickListener;

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mInflater = inflater;
        this.clickListener = listener;
        initView();
    }

    /** Inflates and adds the row's children. */
    protected abstract void initView();

    /** Binds the row to item; flag is the row's mode (e.g. edit mode), passed on to applyData. */
    public void setData(Object item, boolean flag) {
        applyData(item, flag);
    }

    /** Shows item in the row; rows that bind in setData leave this as it is. */
    public void applyData(Object item, boolean flag) {
    }

    /** Sets text on view when both are there. */
    protected void setTextView(String text, TextView view) {
        if (text != null && view != null) {
            view.setText(text);
        }
    }
}
