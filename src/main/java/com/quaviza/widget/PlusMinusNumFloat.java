/*
 * Holds a decimal value edited with a minus button, a value label and a plus button laid out in a
 * row. The constructor reads the range and step as raw attributes in the app namespace, starts the
 * value at the minimum and builds the three child views. Both buttons route through setNum, which
 * rounds the value to one decimal, clamps it to the range and refreshes the label with showNum.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.R;

import java.math.BigDecimal;

/**
 * Decimal counterpart of {@link PlusMinusNum} (e.g. a reading speed): minus button, value, plus
 * button; each tap moves the value by the step (0.1 unless set) within the range read from the
 * layout (minimumNumValue / maximumNumValue / stepNumValue, default 0.5 .. 2.0).
 */
public class PlusMinusNumFloat extends LinearLayout {

    /**
     * The attributes are looked up by raw name in this namespace instead of through a styleable,
     * so each name must match the layout exactly.
     */
    private static final String NS = "http://schemas.android.com/apk/res/com.velviria";

    private float minimumNumValue = 0.5f;
    private float maximumNumValue = 2.0f;
    private float step = 0.1f;
    private float num;
    private final TextView valueView;

    public PlusMinusNumFloat(Context context) {
        this(context, null);
    }

    public PlusMinusNumFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            minimumNumValue = attrs.getAttributeFloatValue(NS, "minimumNumValue", minimumNumValue);
            maximumNumValue = attrs.getAttributeFloatValue(NS, "maximumNumValue", maximumNumValue);
            step = attrs.getAttributeFloatValue(NS, "stepNumValue", step);
        }
        // The value always starts at the minimum; callers set any other start through setNum.
        num = minimumNumValue;
        setOrientation(HORIZONTAL);
        int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, getResources().getDisplayMetrics());
        int valueWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());

        Button minusButton = new Button(context);
        minusButton.setText("-");
        minusButton.setTextColor(0xff666666);
        minusButton.setBackgroundResource(R.drawable.num_minus);
        minusButton.setPadding(0, 0, 0, 0);
        // The new value comes from the current value, and setNum clamps it, so tapping at the
        // minimum leaves the value at the minimum.
        minusButton.setOnClickListener(v -> setNum(num - step));

        valueView = new TextView(context);
        valueView.setTextColor(0xff229ebf);
        valueView.setBackgroundResource(R.drawable.num_edit);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinimumWidth(valueWidth);

        Button plusButton = new Button(context);
        plusButton.setText("+");
        plusButton.setTextColor(0xff666666);
        plusButton.setBackgroundResource(R.drawable.num_plus);
        plusButton.setPadding(0, 0, 0, 0);
        plusButton.setOnClickListener(v -> setNum(num + step));

        addView(minusButton, new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(plusButton, new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT));
        showNum();
    }

    /** Sets the value, kept within the range and rounded to one decimal. */
    public void setNum(float num) {
        // Rounding removes float drift. 0.5f + 0.1f is about 0.6000000238, which becomes 0.6. A
        // step finer than 0.1 is also rounded: 0.5 + 0.05 shows as 0.6.
        float value = new BigDecimal(num).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        // Clamps after rounding. At 2.0, a plus tap makes 2.1, which is held at 2.0.
        this.num = Math.max(minimumNumValue, Math.min(maximumNumValue, value));
        showNum();
    }

    public float getNum() {
        return num;
    }

    private void showNum() {
        // String.valueOf prints whole values with one decimal, for example "1.0".
        valueView.setText(String.valueOf(num));
    }
}
