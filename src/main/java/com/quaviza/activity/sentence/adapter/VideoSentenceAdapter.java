/*
 * Binds each VideoSentence to a row with its English and Chinese text, a formatted date and a
 * colored source-topic line. It also registers child clicks so the host's click listener can tell
 * the content, delete, update and title views apart.
 */
package com.quaviza.activity.sentence.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.arch.entity.VideoSentence;
import com.velviria.R;

import org.apache.commons.lang.time.FastDateFormat;

public class VideoSentenceAdapter extends BaseArrayRecyclerAdapter<VideoSentence> {

    /**
     * FastDateFormat is immutable and thread-safe, so one instance is shared by every bind.
     */
    private final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // Registered once per created holder, so the click hooks carry over when the holder is
        // recycled for another item.
        viewHolder.bindChildClick(R.id.content);
        viewHolder.bindChildClick(R.id.btnDelete);
        viewHolder.bindChildClick(R.id.btnUpdate);
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VideoSentence item, int pos) {
        TextView en = (TextView) holder.obtainView(R.id.en);
        TextView cn = (TextView) holder.obtainView(R.id.cn);
        TextView date = (TextView) holder.obtainView(R.id.date);
        TextView title = (TextView) holder.obtainView(R.id.title);
        // Unlike the other child views, the title is bound again on every bind rather than once at
        // holder creation.
        holder.bindChildClick(title);
        en.setText(item.en);
        cn.setText(item.cn);
        // Values above 10000000000 are treated as milliseconds and smaller ones as seconds, so
        // 1500000000 becomes 1500000000000 ms before formatting.
        if (item.dateline > 10000000000L) {
            date.setText(fastDateFormat.format(item.dateline));
        } else {
            date.setText(fastDateFormat.format(item.dateline * 1000L));
        }
        String title_str = "--摘自《" + item.getShowTopicName() + "》";
        SpannableString span_title = new SpannableString(title_str);
        // indexOf returns 0 because the string starts with the prefix, so the color begins at
        // index 4, the 《 mark, and runs to the end, covering the bracketed topic name.
        span_title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(title.getContext(), R.color.blue_neutral)),
                title_str.indexOf("--摘自《") + 4, title_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(span_title);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_video_sentence;
    }
}
