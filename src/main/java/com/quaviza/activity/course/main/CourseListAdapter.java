/*
 * Binds each program item to a course list row: the title trimmed to its last colon-separated
 * part, update time, learner count, sentence count, and then either a star rating or a downloaded
 * or cached badge. Read items are drawn in a secondary color, and textColor2 is public so the
 * activity can recolor a clicked row immediately. Item ids come from numeric item ids.
 */
package com.quaviza.activity.course.main;

import android.text.TextUtils;
import android.view.View;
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

public class CourseListAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {
    /**
     * Theme colors are read once, when the adapter is constructed.
     */
    private int keke_font_blue = BaseApplication.getThemeColor(R.color.skin_text_blue);
    private int textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    public int textColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem entity, int position) {
        if (entity == null) return;
        // For example, "Unit 1:Greetings" shows "Greetings", and "a:b:c" shows "c".
        holder.setText(R.id.chapter_title, TextUtils.isEmpty(entity.title) ? "" : getSubTitle(entity.title) + "");
        holder.setText(R.id.chapter_time, entity.updatetime + "");
        TextView tv_title = (TextView) holder.obtainView(R.id.chapter_title);
        TextView textSentence = (TextView) holder.obtainView(R.id.tvSentenceNumber);
        TextView textStudent = (TextView) holder.obtainView(R.id.chapter_student);
        RatingBar ratingBar = (RatingBar) holder.obtainView(R.id.ratingBar);
        ImageView downloadFlag = (ImageView) holder.obtainView(R.id.isDownload);
        ImageView tvCloseADButton = (ImageView) holder.obtainView(R.id.iv_close_ad);
        tvCloseADButton.setVisibility(View.GONE);
        tv_title.setTextColor(entity.isRead ? textColor2 : textColor1);
        textStudent.setText(StringUtils.setNumColor(keke_font_blue, entity.peoplecount + "人"));
        textSentence.setVisibility(View.VISIBLE);
        textSentence.setText(entity.sentence_num + "句");
        // A star level of 0 hides the rating bar and shows a download badge instead. Any other
        // level shows the rating and hides the badge.
        if (entity.start_level == 0) {
            ratingBar.setVisibility(View.GONE);
            // A finished download shows the downloaded icon. Otherwise the play url is checked for
            // a cache entry, and any exception during that check hides the badge.
            if (entity.getAppStatus() == ProgramDetailItem.SUCCESS) {
                downloadFlag.setImageResource(R.drawable.downloaded);
                downloadFlag.setVisibility(View.VISIBLE);
            } else {
                try {
                    if (ArticleManager.isCached(ArticleManager.extractPath(entity.playurl, 1))) {
                        downloadFlag.setImageResource(R.drawable.cached);
                        downloadFlag.setVisibility(View.VISIBLE);
                    } else {
                        downloadFlag.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    downloadFlag.setVisibility(View.GONE);
                }
            }
        } else {
            downloadFlag.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(entity.start_level);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_course_article_list;
    }

    /**
     * Returns true for "0", and also for null or text that is not a number, because parsing throws
     * in those cases.
     */
    private boolean checkStringZoro(String num) {
        try {
            return Integer.valueOf(num) == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * String.split drops trailing empty parts, so "abc:" gives "abc". ":" splits to an empty
     * array, and the title is then returned unchanged. Empty or null input returns null.
     */
    public static String getSubTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            String[] split = title.split(":");
            return split.length == 0 ? title : split[split.length - 1];
        }
        return null;
    }


    /**
     * Positions out of range and ids that are empty or not made only of digits all map to 0, so
     * such items share that id.
     */
    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < getItemCount()) {
            String id = getData(position).id;
            if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
                return Long.valueOf(id);
            }
        }
        return 0;
    }
}
