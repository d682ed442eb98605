/*
 * Binds feed entries where a user published a new recording into a RecyclerView list, using one
 * row layout for all non-negative view types. onCreateViewHolder inflates the row and caches its
 * views in SpeechViewHolder. onBindHolder fills those views from a DynamicEntity and registers the
 * adapter itself as the click listener on the avatar. On a click, the holder is recovered from the
 * avatar's tag and its current adapter position is looked up. The author's home screen then opens,
 * with the entity's uid parsed as a long.
 */
package com.quaviza.activity.speech.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.course.entity.DynamicEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.Locale;

public class SpeechDynamicAdapter extends BaseArrayRecyclerAdapter<DynamicEntity> implements View.OnClickListener {
    /**
     * Fallback cover image for every row whose own thumbnail is null or empty.
     */
    private String picture;

    public SpeechDynamicAdapter(String picture) {
        super(2);
        this.picture = picture;
    }

    @Override
    public int bindView(int viewtype) {
        return 0;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Negative view types are left to the base class, so only non-negative types get the
        // speech row layout.
        if (type < 0)
            return super.onCreateViewHolder(parent, type);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_speech_list, parent, false);
        return new SpeechViewHolder(view);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, DynamicEntity item, final int position) {
        if (viewHolder instanceof SpeechViewHolder) {
            SpeechViewHolder vh = (SpeechViewHolder) viewHolder;
            Images.getInstance().displayHeader(item.icon, vh.mUserPic);
            if (TextUtils.isEmpty(item.thumb))
                Images.getInstance().display(picture, vh.mCategoryPic);
            else
                Images.getInstance().display(item.thumb, vh.mCategoryPic);
            vh.mUserName.setText(item.username + "发布了新作品");
            vh.mCategoryName.setText(item.topicname);
            vh.mVideoName.setText(item.title);
            vh.mPoint.setText(MessageFormat.format("{0}分", item.point));
            vh.mTime.setText(item.getShowTime());

            // Counts of ten thousand or more are shown in units of ten thousand using integer
            // division, so 23456 becomes "2万播放". Smaller counts print in full, so 950 becomes
            // "950播放".
            if (item.play_num >= 10000)
                vh.mPlayCount.setText(MessageFormat.format("{0}万播放", item.play_num / 10000));
            else
                vh.mPlayCount.setText(String.format(Locale.CHINA, "%d播放", item.play_num));
            // The holder is stored as the tag so that onClick reads the position at click time.
            // This keeps it current after rows move, instead of using the position captured at
            // bind.
            vh.mUserPic.setTag(vh);
            vh.mUserPic.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            SpeechViewHolder vh = (SpeechViewHolder) view.getTag();
            DynamicEntity item = getItem(vh.getAdapterPosition());
            if (item == null)
                return;
            // Long.valueOf throws NumberFormatException for a non-numeric uid. The exception is
            // caught below, and the click then opens nothing.
            UserHomeActivity.launch(view.getContext(), Long.valueOf(item.uid));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    class SpeechViewHolder extends BaseRecyclerAdapter.ViewHolder {
        RoundedImageView mUserPic;
        TextView mUserName;
        RoundedImageView mCategoryPic;
        TextView mVideoName;
        TextView mCategoryName;
        TextView mPoint;
        TextView mTime;
        TextView mPlayCount;
        TextView mCommentCount;

        SpeechViewHolder(View itemView) {
            super(itemView);
            mUserPic = itemView.findViewById(R.id.user_pic);
            mUserName = itemView.findViewById(R.id.user_name);
            mCategoryPic = itemView.findViewById(R.id.category_pic);
            mVideoName = itemView.findViewById(R.id.video_name);
            mCategoryName = itemView.findViewById(R.id.category_name);
            mPoint = itemView.findViewById(R.id.point);
            mTime = itemView.findViewById(R.id.time);
            mPlayCount = itemView.findViewById(R.id.play_count);
            mCommentCount = itemView.findViewById(R.id.comment_count);
        }
    }
}
