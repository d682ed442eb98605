/*
 * Shows the avatars of users who praised the post with id Doid, with slot LIMIT_NUM reserved for
 * the total praise count set through setNumPriased. The adapter handles its own item clicks: a tap
 * on an avatar opens that user's home screen, and a tap at or past the count slot opens the post's
 * praise details.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.WeiboPraiseDetailsActivity;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.utils.NumUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 赞条目
 * Function = 赞条目 头像显示
 */
public class WeiboPraiseAdapter extends BaseArrayRecyclerAdapter<WeiboEntity.PraiseEntity> implements BaseRecyclerAdapter.OnItemClickListener {
    public static final int LIMIT_NUM = 7;
    public long Doid;
    private int NumPriased;

    public void setNumPriased(int numPriased) {
        NumPriased = numPriased;
    }

    public WeiboPraiseAdapter(long doid) {
        Doid = doid;
        setOnItemClickListener(this);
    }

    @Override
    public boolean addItem(WeiboEntity.PraiseEntity otherData) {
        // Skips an entity already in the list, as judged by its equals, and returns false instead
        // of adding it.
        if (getData().contains(otherData))
            return false;
        return super.addItem(otherData);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_praise_user;
    }

    @Override
    public void onBindHolder(ViewHolder holder, WeiboEntity.PraiseEntity praiseEntity, int position) {
        if(praiseEntity==null)
            return;
        RoundedImageView user_icon = (RoundedImageView) holder.obtainView(R.id.user_icon);
        TextView num_praise_count = (TextView) holder.obtainView(R.id.num_praise_count);
        // Position 7, the eighth slot, shows the formatted total instead of an avatar; with
        // NumPriased 250 the text comes from NumOver100(250).
        if (position == LIMIT_NUM) {
            num_praise_count.setVisibility(View.VISIBLE);
            num_praise_count.setText("" + NumUtils.NumOver100(Long.valueOf(NumPriased + "")));
        } else {
            num_praise_count.setVisibility(View.GONE);
            Images.getInstance().displayHeader(praiseEntity.getIcon(), user_icon);
        }
    }

    @Override
    public long getItemId(int position) {
        WeiboEntity.PraiseEntity praiseObj = getData(position);
        if(praiseObj!=null)
            return praiseObj.getUid();
        return super.getItemId(position);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // getItemId returns the praiser's uid, which is passed as the user id to the home screen.
        if (position >= LIMIT_NUM)
            WeiboPraiseDetailsActivity.launch(view.getContext(),0,Doid);
        else
            UserHomeActivity.launch(view.getContext(),getItemId(position));

    }
}
