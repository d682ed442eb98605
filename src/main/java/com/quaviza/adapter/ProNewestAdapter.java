/*
 * Builds sections of newest articles, each row showing a channel title, a more link and a nested
 * list of that channel's items. The outer rows are disabled, so taps reach only the nested list
 * and the more view, and this adapter handles both. Tags connect the listeners to the data: the
 * more view carries the category id and the nested list carries the whole entity, and the click
 * handlers read them back.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.ArticleListActivity;
import com.quaviza.activity.BaseActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.ProNewestEntity;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;

import java.util.ArrayList;

public class ProNewestAdapter extends MyBaseAdapter<ProNewestEntity> implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ProNewestAdapter(Context context, ArrayList<ProNewestEntity> list) {
        super(context, list);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pro_newest_list;
    }

    @Override
    protected void bindView(View convertView, ProNewestEntity entity, int position) {
        TextView title = ViewHolder.get(convertView, R.id.title);
        View move = ViewHolder.get(convertView, R.id.move);
        ListView listView = ViewHolder.get(convertView, R.id.lv_child);

        title.setText(entity.getChannel());
        move.setTag(entity.getCatid());
        listView.setTag(entity);

        // A recycled row keeps its nested adapter and listeners, so only the first bind creates
        // them. Later binds pass the new entity's list to the existing adapter, and the tags set
        // above point the shared listeners at the current entity.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            //设置适配器
            RecommendChildOtherFAdapter adapter1 = new RecommendChildOtherFAdapter(context, new ArrayList<IKekeAd>(entity.getList()));
            listView.setAdapter(adapter1);
            listView.setOnItemClickListener(this);
            move.setOnClickListener(this);
        } else if (adapter instanceof RecommendChildOtherFAdapter) {
            ((RecommendChildOtherFAdapter) adapter).notifyDataSetChanged(entity.getList());
        }

    }

    @Override
    public void onClick(View v) {
        try {
            //最新文章 的 查看更多事件 
            Intent intent = new Intent(context, ArticleListActivity.class);
            // Concatenating with an empty string turns the tag, which is the category id set in
            // bindView, into a string extra. An index of -1 is sent along with it.
            intent.putExtra("id", v.getTag() + "");
            intent.putExtra("index", -1);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //首页子列表中的文章被点击
        try {
            ProNewestEntity entity = (ProNewestEntity) parent.getTag();
            // Before the tapped item opens, the player's music list is replaced with the whole
            // section, converted by ArticleManager.
            BaseApplication.getInstance().player.refreshMusicList(
                    ArticleManager.toMusicList(entity.getList()));
            ArticleManager.enterAD(context, entity.getList().get(position));
            // 点击后颜色变浅
            TextView title = ViewHolder.get(view, R.id.item_title);
            // The cast expects the adapter to be built with a BaseActivity context, and any
            // exception here is caught below and only printed. Night mode sets the title to opaque
            // gray 0xFF666666, day mode to 0xFF999999.
            boolean isNight = ((BaseActivity) context).isNight;
            if (isNight) {
                title.setTextColor(0xFF666666);
            } else {
                title.setTextColor(0xFF999999);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
