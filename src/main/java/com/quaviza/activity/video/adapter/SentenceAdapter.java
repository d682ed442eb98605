package com.quaviza.activity.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.velviria.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The subtitle list under a reviewed video: one row per sentence with the English and/or the Chinese line as
 * showType (one of the article_subtitle_* strings) asks. The sentence being played is highlighted
 * (setIndexOrNotify); sentences the user collected are marked with a star.
 */
public class SentenceAdapter extends BaseAdapter {

    private final Context context;
    private final VideoDetailEntity videoEntity;
    /** Subtitle mode: R.string.article_subtitle_en / _cn / _no, anything else shows both lines. */
    public String showType;
    private int currentIndex = -1;
    private final Set<Integer> collectedIds = new HashSet<>();

    public SentenceAdapter(Context context, VideoDetailEntity videoEntity, String showType) {
        this.context = context;
        this.videoEntity = videoEntity;
        this.showType = showType;
    }

    /** Highlights the sentence at index; rows are redrawn only when it changes. */
    public void setIndexOrNotify(int index) {
        if (currentIndex != index) {
            currentIndex = index;
            notifyDataSetChanged();
        }
    }

    /** The ids of the sentences the user collected. */
    public void setCollectedIds(List<Integer> ids) {
        collectedIds.clear();
        if (ids != null) {
            collectedIds.addAll(ids);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videoEntity == null || videoEntity.sentenceInfo == null ? 0 : videoEntity.sentenceInfo.size();
    }

    @Override
    public SentenceInfoEntity getItem(int position) {
        return videoEntity.sentenceInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sentence, parent, false);
        }
        SentenceInfoEntity sentence = getItem(position);
        View item = convertView.findViewById(R.id.item);
        TextView tvEnglish = convertView.findViewById(R.id.tv_english);
        TextView tvChinese = convertView.findViewById(R.id.tv_chinese);

        boolean showNone = context.getString(R.string.article_subtitle_no).equals(showType);
        boolean showEn = !showNone && !context.getString(R.string.article_subtitle_cn).equals(showType);
        boolean showCn = !showNone && !context.getString(R.string.article_subtitle_en).equals(showType);
        String en = sentence.en == null ? "" : sentence.en;
        tvEnglish.setText(collectedIds.contains((int) sentence.id) ? "★ " + en : en);
        tvChinese.setText(sentence.cn);
        tvEnglish.setVisibility(showEn ? View.VISIBLE : View.GONE);
        tvChinese.setVisibility(showCn ? View.VISIBLE : View.GONE);

        int textColor = BaseApplication.getThemeColor(position == currentIndex
                ? R.color.skin_text_green : R.color.skin_text_color_common);
        tvEnglish.setTextColor(textColor);
        tvChinese.setTextColor(textColor);
        item.setBackgroundColor(position == currentIndex ? BaseApplication.getThemeColor(R.color.skin_background_select) : Color.TRANSPARENT);
        return convertView;
    }
}
