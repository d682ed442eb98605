/*
 * Turns a list of LatestOutList entries into a home feed with several row kinds: a header made by
 * an outside callback, a bottom divider, a horizontal page row, top items, a login banner, wide
 * tiles, and default horizontal channel rows. getItemViewType picks the kind,
 * onCreateDefaultViewHolder inflates the matching binding, and onBindDefaultViewHolder fills it.
 * The two horizontal row kinds keep their inner adapter across rebinds and reset its items only
 * when listIsUpdate finds a change in menu catids. Each horizontal row stores its entity as the
 * title view's tag, and item taps, "more" taps and pull-left releases read that tag back to route
 * through onItemClick or onMoveClick. Banner rows register with the LifecycleOwner given to the
 * second constructor.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.LatestArticleMenuActivity;
import com.quaviza.activity.LatestArticleVideoActivity;
import com.quaviza.activity.ProgramChildActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.activity.WeiClassroomActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.course.JingtingExerciseAct;
import com.quaviza.activity.course.periodical.PeriodicalProgramActivity;
import com.quaviza.activity.morningreading.MorningReadingHomeActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.HomeTopItem;
import com.quaviza.entity.HomeWidthItem;
import com.quaviza.entity.LatestOutList;
import com.quaviza.entity.LoinBannerEntity;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.BannerUtils;
import com.quaviza.utils.Utils;
import com.quaviza.waikan.WaiKanHomeAct;
import com.quaviza.widget.PullToLeftViewGroup;
import com.velviria.R;
import com.velviria.databinding.HomeLoinBannerBinding;
import com.velviria.databinding.HomeWidthItemBinding;
import com.velviria.databinding.ItemHomePageRecycleViewBinding;
import com.velviria.databinding.ItemHomeRecycleViewBinding;
import com.velviria.databinding.ItemHomeTopItemBinding;
import com.evbedor.lib.utils.Images;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Iterator;
import java.util.List;

/**
 * 首页列表适配器
 */
public class HomeLeftAdapter extends OSCBaseRecyclerAdapter<LatestOutList> {
    /**
     * View-type codes; TYPE_PAGE and TYPE_BOTTOM_DIVIDER also serve as values of the entity's type
     * field, which getItemViewType compares against directly.
     */
    public static final int TYPE_TOP_ITEM = 40;
    public static final int TYPE_LOIN_BANNER = 50;
    public static final int TYPE_WIDTH_ITEM = 60;
    private static final int TYPE_BOTTOM_DIVIDER = 20;
    private static final int TYPE_PAGE_RECYCLER = 30;
    private static final int TYPE_PAGE = 10;
    /**
     * Creates and binds TYPE_PAGE holders; if a TYPE_PAGE row is created while this is null,
     * creation throws.
     */
    private OnLoadingHeaderCallBack onLoadingPageCallBack;
    /**
     * When false, banner rows are bound hidden even if they have pictures.
     */
    private boolean loinBannerVisible = true;

    /**
     * notifyDataSetChanged rebinds every row, so banners already on screen pick up the new flag at
     * once.
     */
    public void setLoinBannerVisible(boolean loinBannerVisible) {
        this.loinBannerVisible = loinBannerVisible;
        notifyDataSetChanged();
    }

    /**
     * Leaves owner null; only the LifecycleOwner constructor gives banner rows a lifecycle to
     * register with.
     */
    public HomeLeftAdapter(Context context, int type) {
        super(context, type);
    }

    /**
     * Runs the base adapter in ONLY_HEADER mode and keeps owner for banner holders made later.
     */
    public HomeLeftAdapter(Context context, LifecycleOwner owner) {
        super(context, ONLY_HEADER);
        this.owner = owner;
    }

    private LifecycleOwner owner;

    public final void setOnLoadingPageCallBack(OnLoadingHeaderCallBack callBack) {
        onLoadingPageCallBack = callBack;
    }

    /**
     * Order of checks decides ties: subclass tests for HomeTopItem and HomeWidthItem run first,
     * then type 10 and 20, then catid 16518, and only then LoinBannerEntity, so a banner entity
     * with type 10 becomes a TYPE_PAGE row. A null item or one matching nothing falls back to the
     * base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        LatestOutList item = getItem(position);
        if (null != item) {
            if (item instanceof HomeTopItem) {
                return TYPE_TOP_ITEM;
            }
            if (item instanceof HomeWidthItem) {
                return TYPE_WIDTH_ITEM;
            }
            if (item.type == TYPE_PAGE) {
                return TYPE_PAGE;
            }
            if (item.type == TYPE_BOTTOM_DIVIDER) {
                return TYPE_BOTTOM_DIVIDER;
            }
            if (item.catid == 16518) {
                return TYPE_PAGE_RECYCLER;
            }
            if (item instanceof LoinBannerEntity) {
                return TYPE_LOIN_BANNER;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Called for view types the base adapter hands over; each branch inflates a binding without
     * attaching it, leaving RecyclerView to add the view.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PAGE) {
            if (onLoadingPageCallBack != null) {
                return onLoadingPageCallBack.onCreateHeaderHolder(parent);
            } else {
                // A TYPE_PAGE item with no callback registered stops here with an exception.
                throw new NullPointerException("空");
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_BOTTOM_DIVIDER) {
                View view = inflater.inflate(R.layout.item_home_bottom_divider, parent, false);
                return new BottomViewHolder(view);
            }
            if (viewType == TYPE_PAGE_RECYCLER) {
                ItemHomePageRecycleViewBinding binding = ItemHomePageRecycleViewBinding.inflate(inflater, parent, false);
                return new PageRecyclerViewHolder(binding);
            }
            if (viewType == TYPE_TOP_ITEM) {
                ItemHomeTopItemBinding binding = ItemHomeTopItemBinding.inflate(inflater, parent, false);
                return new TopItemHolder(binding);
            }
            if (viewType == TYPE_LOIN_BANNER) {
                HomeLoinBannerBinding binding = HomeLoinBannerBinding.inflate(inflater, parent, false);
                // Registers the banner as an observer of owner's lifecycle, so the banner library
                // can follow it.
                binding.banner.addBannerLifecycleObserver(owner);
                return new BannerViewHolder(binding);
            }
            if (viewType == TYPE_WIDTH_ITEM) {
                HomeWidthItemBinding binding = HomeWidthItemBinding.inflate(inflater, parent, false);
                return new HomeWidthItemViewHolder(binding);
            }
            // Any other view type, including the base fallback, gets the default horizontal
            // channel row.
            ItemHomeRecycleViewBinding binding = ItemHomeRecycleViewBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, LatestOutList entity, int position) {
        // Type is recomputed from position with the same rules used at creation, so each branch's
        // cast matches the holder built for it.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_PAGE) {
            if (onLoadingPageCallBack != null) {
                onLoadingPageCallBack.onBindHeaderHolder(holder, position);
            }
            return;
        }
        if (itemViewType == TYPE_PAGE_RECYCLER) {
            if (holder instanceof PageRecyclerViewHolder) {
                PageRecyclerViewHolder h = (PageRecyclerViewHolder) holder;
                h.mTopTitle.setText(entity.channel);
                // A recycled holder already carries an inner adapter; a new one is built and wired
                // only on the holder's first bind.
                RecyclerView.Adapter oldAdapter = h.mRecyclerView.getAdapter();
                if (null == oldAdapter) {
                    HomePagerRecyclerAdapter mRecyclerAdapter = new HomePagerRecyclerAdapter(mContext);
                    mRecyclerAdapter.addAll(entity.menu_list);
                    h.mRecyclerView.setFocusableInTouchMode(false);
                    h.mRecyclerView.requestFocus();
                    // The holder receives inner item taps and pull-left releases itself, and
                    // resolves them through the entity stored in the title tag.
                    mRecyclerAdapter.setOnItemClickListener(h);
                    h.pullGroup.setMoveViews(h.mMoveView);
                    h.pullGroup.setOnPullToLeftListener(h);
                    h.mRecyclerView.setAdapter(mRecyclerAdapter);
                } else if (oldAdapter instanceof HomePagerRecyclerAdapter) {
                    HomePagerRecyclerAdapter mRecyclerAdapter = (HomePagerRecyclerAdapter) oldAdapter;
                    // Resets only when catids differ, so rebinding the same menu leaves the inner
                    // list and its scroll as they are.
                    if (listIsUpdate(mRecyclerAdapter.getItems(), entity.menu_list)) {
                        mRecyclerAdapter.resetItem(entity.menu_list);
                    }
                }
                // Click and pull handlers read this tag, so it must be refreshed on every bind of
                // a recycled holder.
                h.mTopTitle.setTag(entity);
            }
            return;
        }
        if (itemViewType == TYPE_BOTTOM_DIVIDER) {
            return;
        }
        if (itemViewType == TYPE_TOP_ITEM) {
            TopItemHolder h = (TopItemHolder) holder;
            HomeTopItem entity1 = (HomeTopItem) entity;
            h.binding.title.setText(entity1.title);
            Images.getInstance().display(entity1.icon, h.binding.image,0);
            return;
        }
        if (itemViewType == TYPE_LOIN_BANNER) {
            BannerViewHolder h = (BannerViewHolder) holder;
            LoinBannerEntity loinBannerEntity= (LoinBannerEntity) entity;
            List<RecommendPic> datas = loinBannerEntity.getBannerList();
            // Shows the banner only with a non-empty picture list and the visibility flag on;
            // otherwise the whole banner view is gone.
            if (!datas.isEmpty() && loinBannerVisible) {
                h.binding.banner.setVisibility(View.VISIBLE);
                // A fresh adapter and indicator are set on each bind, replacing whatever a
                // recycled holder showed before.
                BannerRoundImageAdapter adapter = new BannerRoundImageAdapter<RecommendPic>(datas) {
                    @Override
                    public void onBindView(BannerImageHolder holder, RecommendPic data, int position, int size) {
                        Images.getInstance().display(data.banner, holder.imageView,0);
                    }
                };
                h.binding.banner.setAdapter(adapter).setIndicator(new CircleIndicator(mContext), true);
                h.binding.banner.start();
                // The lambda captures this bind's list, so a tap at index 2 opens the third
                // picture of the data currently shown.
                h.binding.banner.setOnBannerListener((object, index) -> {
                    RecommendPic path_bean = datas.get(index);
                    BannerUtils.bannerStart(mContext, path_bean, null);
                });
            } else {
                h.binding.banner.setVisibility(View.GONE);
            }
            return;
        }


        if (itemViewType == TYPE_WIDTH_ITEM) {
            HomeWidthItemViewHolder h = (HomeWidthItemViewHolder) holder;
            HomeWidthItem entity1 = (HomeWidthItem) entity;
            h.binding.bg.setBackgroundResource(entity1.bgRes);
            h.binding.tvTitle.setText(entity1.title);
            h.binding.tvTitle2.setText(entity1.title2);
            h.binding.tvTitle.setTextColor(entity1.color);
            h.binding.tvTitle2.setTextColor(entity1.color);
            // itemType 0 gets 16dp left and 4dp right, itemType 1 gets 4dp left and 16dp right,
            // both with 16dp top; other values keep the margins left by an earlier bind of the
            // recycled view.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) h.binding.getRoot().getLayoutParams();
            if (entity1.itemType == 0) {
                layoutParams.setMargins(Utils.dp2px(16), Utils.dp2px(16), Utils.dp2px(4), 0);
            } else if (entity1.itemType == 1) {
                layoutParams.setMargins(Utils.dp2px(4), Utils.dp2px(16), Utils.dp2px(16), 0);
            }
            h.binding.bg.setOnClickListener(v -> {
                // isLoginAndGoLogin returning false ends the tap; otherwise itemType 0 opens
                // WaiKanHomeAct and any other value opens JingtingExerciseAct.
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                    return;
                }
                if (entity1.itemType == 0) {
                    WaiKanHomeAct.Companion.launch(mContext);
                }else{
                    JingtingExerciseAct.Companion.launch(mContext);
                }
            });
            return;
        }


        // Default channel rows follow the same reuse pattern as page rows but with
        // HomeProgramItemAdapter as the inner adapter.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.mTopTitle.setText(entity.channel);
            RecyclerView.Adapter oldAdapter = h.mRecyclerView.getAdapter();
            if (null == oldAdapter) {
                h.mRecyclerView.setFocusableInTouchMode(false);
                h.mRecyclerView.requestFocus();
                HomeProgramItemAdapter leftInnerAdapter = new HomeProgramItemAdapter(mContext);
                leftInnerAdapter.addAll(entity.menu_list);
                h.mRecyclerView.setAdapter(leftInnerAdapter);
                leftInnerAdapter.setOnItemClickListener(h);
                h.pullGroup.setMoveViews(h.mMoveView);
                h.pullGroup.setOnPullToLeftListener(h);
            } else if (oldAdapter instanceof HomeProgramItemAdapter) {
                HomeProgramItemAdapter leftInnerAdapter = (HomeProgramItemAdapter) oldAdapter;
                if (listIsUpdate(leftInnerAdapter.getItems(), entity.menu_list)) {
                    leftInnerAdapter.resetItem(entity.menu_list);
                }
            }
            h.mTopTitle.setTag(entity);
        }
    }

    /**
     * Returns true when either list is null, the sizes differ, or any position holds a different
     * catid; only order and catids count. Example: catids [3, 5] against [3, 6] return true at the
     * second pair, while [3, 5] against [3, 5] return false.
     */
    private static boolean listIsUpdate(List<ProgramMenu> items, List<ProgramMenu> menuList) {
        if (items == null || menuList == null) {
            return true;
        }
        int size = items.size();
        if (menuList.size() != size) {
            return true;
        }
        Iterator<ProgramMenu> itemsIterator = items.iterator();
        Iterator<ProgramMenu> menuListIterator = menuList.iterator();
        while (itemsIterator.hasNext() && menuListIterator.hasNext()) {
            ProgramMenu item = itemsIterator.next();
            ProgramMenu next = menuListIterator.next();
            if (item.catid != next.catid) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param item 当前项的内容
     */
    private void onMoveClick(LatestOutList item) {
        // Routes "more" and pull-left actions for a row: catid 0 picks reader, video or menu
        // screens by is_reader and is_video; catid 16518 goes through MainActivity; otherwise
        // is_child 1 opens the child screen and anything else the secondary one, both given
        // channel and catid as a string.
        if (item.catid == 0) {
            if (item.is_reader == 1) {
                ReadArticleActivity.launch(mContext);
            } else if (item.is_video == 1) {
                LatestArticleVideoActivity.launch(mContext);
            } else {
                LatestArticleMenuActivity.launch(mContext);
            }
        } else if (item.catid == 16518) {
            // Uses a running MainActivity if AppManager finds one; with none, the classroom screen
            // opens directly instead.
            MainActivity activity = AppManager.getActivity(MainActivity.class);
            if (activity != null) {
                activity.checkVipCourse();
            } else {
                WeiClassroomActivity.launch(mContext);
            }
        } else if (item.is_child == 1) {
            ProgramChildActivity.launch(mContext, item.channel, String.valueOf(item.catid));
        } else {
            ProgramSecondaryActivity.launch(mContext, item.channel, String.valueOf(item.catid));
        }
    }

    /**
     * @param pos  点击的位置
     * @param item 当前项的内容
     */
    private void onItemClick(int pos, LatestOutList item) {
        // Row type 0 indexes into article_list and type 1 into menu_list with the tapped position;
        // any other type ignores the tap.
        switch (item.type) {
            case 0:
                Channel channel = item.article_list.get(pos);
                try {
                    // Player list refresh is skipped for channel types 1, 5 and 6, and any
                    // exception it throws is swallowed so entering the article still runs.
                    if (channel.type != 1 && channel.type != 5 && channel.type != 6) {
                        BaseApplication.getInstance().player.refreshMusicListFiltrate(item.article_list, channel.type);
                    }
                } catch (Exception e) {
                    //不处理
                }
                ArticleManager.enterAD(mContext, channel);
                break;
            case 1:
                ProgramMenu menu = item.menu_list.get(pos);
                // Checked in order: web entries open their url, catid 17659 opens morning reading,
                // skip_type 2 opens the periodical screen, and the rest open ProgramHomeActivity;
                // is_book equal to "0" is passed as true.
                if (menu.is_web == 1) {
                    BaseWebActivity.launch(mContext, menu.url);
                } else if (17659 == menu.catid) {
                    MorningReadingHomeActivity.Companion.launch(mContext);
                }else if (menu.skip_type == 2){
                    PeriodicalProgramActivity.Companion.launch(mContext,""+menu.catid,menu.type,menu.dir_type,"0".equals(menu.is_book),
                            menu.vip_free,menu.vip_type,menu.skip_type);
                } else {
                    ProgramHomeActivity.launch(mContext, "" + menu.catid, menu.type, menu.dir_type, "0".equals(menu.is_book),menu.skip_type);
                }
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }

    /**
     * Holder for the divider row; nothing is bound into it.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the binding so title and icon can be set on each bind.
     */
    static class TopItemHolder extends RecyclerView.ViewHolder {
        private final ItemHomeTopItemBinding binding;

        TopItemHolder(ItemHomeTopItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private HomeLoinBannerBinding binding;

        public BannerViewHolder(HomeLoinBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HomeWidthItemViewHolder extends RecyclerView.ViewHolder {
        private HomeWidthItemBinding binding;

        public HomeWidthItemViewHolder(HomeWidthItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Non-static so its handlers can reach mContext and the outer routing methods; the entity
     * comes from mTopTitle's tag, set during bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements OSCBaseRecyclerAdapter.OnItemClickListener, View.OnClickListener, PullToLeftViewGroup.OnPullToLeftListener {
        TextView mTopTitle;
        PullToLeftViewGroup pullGroup;
        View mMoveView;
        RecyclerView mRecyclerView;


        ViewHolder(ItemHomeRecycleViewBinding binding) {
            super(binding.getRoot());
            mTopTitle = binding.topTitle;
            pullGroup = binding.pullGroup;
            mMoveView = binding.moveView;
            mRecyclerView = binding.recyclerView;
            // Only the "more" view gets this listener; inner items report through onItemClick
            // instead.
            binding.more.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            try {
                LatestOutList item = (LatestOutList) mTopTitle.getTag();
                // catid 1 opens the article menu screen with argument 1 rather than going through
                // onMoveClick.
                if (item.catid == 1) {
                    LatestArticleMenuActivity.launch(mContext, 1);
                } else {
                    onMoveClick(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onItemClick(int i, long id) {
            try {
                LatestOutList item = (LatestOutList) mTopTitle.getTag();
                HomeLeftAdapter.this.onItemClick(i, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReleaseFingerToUpload() {
            try {
                LatestOutList item = (LatestOutList) mTopTitle.getTag();
                if (item.catid == 1) {
                    LatestArticleMenuActivity.launch(mContext, 1);
                } else {
                    onMoveClick(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same wiring as ViewHolder but bound to pageRecyclerView, and with no catid 1 case: both
     * "more" and pull-left go straight to onMoveClick.
     */
    class PageRecyclerViewHolder extends RecyclerView.ViewHolder implements OSCBaseRecyclerAdapter.OnItemClickListener,
            PullToLeftViewGroup.OnPullToLeftListener, View.OnClickListener {
        PullToLeftViewGroup pullGroup;
        View mMoveView;
        TextView mTopTitle;
        RecyclerView mRecyclerView;

        PageRecyclerViewHolder(ItemHomePageRecycleViewBinding binding) {
            super(binding.getRoot());
            pullGroup = binding.pullGroup;
            mMoveView = binding.moveView;
            mTopTitle = binding.topTitle;
            mRecyclerView = binding.pageRecyclerView;
            binding.more.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                LatestOutList item = (LatestOutList) mTopTitle.getTag();
                onMoveClick(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onItemClick(int i, long id) {
            try {
                LatestOutList item = (LatestOutList) mTopTitle.getTag();
                HomeLeftAdapter.this.onItemClick(i, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReleaseFingerToUpload() {
            try {
                LatestOutList item = (LatestOutList) mTopTitle.getTag();
                onMoveClick(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
