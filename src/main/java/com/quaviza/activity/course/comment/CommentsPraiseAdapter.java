/*
 * Feeds the praise avatar grid on the comment detail screen. Each praiser is shown as an avatar,
 * except the cell at position LIMIT_NUM, which shows the total count given through setNumPriased,
 * formatted by NumUtils. Taps on positions below LIMIT_NUM open that user's home page, and taps at
 * or beyond it open the praise list for commentsId.
 */
package com.quaviza.activity.course.comment;

import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.WeiboPraiseDetailsActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.utils.NumUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentsPraiseAdapter extends BaseArrayRecyclerAdapter<CommentsEntity.PraiseEntity> implements
        BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Index of the count cell: with 7, positions 0 to 6 show avatars and position 7 shows the
     * total; any later cells show avatars but still open the praise list when tapped.
     */
    public static final int LIMIT_NUM = 7;
    public long commentsId;
    private int NumPriased;


    public void setNumPriased(int NumPriased) {
        this.NumPriased = NumPriased;
    }

    public CommentsPraiseAdapter(long commentsId) {
        this.commentsId = commentsId;
        setOnItemClickListener(this);
    }

    /**
     * Uses contains, which relies on PraiseEntity equality, and returns false without adding when
     * the entry is already present.
     */
    @Override
    public boolean addItem(CommentsEntity.PraiseEntity item) {
        if (getData().contains(item))
            return false;
        return super.addItem(item);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CommentsEntity.PraiseEntity data, int position) {
        if (data == null) return;
            RoundedImageView roundedImageView = (RoundedImageView) holder.obtainView(R.id.user_icon);
            TextView numTextView = (TextView) holder.obtainView(R.id.num_praise_count);
            // The count cell loads no avatar here; it shows NumPriased instead, which can be
            // larger than the number of listed praisers.
            if(position == LIMIT_NUM){
                numTextView.setVisibility(View.VISIBLE);
                numTextView.setText("" + NumUtils.NumOver100(Long.valueOf("" + NumPriased)));
            }
            else {
                numTextView.setVisibility(View.GONE);
                Images.getInstance().displayHeader(data.icon,roundedImageView);
            }
    }

    @Override
    public long getItemId(int position) {
        // Returns the praiser's uid, so a click can open that user's profile; a null entry falls
        // back to the default id.
        CommentsEntity.PraiseEntity entity = getData(position);
        if (entity != null) {
            return entity.uid;
        }
        return super.getItemId(position);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        //进入点赞列表
        if (position >= LIMIT_NUM) {
            WeiboPraiseDetailsActivity.launch(view.getContext(), 0, commentsId);
            return;
        }
        UserHomeActivity.launch(view.getContext(), getItemId(position));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_praise_user;
    }
}
