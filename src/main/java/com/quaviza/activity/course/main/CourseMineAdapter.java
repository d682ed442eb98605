/*
 * Shows a list of courses, each with image, title, a difficulty label taken from rank, article
 * counts and a donut chart of the percentage learned. Clicks on child views come back to
 * onItemChildClick, which passes the row to attendCourse. attendCourse flips the course's follow
 * state and adjusts guanzhu. It then saves or deletes the collect record through
 * CourseCollectDbAdapter and shows a snackbar. Last, it tags the entity with an add or delete
 * event action, posts it on the default EventBus so subscribers can update their lists, and
 * rebinds the row.
 */
package com.quaviza.activity.course.main;

import static com.quaviza.widget.design.DesignViewUtils.showSnack;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.CourseEntity;
import com.quaviza.widget.circleprogress.DonutProgress;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class CourseMineAdapter extends BaseArrayRecyclerAdapter<CourseEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    public CourseMineAdapter() {
        // Registering itself means clicks on any child bound with holder.bindChildClick reach
        // onItemChildClick below.
        setOnItemChildClickListener(this);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_my_course;
    }

    @Override
    public void onBindHolder(ViewHolder holder, CourseEntity entity, int position) {
        if (entity == null)
            return;
        RoundedImageView lmpic = holder.obtainView(R.id.program_icon);
        TextView title = holder.obtainView(R.id.program_title);
        TextView difficulty = holder.obtainView(R.id.difficulty);
        TextView number = holder.obtainView(R.id.program_info);
        DonutProgress progress = holder.obtainView(R.id.finish_progress);
        Images.getInstance().display(entity.lmpic, lmpic);
        title.setText(entity.catname);
        difficulty.setText("难度：" + getDifficultyText(entity.rank));
        number.setText(entity.num + "篇文章" + "\t\t已学习" + entity.finishcount + "篇");
        progress.setMax(100);
        // Progress is a whole percentage, e.g. 3 of 8 articles gives 300 / 8 = 37. Skipping a num
        // of 0 avoids dividing by zero and shows no progress.
        if (entity.num != 0)
            progress.setProgress((entity.finishcount * 100) / entity.num);
        else
            progress.setProgress(0);

        holder.bindChildClick(R.id.iv_del);
    }

    /**
     * Ranks 1 to 4 get their own labels; any other value, including 0, negatives or anything above
     * 4, falls to the default, highest label.
     */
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
    public long getItemId(int position) {
        // Using catid keeps a row's id tied to its course rather than its position; a null item
        // falls back to the base adapter's id.
        CourseEntity item = getData(position);
        if (item == null) {
            return super.getItemId(position);
        }
        return item.catid;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.user_subscription:
                // The new status is the inverse of the view's current checked state: a checked
                // view gives 0 (unfollow) and an unchecked one gives 1 (follow).
                boolean isChecked = !((CheckedTextView) view).isChecked();
                attendCourse(view, position, isChecked ? 1 : 0);
                break;
            case R.id.iv_del:
                attendCourse(view, position, 0);
                break;
            default:
        }
    }

    /**
     * Status 1 follows and any other value unfollows. If any step throws, the exception is printed
     * and the remaining steps, including the EventBus post, are skipped. updateItem(pos) still
     * runs afterwards and rebinds the row.
     */
    private void attendCourse(final View view, final int pos, final int status) {
        try {
            CourseEntity item = getItem(pos);
            if (status == 1) {
                item.isattention = 1;
                item.guanzhu++;
                CourseCollectDbAdapter.getInstance().saveCourseCollect(item);
                showSnack(view, "关注成功");
                item.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            } else {
                item.isattention = 0;
                item.guanzhu--;
                CourseCollectDbAdapter.getInstance().deleteCourseCollectInfo(item.catid);
                showSnack(view, "取消关注成功");
                item.setEventAction(BaseEntity.EventAction.ACTION_DEL);
            }
            EventBus.getDefault().post(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateItem(pos);
    }
}
