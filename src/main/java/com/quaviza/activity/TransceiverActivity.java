/*
 * Shows a pull-to-refresh list of radio entries: either the user's locally saved favourites (type
 * extra missing, so -1) or a server list for the given type. Favourites live in a per-user
 * database that the collect button writes to. Server results are matched against that database by
 * id on a background thread to mark saved entries. Tapping a row copies the whole list into
 * Global.radioPlayList and opens RadioPlayActivity at that position, and each successful collect
 * toggle is also posted on the default EventBus.
 */
package com.quaviza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quaviza.adapter.TransceiverAdapter;
import com.quaviza.constant.Global;
import com.quaviza.entity.TransceiverEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TransceiverActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout swipeLayout;


    private TransceiverAdapter adapter;
    private ArrayList<TransceiverEntity> mData = new ArrayList<>();
    private int type;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transceiver);
        // One database per user, named TRANSCEIVER_ plus the user id, for example TRANSCEIVER_42.
        // It is opened before any load because both loading paths and the collect button use it.
        dbUtils = DbUtils.create(context, "TRANSCEIVER_" + userId);
        ((TextView) findViewById(R.id.title_content)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_red_light);
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new TransceiverAdapter(this, mData, collectClick);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The shared play list is replaced, not appended to, so position indexes the same
                // entries the user sees.
                Intent intent = new Intent(TransceiverActivity.this, RadioPlayActivity.class);
                if (Global.radioPlayList == null) Global.radioPlayList = new ArrayList<>();
                Global.radioPlayList.clear();
                Global.radioPlayList.addAll(mData);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // A missing type extra yields -1, which selects the local favourites instead of a network
        // load; onRefresh makes the same choice.
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) getLocalData();
        else loadData();
    }

    /**
     * Reads every saved entity, replacing a null result with an empty list; a database error
     * leaves the list as it was. In every case the spinner is stopped here, because no request
     * callbacks run on this path.
     */
    private void getLocalData() {
        try {
            List<TransceiverEntity> list = dbUtils.findAll(TransceiverEntity.class);
            adapter.notifyDataSetChanged(list != null ? list : new ArrayList<TransceiverEntity>());
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (type == -1) getLocalData();
        else loadData();
    }

    /**
     * Requests the list for the current type. onStart shows the spinner when a load begins without
     * a pull, and onFinish hides it after success or failure.
     */
    private void loadData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        JVolleyUtils.getInstance().send("v9_news_getradiolist", jsonObject, new RequestCallBack<ArrayList<TransceiverEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<TransceiverEntity>> responseInfo) {
                // checkCollect does its lookups asynchronously, later sets isCollect on the
                // entities of this same list and refreshes the adapter again, so rows may first
                // appear without their saved state.
                checkCollect(responseInfo.result);
                adapter.notifyDataSetChanged(responseInfo.result);
            }

            @Override
            public void onStart() {
                if (!swipeLayout.isRefreshing()) swipeLayout.setRefreshing(true);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private DbUtils dbUtils;
    /**
     * The tag must be a TransceiverEntity, and the flag and icon are flipped before the database
     * write. A save or delete error restores both and returns without a toast or event, so the
     * EventBus post only announces changes that reached the database.
     */
    private View.OnClickListener collectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag == null || !(tag instanceof TransceiverEntity)) return;
            TransceiverEntity entity = (TransceiverEntity) tag;
            entity.isCollect = !entity.isCollect;
            if (entity.isCollect) {
                ((ImageView) v).setImageResource(R.drawable.collect_yes);
                try {
                    dbUtils.saveOrUpdate(entity);
                } catch (DbException e) {
                    e.printStackTrace();
                    entity.isCollect = false;
                    ((ImageView) v).setImageResource(R.drawable.collect_no);
                    return;
                }
                ToastUtils.showTipsDefault("收藏成功");
            } else {
                ((ImageView) v).setImageResource(R.drawable.collect_no);
                try {
                    dbUtils.deleteById(TransceiverEntity.class, entity.getId());
                } catch (DbException e) {
                    e.printStackTrace();
                    entity.isCollect = true;
                    ((ImageView) v).setImageResource(R.drawable.collect_yes);
                    return;
                }
                ToastUtils.showTipsDefault("已取消收藏");
            }
            EventBus.getDefault().post((TransceiverEntity) tag);
        }
    };

    /**
     * Looks up each id in the favourites database on the computation scheduler and copies the
     * results back on the main thread.
     */
    public void checkCollect(final ArrayList<TransceiverEntity> list) {
        Observable.just(list).map(new Func1<ArrayList<TransceiverEntity>, Object>() {
            @Override
            public Object call(ArrayList<TransceiverEntity> entities) {
                Boolean[] flags = new Boolean[entities.size()];
                for (int i = 0; i < flags.length; i++) {
                    try {
                        flags[i] = dbUtils.findById(TransceiverEntity.class, entities.get(i).getId()) != null;
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                return flags;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Boolean[] flags = (Boolean[]) o;
                        for (int i = 0; i < flags.length && i < list.size(); i++) {
                            if (flags[i] != null) list.get(i).isCollect = flags[i];
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
