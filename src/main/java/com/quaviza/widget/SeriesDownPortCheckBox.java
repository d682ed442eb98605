/*
 * A framed item showing an index label, a state icon and a selected icon, whose root layout
 * background follows this view's drawable state. setSelected swaps the index label for the
 * selected icon. setChecked toggles the state icon and adds Android's checked state to the
 * drawable state, and drawableStateChanged pushes that state onto the root background so a
 * state-list drawable can show it.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.R;

public class SeriesDownPortCheckBox extends FrameLayout{
    public SeriesDownPortCheckBox(Context context) {
        super(context);
        init(context);
    }

    public SeriesDownPortCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeriesDownPortCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before the other methods, since they all use the views looked up here.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.item_series_down_port_checkbox, this);
        rootLayout = findViewById(R.id.root_layout);
        titleIndex = (TextView) findViewById(R.id.title_index_tv);
        stateIV = (ImageView) findViewById(R.id.state_iv);
        selectedIcon = (ImageView) findViewById(R.id.selected_icon_iv);
    }

    private View rootLayout;
    private TextView titleIndex;
    private ImageView stateIV;
    private ImageView selectedIcon;

    public void setTitleIndex(String titleIndex){
        this.titleIndex.setText(titleIndex);
    }

    /**
     * Always hides the state icon, and passes the enabled flag to the root layout and the label so
     * their own state drawables follow.
     */
    @Override
    public void setEnabled(boolean enabled){
        if (stateIV.getVisibility() == VISIBLE) {
            stateIV.setVisibility(GONE);
        }
        rootLayout.setEnabled(enabled);
        titleIndex.setEnabled(enabled);
        titleIndex.setTextColor(enabled?0xFF303D59:0xFF919AA9);
    }

    @Override
    public void setSelected(boolean enabled){
        if (enabled) {
            selectedIcon.setVisibility(VISIBLE);
            titleIndex.setVisibility(GONE);
        } else {
            selectedIcon.setVisibility(GONE);
            titleIndex.setVisibility(VISIBLE);
        }
        // Selection is set on rootLayout only; it is not passed to super, so this view's own
        // selected flag stays as it was.
        rootLayout.setSelected(enabled);
    }

    /**
     * The flag behind isChecked, which onCreateDrawableState reads to decide whether to add
     * state_checked.
     */
    private boolean mChecked;
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        if (checked) {
            if (stateIV.getVisibility() == GONE) {
                stateIV.setVisibility(VISIBLE);
            }
        } else {
            if (stateIV.getVisibility() == VISIBLE) {
                stateIV.setVisibility(GONE);
            }
        }
        if (mChecked != checked) {
            mChecked = checked;
            // While the root layout is selected, the drawable state is not refreshed, so the
            // checked change reaches the background only at the next refresh.
            if (!rootLayout.isSelected()) {
                refreshDrawableState();
            }
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot in the state array so that mergeDrawableStates has room to add
        // state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Copies this view's whole drawable state, including checked, onto the root background.
        // This step is skipped when the root has no background.
        if (rootLayout.getBackground() != null) {
            int[] myDrawableState = getDrawableState();
            rootLayout.getBackground().setState(myDrawableState);
            invalidate();
        }
    }
}
