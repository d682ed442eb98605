/*
 * Shows up to three filled stars inside a row's star_layout for a rating converted by
 * ProgramStarUtil.starNum, and hides the layout for a negative rating. For example, if starNum
 * returns 2, star1 and star2 get the selected drawable and star3 the unselected one.
 */
package com.quaviza.activity.boutique.adapter;

import android.view.View;
import android.widget.ImageView;

import com.quaviza.utils.ProgramStarUtil;
import com.velviria.R;

final class ProgramStarBinder {
    private ProgramStarBinder() {
    }

    static void bind(View itemView, int avgPoint) {
        View starLayout = itemView.findViewById(R.id.star_layout);
        if (avgPoint < 0) {
            starLayout.setVisibility(View.GONE);
            return;
        }
        int sNum = ProgramStarUtil.starNum(avgPoint);
        int[] ids = {R.id.star1, R.id.star2, R.id.star3};

        for (int i = 0; i < ids.length; i++) {
            ImageView imageView = itemView.findViewById(ids[i]);
            int res = i < sNum ? R.drawable.img_star_sel : R.drawable.img_star_unsel;
            imageView.setImageResource(res);
        }
        starLayout.setVisibility(View.VISIBLE);
    }
}
