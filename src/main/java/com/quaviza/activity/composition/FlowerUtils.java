/*
 * Turns a score into a count of 0 to 3 flowers and shows that count on three image views.
 * setFlower and getFlower use the same cut-offs, 90, 75 and 60, written as > 89, > 74, > 59 in one
 * and >= in the other. getFlower3 averages three sub-scores before rating them, and
 * getFlowerImgList applies this to an ImgScoreInfoBean.
 */
package com.quaviza.activity.composition;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaviza.activity.composition.entity.ImgListBean;
import com.velviria.R;

public class FlowerUtils {

    /**
     * Needs at least three views and returns silently otherwise; views past the third change only
     * in the all-selected and all-unselected branches. For example, 80 lights the first two.
     */
    public static void setFlower(int point, AppCompatImageView... mIvFlowers) {
        if (mIvFlowers == null || mIvFlowers.length < 3) return;
        if (point > 89) {
            for (AppCompatImageView imageView : mIvFlowers) {
                imageView.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
            }
        } else if (point > 74) {
            mIvFlowers[0].setImageResource(R.drawable.svg_ic_dictation_flower_sel);
            mIvFlowers[1].setImageResource(R.drawable.svg_ic_dictation_flower_sel);
            mIvFlowers[2].setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
        } else if (point > 59) {
            mIvFlowers[0].setImageResource(R.drawable.svg_ic_dictation_flower_sel);
            mIvFlowers[1].setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
            mIvFlowers[2].setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
        } else {
            for (AppCompatImageView imageView : mIvFlowers) {
                imageView.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
            }
        }


    }

    /**
     * For example, 89 gives 2 and 90 gives 3.
     */
    public static int getFlower(int point) {
        if (point >= 90) {
            return 3;
        } else if (point >= 75) {
            return 2;
        } else if (point >= 60) {
            return 1;
        }

        return 0;
    }

    public static int getFlower3(int rp, int kr, int cq) {
        // Integer division truncates: 89, 90 and 90 sum to 269, and 269 / 3 = 89 gives 2 flowers,
        // not 3.
        return getFlower((rp + kr + cq) / 3);
    }
    /**
     * A null score gives 0; the int count is widened to float.
     */
    public static float getFlowerImgList(ImgListBean.ImgScoreInfoBean scoreInfo) {
        if (scoreInfo == null) return 0;
        return getFlower3(scoreInfo.rolePlay, scoreInfo.keyRepeat, scoreInfo.contactQna);
    }
}
