/*
 * Binds course chapter rows in a RecyclerView list and keeps a per-item check flag for batch
 * selection. onBindHolder fills the title, time, hit count, people count and sentence count, then
 * shows either a rating bar or a download or cache icon. setCheckMode and switchCheckAll change
 * the flag on every item and refresh the list. getCheckedList collects the items still flagged.
 */
package com.quaviza.activity.course.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.StringUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationCourseListAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {
    private boolean checkMode;
    /**
     * Theme colors are read once when the adapter is built, so this instance keeps them for its
     * whole life.
     */
    private int keke_font_blue = BaseApplication.getThemeColor(R.color.skin_text_blue);
    private int textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    public int textColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_conversation_course;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem item, int position) {
        if (item == null) return;

        TextView tvFireCount = holder.obtainView(R.id.chapter_time);
        // An empty or null title shows as empty text; otherwise only the part after the last colon
        // is shown.
        holder.setText(R.id.chapter_title, TextUtils.isEmpty(item.title) ? "" : "" + getSubTitle(item.title));
        tvFireCount.setText("" + item.updatetime);

        TextView tvTitle = holder.obtainView(R.id.chapter_title);
        TextView tvStudent = holder.obtainView(R.id.chapter_student);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        ImageView isDownload = holder.obtainView(R.id.isDownload);
        CheckBox checkBox = holder.obtainView(R.id.check);
        TextView tvFireCount1 = holder.obtainView(R.id.tvFireCount);
        tvFireCount1.setVisibility(View.VISIBLE);
        tvFireCount.setVisibility(View.VISIBLE);
        TextView tvSentenceNumber = holder.obtainView(R.id.tvSentenceNumber);
        TextView tvFinish = holder.obtainView(R.id.tvFinish);
        tvSentenceNumber.setVisibility(View.VISIBLE);

        // The listener is cleared before setChecked because a recycled holder may still carry the
        // previous item's listener, which would otherwise write this item's state into that other
        // item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck);
        // The box appears only in check mode, and only for items whose app status is not SUCCESS.
        checkBox.setVisibility(item.getAppStatus() == ProgramDetailItem.SUCCESS || !checkMode ? View.GONE : View.VISIBLE);

        tvFireCount1.setText("" + item.hits);
        tvTitle.setTextColor(item.isRead ? textColor2 : textColor1);
        tvStudent.setText(StringUtils.setNumColor(keke_font_blue, item.peoplecount + "人"));

        tvSentenceNumber.setText(item.sentence_num + "句");

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.isCheck = isChecked);

        // A start_level of 0 means no rating. SUCCESS items show the downloaded icon; others show
        // the cached icon if the play URL's extracted path is cached, and any exception from that
        // lookup hides the icon.
        if (item.start_level == 0) {
            ratingBar.setVisibility(View.GONE);
            if (item.getAppStatus() == ProgramDetailItem.SUCCESS) {
                isDownload.setImageResource(R.drawable.downloaded);
                isDownload.setVisibility(View.VISIBLE);
            } else {
                try {
                    String extractPath = ArticleManager.extractPath(item.playurl, 1);
                    if (ArticleManager.isCached(extractPath)) {
                        isDownload.setImageResource(R.drawable.cached);
                        isDownload.setVisibility(View.VISIBLE);
                    } else {
                        isDownload.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    isDownload.setVisibility(View.GONE);
                }
            }
        } else {
            isDownload.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(item.start_level);
        }
        tvFinish.setVisibility(item.isFinish ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaving check mode also clears every item's flag, so getCheckedList returns an empty list
     * afterwards.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        if (!checkMode) {
            for (ProgramDetailItem item : dataList) {
                item.isCheck = false;
            }
        }
        notifyDataSetChanged();
    }

    public void switchCheckAll(boolean isAll) {
        for (ProgramDetailItem item : dataList) {
            item.isCheck = isAll;
        }
        notifyDataSetChanged();
    }

    public List<ProgramDetailItem> getCheckedList() {
        List<ProgramDetailItem> des = new ArrayList<>();
        for (ProgramDetailItem item : dataList) {
            if (item.isCheck) {
                des.add(item);
            }
        }
        return des;
    }

    /**
     * Returns the last colon-separated segment, e.g. "Unit 1:Greetings" gives "Greetings". Because
     * split drops trailing empty strings, "A:" gives "A", and ":" gives an empty array, so the
     * title is returned whole. Null or empty input gives null.
     */
    public static String getSubTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            String[] split = title.split(":");
            if (split.length == 0) {
                return title;
            }
            return split[split.length - 1];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < getItemCount()) {
            ProgramDetailItem newsInfoEntity = getData(position);
            String id = newsInfoEntity.id;
            // Only an all-digit id is used as the stable id: "123" gives 123, while an empty or
            // non-digit id such as "12a" gives 0.
            return TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) ? 0 : Long.valueOf(id);
        }
        return 0;
    }
}
