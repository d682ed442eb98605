/*
 * Shows a per-user list of Channel records stored in an xUtils database and lets the user open one
 * or delete them all. The records are read on a worker thread and handed to the main thread
 * through a Handler, which appends them to mData. That same list backs the adapter and the row
 * click listener, so every change must be followed by notifyDataSetChanged.
 */
package com.quaviza.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class SudokuHistoryActivity extends BaseActivity {

    private ListView mListView;
    private SpeechHistoryAdapter adapter;
    /**
     * This same instance is passed to the adapter, so changing it and then calling
     * notifyDataSetChanged refreshes the rows.
     */
    private ArrayList<Channel> mData = new ArrayList<>();
    private DbUtils dbUtils;
    /**
     * These private codes hide Activity.RESULT_OK inside this class; they only label Handler
     * messages.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_NO_DATA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_history);
        // The database name includes userId, so each user reads and clears only their own records.
        dbUtils = DbUtils.create(this, "SUDOKU_HISTORY_"+userId);
        mListView = (ListView) findViewById(R.id.listView);
        // The load starts before the adapter exists. This works because the Handler delivers the
        // result on the main thread only after onCreate has returned.
        getSpeechHistoryList();
        adapter = new SpeechHistoryAdapter(this, mData);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Channel channel = mData.get(position);
                if (channel == null) {
                    showToast("channel == null , 请检查");
                    return;
                }
                // The whole displayed list goes into the player's media queue before the tapped
                // item is opened.
                app.player.getMediaQueue().update(mData);
                ArticleManager.enterAD(SudokuHistoryActivity.this, channel);
            }
        });
        ((TextView) findViewById(R.id.title_content)).setText("九宫格记录");
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {//清空浏览记录
            @Override
            public void onClick(View v) {
                try {
                    if (mData != null && mData.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (Channel channel : mData) {
                            sb.append(channel.news_id);
                            sb.append("|");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                        // deleteAll removes every Channel row from this user's database. The list
                        // in memory is then emptied and hidden to match.
                        dbUtils.deleteAll(Channel.class);
                        mData.clear();
                        adapter.notifyDataSetChanged();
                        showToast("清除记录成功");
                        mListView.setVisibility(View.GONE);
                    } else {
                        showToast("没有浏览记录");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only RESULT_OK adds rows. RESULT_NO_DATA, sent both for an empty table and for a
            // DbException, leaves the list empty. Returning true marks every message as handled.
            if (msg.what == RESULT_OK) {
                List<Channel> data = (List<Channel>) msg.obj;
                mData.addAll(data);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    });

    private void getSpeechHistoryList() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The database read runs here, off the main thread; the results reach the UI
                    // only through the Handler.
                    List<Channel> channels = dbUtils.findAll(Channel.class);
                    if (channels != null && channels.size() > 0) {
                        Message message = handler.obtainMessage();
                        message.obj = channels;
                        message.what = RESULT_OK;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(RESULT_NO_DATA);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(RESULT_NO_DATA);
                }
            }
        }.start();
    }

    private class SpeechHistoryAdapter extends MyBaseAdapter<Channel> {

        public SpeechHistoryAdapter(Context context, ArrayList<Channel> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View convertView, Channel item, int position) {
            TextView title = ViewHolder.get(convertView, R.id.item_title);
            TextView date = ViewHolder.get(convertView, R.id.list_date);
            TextView totalMoney = ViewHolder.get(convertView, R.id.total_money);

            title.setText(item.title);
            date.setText(item.updatetime);
            // The row layout's amount field is hidden here; each row shows only the title and the
            // update time.
            totalMoney.setVisibility(View.GONE);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_speech_history;
        }
    }
}
