/*
 * Binds VideoEntity rows of the user's dubbing list into item_my_dubbing. The type given to the
 * constructor decides which fields each row shows. Type 0 shows sentence progress and the record
 * controls, type 1 shows only the score, and type 2 shows the score, play count and time.
 * setEditMode shows or hides a checkbox on every row. Each tap on a checkbox writes its state back
 * into the entity's checked field, so the caller can read the selection from the data list.
 */
package com.quaviza.dubbing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.utils.KUtilsKt;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

public class MyDubbingItemAdapter extends BaseArrayRecyclerAdapter<VideoEntity> {
    /**
     * Chooses the layout variant in onBindHolder. A value outside 0 to 2 matches no case, so
     * visibility stays as the layout or an earlier bind left it.
     */
    private int type;// 0 1 2
    private boolean editMode;

    public MyDubbingItemAdapter(int type) {
        super(2);
        this.type = type;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final VideoEntity videoDetailEntity, int position) {
        ImageView imageView = (ImageView) holder.obtainView(R.id.image);
        ImageView isVip = (ImageView) holder.obtainView(com.velviria.R.id.is_vip);
        TextView videoTitle = (TextView) holder.obtainView(R.id.title);
        TextView playCount = (TextView) holder.obtainView(com.velviria.R.id.play_count);
        TextView videoTime = (TextView) holder.obtainView(R.id.time);
        TextView myPoint = (TextView) holder.obtainView(com.velviria.R.id.point);
        TextView financeProgress = (TextView) holder.obtainView(com.velviria.R.id.finish_progress);
        ImageView recordImg = (ImageView) holder.obtainView(com.velviria.R.id.record_img);
        TextView recordText = (TextView) holder.obtainView(com.velviria.R.id.record_text);
        CheckBox checkBox = (CheckBox) holder.obtainView(com.velviria.R.id.checkBox);
        checkBox.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        // The checked state comes from the entity rather than the view, so a recycled row never
        // shows another row's selection.
        checkBox.setChecked(videoDetailEntity.checked);
        // This is a click listener, so only user taps write back; the setChecked call above does
        // not trigger it.
        checkBox.setOnClickListener(v -> {
            videoDetailEntity.checked = checkBox.isChecked();
        });
        if (videoDetailEntity.is_vip == 1) {
            isVip.setVisibility(View.VISIBLE);
        } else {
            isVip.setVisibility(View.GONE);
        }
        Images.getInstance().display(videoDetailEntity.getThumb(), imageView);
        videoTitle.setText(videoDetailEntity.getTitle());
        playCount.setText(MessageFormat.format("{0}次播放", videoDetailEntity.getPlay_num()));
        // A non-empty dateline must be a numeric string, or Long.parseLong throws; null or empty
        // clears the time text.
        if (!TextUtils.isEmpty(videoDetailEntity.getDateline())) {
            videoTime.setText(KUtilsKt.coverUpDateTimeTxt(Long.parseLong(videoDetailEntity.getDateline())));
        } else {
            videoTime.setText("");
        }
        switch (type) {
            case 0:
                myPoint.setVisibility(View.GONE);
                playCount.setVisibility(View.GONE);
                videoTime.setVisibility(View.GONE);
                financeProgress.setVisibility(View.VISIBLE);
                recordImg.setVisibility(View.VISIBLE);
                recordText.setVisibility(View.VISIBLE);
                // Example: finishCount 3 with 10 sentences shows "已完成 3/10". sentence_list must
                // not be null here.
                financeProgress.setText(MessageFormat.format("已完成 {0}/{1}", videoDetailEntity.finishCount, videoDetailEntity.sentence_list.size()));
                break;
            case 1:
                myPoint.setVisibility(View.VISIBLE);
                playCount.setVisibility(View.GONE);
                videoTime.setVisibility(View.GONE);
                financeProgress.setVisibility(View.GONE);
                recordImg.setVisibility(View.GONE);
                recordText.setVisibility(View.GONE);
                // The score is shown with the 分 suffix, so a point of 85 shows "85分".
                myPoint.setText(videoDetailEntity.point + "分");
                break;
            case 2:
                myPoint.setVisibility(View.VISIBLE);
                playCount.setVisibility(View.VISIBLE);
                videoTime.setVisibility(View.VISIBLE);
                financeProgress.setVisibility(View.GONE);
                recordImg.setVisibility(View.GONE);
                recordText.setVisibility(View.GONE);
                myPoint.setText(videoDetailEntity.point + "分");
                break;
        }

    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rebinds every row so each checkbox's visibility and checked state follow the new mode at
     * once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int viewType) {
        return com.velviria.R.layout.item_my_dubbing;
    }
}
