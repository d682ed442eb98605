/*
 * Shows a list of groups, each with a title and a number; tapping a number starts a join through
 * TencentUtils using the group's key. onCreate first fills qqGroups from the bundled asset
 * qq_group, then requests the same JSON shape over HTTP. A successful, parseable response replaces
 * the list. If the request fails or the response cannot be parsed, the asset data stays on screen.
 * Both sources are parsed by JsonFactory into QQGroup objects, written into qqGroups with clear
 * and addAll, and pushed to QQGroupAdapter with notifyDataSetChanged.
 */
package com.quaviza.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.utils.TencentUtils;
import com.velviria.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.news.utils.JsonFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class FollowUsActivity extends BaseActivity implements View.OnClickListener {

    QQGroupAdapter adapter;
    /**
     * Both loaders refill this list in place with clear then addAll, so the field always refers to
     * the same list object.
     */
    ArrayList<QQGroup> qqGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_us);

        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.chat_weixin).setOnClickListener(this);

        ListView qqGroupList = (ListView) findViewById(R.id.qq_group_list);
        adapter = new QQGroupAdapter(this, qqGroups);
        qqGroupList.setAdapter(adapter);
        loadQQGroups();
        requestQQGroups();
    }

    /**
     * 加载本地存储qq群
     */
    private void loadQQGroups() {
        try {
            // Only IOException is caught here. The stream is closed in the finally block even when
            // reading throws.
            InputStream is = getAssets().open("qq_group");
            String json;
            try {
                json = readStream(is);
            } finally {
                is.close();
            }
            Type type = new TypeToken<ArrayList<QQGroup>>() {
            }.getType();
            ArrayList<QQGroup> groups = JsonFactory.fromJson(json, type);
            qqGroups.clear();
            qqGroups.addAll(groups);
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one byte at a time until read returns -1. It then decodes all the bytes with the
     * platform default charset through ByteArrayOutputStream.toString().
     */
    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i = is.read();
        while (i != -1) {
            bo.write(i);
            i = is.read();
        }
        return bo.toString();
    }

    private void requestQQGroups() {
        HttpUtils httpUtils = new HttpUtils();
        String url = "http://api.example/json/other/qq.json";
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Type type = new TypeToken<ArrayList<QQGroup>>() {
                    }.getType();
                    // Parse errors are caught and printed. onFailure is empty, so a failed request
                    // also leaves the current list in place.
                    ArrayList<QQGroup> g = JsonFactory.fromJson(responseInfo.result, type);
                    qqGroups.clear();
                    qqGroups.addAll(g);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            default:
                break;
        }
    }

    // 获取时间
    private String appendTimestamp(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }

    public class QQGroup {
        /**
         * The JSON key is "titile" as written, so both the asset and the remote JSON must use that
         * key for title to be filled.
         */
        @SerializedName("titile")
        public String title;
        @SerializedName("qq")
        public String qq;
        /**
         * key, not qq, is what joinQQGroup receives when the number is tapped.
         */
        @SerializedName("key")
        public String key;
    }

    public class QQGroupAdapter extends MyBaseAdapter<QQGroup> implements View.OnClickListener {

        public QQGroupAdapter(@NonNull Context context, ArrayList<QQGroup> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_qq_group;
        }

        @Override
        protected void bindView(View view, QQGroup item, int position) {
            TextView title = ViewHolder.get(view, R.id.title);
            TextView number = ViewHolder.get(view, R.id.number);

            title.setText(item.title);
            number.setText(item.qq);
            // The item is stored on the view's tag so that one listener, the adapter itself, can
            // serve every row.
            number.setTag(item);
            number.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // A missing tag or a failed launch is caught and only printed.
                QQGroup group = (QQGroup) v.getTag();
                TencentUtils.joinQQGroup(FollowUsActivity.this, group.key);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
