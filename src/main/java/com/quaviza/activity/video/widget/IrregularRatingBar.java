/*
 * Shows a score as three star images inflated from layout_irregular_rating_bar. setScore maps a
 * point score to a count of 0 to 3 stars. setFlower resets all three stars to unchecked and then
 * checks the first n, so any earlier state is cleared on each call.
 */
package com.quaviza.activity.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.velviria.R;

/**
 * 自定义不规则ratingBar
 */
public class IrregularRatingBar extends LinearLayout {
    /**
     * These are the three stars, left to right, found after the layout is inflated.
     */
    AppCompatImageView mRating1;
    AppCompatImageView mRating2;
    AppCompatImageView mRating3;

    public IrregularRatingBar(Context context) {
        this(context, null);
    }

    public IrregularRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IrregularRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_irregular_rating_bar, this, true);
        mRating1 = findViewById(R.id.rating1);
        mRating2 = findViewById(R.id.rating2);
        mRating3 = findViewById(R.id.rating3);
    }

    public void setScore(int point) {
        int iPoint = 0;
        // For example, 95 gives 3 stars, 80 gives 2, 60 gives 1, and 59 gives 0.
        if (point >= 90) {//优秀
            iPoint = 3;
        } else if (point >= 75) {//良好
            iPoint = 2;
        } else if (point >= 60) {//通过
            iPoint = 1;
        }
        setFlower(iPoint);
    }

    public void setFlower(int flower) {
        mRating1.setImageResource(R.drawable.svg_wujiaoxing_unchecked);
        mRating2.setImageResource(R.drawable.svg_wujiaoxing_unchecked);
        mRating3.setImageResource(R.drawable.svg_wujiaoxing_unchecked);
        // Counts above 3 are clamped to 3. The cases have no break and fall through, so 3 checks
        // all three stars and 2 checks the first two. A count of 0 or below matches no case and
        // leaves every star unchecked.
        if (flower > 3) flower = 3;
        switch (flower) {
            case 3:
                mRating3.setImageResource(R.drawable.svg_wujiaoxing_checked);
            case 2:
                mRating2.setImageResource(R.drawable.svg_wujiaoxing_checked);
            case 1:
                mRating1.setImageResource(R.drawable.svg_wujiaoxing_checked);
        }
    }
}
