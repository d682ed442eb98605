/*
 * Fills a channel navigation list from JSON cached in the "program" shared preferences under
 * "data" and refreshed from the network. When the view is created, any cached text is shown at
 * once through applyData. fetchChannels then requests the channel list and stores and shows the
 * response only when it differs from the cached text and parses to a non-empty list. With no
 * cache, a progress bar stays visible until the request ends, and each outcome hides it.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.adapter.ProgramNavigationAdapter;
import com.quaviza.entity.ProgramNavigation;
import com.velviria.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 频道列表通过接口获取，并缓存到本地
 */
public class ProgramFragment extends BaseFragment {
    ProgressBar progressBar;
    ProgramNavigationAdapter adapter;
    SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            ListView listView = (ListView) getView().findViewById(R.id.listView);
            progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
            // prefs must be set before fetchChannels runs, because its success callback writes the
            // new response into it.
            prefs = getActivity().getSharedPreferences("program", Context.MODE_PRIVATE);
            adapter = new ProgramNavigationAdapter(getActivity(), null);
            listView.setAdapter(adapter);
            String data = prefs.getString("data", "");
            if (TextUtils.isEmpty(data)) {
                progressBar.setVisibility(View.VISIBLE);
                fetchChannels(null);
            } else {
                applyData(data);
            }
        }
    }

    /**
     * A null or empty parse result is turned into an exception, so it and malformed JSON are both
     * swallowed and the adapter is left unchanged. The network fetch runs in every case and
     * receives the cached text for comparison.
     */
    public void applyData(String data) {
        try {
            Gson gson = new Gson();
            ArrayList<ProgramNavigation> navigations = gson.fromJson(data, new TypeToken<ArrayList<ProgramNavigation>>() {
            }.getType());
            if (navigations == null || navigations.size() == 0)
                throw new NullPointerException();
            adapter.setDataNotify(navigations);
        } catch (Exception e) {
        }
        fetchChannels(data);
    }

    /**
     * data is the cached JSON text or null. Null makes any non-empty response eligible to be
     * stored and shown.
     */
    private void fetchChannels(final String data) {
        HttpUtils httpUtils = new HttpUtils();
        String url = "http://mob2014.example/app/new/channel_app.json";
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Responses that arrive after the fragment has left its activity are dropped
                // before they touch views or prefs.
                if (getActivity() != null) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        // A response equal to the cached text is neither parsed nor stored again.
                        if (data == null || !data.equals(responseInfo.result)) {
                            if (!TextUtils.isEmpty(responseInfo.result)) {
                                Type type = new TypeToken<ArrayList<ProgramNavigation>>() {
                                }.getType();
                                ArrayList<ProgramNavigation> navigations = JsonFactory.fromJson(responseInfo.result, type);
                                if (navigations != null && navigations.size() != 0) {
                                    prefs.edit().putString("data", responseInfo.result).apply();
                                    adapter.setDataNotify(navigations);
                                }
                            }
                        }
                    } catch (Exception e) {
                        showToast("服务器繁忙");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (getActivity() != null) {
                    progressBar.setVisibility(View.GONE);
                    // Error codes of 500 and above show the server-error message, and code 0 shows
                    // the no-network message. Any other code, for example 404, is shown as text
                    // after the error-code label.
                    if (e.getExceptionCode() >= 500)
                        showToast("服务器异常");
                    else if (e.getExceptionCode() == 0)
                        showToast("无网络连接，请检查您的设置");
                    else
                        showToast("错误码：" + e.getExceptionCode());
                }
            }
        });
    }
}
