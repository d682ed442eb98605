package com.quaviza.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velviria.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private TextView textView;
    private CharSequence text;
    private FrameLayout parentLayout;
    private RadioButton[] radioButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        parentLayout = (FrameLayout) findViewById(R.id.rl_parent);
        textView = (TextView) findViewById(R.id.textView);
        text = getResources().getString(R.string.test_string);
        // 获取正则
        Pattern pattern = Pattern.compile("__[0-9]{2}__");
        Matcher matcher = pattern.matcher(text);
        SpannableString spannableString = new SpannableString(text);
        // Holds at most 10 blanks. Spans index into this array in draw, so an eleventh match would
        // run past its end.
        radioButtons = new RadioButton[10];
        int index = 0;
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            if (startIndex >= 0 && endIndex >= startIndex) {
                spannableString.setSpan(new DrawBackGroundSpan(this, "①", parentLayout, radioButtons, index++, this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    private boolean updating = false;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked(false) below fires this listener again for each other button, and the flag
        // stops that re-entry. The buttons are in no RadioGroup, so this loop is what keeps only
        // one of them checked.
        if (!updating) {
            updating = true;
            for (int i = 0; i < radioButtons.length; i++) {
                if (radioButtons[i] != buttonView) {
                    radioButtons[i].setChecked(false);
                }
            }
            updating = false;
        }
    }

    public static class DrawBackGroundSpan extends ReplacementSpan implements LineBackgroundSpan {
        private Context context;
        private String label;
        private int width;
        private FrameLayout container;
        private View[] buttons;
        private int index;
        private CompoundButton.OnCheckedChangeListener l;

        public DrawBackGroundSpan(Context ctx, String label, FrameLayout containerId, View[] buttons, int index, CompoundButton.OnCheckedChangeListener l) {
            this.context = ctx;
            this.label = label;
            this.container = containerId;
            this.buttons = buttons;
            this.index = index;
            this.l = l;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The blank is drawn 200 px wider than its text, e.g. text measuring 60 gives 260.
            // draw reuses this width for the button.
            width = (int) paint.measureText(text, start, end) + 200;
            return width;
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            RadioButton bt = new RadioButton(context);
            bt.setBackgroundResource(R.drawable.fill_blank_radio);
            bt.setGravity(Gravity.CENTER);
            bt.setText(index + "");
            bt.setOnCheckedChangeListener(l);
            // With no button drawable, only the background shows.
            bt.setButtonDrawable(null);


            if (index == 2) {
                bt.setBackgroundResource(R.drawable.filled_blank_radio);
            }
            // Stored so onCheckedChanged can uncheck the others.
            buttons[index] = bt;
            // The button is 20 px shorter than the line and raised 10 px, e.g. top 40 and bottom
            // 100 give height 40 and top margin 30.
            int height = bottom - top - 20;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.topMargin = top - 10;
            params.leftMargin = (int) x;
            container.addView(bt, params);
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {

        }
    }
}
