/*
 * Renders a mixed list of WeiBase items: each item's getWeiTYpe value picks both the layout in
 * bindView and the bind branch in onBindHolder. A branch runs only when the runtime class also
 * matches, so a mismatched type and class leaves the row unbound. The top pager banner reuses a
 * PagerAdapter and page listener supplied by the caller on every bind. hideTopBanner and
 * showTopBanner flip a flag that bindBannerData reads, then refresh row 0. Hot-row sizes are
 * scaled from the width passed in, on a 360-unit design grid.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.quaviza.entity.WeiBase;
import com.quaviza.entity.WeiBottomEntity;
import com.quaviza.entity.WeiClassEntity;
import com.quaviza.entity.WeiTitleEntity;
import com.quaviza.fragment.WeiBannerEntity;
import com.quaviza.manager.BannerUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.CirclePageIndicator;
import com.quaviza.widget.HomeFunctionView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import java.util.Locale;

public class WeiClassAdapter extends BaseArrayRecyclerAdapter<WeiBase> {
    /**
     * Base width in pixels; hot-row views take fractions of it, so a wrong value distorts those
     * rows but no others.
     */
    int width;
    Context context;
    /**
     * Shared across binds; it is attached to a ViewPager only when that pager has no adapter yet,
     * so rebinding keeps the current page.
     */
    PagerAdapter picPagerAdapter;
    ViewPager.OnPageChangeListener listener;
    private final LifecycleOwner owner;
    /**
     * Read only in bindBannerData; it affects the screen only once row 0 is rebound, which
     * hideTopBanner and showTopBanner request.
     */
    private boolean topBannerHide;

    public WeiClassAdapter(int width, Context context, PagerAdapter picPagerAdapter, LifecycleOwner owner, ViewPager.OnPageChangeListener listener) {
        this.width = width;
        this.context = context;
        this.picPagerAdapter = picPagerAdapter;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public void onBindHolder(ViewHolder holder, WeiBase base, int position) {
        // The type comes from the item itself, so type and class always come from the same object;
        // the instanceof checks guard the casts below.
        int itemViewType = getItemViewType(position);
        if (itemViewType == WeiBase.CATE_LIST && base instanceof WeiClassEntity.CateListBean) {
            bindCATECAT(holder, (WeiClassEntity.CateListBean) base);
        } else if (itemViewType == WeiBase.BANNER_LIST && base instanceof WeiBannerEntity) {
            bindBannerData(holder, (WeiBannerEntity) base);
        } else if (itemViewType == WeiBase.TOPIC_LIST && base instanceof WeiClassEntity.TopicListBean) {
            bindTopicData(holder, (WeiClassEntity.TopicListBean) base, position);
        } else if (itemViewType == WeiBase.WEI_TITLE && base instanceof WeiTitleEntity) {
            bindTitleData(holder, (WeiTitleEntity) base);
        } else if (itemViewType == WeiBase.HOT_LIST && base instanceof ProgramMenu) {
            bindHotData(holder, (ProgramMenu) base);
        } else if (itemViewType == WeiBase.BOTTOM_LINE && base instanceof WeiBottomEntity) {
            // the bottom divider has nothing to bind
        } else if (itemViewType == WeiBase.BANNER_LOIN && base instanceof WeiBannerEntity) {
            bindLoinBanner(holder, base);
        }
    }

    /**
     * An empty list hides the banner and returns before any adapter is built.
     */
    private void bindLoinBanner(ViewHolder holder, WeiBase base) {
        if (base instanceof WeiBannerEntity) {
            List<RecommendPic> bannerList = ((WeiBannerEntity) base).bannerList;
            Banner banner = holder.obtainView(R.id.banner);
            if (bannerList.isEmpty()) {
                banner.setVisibility(View.GONE);
                return;
            }
            banner.setVisibility(View.VISIBLE);
            // Only the first bind (no adapter yet) ties the banner to the owner's lifecycle.
            boolean firstBind = banner.getAdapter() == null;
            // A fresh adapter is built on every bind, so the banner always shows the list from the
            // current item.
            BannerRoundImageAdapter<RecommendPic> bannerAdapter = new BannerRoundImageAdapter<RecommendPic>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, RecommendPic data, int position, int size) {
                    Images.getInstance().display(data.banner, holder.imageView);
                }
            };
            // The cast succeeds only if the banner's parent in home_loin_banner is a
            // ConstraintLayout; the 16dp start and end margins inset the carousel from the screen
            // edges.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.setMarginStart(Utils.dp2px(16));
            layoutParams.setMarginEnd(Utils.dp2px(16));
            banner.setAdapter(bannerAdapter)
                    .setIndicator(new CircleIndicator(context),true);
            if (firstBind) banner.addBannerLifecycleObserver(owner);
            // Called after the adapter is set, so autoplay runs over the new pages.
            banner.start();
            banner.setOnBannerListener((data, position) -> {
                // The click position indexes the list captured at this bind, so it must match the
                // adapter built from that same list.
                RecommendPic pic = bannerList.get(position);
                BannerUtils.bannerStart(context,pic,null);
            });
        }
    }

    private void bindHotData(ViewHolder holder, ProgramMenu base) {
        RoundedImageView category_pic = holder.obtainView(R.id.category_pic);
        RelativeLayout rlHot =  holder.obtainView(R.id.rl_hot);
        ViewGroup.LayoutParams layoutParams = rlHot.getLayoutParams();
        // Integer math on a 360-unit grid, e.g. width 1080 gives a row height of 297 and an image
        // of 426 by 240; fractions are truncated.
        layoutParams.height = width * 99 / 360;
        rlHot.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = category_pic.getLayoutParams();
        layoutParams1.width = width * 142 / 360;
        layoutParams1.height = width * 80 / 360;
        category_pic.setLayoutParams(layoutParams1);
        Images.getInstance().display(base.videothumb, category_pic);
        holder.setText(R.id.tv_name, base.catname);
        holder.setText(R.id.tv_kind_name, base.kind_name);
        // Only is_finish == 1 uses the total-count text; any other value uses the updated-so-far
        // text.
        if (base.is_finish == 1) {
            holder.setText(R.id.tv_update_num, String.format("共%s期", base.num));
        } else {
            holder.setText(R.id.tv_update_num, String.format("已更新%s期", base.num));
        }
        // The cast drops any fraction, so 9.9 shows as 9; Locale.CHINA fixes the digit format
        // whatever the device locale is.
        holder.setText(R.id.tv_price, String.format(Locale.CHINA, "¥ %d", (int) base.price));
    }

    private void bindTitleData(ViewHolder holder, WeiTitleEntity base) {
        holder.setText(R.id.tv_title, base.title);
    }

    private void bindTopicData(ViewHolder holder, WeiClassEntity.TopicListBean bean, int position) {
        HomeFunctionView rl_topic = holder.obtainView(R.id.rl_topic);
        rl_topic.setTitle(bean.topicName);
        // res must hold at least two entries, the gradient's start and end.
        rl_topic.setGradientStart(bean.res[0]);
        rl_topic.setGradientEnd(bean.res[1]);
        ViewGroup.LayoutParams lp = rl_topic.getLayoutParams();
        // The cast succeeds only when rl_topic is the row's root view, because only the root
        // carries RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lp;
        int d = Utils.dp2px(8);
        // Rows 12 to 15 form a two-by-two block. With d = 8dp, outer edges get d at the sides, 2d
        // at top or bottom, and d/2 between cells; e.g. row 12 gets left 8, top 16, right 4,
        // bottom 4 dp. Other positions keep whatever margins they already have.
        switch (position) {
            case 12:
                layoutParams.setMargins(d, 2 * d, d / 2, d / 2);
                break;
            case 13:
                layoutParams.setMargins(d / 2, 2 * d, d, d / 2);
                break;
            case 14:
                layoutParams.setMargins(d, d / 2, d / 2, 2 * d);
                break;
            case 15:
                layoutParams.setMargins(d / 2, d / 2, d, 2 * d);
                break;
        }
    }

    private void bindBannerData(ViewHolder holder, WeiBannerEntity list) {
        ViewPager mViewpager = holder.obtainView(R.id.viewPager);
        CirclePageIndicator circleIndicator = holder.obtainView(R.id.indicator);
        mViewpager.setVisibility(topBannerHide ? View.GONE : View.VISIBLE);
        // When not hidden, the dots appear only for two or more pages.
        circleIndicator.setVisibility(topBannerHide ? View.GONE : (picPagerAdapter.getCount() >= 2 ? View.VISIBLE : View.GONE));
        if (mViewpager.getAdapter() == null) {
            mViewpager.setAdapter(picPagerAdapter);
        }
        if (listener != null) {
            // Removing before adding keeps one registration per pager when the same holder is
            // bound again.
            mViewpager.removeOnPageChangeListener(listener);
            mViewpager.addOnPageChangeListener(listener);
        }
        circleIndicator.setViewPager(mViewpager);
        // The dots are rebuilt from the current page count on each bind, so they follow changes to
        // the shared pager adapter.
        circleIndicator.removeAllViews();
        circleIndicator.addIndicator(picPagerAdapter.getCount());
    }

    private void bindCATECAT(ViewHolder holder, WeiClassEntity.CateListBean bean) {
        RoundedImageView imageView = holder.obtainView(R.id.riv_pic);
        Images.getInstance().display(bean.image, imageView);
        holder.setText(R.id.tv_name, bean.kindName);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads dataList directly, so the position must be within its bounds.
        return dataList.get(position).getWeiTYpe();
    }

    public void hideTopBanner() {
        this.topBannerHide = true;
        // Only row 0 is rebound; this relies on the pager banner sitting at position 0.
        notifyItemChanged(0);
    }

    public void showTopBanner() {
        this.topBannerHide = false;
        notifyItemChanged(0);
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case WeiBase.CATE_LIST:
                return R.layout.item_wei_class_cat;
            case WeiBase.BANNER_LIST:
                return R.layout.item_banner_type;
            case WeiBase.TOPIC_LIST:
                return R.layout.item_topic_type;
            case WeiBase.HOT_LIST:
                return R.layout.item_wei_hot_type;
            case WeiBase.WEI_TITLE:
                return R.layout.item_wei_title_type;
            case WeiBase.BANNER_LOIN:
                return R.layout.home_loin_banner;
            case WeiBase.BOTTOM_LINE:
                return R.layout.item_home_bottom_divider;
            default:
                return 0;
        }
    }
}
