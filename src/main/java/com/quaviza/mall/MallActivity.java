/*
 * Runs the points-mall screen: two pages of goods in a ViewPager, the user's coin balance, and
 * rows that open exchange history, money records, the address editor and an intro dialog. onCreate
 * sets up the collapsing header, starts the goods and balance requests, creates both
 * GoodsListFragment pages, attaches the pager and then fetches the shipping address. The goods
 * reply is stored in goodsListEntity, which the page titles, the empty-state view and the intro
 * dialog all read. A bus event named gold_coin_change runs getData again, so the goods and the
 * balance reload together.
 */
package com.quaviza.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.MoneyRecordActivity;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.mall.dialog.DialogExchangeIntro;
import com.quaviza.mall.entity.ExpressAddressEntity;
import com.quaviza.mall.entity.GoodsListEntity;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.AppBarStateChangeListener;
import com.velviria.R;
import com.velviria.databinding.ActivityKekeMallBinding;

import java.util.ArrayList;

public class MallActivity extends BaseActivity {
    private GoodsPageAdapter pageAdapter;
    /**
     * Holds the two pages in tab order; GoodsPageAdapter reports this list's size as the page
     * count and returns its entries by position, so the pager shows the fragments added in
     * onCreate.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private GoodsListFragment fragment1;
    private GoodsListFragment fragment2;
    private ActivityKekeMallBinding binding;
    /**
     * Last goods reply with a non-null result. It stays null until one arrives, which keeps the
     * no-data view showing and makes a tap on the intro text do nothing.
     */
    private GoodsListEntity goodsListEntity;

    /**
     * Opens the mall only when the shared point-store config allows it. A status of 0 shows that
     * config's message as a long toast and starts nothing.
     */
    public static void launch(Context activity) {
        AppShareEntity.PointStore pointStore = AppShareEntity.getPointStore();
        if (pointStore.status == 0) {
            ToastUtils.showLongToast(pointStore.msg);
            return;
        }
        Intent intent = new Intent(activity, MallActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKekeMallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTopLayout();
        // getData runs before the fragments exist; the null checks in its success callback cover a
        // reply handled before they are created.
        getData();
        fragment1 = GoodsListFragment.newInstance();
        fragment2 = GoodsListFragment.newInstance();
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        // Built with the support fragment manager; its pages come from mFragmentList by position.
        pageAdapter = new GoodsPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pageAdapter);

        // The header colours are read once here and used later by the offset listener set up in
        // initTopLayout.
        colorWhite = BaseApplication.getThemeColor(R.color.white);
        colorTrans = BaseApplication.getThemeColor(R.color.transparent);
        colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1);

        // Each gold_coin_change event reloads the goods and the coin balance. The Integer payload
        // is ignored.
        RxStation.<Integer>bus("gold_coin_change").receive(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer integer) {
                getData();
            }
        });
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.noData.setOnClickListener(this::onViewClicked);
        binding.layoutExchangeHistory.setOnClickListener(this::onViewClicked);
        binding.layoutScholarship.setOnClickListener(this::onViewClicked);
        binding.layoutAddress.setOnClickListener(this::onViewClicked);
        binding.tvIntro.setOnClickListener(this::onViewClicked);
        // The address reply is only cached in SPUtil; nothing in this class reads it back.
        getAddress();
    }

    /**
     * Sends two independent requests: customer_exchangeindex for the goods pages and
     * customer_getusercurrency for the coin count. Only the first request opens and closes the
     * progress dialog.
     */
    private void getData() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_exchangeindex", new RequestCallBack<GoodsListEntity>() {
            @Override
            public void onSuccess(ResponseInfo<GoodsListEntity> responseInfo) {
                if (responseInfo.result != null) {
                    goodsListEntity = responseInfo.result;
                    // Needs at least two categories: list[0] fills the first page and list[1] the
                    // second. With fewer, the fragments keep their old data. Categories past the
                    // second are not shown.
                    if (goodsListEntity.list != null && goodsListEntity.list.size() >= 2) {
                        if (fragment1 != null) {
                            fragment1.refreshData(goodsListEntity.list.get(0).list);
                        }
                        if (fragment2 != null) {
                            fragment2.refreshData(goodsListEntity.list.get(1).list);
                        }
                        // The adapter refresh makes the pager read the page titles again, which
                        // now come from the category names; the indicator is then bound to the
                        // pager again.
                        pageAdapter.notifyDataSetChanged();
                        binding.indicator.setViewPager(binding.viewPager);
                    }
                }
            }

            @Override
            public void onFinish(boolean onSuccess) {
                super.onFinish(onSuccess);
                // Runs after success or failure. A failed reload keeps any earlier
                // goodsListEntity, so the no-data view stays hidden once goods have loaded.
                closeProgressDialog();
                // 暂无商品，点击刷新 only while no goods have come.
                boolean none = goodsListEntity == null || goodsListEntity.list == null || goodsListEntity.list.isEmpty();
                binding.noData.setVisibility(none ? View.VISIBLE : View.GONE);
            }
        });

        JVolleyUtils.getInstance().send("customer_getusercurrency", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // Reads keke_currency only from a JSON-object result. A non-object result, a
                // missing key or a JSON null leaves the previous coin text unchanged.
                JsonElement element = responseInfo.result != null && responseInfo.result.isJsonObject()
                        ? responseInfo.result.getAsJsonObject().get("keke_currency") : null;
                if (element != null && !element.isJsonNull()) {
                    int currency = element.getAsInt();
                    binding.tvCoins.setText(currency + "");
                }
            }

            @Override
            public void onFinish(boolean onSuccess) {
                super.onFinish(onSuccess);
            }
        });
    }

    private void getAddress() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_getaddressee", new RequestCallBack<ExpressAddressEntity>() {
            @Override
            public void onSuccess(ResponseInfo<ExpressAddressEntity> responseInfo) {
                ExpressAddressEntity expressAddress = responseInfo.result;
                if (expressAddress != null) {
                    // Joins the three region titles and the street address with no separators,
                    // then adds the name and the mobile number after single spaces. A null field
                    // is appended as the text "null" by string concatenation.
                    String sb = expressAddress.title +
                            expressAddress.two_title +
                            expressAddress.three_title +
                            expressAddress.address +
                            " " +
                            expressAddress.name +
                            " " +
                            expressAddress.mobile;
                    // Cached separately for each user, under a key made of express_address_ and
                    // the current userId.
                    SPUtil.put("express_address_" + JVolleyUtils.getInstance().userId, sb);
                }
            }

            @Override
            public void onFinish(boolean onSuccess) {
                super.onFinish(onSuccess);
                closeProgressDialog();
            }
        });
    }

    /**
     * Value returned by StatusBarLightMode when the header collapses. It is passed back to
     * StatusBarDarkMode in any state other than collapsed or expanded, and stays 0 until the first
     * collapse.
     */
    int result;
    int colorTrans;
    int colorWhite;
    int colorBlack;

    private void initTopLayout() {
        // The collapsed header has to cover the status bar and the title bar, so its minimum
        // height adds the two. For example, a 63px status bar and a 144px title give 207px.
        int bottom = getStatusBarHeight();
        int topHeight = getResources().getDimensionPixelSize(R.dimen.title_height) + bottom;
        binding.collapsingToolbar.setMinimumHeight(topHeight);
        binding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // Fraction collapsed: verticalOffset goes from 0 (expanded) down to minus the
                // total scroll range, so y goes from 0 to 1. Below 0.99 the title bar is white
                // with alpha y*255 (y=0.5 gives 127) and keeps white text and a white back icon.
                // At 0.99 or more it becomes solid white with dark text and the dark back icon.
                float y = (float) (0 - verticalOffset) / appBarLayout.getTotalScrollRange();
                if (y < 0.99f) {
                    int alpha = (int) (y * 255);
                    binding.titleLayout.setBackgroundColor(Utils.argb(alpha, 0xFF, 0xFF, 0xFF));
                    binding.titleContent.setTextColor(colorWhite);
                    binding.tvIntro.setTextColor(colorWhite);
                    binding.backBtn.setImageResource(R.drawable.svg_ic_back_white);
                } else {
                    binding.titleLayout.setBackgroundColor(colorWhite);
                    binding.titleContent.setTextColor(colorBlack);
                    binding.tvIntro.setTextColor(colorBlack);
                    binding.backBtn.setImageResource(R.drawable.svg_back_small);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED leaves the status bar alone. COLLAPSED switches it to light mode and
                // stores the result. Any other state restores dark mode using that stored result
                // and makes the bar transparent again.
                switch (state) {
                    case EXPANDED:
                        break;
                    case COLLAPSED:
                        result = StatusBarUtil.StatusBarLightMode(getThis());
                        break;
                    default:
                        StatusBarUtil.StatusBarDarkMode(getThis(), result);
                        StatusBarUtil.transparencyBar(getThis());
                }
            }
        });
    }

    /**
     * Click handler for the six views wired in onCreate. The no-data view retries the load. The
     * intro dialog opens only after goods data has arrived, because its tips come from that reply.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.no_data:
                getData();
                break;
            case R.id.layout_exchange_history:
                ExchangeHistoryActivity.launch(this);
                break;
            case R.id.layout_scholarship:
                MoneyRecordActivity.launch(this);
                break;
            case R.id.layout_address:
                EditAddressActivity.launch(this);
                break;
            case R.id.tv_intro:
                if (goodsListEntity != null) {
                    new DialogExchangeIntro(this, goodsListEntity.tips).show();
                }
                break;
        }
    }

    /**
     * The page count comes from mFragmentList and the titles come from the server categories.
     */
    class GoodsPageAdapter extends FragmentPagerAdapter {
        public GoodsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each title is the category name at the page's position. Every title is an empty
            // string until a reply with a non-null list has been stored.
            return goodsListEntity != null && goodsListEntity.list != null ? goodsListEntity.list.get(position).catname : "";
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
