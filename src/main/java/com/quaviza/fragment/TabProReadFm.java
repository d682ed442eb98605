/*
 * Hosts a tabbed pager of category article lists, one TabProReadChildTFm per navigation row read
 * from TabProReadNavigationDbAdapter, under a tab strip whose tabs are each a sixth of the window
 * wide. The "+" button shows or hides a category manager child fragment that slides in and out of
 * a container. When the manager hides, the SaveChannelListener is asked whether channels were
 * saved, and a true answer reloads the tabs from the database. After login and a confirmation
 * dialog, the download-all button posts every current category id to v9_news_newcolumnlists and
 * hands the combined channel lists to DownloadArticleManager.
 */
package com.quaviza.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.db.TabProReadNavigationDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProNewestEntity;
import com.quaviza.entity.TabProReadNavigation;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.DownloadArticleManager;
import com.quaviza.utils.RU;
import com.quaviza.utils.GetSystemInfoJK;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class TabProReadFm extends BaseFragment implements View.OnClickListener {
    /**
     * Current tab list, read again from the database by initData_TabColumn; it drives both the
     * pager and the download-all request.
     */
    private ArrayList<TabProReadNavigation> rns;
    public ArrayList<TabProReadNavigation> data = null;
    //分类栏目管理区域
    private TabProReadAddMoreFm addMoreF;// 分类管理视图
    //分类管理区域容器
    LinearLayout layout_addMore_Container;
    //点击"+"按钮后显示该区域
    LinearLayout layout_addMore;
    //"+"号图标
    private ImageView iv_more_columns;
    //分类管理是否显示 false：隐藏，true：显示
    private boolean isCategoryManagerVisible = false;
    // 加载数据进度框
    private ProgressDialog progressDialog;
    /**
     * Set through setOnSaveChannelListener; while it is null, hiding the manager never reloads the
     * tabs.
     */
    private SaveChannelListener savechannellistener;
    private PagerSlidingTabStrip tabs;
    private ViewPager vp_content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recommend);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vp_content = (ViewPager) view.findViewById(R.id.vp_content);
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        view.findViewById(R.id.download_all).setOnClickListener(this);
        layout_addMore_Container = (LinearLayout) view.findViewById(R.id.articlePager_layout_addMore_container);
        layout_addMore = (LinearLayout) view.findViewById(R.id.articlePager_layout_addMore);
        iv_more_columns = (ImageView) view.findViewById(R.id.iv_more_columns);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One manager fragment is created here and reused on every show and hide; setData_RF hands
        // it this fragment.
        addMoreF = new TabProReadAddMoreFm();
        addMoreF.setData_RF(this);

        iv_more_columns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle acts only when logged in and RU.isClickAllowed passes; the visibility
                // flag is flipped after the show or hide call.
                if (BaseApplication.getInstance().isLoginAndGoLogin() && RU.isClickAllowed(RU.BEAR)) {// 判断是否已经登录
                    if (isCategoryManagerVisible) {
                        hideCategoryManager();
                        isCategoryManagerVisible = false;
                    } else {
                        showCategoryManager();
                        isCategoryManagerVisible = true;
                    }
                }
            }
        });
        initData_TabColumn();
    }


    private void hideCategoryManager() {
        // 关闭添加分类动画
        Animation mHiddenAction = new TranslateAnimation(0.0f, 0.0f, 0.0f, -1500);
        mHiddenAction.setDuration(350);
        layout_addMore_Container.clearAnimation();
        layout_addMore_Container.setAnimation(mHiddenAction);
        mHiddenAction.start();
        // Hiding the layout and removing the manager fragment wait 350 ms, the length of the
        // animation, so the slide plays before the views go away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layout_addMore.setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().remove(addMoreF).commit();
            }
        }, 350);

        // The save check runs at once, before the delayed removal; a true result rebuilds the tabs
        // and the pager from the database.
        if (this.savechannellistener != null) {
            boolean issavechannel = this.savechannellistener.onSaveChannel();
            if (issavechannel) {// 判断是否保存频道
                initData_TabColumn();
            }
        }
    }

    private void showCategoryManager() {
        // The manager fragment is attached first, then the container becomes visible and slides
        // down from 1500 pixels above into place.
        getChildFragmentManager().beginTransaction().replace(R.id.articlePager_layout_addMore_container, addMoreF).commit();
        layout_addMore.setVisibility(View.VISIBLE);
        Animation mShowAction = new TranslateAnimation(0.0f, 0.0f, -1500, 0.0f);
        mShowAction.setDuration(350);
        layout_addMore_Container.clearAnimation();
        layout_addMore_Container.setAnimation(mShowAction);
        mShowAction.start();
    }


    private void initData_TabColumn() {
        // Reads the tab list from the database on every call, then builds a new pager adapter
        // before binding the strip to the pager.
        rns = TabProReadNavigationDbAdapter.getInstance(getActivity()).getAllRecommendNavigation("0");
        initViewPager(rns);
        int wid = GetSystemInfoJK.getWindowsWidth(getActivity());
        // Each tab gets a fixed sixth of the window width, e.g. 180 px on a 1080 px wide window.
        int width = wid / 6;
        tabs.customTabLayoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        tabs.setViewPager(vp_content);

    }

    protected void initViewPager(ArrayList<TabProReadNavigation> getTabs) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), getTabs);
        // Together with getItemPosition returning POSITION_NONE and item ids taken from catid, this
        // makes a fresh adapter show each tab's own category instead of the page that held its
        // position in the old tab list.
        vp_content.removeAllViews();
        vp_content.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) { // 下载全部
        if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
            return;
        }
        new AlertDialog(getActivity()).builder()
                .setTitle("下载全部")
                .setMsg("即将下载所有栏目前20条文章")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadArticle();
                    }
                }).show();
    }

    /**
     * 下载文章
     */
    private void downloadArticle() {
        // The dialog is shown before the parameter check, so an empty tab list dismisses it right
        // after the toast.
        progressDialog = SkinDialogManager.getProgressDialog(getActivity());
        progressDialog.setMessage("正在获取下载数据");
        progressDialog.show();


        JsonArray requestParams = getRequestParams();
        if (requestParams == null) {
            progressDialog.dismiss();
            return;
        }

        LogUtil.e("requestParams = " + requestParams.toString());
        JVolleyUtils.getInstance().send("v9_news_newcolumnlists", requestParams, new RequestCallBack<ArrayList<ProNewestEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProNewestEntity>> responseInfo) {
                // A missing or empty result starts no download; onFinish still closes the dialog.
                if (responseInfo.result == null || responseInfo.result.size() == 0) {
                    return;
                }
                ArrayList<Channel> channels = new ArrayList<>();
                for (ProNewestEntity entity : responseInfo.result) {
                    // A failure reading one entity's list is printed and skipped, so channels from
                    // the other categories still download.
                    try {
                        channels.addAll(entity.getList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                new DownloadArticleManager().startDownload(getActivity(), channels);
            }

            @Override
            public void onFinish(boolean isFromSuccess) {
                super.onFinish(isFromSuccess);
                progressDialog.dismiss();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL);
    }

    /**
     * Builds one {count: 20, catid} object per tab in tab order, so two tabs give
     * [{count:20,catid:a},{count:20,catid:b}]; with no tabs it shows a toast and returns null.
     */
    private JsonArray getRequestParams() {
        if (rns == null || rns.size() == 0) {
            showToast("无数据");
            return null;
        }

        JsonArray params = new JsonArray();


        for (TabProReadNavigation rn : rns) {
            JsonObject object = new JsonObject();
            object.addProperty("count", 20);
            object.addProperty("catid", rn.catid);
            params.add(object);
        }

        return params;
    }


    /**
     * Adapter over the tab list it is built with; each page is a TabProReadChildTFm for that tab's
     * catid, titled by the tab's catname.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        ArrayList<TabProReadNavigation> rn;

        ViewPagerAdapter(FragmentManager fm, ArrayList<TabProReadNavigation> rn) {
            super(fm);
            this.rn = rn;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return rn.get(position).catname;
        }

        @Override
        public int getCount() {
            return rn.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the item id; the
            // position passed becomes the child's pos.
            return TabProReadChildTFm.newInstance(position, rn.get(position).catid);
        }

        @Override
        public long getItemId(int position) {
            // A page is found again by its category, not by its position.
            return rn.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) { // 更新Fragment而重写的方法
            return POSITION_NONE;
        }
    }

    /**
     * Callback asked by hideCategoryManager; a true return makes it reload the tabs from the
     * database.
     */
    public interface SaveChannelListener {
        boolean onSaveChannel();
    }

    public void setOnSaveChannelListener(SaveChannelListener listener) {
        savechannellistener = listener;
    }

}
