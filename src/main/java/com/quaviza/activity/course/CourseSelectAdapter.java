/*
 * Shows each course as a row whose check toggle subscribes the user to the course or unsubscribes
 * them. On a toggle, the row's entity is changed in place, the choice is saved to or removed from
 * the local course-collection database, a sync runs, and the entity is posted on the EventBus with
 * an add or delete action. The row is then rebound so it shows the new state.
 */
package com.quaviza.activity.course;

import static com.quaviza.widget.design.DesignViewUtils.showSnack;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.CourseEntity;
import com.quaviza.manager.CourseCollectManager;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class CourseSelectAdapter extends BaseArrayRecyclerAdapter<CourseEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    {
        // The instance initializer makes every adapter handle its own child clicks, so callers
        // never have to register a listener for the toggle.
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolder(ViewHolder holder, CourseEntity data, int position) {
        if (data == null) return;
        RoundedImageView ivThumb = (RoundedImageView) holder.obtainView(R.id.program_icon);
        TextView tvTitle = (TextView) holder.obtainView(R.id.program_title);
        TextView tvAuthor = (TextView) holder.obtainView(R.id.difficulty);
        TextView tvTime = (TextView) holder.obtainView(R.id.program_info);
        CheckedTextView textView = (CheckedTextView) holder.obtainView(R.id.user_subscription);

        Images.getInstance().display(data.lmpic, ivThumb);
        tvTitle.setText(data.catname);
        tvAuthor.setText("难度：" + getDifficultyText(data.rank));
        tvTime.setText("章节：" + data.num);
        // Only the value 1 counts as subscribed; 0 or any other value shows the toggle unchecked.
        textView.setChecked(data.isattention == 1);
        // Without this binding, clicks on the toggle would never reach onItemChildClick.
        holder.bindChildClick(textView);
    }

    /**
     * Ranks 1 to 4 each have their own label; 0, negative values and anything above 4 all fall to
     * the default, so rank 0 shows the same label as rank 5.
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
        CourseEntity data = getData(position);
        if (data == null)
            return super.getItemId(position);
        // The course id serves as the item id; a position with no data falls back to the base id.
        return data.catid;
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // When the login check fails, the click does nothing and the toggle keeps its old state.
        if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
        switch (view.getId()) {
            case R.id.iv_del:
                // This view id always unsubscribes, whatever the current state.
                attendCourse(view, position, 0);
                break;
            case R.id.user_subscription:
                // The toggle's checked state is read before anything changes it, so an unchecked
                // toggle gives status 1 (subscribe) and a checked one gives 0.
                attendCourse(view, position, !((CheckedTextView) view).isChecked() ? 1 : 0);
                break;
        }
    }

    // status 1 subscribes to the course, anything else unsubscribes
    private void attendCourse(final View view, final int pos, final int status) {
        try {
            CourseEntity entity = getItem(pos);
            if (status == 1) {
                entity.isattention = 1;
                // The follower count moves by one each way, so a count of 5 becomes 6 on subscribe
                // and 4 on unsubscribe.
                entity.guanzhu = entity.guanzhu + 1;
                CourseCollectDbAdapter.getInstance().saveCourseCollect(entity);
                showSnack(view, "关注成功");
                entity.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            } else {
                entity.isattention = 0;
                entity.guanzhu = entity.guanzhu - 1;
                CourseCollectDbAdapter.getInstance().deleteCourseCollectInfo(entity.catid);
                showSnack(view, "取消关注成功");
                entity.setEventAction(BaseEntity.EventAction.ACTION_DEL);
            }
            // The sync runs after the local database change, so it sees the new state.
            CourseCollectManager.getInstance().syncVideoCollect();
            EventBus.getDefault().post(entity);
        } catch (Exception e) {
            // A failure is only logged, and the toggle is left with whatever state was set before
            // it.
            e.printStackTrace();
        }
        // This runs even after an exception, so the row always redraws from the entity's current
        // fields.
        updateItem(pos);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_course_select;
    }
}
