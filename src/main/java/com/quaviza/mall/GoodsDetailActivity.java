/*
 * Shows one mall item's detail page and lets the user redeem it. onCreate reads the category and
 * goods ids from the launch intent, sets up the image pager and the intro list, then requests the
 * item from the server. The response fills the text views, the banner pager with its dot indicator
 * and the intro list, and creates the exchange dialog. The redeem button opens that dialog only
 * once the item has loaded and has passed the VIP and stock checks. The dialog calls back either
 * to pick an address or to confirm, and confirming posts the exchange request; the returned status
 * code picks a toast or a result dialog.
 */
package com.quaviza.mall;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.mall.dialog.DialogExchange;
import com.quaviza.mall.dialog.DialogExchangeResult;
import com.quaviza.mall.entity.ExchangeResultEntity;
import com.quaviza.mall.entity.GoodsDetailEntity;
import com.quaviza.manager.InitDataManager;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityGoodsDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DialogExchange.OnExchangeListener {
    private ActivityGoodsDetailBinding binding;
    /**
     * Null until the detail request succeeds; the redeem click and the exchange result both check
     * it before use.
     */
    private GoodsDetailEntity goodsDetailEntity;
    /**
     * Read once from the launch intent, defaulting to 0 when absent; goodsId is the id sent in
     * both requests, and catid decides whether a successful exchange refreshes the VIP level.
     */
    private int catid, goodsId;
    private PhotoAdapter photoAdapter;
    /**
     * Backing list for the pager adapter; initBanner appends to it and then notifies the adapter,
     * so the pager's count follows its size.
     */
    private List<PhotoFragment> fragments = new ArrayList<>();
    private PhotoPagerAdapter photoPagerAdapter;
    /**
     * Created only after a successful detail response, so code that shows or updates it checks for
     * null first.
     */
    private DialogExchange dialogExchange;

    /**
     * The extra keys must match the ones read in onCreate, or both ids fall back to 0.
     */
    public static void launch(Context context, int catId, int goodsId) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class)
                .putExtra("catid", catId)
                .putExtra("goodsId", goodsId));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityGoodsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        catid = getIntent().getIntExtra("catid", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);

        binding.rcvPhoto.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter = new PhotoAdapter();
        binding.rcvPhoto.setAdapter(photoAdapter);

        photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(photoPagerAdapter);
        // The activity itself moves the indicator dot as pages change.
        binding.viewPager.addOnPageChangeListener(this);
        binding.backBtn.setOnClickListener(this::onViewClick);
        binding.tvExchange.setOnClickListener(this::onViewClick);
        // Loading starts after every adapter and listener exists, because the response callback
        // writes into them.
        getDetail();
    }

    private void getDetail() {
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("id", goodsId);
        JVolleyUtils.getInstance().send("customer_goodsdetail", object, new RequestCallBack<GoodsDetailEntity>() {
            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Closes the progress dialog opened at the start of getDetail; onSuccess does not
                // close it.
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<GoodsDetailEntity> result) {
                GoodsDetailEntity entity = result.result;
                // A response without a result leaves the page blank and goodsDetailEntity null, so
                // the redeem button does nothing.
                if (entity != null) {
                    goodsDetailEntity = entity;
                    dialogExchange = new DialogExchange(getThis(), entity);
                    dialogExchange.setOnExchangeListener(GoodsDetailActivity.this);
                    // The banner is built only when the item has at least one image; otherwise the
                    // pager keeps zero pages and the indicator row is untouched.
                    if (entity.thumb != null && !entity.thumb.isEmpty()) {
                        initBanner(entity.thumb);
                    }
                    binding.tvName.setText(entity.title);
                    binding.tvPrice.setText(entity.price + "");
                    binding.tvTips.setText(entity.explain);
                    photoAdapter.bindData(true, entity.intro);
                    // Dims the button at zero stock; the click handler still runs and shows the
                    // sold-out toast.
                    binding.tvExchange.setAlpha(entity.valid_num == 0 ? 0.5f : 1f);
                }
            }
        });

    }

    /**
     * Builds one page and one indicator dot per URL in the same loop, so dot i matches page i,
     * which onPageSelected relies on. Example: with 3 URLs each dot is 8dp square, dots 0 and 1
     * get an 8dp right margin and dot 2 none, and only dot 0 starts with the enabled drawable.
     */
    private void initBanner(List<String> list) {
        int indicatorW = Utils.dp2px(8);
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i);
            fragments.add(PhotoFragment.newInstance(url));

            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorW, indicatorW);
            layoutParams.setMargins(0, 0, i < list.size() - 1 ? indicatorW : 0, 0);
            int resId = i == 0 ? R.drawable.indicator_enable : R.drawable.indicator_desable;
            imageView.setBackgroundResource(resId);
            imageView.setLayoutParams(layoutParams);
            binding.layoutIndicator.addView(imageView);
        }
        // A single image gets no indicator row.
        binding.layoutIndicator.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
        photoPagerAdapter.notifyDataSetChanged();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_exchange:
                // details not loaded yet
                if (goodsDetailEntity == null) {
                    return;
                }
                // VIP-only items are refused to non-VIP users before the stock check, so a
                // sold-out VIP item shows the VIP toast to a non-VIP user.
                if (goodsDetailEntity.is_vip == 1 && BaseApplication.getInstance().isVip == 0) {
                    showToast("此商品仅限VIP用户兑换");
                    return;
                }
                if (goodsDetailEntity.valid_num == 0) {
                    showToast("已经售罄");
                    return;
                }
                if (dialogExchange != null) {
                    dialogExchange.show();
                    // The address part of the dialog is shown for every category except 3.
                    dialogExchange.showAddress(goodsDetailEntity.catid != 3);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot so that only the dot at the selected position uses the enabled
        // drawable.
        for (int i = 0; i < binding.layoutIndicator.getChildCount(); i++) {
            ImageView imageView = (ImageView) binding.layoutIndicator.getChildAt(i);
            int resId = position == i ? R.drawable.indicator_enable : R.drawable.indicator_desable;
            imageView.setBackgroundResource(resId);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void changeAddress() {
        // The edited address comes back through onActivityResult.
        EditAddressActivity.launchForResult(this, 1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with a non-empty address updates the dialog; cancelling leaves
        // its current address.
        if (resultCode == RESULT_OK && data != null && dialogExchange != null) {
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                dialogExchange.setAddress(address);
            }
        }
    }

    @Override
    public void onExchange() {
        exchange();
    }

    /**
     * Sends the same goods id as getDetail; nothing else from the dialog is put into the request.
     */
    private void exchange() {
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("id", goodsId);
        JVolleyUtils.getInstance().send("customer_exchangegoods", object, new RequestCallBack<ExchangeResultEntity>() {
            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<ExchangeResultEntity> result) {

                //刷新VIP等级
                if (catid == 3) {
                    // Runs before the result is checked, so it happens on any successful response
                    // for a category 3 item.
                    InitDataManager.getUserVipLevel();
                }

                ExchangeResultEntity entity = result.result;
                // The dialog is dismissed before the status is read, so every outcome, failures
                // included, closes it.
                dialogExchange.dismiss();
                if (entity != null && goodsDetailEntity!=null) {
                    // Statuses 2 and 6 open the result dialog, 7 shows the server's own message
                    // and the rest show fixed toasts; a status outside 0 to 8 does nothing.
                    switch (entity.status) {
                        case 0:
                            showToast("商品不存在");
                            break;
                        case 1:
                            showToast("今日商品已兑完");
                            break;
                        case 2:
                            new DialogExchangeResult(GoodsDetailActivity.this, goodsDetailEntity, entity.status).show();
                            break;
                        case 3:
                            showToast("地址不完善");
                            break;
                        case 4:
                            showToast("金币扣除失败");
                            break;
                        case 5:
                            showToast("创建订单失败");
                            break;
                        case 6:
                            // Only status 6 broadcasts the item price on the gold_coin_change bus
                            // before showing the result.
                            RxStation.bus("gold_coin_change").send(goodsDetailEntity.price);
                            new DialogExchangeResult(GoodsDetailActivity.this, goodsDetailEntity, entity.status).show();
                            break;
                        case 7:
                            showToast(entity.msg);
                            break;
                        case 8:
                            showToast("此商品仅限VIP用户兑换");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reads the activity's fragments list directly, so its count changes only when
     * notifyDataSetChanged is called after the list changes.
     */
    class PhotoPagerAdapter extends FragmentPagerAdapter {
        public PhotoPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Shows one banner image; the URL travels in the fragment arguments under pic, so it is still
     * there if the fragment manager recreates the fragment.
     */
    public static class PhotoFragment extends BaseFragment {
        private ImageView imageView;
        /**
         * Glide requests are resized to the full screen width by a fixed 234dp height, and FIT_XY
         * stretches the result to fill the view.
         */
        private int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        private int imgHeight = Utils.dp2px(234);

        public static PhotoFragment newInstance(String url) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pic", url);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // A missing or empty URL leaves the page blank.
            if (getArguments() != null) {
                String url = getArguments().getString("pic");
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(imageView).load(url).apply(new RequestOptions().override(screenWidth, imgHeight)).into(imageView);
                }
            }
        }
    }

    /**
     * Each intro entry can carry text, an image, both or neither; missing parts are hidden on
     * every bind, since recycled rows may still show another entry's content.
     */
    static class PhotoAdapter extends BaseArrayRecyclerAdapter<GoodsDetailEntity.IntroBean> {
        private final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_goods_photo;
        }

        @Override
        public void onBindHolder(ViewHolder holder, GoodsDetailEntity.IntroBean introBean, int position) {
            TextView title = holder.obtainView(R.id.tv_introduce);
            ImageView imageView = holder.obtainView(R.id.iv_pic);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            boolean hasTitle = !TextUtils.isEmpty(introBean.cn);
            GoodsDetailEntity.IntroBean.ImgBean imgBean = introBean.img;
            boolean hasPic = imgBean != null;
            title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            imageView.setVisibility(hasPic ? View.VISIBLE : View.GONE);

            if (hasTitle) {
                title.setText(introBean.cn);
            }
            if (hasPic) {
                // scale the image to the screen width, keeping its aspect ratio
                layoutParams.height = (int) (screenWidth * 1f / (imgBean.width * 1f) * imgBean.height);
                imageView.setLayoutParams(layoutParams);
                Glide.with(imageView).load(imgBean.url).into(imageView);
            }
        }
    }
}
