/*
 * Shows a user's evaluation history as swipeable rows with a footer. An edit mode gives each row a
 * checkbox for batch deletion. Each bind fills the title, category, date, elapsed time and score
 * from a SpeechResult, and wires the swipe-menu delete button to OnItemDeleteListener. It also
 * keeps each item's checked flag in step with its checkbox. The listener hears about single
 * deletes, the running count of checked items and whether every item is checked, while
 * getCheckedIds gathers the record ids of checked items. Tapping a row outside edit mode opens its
 * detail screen.
 */
package com.quaviza.activity.speech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.speech.SpeechRecordDetailActivity;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

public class SpeechHistoryListAdapter extends OSCBaseRecyclerAdapter<SpeechResult> {
    /**
     * FastDateFormat is thread-safe, so one shared instance formats each record's day without
     * building a formatter per bind.
     */
    private final FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    private OnItemDeleteListener onItemDeleteListener;
    public boolean isInEdit;

    /**
     * Rebinds every row so that checkbox visibility and swipe enabling follow the new mode at
     * once.
     */
    public void setInEdit(boolean inEdit) {
        isInEdit = inEdit;
        notifyDataSetChanged();
    }

    public boolean isSelf;

    /**
     * Unlike setInEdit, this does not refresh the list, so it takes effect only on rows bound
     * afterwards.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public SpeechHistoryListAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_list_swipe, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, SpeechResult responseBean, int position) {
        if (viewHolder instanceof HistoryViewHolder) {
            HistoryViewHolder vh = (HistoryViewHolder) viewHolder;
            vh.mTitle.setText(responseBean.title);
            vh.mCategoryName.setText(responseBean.catname);
            // dateline holds seconds and is scaled to milliseconds before formatting.
            vh.mTime.setText(dateFormat.format(responseBean.dateline * 1000L));
            vh.mUseTime.setText(MessageFormat.format("耗时  {0}", TimeUtils.getFormatTime(responseBean.used_time)));
            vh.mPointDesc.setVisibility(View.GONE);
            vh.mPoint.setText(MessageFormat.format("{0}分", responseBean.point));
            vh.btnDelete.setVisibility(View.VISIBLE);
            // The lambda captures the position passed to this bind along with the item.
            vh.btnDelete.setOnClickListener(v -> {
                if (onItemDeleteListener != null)
                    onItemDeleteListener.onItemDelete(position, v, responseBean);
            });

            // The listener is replaced before setChecked below. Restoring the state of a recycled
            // view therefore writes into this row's item, not the item the holder showed before.
            vh.cbDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
                responseBean.checked = isChecked;
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemCheckedCount(getCheckedIds().size());
                    // Check-all is true only when every item in the list has its flag set, for
                    // example 3 of 3 checked.
                    onItemDeleteListener.onCheckAllChanged(getCheckedIds().size() == getItems().size());
                }
            });

            vh.cbDelete.setChecked(responseBean.checked);
            vh.cbDelete.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
            // swiping is only allowed on own records outside edit mode
            vh.mSwipeLayout.setSwipeEnable(isSelf && vh.cbDelete.getVisibility() == View.GONE);
            vh.mSwipeLayout.getChildAt(0).setOnClickListener(v -> {
                if (responseBean != null && vh.cbDelete.getVisibility() != View.VISIBLE)
                    SpeechRecordDetailActivity.launch(v.getContext(), String.valueOf(responseBean.catid), responseBean.recordId);
            });
        }
    }

    /**
     * Walks all items in list order and returns the record ids whose checked flag is set. The list
     * is empty when none are set.
     */
    public ArrayList<String> getCheckedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (SpeechResult item : getItems()) {
            if (item.checked)
                ids.add(item.recordId);
        }
        return ids;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position, View v, SpeechResult item);

        void onItemCheckedCount(int count);

        void onCheckAllChanged(boolean checkAll);
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mTime;
        TextView mUseTime;
        TextView mPoint;
        TextView mPointDesc;
        TextView mCategoryName;
        ImageButton btnDelete;
        SwipeMenuLayout mSwipeLayout;
        CheckBox cbDelete;

        HistoryViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.title);
            mCategoryName = view.findViewById(R.id.category_name);
            mTime = view.findViewById(R.id.time);
            mUseTime = view.findViewById(R.id.use_time);
            mPoint = view.findViewById(R.id.point);
            mPointDesc = view.findViewById(R.id.point_desc);
            btnDelete = view.findViewById(R.id.btnDelete);
            mSwipeLayout = view.findViewById(R.id.swipe_layout);
            cbDelete = view.findViewById(R.id.cb_delete);
        }

    }

}
