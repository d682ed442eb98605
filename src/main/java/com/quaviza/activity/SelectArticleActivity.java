/*
 * Lists downloaded audio records so one can be picked as an alarm article. `initData` runs
 * `updateDownLoadStatus` on an IO thread; it checks each download record against its file on disk,
 * saves corrected status and progress, and reads the records back. The list then reaches the main
 * thread and replaces `mData`, which the adapter displays. Tapping a row returns that record's id
 * as catId, its title, and type 1, then closes the screen.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.LogUtil;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectArticleActivity extends BaseActivity {
    private ListView mListView;
    /**
     * The adapter and the click listener both read this list, and it is changed only in `onNext`
     * on the main thread, so a row position always indexes the list on screen.
     */
    private ArrayList<ProgramDetailItem> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);
        getIntent().getStringExtra("catId");
        setNoDataDesc();
        ((TextView) findViewById(R.id.title_content)).setText("选择闹铃节目");
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView = (ListView) findViewById(R.id.listView);
        // The adapter is attached while the list is still empty, so when data arrives `onNext`
        // normally just notifies it.
        mListView.setAdapter(new ArticleList(this, mData));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProgramDetailItem entity = mData.get(position);
                Intent intent = new Intent();
                // The id is sent as a String because the alarm-type screen reads "catId" with
                // `getStringExtra`.
                intent.putExtra("catId", String.valueOf(entity.id));
                intent.putExtra("title", entity.title);
                // Type 1 makes the alarm-type screen show its article indicator.
                intent.putExtra("type", 1);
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
        mTitleDes.setText("从已下载的音频中添加");
        mNoDataTitle.setText("亲，您还没有下载音频");
        mNoDataDesc.setText("如下操作：\n1、请先下载想设为闹钟的音频\n2、重新进入本界面勾选即可");
    }

    private void initData() {
        // `call` runs on the IO scheduler. `onStart` runs when `subscribe` is called, so the
        // progress dialog appears before any database work starts.
        Observable.create(new Observable.OnSubscribe<ArrayList<ProgramDetailItem>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ProgramDetailItem>> subscriber) {
                ArrayList<ProgramDetailItem> entities =updateDownLoadStatus();
                // `updateDownLoadStatus` returns null when there are no records, and that is
                // mapped to an empty list so `onNext` always gets a list.
                if (entities == null) entities = new ArrayList<>();
                subscriber.onNext(entities);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<ProgramDetailItem>>() {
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
                        // An exception thrown while loading (for example a total-bytes value that
                        // cannot be parsed as a number) arrives here. It closes the dialog and
                        // shows the message in a toast.
                        closeProgressDialog();
                        showToast("获取数据失败，错误信息：" + e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<ProgramDetailItem> programDetailItems) {
                        mData.clear();
                        mData.addAll(programDetailItems);
                        BaseAdapter adapter = (BaseAdapter) mListView.getAdapter();
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        else
                            mListView.setAdapter(new ArticleList(SelectArticleActivity.this, mData));
                        // The list view is hidden when no records come back, and nothing on this
                        // screen makes it visible again.
                        if (mData.size() == 0) mListView.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Reconciles every stored download record with its file on disk, then reads all records again.
     * The second read means the caller gets the records as saved, not the in-memory copies. It
     * returns null when the first read finds nothing.
     */
    public ArrayList<ProgramDetailItem> updateDownLoadStatus() {
        ArrayList<ProgramDetailItem> entities = DownloadDbAdapter.getInstance().getAllDownloadSuccessInfoInMp3();
        if (entities != null && entities.size() > 0) {
            for (ProgramDetailItem entity : entities) {
                // A record with type "1" is skipped. It is neither checked nor saved, but the
                // final re-read still returns it.
                if ("1".equals(entity.type)) {
                    Log.e("TAG", "错误类型出现");
                    continue;
                }
                File file = new File(entity.getSavedFilePath());
                if (file.exists()) {
                    // Progress is stored as the raw byte count on disk, not a percentage.
                    float length = (float) file.length();
                    entity.setdownloadProgress(length);
                    // The total is parsed from a string, and a matching size marks the record
                    // SUCCESS. For example, a 5000-byte file with total "5000" is SUCCESS. A
                    // 3000-byte file with total "5000" gets progress 3000.
                    if (file.length() == Double.valueOf(entity.getTotalBytes())) {
                        entity.setAppStatus(ProgramDetailItem.SUCCESS);
                    } else {
                        LogUtil.v("TAG", "length : " + length);
                        LogUtil.v("TAG", "Float.valueOf(entity.getTotalBytes()) : " + Float.valueOf(entity.getTotalBytes()));
                        // Only a record that claimed SUCCESS is demoted to DOWNLOADING; any other
                        // status is kept as it is.
                        if (entity.getAppStatus() == ProgramDetailItem.SUCCESS) {
                            entity.setAppStatus(ProgramDetailItem.DOWNLOADING);
                        }
                    }

                } else {
                    // A missing file resets progress to 0, and a SUCCESS record becomes
                    // REDOWNLOAD. The record is still saved below.
                    entity.setdownloadProgress(0);
                    if (entity.getAppStatus() == ProgramDetailItem.SUCCESS) {
                        entity.setAppStatus(ProgramDetailItem.REDOWNLOAD);
                    }
                }
                DownloadDbAdapter.getInstance(getApplicationContext()).saveDownloadItems(entity);
            }
            return DownloadDbAdapter.getInstance().getAllDownloadSuccessInfoInMp3();
        } else {
            return null;
        }
    }

    /**
     * Binds each record's title into the text view of `item_select_article`; no other field is
     * shown.
     */
    public class ArticleList extends MyBaseAdapter<ProgramDetailItem> {
        public ArticleList(Context context, ArrayList<ProgramDetailItem> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View view, ProgramDetailItem item, int position) {
            TextView textView = ViewHolder.get(view, R.id.text);
            textView.setText(item.title);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_select_article;
        }
    }
}
