/*
 * Word result whose color follows its score: 100 gives the right color, 0 the error color and any
 * other score -1, while the typeface is whatever showType holds.
 */
package com.quaviza.activity.course.c2;

import com.quaviza.BaseApplication;
import com.quaviza.entity.WordEntity;
import com.velviria.R;

public class NineWord extends WordEntity {
    public int showType;
    private static final int rightColor = BaseApplication.getThemeColor(R.color.green_dark);
    private static final int errorColor = BaseApplication.getThemeColor(R.color.red_neutral);

    @Override
    public int getColor() {
        if (score==100) {
            return rightColor;
        } else if (score==0) {
            return errorColor;
        }
        return -1;
    }

    @Override
    public int getTypeface() {
        return showType;
    }
}
