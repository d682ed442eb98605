/*
 * A framed item with a title and a state icon that shows its checked, selected and enabled states
 * by toggling the icon and recolouring the title. Colour changes go through setTitleTextColor,
 * which records the replaced colour in oldColor so that unselecting or unchecking can put it back.
 * Because only one colour is kept, a restore undoes just the last change.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.R;

public class SeriesDownLandCheckBox extends FrameLayout{
    /**
     * Holds the last title colour replaced by setTitleTextColor, and is 0 until the first change.
     */
    int oldColor;
    public SeriesDownLandCheckBox(Context context) {
        super(context);
        init(context);
    }

    public SeriesDownLandCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeriesDownLandCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Must run before any setter, since every setter uses title or stateIv, and both are null
     * until the layout is inflated here.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.item_series_down_land_checkbox, this);
        title = (TextView) findViewById(R.id.title_tv);
        stateIv = (ImageView) findViewById(R.id.state_iv);
    }
    private TextView title;
    private ImageView stateIv;

    public void setTitle(String title){
        this.title.setText(title);
    }

    @Override
    public void setEnabled(boolean enabled){
        // Both enabling and disabling hide the state icon. The title is recoloured directly rather
        // than through setTitleTextColor, so oldColor is left unchanged.
        if (stateIv.getVisibility() == VISIBLE) {
            stateIv.setVisibility(GONE);
        }
        title.setTextColor(enabled?0xFFD1D1D1:0xFF919AA9);
    }
    @Override
    public void setSelected(boolean enabled){
        if (enabled) {
            setTitleTextColor(0xFF15A4FF);
        } else if (title.getCurrentTextColor() == 0xFF15A4FF) {
            setTitleTextColor(oldColor);
        }
        super.setSelected(enabled);
    }

    public void setChecked(boolean checked,boolean isDisposeFalseColor) {
        if (checked) {
            if (stateIv.getVisibility() == GONE) {
                stateIv.setVisibility(VISIBLE);
            }
        } else {
            if (stateIv.getVisibility() == VISIBLE) {
                stateIv.setVisibility(GONE);
            }
        }

        // Unchecking leaves the title colour alone unless isDisposeFalseColor is true. For
        // example, setChecked(true, …) on colour A stores A in oldColor, and setChecked(false,
        // true) then restores A.
        if (checked) {
            setTitleTextColor(0xFF0066CC);
        } else {if (isDisposeFalseColor) {
                setTitleTextColor(oldColor);
            }
        }

    }

    /**
     * Stores the colour being replaced so that setChecked(false, true) and setSelected(false) can
     * restore it. Each call that changes the colour overwrites oldColor, so only the last replaced
     * colour can be restored.
     */
    public void setTitleTextColor(int titleColor) {
        if (title.getCurrentTextColor() != titleColor) oldColor = title.getCurrentTextColor();
        title.setTextColor(titleColor);
    }
}
