package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.TencentUtils;
import com.velviria.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @title 意见反馈聊天页
 */
public class CustomActivity extends BaseActivity {

    /**
     * Two row layouts, one for each of TYPE_USER and TYPE_DEV, so the ListView recycles user rows
     * and developer rows separately.
     */
    private final int VIEW_TYPE_COUNT = 2;
    private final int TYPE_USER = 0;
    private final int TYPE_DEV = 1;
    private final String className = CustomActivity.class.getName();
    Conversation conversation;
    ReplyAdapter replyAdapter;
    /**
     * The callback only calls notifyDataSetChanged and returns false. The Handler is built while
     * the activity is constructed, so it binds to the main thread's looper and posted messages
     * redraw the list there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            replyAdapter.notifyDataSetChanged();
            return false;
        }
    });
    private Context context;
    private ListView replyList;
    EditText sendContent;
    SwipeRefreshLayout refreshLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        // Kept so the adapter's LayoutInflater calls can use the activity as their context.
        context = this;
        //自定义标题
        TextView title_content = (TextView) findViewById(R.id.title_content);
        title_content.setText("意见反馈");
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Views must be found first, because the adapter is attached to replyList and loadReplies
        // uses refreshLayout.
        initViews();
        FeedbackAgent agent = new FeedbackAgent(this);
        // Must be assigned before the adapter is set and before loadReplies, because every adapter
        // method reads from conversation.
        conversation = agent.b();
        replyAdapter = new ReplyAdapter();
        replyList.setAdapter(replyAdapter);
        loadReplies();
    }

    private void initViews() {
        replyList = (ListView) findViewById(R.id.fb_reply_list);
        Button sendBtn = (Button) findViewById(R.id.fb_send_btn);
        sendContent = (EditText) findViewById(R.id.fb_send_content);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = sendContent.getText().toString();
                // The text is read, then the field is cleared at once. Only a zero-length string
                // is skipped, so text made only of spaces is still sent.
                sendContent.getEditableText().clear();

                if (!TextUtils.isEmpty(content)) {
                    // Adds the text, redraws immediately, then syncs; the sync's b callback posts
                    // another redraw.
                    conversation.a(content);
                    handler.sendMessage(new Message());
                    loadReplies();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadReplies();
            }
        });

        replyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String content = replyAdapter.getReply(position).g;
                    if(content.startsWith("mqqwpa://")){
                        String qq = content.substring(9,content.length());
                        TencentUtils.startQQChat(CustomActivity.this,qq);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Starts a sync with a listener whose a callback is empty. Its b callback stops the refresh
     * spinner and posts a redraw through handler. The trailing notifyDataSetChanged redraws at
     * once with whatever the list holds before the sync answers.
     */
    final void loadReplies() {
        conversation.a(new SyncListener() {

            @Override
            public void a(List<Reply> list) {

            }

            @Override
            public void b(List<Reply> list) {
                refreshLayout.setRefreshing(false);
                handler.sendMessage(new Message());
            }

        });
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Holds no copy of the data: the count, items and view types are all read from
     * conversation.a() on each call, so changes there show on the next notifyDataSetChanged.
     */
    class ReplyAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getReply(position);
        }

        @Override
        public int getCount() {
            return conversation.a().size();
        }

        public Reply getReply(int position) {
            return conversation.a().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        /**
         * Rows whose j field equals "dev_reply" get TYPE_DEV and all others get TYPE_USER. This
         * must match the layout choice in getView so that a recycled row always has the right
         * layout.
         */
        @Override
        public int getItemViewType(int position) {
            Reply reply = conversation.a().get(position);
            if ("dev_reply".equals(reply.j)) {
                return TYPE_DEV;
            } else {
                return TYPE_USER;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Reply reply = conversation.a().get(position);
            ViewHolder holder = null;
            // The layout is chosen only when inflating. Recycled views keep their layout, which
            // works because getItemViewType hands back only views of the same kind.
            if (convertView == null) {
                if ("dev_reply".equals(reply.j)) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.custom_fb_dev_reply, parent, false);

                } else {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.custom_fb_user_reply, parent, false);
                }
                holder = new ViewHolder();
                holder.textContent = (TextView) convertView.findViewById(R.id.fb_reply_content);
                holder.progressBar = (ProgressBar) convertView
                        .findViewById(R.id.fb_reply_progressBar);
                holder.failedIcon = (ImageView) convertView
                        .findViewById(R.id.fb_reply_state_failed);
                holder.dateText = (TextView) convertView
                        .findViewById(R.id.fb_reply_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if(reply.g.startsWith("mqqwpa://")){
                // A fixed label replaces the raw link text. The 0 and 10 arguments span all ten
                // characters of the label.
                holder.textContent.setText(SpannableUtils.setTextUnderline((CharSequence) "点击进入客服QQ反馈",0,10));
            }else{
                holder.textContent.setText(reply.g);
            }

            // Send-state markers are updated only on user rows. The failed icon shows when l is
            // "not_sent", and the progress bar shows when l is "sending".
            if (!"dev_reply".equals(reply.j)) {
                if ("not_sent".equals(reply.l)) {
                    holder.failedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.failedIcon.setVisibility(View.GONE);
                }
                if ("sending".equals(reply.l)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
            // The date is hidden by default. It shows only when the next reply's k is more than
            // 100000 ms (100 s) later. For example, k values 0 then 150000 show the first row's
            // time, while 0 then 60000 do not. The last row never shows a date.
            holder.dateText.setVisibility(View.GONE);
            if (position + 1 < conversation.a().size()) {
                Reply nextReply = conversation.a().get(position + 1);
                if (nextReply.k - reply.k > 100000L) {
                    Date date = new Date(reply.k);
                    SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    holder.dateText.setText(simpleDate.format(date));
                    holder.dateText.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Caches the row's four child views so findViewById runs only when a row is inflated.
         */
        class ViewHolder {
            TextView textContent;
            ProgressBar progressBar;
            ImageView failedIcon;
            TextView dateText;
        }
    }
}
