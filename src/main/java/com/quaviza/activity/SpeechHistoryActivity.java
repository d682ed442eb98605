/*
 * Lists the user's evaluation history, stored as Channel rows in a per-user xUtils database. A
 * background thread loads the rows and passes them to the main thread through handler, which
 * appends them to channels. The adapter, the click listeners and handler all share that list, and
 * it is changed only on the main thread. Tapping a row hands the whole list to the player as its
 * music list and opens the row through ArticleManager.enterAD. The menu button deletes every row
 * and empties the list.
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

public class SpeechHistoryActivity extends BaseActivity {
    /**
     * what codes for handler. MSG_LOAD_EMPTY has no case there, so an empty or failed load just
     * leaves the list empty.
     */
    private static final int MSG_LOAD_SUCCESS = 1;
    private static final int MSG_LOAD_EMPTY = 2;
    DbUtils dbUtils;
    ListView listView;
    SpeechHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_history);
        // One database per user: a userId of 42 opens "SPEECH_HISTORY_42".
        dbUtils = DbUtils.create(this, "SPEECH_HISTORY_" + userId);
        listView = (ListView) findViewById(R.id.listView);
        // The load starts before the adapter exists. This works because its result arrives as a
        // message on the main thread, which runs only after onCreate returns and the adapter is
        // set.
        loadHistory();
        adapter = new SpeechHistoryAdapter(this, channels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes channels directly because the adapter is built on this same
                // list.
                Channel channel = channels.get(position);
                if (channel == null) {
                    showToast("channel == null , 请检查");
                    return;
                }
                app.player.refreshMusicList(ArticleManager
                        .toMusicList(channels));
                ArticleManager.enterAD(SpeechHistoryActivity.this,
                        channel);
            }
        });
        ((TextView) findViewById(R.id.title_content)).setText("评测记录");
        findViewById(R.id.title_goback).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        findViewById(R.id.menu).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 清除所有历史记录
                        try {
                            // When the list is empty, a toast is shown and nothing is deleted.
                            if (channels == null || channels.size() <= 0) {
                                showToast("没有浏览记录");
                                return;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (Channel channel : channels) {
                                sb.append(channel.news_id).append("|");
                            }
                            sb.deleteCharAt(sb.length() - 1);
                            String ids = sb.toString();
                            // The table is deleted before the in-memory list is cleared. If
                            // deleteAll throws, the catch leaves the list and screen unchanged.
                            dbUtils.deleteAll(Channel.class);
                            channels.clear();
                            adapter.notifyDataSetChanged();
                            showToast("清除记录成功");
                            listView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Initialized at construction, so it is non-null when onCreate passes it to the adapter.
     */
    ArrayList<Channel> channels = new ArrayList<Channel>();

    private void loadHistory() {
        new Thread() {
            public void run() {
                try {
                    List<Channel> list = dbUtils.findAll(Channel.class);
                    // Both a null result and an empty one count as no history.
                    if (list == null || list.size() <= 0) {
                        handler.sendEmptyMessage(MSG_LOAD_EMPTY);
                        return;
                    }
                    // obtainMessage takes a message from the pool already targeted at handler.
                    Message message = handler.obtainMessage();
                    message.obj = list;
                    message.what = MSG_LOAD_SUCCESS;
                    handler.sendMessage(message);
                } catch (DbException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(MSG_LOAD_EMPTY);
                }
            }
        }.start();
    }

    /**
     * A Handler built without a Looper binds to the thread creating it, which is the main thread
     * during activity construction. So its callback can safely touch the adapter.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    // The list was put in obj by loadHistory, so the unchecked cast matches what
                    // was sent.
                    List<Channel> list = (List<Channel>) msg.obj;
                    channels.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
            }
            // Returning true marks every message as handled, including MSG_LOAD_EMPTY.
            return true;
        }
    });

    /**
     * Row adapter over the shared channels list. MyBaseAdapter supplies the row layout through
     * getLayoutId and calls bindView for each item.
     */
    class SpeechHistoryAdapter extends MyBaseAdapter<Channel> {

        public SpeechHistoryAdapter(Context context, ArrayList<Channel> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_speech_history;
        }

        @Override
        protected void bindView(View convertView, Channel item, int position) {
            TextView item_title = ViewHolder.get(convertView,
                    R.id.item_title);
            TextView list_date = ViewHolder
                    .get(convertView, R.id.list_date);
            TextView total_money = ViewHolder.get(
                    convertView, R.id.total_money);
            item_title.setText(item.title);
            total_money.setText(item.totalMoney);
            list_date.setText(item.updatetime);
        }
    }

}
