/*
 * Lists users who praised a post, binding each entity's avatar through Images.display and its
 * username into item_weibo_priase_list rows.
 */
package com.quaviza.adapter;

import android.widget.TextView;

import com.quaviza.entity.WeiboEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 赞条目
 */
public class WeiboPriaseListAdapter extends BaseArrayRecyclerAdapter<WeiboEntity.PraiseEntity> {
    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_priase_list;
    }

    @Override
    public void onBindHolder(ViewHolder holder, WeiboEntity.PraiseEntity praiseEntity, int position) {
        if (praiseEntity==null)
            return;
        RoundedImageView user_icon = (RoundedImageView) holder.obtainView(R.id.user_icon);
        TextView user_name = (TextView)holder.obtainView(R.id.user_name);
        Images.getInstance().display(praiseEntity.getIcon(),user_icon);
        user_name.setText(praiseEntity.getUsername());
    }

    @Override
    public long getItemId(int position) {
        WeiboEntity.PraiseEntity obj = getData(position);
        // Uses the praiser's uid as the row id, or 0 when no entity is at that position.
        return obj==null?0:obj.getUid();
    }
}
