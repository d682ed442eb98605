/*
 * Lists the radio stations the current user has saved so one can be picked as an alarm sound.
 * `initData` reads every `TransceiverEntity` on an IO thread from a per-user xUtils database. It
 * then replaces `mData` on the main thread, and the adapter shows each station's title. Tapping a
 * row returns that station's id as catId, its title, and type 2, then closes the screen.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.TransceiverEntity;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAudioActivity extends BaseActivity {
    private ListView mListView;
    /**
     * This list is shared by the adapter and the click listener. It is replaced only in `onNext`
     * on the main thread, so a tapped position matches the row shown.
     */
    private ArrayList<TransceiverEntity> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);
        getIntent().getStringExtra("catId");
        ((TextView) findViewById(R.id.title_content)).setText("选择闹铃节目");
        setNoDataDesc();
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView = (ListView) findViewById(R.id.listView);
        // The adapter is attached up front with the empty list, and `onNext` relies on it being
        // there to refresh the rows.
        mListView.setAdapter(new AudioListAdapter(this, mData));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TransceiverEntity entity = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra("catId", entity.getId());
                intent.putExtra("title", entity.getTitle());
                // Type 2 makes the alarm-type screen show its audio indicator.
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initData();
    }

    private void setNoDataDesc() {
        TextView mTitleDes = (TextView) findViewById(R.id.title_desc);
        TextView mNoDataTitle = (TextView) findViewById(R.id.no_data_title);
        TextView mNoDataDesc = (TextView) findViewById(R.id.no_data_desc);
        mTitleDes.setText("从电台收藏中选择英语电台");
        mNoDataTitle.setText("亲，您还没有收藏电台");
        mNoDataDesc.setText("如下操作：\n1、请先收藏想设为闹钟的电台\n2、重新进入本界面勾选即可");
    }

    private void initData() {
        Observable.create(new Observable.OnSubscribe<List<TransceiverEntity>>() {
            @Override
            public void call(Subscriber<? super List<TransceiverEntity>> subscriber) {
                // The database name includes userId, so each user's saved stations are kept in a
                // separate database. context and userId are inherited, since this class does not
                // declare them.
                DbUtils build = DbUtils.create(context, "TRANSCEIVER_" + userId);
                List<TransceiverEntity> entities = null;
                try {
                    entities = build.findAll(TransceiverEntity.class);
                } catch (DbException e) {
                    // A query failure goes to `onError`, and the return keeps `onNext` and
                    // `onCompleted` from also being sent.
                    subscriber.onError(e);
                    return;
                }
                // A null result from `findAll` is treated as having no saved stations, so `onNext`
                // never gets null.
                if (entities == null) {
                    entities = new ArrayList<>();
                }
                subscriber.onNext(entities);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TransceiverEntity>>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and the exception message is shown, and
                        // the list stays as it was.
                        closeProgressDialog();
                        showToast("获取数据失败，错误信息：" + e.getMessage());
                    }

                    @Override
                    public void onNext(List<TransceiverEntity> programDetailItems) {
                        mData.clear();
                        mData.addAll(programDetailItems);
                        BaseAdapter adapter = (BaseAdapter) mListView.getAdapter();
                        // This only notifies the adapter attached in `onCreate`; no new adapter is
                        // created here.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        // With no saved stations the list is hidden, and nothing on this screen
                        // shows it again.
                        if (mData.size() == 0) mListView.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Shows only each station's title, using the same row layout as the article picker.
     */
    public class AudioListAdapter extends MyBaseAdapter<TransceiverEntity> {
        public AudioListAdapter(Context context, ArrayList<TransceiverEntity> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View view, TransceiverEntity item, int position) {
            TextView textView = ViewHolder.get(view, R.id.text);
            textView.setText(item.getTitle());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_select_article;
        }
    }
}
