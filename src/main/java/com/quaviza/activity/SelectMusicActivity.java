/*
 * Lists downloaded program categories so one can be picked as an alarm program. On an IO thread,
 * `initData` first checks every download record against its file on disk and saves the corrected
 * status. It then recounts each category's successful downloads, stores counts that changed, and
 * loads the category list to show. On the main thread that list replaces `mData`, and each row
 * shows the icon, title and downloaded count. Tapping a row returns the category's id as catId,
 * its title, and type 3.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectMusicActivity extends BaseActivity {
    private ListView mListView;
    /**
     * This list is shared by the adapter and the click listener and is replaced only in `onNext`
     * on the main thread.
     */
    private ArrayList<Category> mData = new ArrayList<>();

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
        mListView.setAdapter(new DownloadSuccessAdapter(this, mData));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category category = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra("catId", category.id);
                intent.putExtra("title", category.title);
                // Type 3 makes the alarm-type screen show its program indicator.
                intent.putExtra("type", 3);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initData();
    }

    private void setNoDataDesc() {
        TextView mNoDataTitle = (TextView) findViewById(R.id.no_data_title);
        TextView mNoDataDesc = (TextView) findViewById(R.id.no_data_desc);
        TextView mTitleDes = (TextView) findViewById(R.id.title_desc);
        mTitleDes.setText("从已下载的节目中选择");
        mNoDataTitle.setText("亲，您还没有下载节目");
        mNoDataDesc.setText("如下操作：\n1、请先下载想设为闹钟的节目\n2、重新进入本界面勾选即可");
    }

    private void initData() {
        Observable.create(new Observable.OnSubscribe<ArrayList<Category>>() {
            @Override
            public void call(Subscriber<? super ArrayList<Category>> subscriber) {
                // The record check runs first and saves every record it examines, so the
                // per-category recount that follows reads the records as just saved.
                updateDownLoadStatus();
                ArrayList<Category> entities = checkedDownLoadCategoryInfo();
                // Whatever `checkedDownLoadCategoryInfo` returns is passed on unchanged; unlike
                // the article picker, there is no null-to-empty mapping here.
                subscriber.onNext(entities);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<Category>>() {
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
                        // Any exception from the record check, the recount or the query closes the
                        // dialog and shows its message in a toast.
                        closeProgressDialog();
                        showToast("获取数据失败，错误信息：" + e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<Category> programDetailItems) {
                        mData.clear();
                        mData.addAll(programDetailItems);
                        BaseAdapter adapter = (BaseAdapter) mListView.getAdapter();
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        // With no categories to show the list is hidden, and nothing on this
                        // screen shows it again.
                        if (mData.size() == 0) mListView.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * For each stored category, the saved downloadCount is compared with a fresh per-id count, and
     * only mismatches are written. For example, a stored 5 with a fresh count of 3 is updated to
     * 3, while a stored 3 with a fresh count of 3 is left alone. The method then runs a separate
     * query, so the returned categories carry the corrected counts.
     */
    private ArrayList<Category> checkedDownLoadCategoryInfo() {
        ArrayList<Category> categoryArrayList = DownloadDbAdapter.getInstance().getAllCategoryInfo();
        if (categoryArrayList != null && categoryArrayList.size() > 0) {
            for (Category category : categoryArrayList) {
                int allDownSuccessCountById = DownloadDbAdapter.getInstance().getAllDownSuccessCountById(category.id);
                if (allDownSuccessCountById != category.downloadCount) {
                    DownloadDbAdapter.getInstance().updateCategoryDownCount(category.id, allDownSuccessCountById);
                }
            }
        }
        return DownloadDbAdapter.getInstance().getAllCategoryInfoWhereCount0AndType();
    }

    public class DownloadSuccessAdapter extends MyBaseAdapter<Category> {
        public DownloadSuccessAdapter(Context context, ArrayList<Category> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View view, Category item, int position) {
            ImageView imageView = ViewHolder.get(view, R.id.image);
            TextView titleView = ViewHolder.get(view, R.id.title);
            TextView desView = ViewHolder.get(view, R.id.des);
            // The icon is loaded by the shared `Images` helper from the category's icon value.
            Images.getInstance().display(item.icon, imageView);
            titleView.setText(item.title);
            // The count shown is downloadCount as read back after the recount in
            // `checkedDownLoadCategoryInfo`.
            desView.setText("已下载：" + item.downloadCount + "个");
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_select_music;
        }
    }

    /**
     * Applies the same disk check as the article picker. It skips only records of type "1",
     * demotes SUCCESS records whose files are short or missing, and saves every record it checks.
     * It re-reads the records when any exist and returns null when none do.
     */
    public ArrayList<ProgramDetailItem> updateDownLoadStatus() {
        ArrayList<ProgramDetailItem> entities = DownloadDbAdapter.getInstance().getAllDownloadSuccessInfoInMp3();
        if (entities != null && !entities.isEmpty()) {
            for (ProgramDetailItem entity : entities) {
                // A record with type "1" is skipped, and later records are still checked and
                // saved.
                if ("1".equals(entity.type)) {
                    Log.e("TAG", "错误类型出现");
                    continue;
                }
                File file = new File(entity.getSavedFilePath());
                if (file.exists()) {
                    float length = (float) file.length();
                    entity.setdownloadProgress(length);
                    // A file whose length equals the parsed total is SUCCESS. For example, 4096
                    // bytes on disk against a total of "4096" succeeds, while 2048 bytes sets
                    // progress to 2048.
                    if (file.length() == Double.valueOf(entity.getTotalBytes())) {
                        entity.setAppStatus(ProgramDetailItem.SUCCESS);
                    } else {
                        LogUtil.v("TAG", "length : " + length);
                        LogUtil.v("TAG", "Float.valueOf(entity.getTotalBytes()) : " + Float.valueOf(entity.getTotalBytes()));
                        // Only a SUCCESS record is moved back to DOWNLOADING; any other status is
                        // left as it was.
                        if (entity.getAppStatus() == ProgramDetailItem.SUCCESS) {
                            entity.setAppStatus(ProgramDetailItem.DOWNLOADING);
                        }
                    }

                } else {
                    // A missing file resets progress to 0, and a SUCCESS record becomes
                    // REDOWNLOAD.
                    entity.setdownloadProgress(0);
                    if (entity.getAppStatus() == ProgramDetailItem.SUCCESS) {
                        entity.setAppStatus(ProgramDetailItem.REDOWNLOAD);
                    }
                }
                DownloadDbAdapter.getInstance(getApplicationContext()).saveDownloadItems(entity);
            }
            // The records are read again after saving, so the returned list reflects the stored
            // values.
            return DownloadDbAdapter.getInstance().getAllDownloadSuccessInfoInMp3();
        } else {
            return null;
        }
    }
}
