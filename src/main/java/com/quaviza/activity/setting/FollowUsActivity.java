/*
 * Shows a list of QQ groups, each with a title and number; tapping a number passes that group's
 * key to TencentUtils.joinQQGroup. onCreate binds the list to mData through QQGroupAdapter, fills
 * it from the bundled asset qq_group, and then requests ServerUrl.QQ_GROUP. A successful parse of
 * that response replaces the list. Both loaders clear and refill the same mData and notify the
 * adapter, so the server list wins when it arrives.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.constant.ServerUrl;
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
    private QQGroupAdapter qqGroupAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter always sees the
     * current contents.
     */
    ArrayList<QQGroup> mData = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FollowUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_us);
        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.chat_weixin).setOnClickListener(this);
        ListView listView = findViewById(R.id.qq_group_list);
        qqGroupAdapter = new QQGroupAdapter(this, mData);
        listView.setAdapter(qqGroupAdapter);
        // The bundled list is loaded synchronously before the request starts, so the screen is
        // filled at once and keeps this content if the request fails.
        loadLocal();
        loadQQGroupData();
    }

    private void loadLocal() {
        try {
            Type type = new TypeToken<ArrayList<QQGroup>>() {
            }.getType();
            // The stream is closed in the finally block even when reading throws; an IOException
            // skips the update and is only logged.
            InputStream is = getAssets().open("qq_group");
            String json;
            try {
                json = inputStream2String(is);
            } finally {
                is.close();
            }
            ArrayList<QQGroup> list = (ArrayList<QQGroup>) JsonFactory.fromJson(json, type);
            mData.clear();
            mData.addAll(list);
            qqGroupAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one byte at a time until read returns -1, then decodes the collected bytes with the
     * default charset, which is UTF-8 on Android.
     */
    public static String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i;
        while ((i = is.read()) != -1) {
            baos.write(i);
        }
        return baos.toString();
    }

    private void loadQQGroupData() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET, ServerUrl.QQ_GROUP, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Type type = new TypeToken<ArrayList<QQGroup>>() {
                    }.getType();
                    // Parsing sits inside the try, so a malformed body is only logged and the
                    // current list stays as it is.
                    ArrayList<QQGroup> list = (ArrayList<QQGroup>) JsonFactory.fromJson(responseInfo.result, type);
                    // An empty body parses to null and keeps the bundled list.
                    if (list == null) return;
                    mData.clear();
                    mData.addAll(list);
                    qqGroupAdapter.notifyDataSetChanged();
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
        }
    }

    /**
     * Field names match the JSON keys as spelled, including "titile".
     */
    public class QQGroup {
        @SerializedName("titile")
        public String titile;
        @SerializedName("qq")
        public String qq;
        @SerializedName("key")
        public String key;
    }

    public class QQGroupAdapter extends MyBaseAdapter<QQGroup> implements View.OnClickListener {


        public QQGroupAdapter(Context context, ArrayList<QQGroup> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_qq_group;
        }

        @Override
        protected void bindView(View convertView, QQGroup item, int position) {
            TextView tvTitle = (TextView) ViewHolder.get(convertView, R.id.title);
            TextView tvQQnumber = (TextView) ViewHolder.get(convertView, R.id.number);
            tvTitle.setText(item.titile);
            tvQQnumber.setText(item.qq);
            // The tag carries the row's item, so the single shared click listener knows which
            // group was tapped.
            tvQQnumber.setTag(item);
            tvQQnumber.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The key comes from the tapped row's tag; any exception from the cast or the join
            // call is only logged.
            try {
                QQGroup tag = (QQGroup) v.getTag();
                TencentUtils.joinQQGroup(FollowUsActivity.this, tag.key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
