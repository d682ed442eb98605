/*
 * Binds feed posts (DynamicEntity) into rows of item_dynamic_list, filling avatar, user name,
 * message, thumbnail, title, topic, difficulty label, time and play count. The adapter is the
 * avatar click listener for every row: it stores each ViewHolder in the avatar's tag and reads the
 * row position back at click time to open that poster's home page. A report icon is shown only on
 * posts whose uid differs from the signed-in user's id, and tapping it opens a ReportDialog for
 * that post.
 */
package com.quaviza.activity.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.course.entity.DynamicEntity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.comment.ReportDialog;
import com.quaviza.http.JVolleyUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.Locale;

public class DynamicAdapter extends OSCBaseRecyclerAdapter<DynamicEntity> implements View.OnClickListener {
    /**
     * Indexed directly by level value: levels 1 to 5 pick a label, and index 0 is never reached
     * because getLevelText clamps to at least 1.
     */
    private final static String[] LEVEL = {"", "容易", "偏易", "适中", "偏难", "困难"};

    static class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView mUserPic;
        TextView mUserName;
        TextView mComment;

        RoundedImageView mCategoryPic;
        TextView mVideoName;
        TextView mCategoryName;
        TextView mLevel;
        TextView mTime;

        TextView mPlayCount;
        TextView mCommentCount;
        ImageView ivReport;

        ViewHolder(View view) {
            super(view);
            mUserPic = view.findViewById(R.id.user_pic);
            mUserName = view.findViewById(R.id.user_name);
            mComment = view.findViewById(R.id.comment);

            mCategoryPic = view.findViewById(R.id.category_pic);
            mVideoName = view.findViewById(R.id.video_name);
            mCategoryName = view.findViewById(R.id.category_name);
            mLevel = view.findViewById(R.id.level);
            mTime = view.findViewById(R.id.time);

            mPlayCount = view.findViewById(R.id.play_count);
            mCommentCount = view.findViewById(R.id.comment_count);

            ivReport = view.findViewById(R.id.ivReport);
        }
    }

    public DynamicAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, DynamicEntity item, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            Images.getInstance().displayHeader(item.icon, mHolder.mUserPic);
            Images.getInstance().display(item.thumb, mHolder.mCategoryPic);
            mHolder.mUserName.setText(item.username);
            mHolder.mCategoryName.setText(item.topicname);
            mHolder.mComment.setText(item.message);
            mHolder.mVideoName.setText(item.title);
            mHolder.mLevel.setText(getLevelText(item.level));
            mHolder.mTime.setText(item.getShowTime());
            // Counts of 10,000 or more are shown in units of ten thousand using integer division,
            // so 25,999 shows as 2. MessageFormat also applies the default locale's grouping, so
            // 12,345,678 hits becomes 1234 and may print as 1,234.
            if (item.hits >= 10000) {
                mHolder.mPlayCount.setText(MessageFormat.format("{0}万播放", item.hits / 10000));
            } else {
                // Below 10,000 the exact count is printed as plain digits, for example 9999.
                mHolder.mPlayCount.setText(String.format(Locale.CHINA, "%d播放", item.hits));
            }
            // The holder, not the bound position, is stored so onClick can ask for the holder's
            // current adapter position and stays correct after items are inserted or removed.
            mHolder.mUserPic.setTag(mHolder);
            mHolder.mUserPic.setOnClickListener(this);
            // item.uid must be non-null here. The icon is hidden on the signed-in user's own posts
            // and shown on everyone else's.
            mHolder.ivReport.setVisibility(item.uid.equals(JVolleyUtils.getInstance().userId) ? View.GONE : View.VISIBLE);
            mHolder.ivReport.setOnClickListener(v -> {
                // The string fields id and typeFlag are parsed to ints only when the icon is
                // tapped, not during binding.
                new ReportDialog(mContext, Integer.parseInt(item.id), item.message, Integer.parseInt(item.typeFlag), 0).show();
            });
        }
    }

    /**
     * Clamps out-of-range levels into the table: 0 or negative becomes 1, and 7 becomes
     * LEVEL.length - 1 = 5.
     */
    private String getLevelText(int level) {
        if (level < 1) level = 1;
        return LEVEL[level >= LEVEL.length ? LEVEL.length - 1 : level];
    }

    @Override
    public void onClick(View v) {
        try {
            // getAdapterPosition is read when the click happens, so it reflects the row's current
            // place in the list.
            DynamicEntity entity = getItem(((ViewHolder) v.getTag()).getAdapterPosition());
            if (entity != null) {
                UserHomeActivity.launch(v.getContext(), Long.parseLong(entity.uid));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
