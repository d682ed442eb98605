/*
 * Lists programs with an image, name, chapter count, subscriber count and update time, plus a
 * follow button whose state comes from the local ProgramCollectDbAdapter store. The adapter is its
 * own click listener, and the button carries its entity and current state as view tags. A tap
 * flips the label and icon, then removes the program from the store or adds it.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.BaseApplication;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.entity.TabProSpeakSearchList;
import com.quaviza.utils.UserSyncServerUtils;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class TabProSpeakLVAdapter extends MyBaseAdapter<TabProSpeakSearchList.DataEntity> implements View.OnClickListener {
    /**
     * Shared scratch drawable, reassigned on each state change and only used inside
     * disposeSubscriptionState.
     */
    Drawable drawable;
    //初始化ProgramCollectDbAdapter
    private final ProgramCollectDbAdapter dbAdapter = ProgramCollectDbAdapter.getInstance();
    private final String userId = BaseApplication.getInstance().userID;


    public TabProSpeakLVAdapter(Context context, ArrayList<TabProSpeakSearchList.DataEntity> mData) {
        super(context, mData);
    }

    @Override
    protected void bindView(View v, TabProSpeakSearchList.DataEntity item, int position) {
        ImageView image = ViewHolder.get(v, R.id.image);
        TextView title = ViewHolder.get(v, R.id.title);
        TextView chapter = ViewHolder.get(v, com.velviria.R.id.chapter);
        TextView subscribe = ViewHolder.get(v, com.velviria.R.id.subscribe);
        TextView updateTime = ViewHolder.get(v, com.velviria.R.id.updatetime);
        TextView subscriptionView = ViewHolder.get(v, com.velviria.R.id.tv_subscription);

        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Images.getInstance().display(item.lmpic, image);
        title.setText(item.catname);
        chapter.setText("章节:" + item.num);
        subscribe.setText("订阅:" + item.guanzhu);
        updateTime.setText("更新时间:" + item.updatetime);

        // false is only a default; a non-empty catid makes the database decide the state.
        disposeSubscriptionState(item.catid, subscriptionView, false);
        subscriptionView.setOnClickListener(this);

        subscriptionView.setTag(com.velviria.R.id.ViewTag_Object, item);
    }

    /**
     * With a non-empty catid, the result argument is replaced by the stored state; with a null or
     * empty catid, as onClick passes, the given result is shown directly. The boolean tag written
     * here is what onClick later reads as the current state.
     */
    private void disposeSubscriptionState(String catid, TextView tv, boolean result) {
        if (!TextUtils.isEmpty(catid)) {
            result = getSubscriptionState(catid);
        }

        if (result) {
            tv.setText("已关注");
            tv.setTag(com.velviria.R.id.ViewTag_boolean, true);
            drawable = context.getResources().getDrawable(com.velviria.R.drawable.tabpro_speak_subscribed);
        } else {
            tv.setText("关注");
            tv.setTag(com.velviria.R.id.ViewTag_boolean, false);
            drawable = context.getResources().getDrawable(com.velviria.R.drawable.tabpro_speak_subscription);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    private boolean getSubscriptionState(String catid) {
        return dbAdapter.getProgramCollectInfo(catid) != null ? true : false;
    }

    @Override
    protected int getLayoutId() {
        return com.velviria.R.layout.item_tabpro_speak_listview;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.velviria.R.id.tv_subscription) {
            TextView view = (TextView) v;
            TabProSpeakSearchList.DataEntity entity = (TabProSpeakSearchList.DataEntity) view.getTag(com.velviria.R.id.ViewTag_Object);
            // Written by disposeSubscriptionState in bindView before the listener is attached.
            boolean currentON = (boolean) view.getTag(com.velviria.R.id.ViewTag_boolean);
            ProgramCollect pojo;
            if (currentON) {
                //需要取消关注, 修改部分view的显示
                disposeSubscriptionState(null, view, false);
                // Unfollowing removes the program from the local store and through
                // UserSyncServerUtils.
                dbAdapter.delete(entity.catid);
                UserSyncServerUtils.deleteProgramCollect(entity.catid);
            } else {
                //需要添加关注, 修改部分view的显示
                disposeSubscriptionState(null, view, true);
                // Copies the id, name and picture into a new collection record whose index comes
                // after dbAdapter.getLastIndex().
                pojo = new ProgramCollect();
                pojo.catid = entity.catid;
                pojo.catname = entity.catname;
                pojo.lmpic = entity.lmpic;
                pojo.index = dbAdapter.getLastIndex() + 1;
                dbAdapter.saveProgramCollect(pojo);
            }
        }
    }
}
