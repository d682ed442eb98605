/*
 * Lists the followed courses for CourseMineFragment, adding one footer row that shows how many
 * there are. getItemCount reports one position more than the data when there is any data. A
 * position whose item is null gets view type BOTTOM_COUNT and the footer layout, and onBindHolder
 * fills it with the course count. Course rows show the image, title, "learned/total" counts and
 * five stars filled up to rank. Their delete button and content area are bound for child clicks,
 * which the owning fragment handles.
 */
package com.quaviza.activity.course.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.CourseEntity;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

public class CourseMineMenuAdapter extends BaseArrayRecyclerAdapter<CourseEntity> {
    /**
     * BOTTOM_COUNT is the footer's view type; bindView picks the footer layout by comparing
     * against it.
     */
    private static int BOTTOM_COUNT = 10;

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            return super.getItemViewType(position);
        }
        return BOTTOM_COUNT;
    }

    @Override
    public int bindView(int viewType) {
        if (BOTTOM_COUNT == viewType)
            return R.layout.item_bottom_course_count;
        return R.layout.item_my_course;
    }

    private String getDifficultyText(int rank) {
        switch (rank) {
            case 1:
                return "初级";
            case 2:
                return "初中级";
            case 3:
                return "中级";
            case 4:
                return "中高级";
            default:
                return "高级";
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An empty list gets no footer either, so callers can test for zero to show an empty
        // state.
        if (count == 0)
            return 0;
        return count + 1;
    }

    /**
     * Builds one 14dp star with 3dp margins on each side, using the checked or unchecked drawable.
     */
    private View createStarView(boolean ratingActivated) {
        ImageView star = new ImageView(BaseApplication.getInstance());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dp2px(14), Utils.dp2px(14));
        params.setMarginStart(Utils.dp2px(3));
        params.setMarginEnd(Utils.dp2px(3));
        star.setLayoutParams(params);
        star.setImageResource(ratingActivated ? R.drawable.ic_star_check : R.drawable.ic_star_ucnheck);
        return star;
    }

    @Override
    public void onBindHolder(ViewHolder holder, CourseEntity entity, int position) {
        if (entity == null) {
            TextView textView = holder.obtainView(cn.smssdk.R.id.title);
            // getItemCount includes the footer, so one is subtracted: 3 courses give a count of 4
            // and the text shows 3.
            textView.setText(MessageFormat.format("共{0}个课程", getItemCount() - 1));
            return;
        }
        ImageView drawee_program_icon = holder.obtainView(R.id.program_icon);
        TextView program_title = holder.obtainView(R.id.program_title);
        TextView program_info = holder.obtainView(R.id.program_info);
        View btnDelete = holder.obtainView(R.id.btnDelete);
        LinearLayout ratingLayout = holder.obtainView(R.id.ratingLayout);
        Images.getInstance().display(entity.lmpic, drawee_program_icon);
        program_title.setText(entity.catname);
        program_info.setText(MessageFormat.format("已学{0}/{1}篇", entity.finishcount, entity.num));
        holder.bindChildClick(btnDelete);
        holder.bindChildClick(R.id.content);
        // Holders are recycled, so the old stars are removed first; otherwise each bind would add
        // five more.
        ratingLayout.removeAllViews();
        // Star idx is filled when idx <= rank: rank 3 fills stars 1 to 3 and leaves 4 and 5 empty.
        // A rank of 5 or more fills all, and 0 or less fills none.
        for (int idx = 1; idx <= 5; ++idx) {
            ratingLayout.addView(createStarView(idx <= entity.rank));
        }
    }
}
