/*
 * Shows a recommendation menu list and opens article lists or other screens when a menu entry is
 * tapped. On activity creation it reads a cached JSON navigation list from the private preferences
 * file "recommend". With no cache it shows a progress dialog and fetches the menu over HTTP;
 * otherwise it shows the cached list first and then fetches again, passing the cache along for
 * comparison. A successful reply that differs from the cache refills the shared navigations list,
 * refreshes the adapter and stores the raw reply text. Menu taps turn a view id into a category
 * name, look up its catid among the push modules loaded for "0", and start ArticleListActivity
 * with "id" and "index" extras.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.ArticleListActivity;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.RadioListActivity;
import com.quaviza.activity.SettingDict;
import com.quaviza.activity.TranslateActivity;
import com.quaviza.adapter.RecommendProAdapter;
import com.quaviza.entity.ProNewestPushModule;
import com.quaviza.entity.ProgramNavigation;
import com.quaviza.manager.ProNesestPushModuleSPAdapter;
import com.velviria.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 推荐
 */
public class RecommendProgramFragment extends BaseFragment {
    /**
     * Null until the first setup below; it marks that preferences, the list view and the adapter
     * already exist, so later calls on the same view do not rebuild them.
     */
    private ListView listView;
    /**
     * Built over the navigations list below; both load paths clear and refill that same list
     * instead of replacing it, then call notifyDataSetChanged on this adapter.
     */
    RecommendProAdapter adapter;
    /**
     * Private preferences file "recommend"; its key "data" holds the raw text of the last server
     * reply that was applied.
     */
    SharedPreferences preferences;
    /**
     * Filled at the end of onActivityCreated from the push-module store for "0"; findCatId
     * searches it by category name.
     */
    private ArrayList<ProNewestPushModule> newestPushModules;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The one list instance shared with the adapter, so its identity must stay fixed.
     */
    ArrayList<ProgramNavigation> navigations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_pro, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView()!=null) {
            // The second test catches a freshly inflated layout whose ListView differs from the
            // stored one, so the new view also gets preferences and an adapter.
            if (listView==null||listView!=getView().findViewById(R.id.listView)){
                preferences = getActivity().getSharedPreferences("recommend",Context.MODE_PRIVATE);
                listView = (ListView) getView().findViewById(R.id.listView);
                listView.setAdapter(adapter = new RecommendProAdapter(getActivity(),navigations));
            }
            // The empty default means nothing has been cached yet.
            String string = preferences.getString("data","");

            if (TextUtils.isEmpty(string)){
                ((BaseActivity)getActivity()).showProgressDialog();
                // Passing null means no cache comparison is made, so any non-empty reply is shown
                // and stored.
                fetchRemoteMenu(null);
            }else{
                // Cached data is shown at once, and loadCachedData then starts a refresh.
                loadCachedData(string);
            }
            // The menu request is asynchronous, so this runs before any of its callbacks.
            newestPushModules = ProNesestPushModuleSPAdapter.getInstance().loadByRecommend("0");
        }
    }

    /**
     * ViewUtils.inject binds this fragment's annotated handlers, such as onMenuClick, to matching
     * views inside the inflated layout.
     */
    private View createAllView() {
        View view = View.inflate(getActivity(),R.layout.layout_recommend_all,null);
        ViewUtils.inject(this, view);
        return view;
    }

    /**
     * Five cases open ArticleListActivity with a category id and tab index. The radio, program,
     * word and translate cases open other screens and return early.
     */
    @OnClick({2131690785, 2131689597, 2131691124, 2131691125, 2131691127, 2131691126, 2131691128, 2131691130,
            2131691131, 2131691129})
    public void onMenuClick(View view){
        // Sent as the "index" extra. It stays 0 for "更多" and "头条"; for example menu_5 sends index
        // 4 and the catid found for "广播".
        int index=0;
        Intent intent = new Intent(getActivity(), ArticleListActivity.class);
        switch (view.getId()){

            case R.id.move:
                intent.putExtra("id", findCatId("更多"));
                break;
            case R.id.menu_1:
                intent.putExtra("id", findCatId("头条"));
                break;
            case R.id.menu_2:
                index=1;
                intent.putExtra("id", findCatId("阅读"));
                break;
            case R.id.menu_5:
                index=4;
                intent.putExtra("id", findCatId("广播"));
                break;
            case R.id.menu_8:
                index=7;
                intent.putExtra("id", findCatId("音乐"));
                break;
            case R.id.menu_radio:
                // Reuses the intent with a new target class, so no "id" or "index" extra is added.
                intent.setClass(getActivity(), RadioListActivity.class);
            startActivity(intent);
            return;
            case R.id.menu_program:
                // Opens the program screen through its own launcher with a fixed id string,
                // without the intent.
                ProgramSecondaryActivity.launch(getActivity(), null, "15332");
                return;

            case R.id.menu_word:
                intent.setClass(getActivity(), SettingDict.class);
                startActivity(intent);
                return;
            case R.id.menu_translate:
                intent.setClass(getActivity(), TranslateActivity.class);
                startActivity(intent);
                return;
        }
        // Reached by the five category cases and by any id not matched; an unmatched id carries no
        // "id" extra and index 0.
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Parses the cached text with Gson into a navigation list. An empty, null or unparsable result
     * leaves navigations unchanged, and exceptions are only printed.
     */
    private void loadCachedData(String data) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ProgramNavigation> >() {
            }.getType();
            ArrayList<ProgramNavigation> navs = gson.fromJson(data, type);

            if (navs!=null&&navs.size()>0){
                navigations.clear();
                navigations.addAll(navs);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, passing the same text so that a reply identical to it is
        // skipped.
        fetchRemoteMenu(data);
    }

    /**
     * 推荐界面数据获取
     * @param local 本地缓存的数据, 与服务器数据相同时不刷新
     */
    private void fetchRemoteMenu(String local) {
        // Copied to a final local so the anonymous callback can read it.
        final String cache = local;
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET,"http://menu.example/new/menuhot2015.json",new RequestCallBack<String>(){


            @Override
            public void onFailure(HttpException e, String s) {
                // The reply may arrive late; when getActivity() is null by then, nothing is shown.
                if (getActivity()!=null){
                    ((BaseActivity)getActivity()).closeProgressDialog();
                    // Code 0 is shown as no network, codes of 500 and above as a server error, and
                    // anything else as another error with its code.
                    if (e.getExceptionCode() == 0) {
                        showToast( "无网络连接,请检查您的网络设置");
                    } else if (e.getExceptionCode() >= 500) {
                        showToast("服务器异常,错误码:" + e.getExceptionCode()) ;
                    } else {
                        showToast("其他异常,状态码:" + e.getExceptionCode()) ;
                    }
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (getActivity()==null) return;
                ((BaseActivity)getActivity()).closeProgressDialog();

                // The comparison is exact string equality, so an unchanged reply touches nothing;
                // the dialog is already closed by this point.
                if (cache!=null&&cache.equals(responseInfo.result)) return;
                ArrayList<ProgramNavigation> navs = null;
                Type type = new TypeToken<ArrayList<ProgramNavigation> >() {
                }.getType();
                try {
                    // When parsing throws, navs stays null and a toast is shown, so the list and
                    // the cache both stay as they were.
                    navs = JsonFactory.fromJson(responseInfo.result,type);
                } catch (Exception e) {
                    showToast("服务器繁忙") ;
                }

                // Only a non-empty list replaces the display and is saved. The saved raw text is
                // what the next loadCachedData shows and compares.
                if (navs!=null&&navs.size()>0) {
                    navigations.clear();
                    navigations.addAll(navs);
                    adapter.notifyDataSetChanged();
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("data",responseInfo.result);
                    // apply writes the preference in the background without blocking the UI
                    // thread.
                    edit.apply();

                }
            }
        });
    }

    /**
     * Linear search in which the first module whose catname equals s wins; "0" is returned when
     * none matches.
     */
    private String findCatId(String s) {
        for (ProNewestPushModule module:newestPushModules){
            if (module.catname.equals(s)){
                return module.catid;
            }
        }
        return "0";
    }
}
