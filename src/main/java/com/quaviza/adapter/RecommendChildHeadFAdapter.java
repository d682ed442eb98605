/*
 * Binds recommended headline articles into list rows and drives one shared popup menu for playing
 * audio and toggling favorites. getView fills each row using the read-history and favorite stores.
 * The row's menu icon passes its screen position to showPopup, which re-binds the popup's click
 * handlers to the tapped item each time it opens. Favorite changes are written to the local store
 * and synced to the server, then the row's label is patched in place. A nested pager adapter shows
 * the banner list and opens a program detail screen when a banner is tapped.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.RecommendHeadlineBanner;
import com.quaviza.entity.RecommendHeadlineC;
import com.quaviza.entity.RecommendOtherC;
import com.quaviza.utils.UserSyncServerUtils;
import com.quaviza.widget.JazzyOutlineContainer;
import com.quaviza.widget.JazzyViewPager;
import com.velviria.R;
import com.media.voice.ServiceManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RecommendChildHeadFAdapter extends MyBaseAdapter<RecommendHeadlineC> {
    private LinearLayout favorLayout;
    private LinearLayout commentLayout;
    private ImageView popClose;
    private LinearLayout playLayout;
    private TextView favorText;
    private TextView commentText;
    /**
     * Label text for the row's corner mark; index 0 marks a favorited article, and the other
     * indices are chosen by article type (see updateAltMark).
     */
    String[] labels = {"已收藏", "资讯", "有声", "中英", "纯英"};
    /**
     * Background colors paired by index with labels, so both arrays must keep the same length and
     * order.
     */
    int[] colors = {0xffFBC900, 0xff86AF24, 0xff46AA70, 0xffD13838, 0xffEE8803};
    /**
     * Created once in the constructor and reused for every row's menu.
     */
    PopupWindow popupWindow;
    ServiceManager musicService = BaseApplication.getInstance().serviceManager;
    private ArrayList<Channel> playList = new ArrayList<Channel>();
    ArrayList<RecommendHeadlineBanner> banners;
    ListView listView;
    private boolean isNight;

    /**
     * The context must be a BaseActivity because its night-mode flag is read here, and the cast
     * fails otherwise. The list view is kept so favorite toggles can find the visible row.
     */
    public RecommendChildHeadFAdapter(Context context, ListView listView, ArrayList<RecommendHeadlineC> list, ArrayList<RecommendHeadlineBanner> banners) {
        super(context, list);
        this.banners = banners;
        this.listView = listView;
        initPopup();
        isNight = ((BaseActivity) context).isNight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recommend;
    }

    /**
     * Empty because getView is overridden here and does all binding itself.
     */
    @Override
    protected void bindView(View convertView, RecommendHeadlineC data, int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only LinearLayout views are reused; any other recycled view is replaced by a freshly
        // inflated row with a new holder.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.source = (TextView) convertView.findViewById(R.id.item_source);
            viewHolder.localText = (TextView) convertView.findViewById(R.id.list_item_local);
            viewHolder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
            viewHolder.publishTime = (TextView) convertView.findViewById(R.id.publish_time);
            viewHolder.altMark = (TextView) convertView.findViewById(R.id.alt_mark);
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
            viewHolder.imageLayout = (LinearLayout) convertView.findViewById(R.id.item_image_layout);
            viewHolder.image0 = (ImageView) convertView.findViewById(R.id.item_image_0);
            viewHolder.image1 = (ImageView) convertView.findViewById(R.id.item_image_1);
            viewHolder.image2 = (ImageView) convertView.findViewById(R.id.item_image_2);
            viewHolder.largeImage = (ImageView) convertView.findViewById(R.id.large_image);
            viewHolder.popIcon = (ImageView) convertView.findViewById(R.id.popicon);
            viewHolder.rightPadding = convertView.findViewById(R.id.right_padding_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecommendChildHeadFAdapter.ViewHolder) convertView.getTag();
        }
        RecommendHeadlineC recommendHeadlineC = getItem(position);
        viewHolder.title.setText(recommendHeadlineC.title);
        // Articles already recorded as read get a grayer title, with separate shades for the night
        // and day themes.
        if (ReadDbAdapter.getInstance().exit(recommendHeadlineC.id)) {
            if (isNight) {
                viewHolder.title.setTextColor(0xff666666);
            } else {
                viewHolder.title.setTextColor(0xff999999);
            }
        } else {
            if (isNight) {
                viewHolder.title.setTextColor(0xffA6A6A6);
            } else {
                viewHolder.title.setTextColor(0xff000000);
            }
        }
        viewHolder.source.setText(recommendHeadlineC.catname);
        viewHolder.publishTime.setText(recommendHeadlineC.updatetime);
        // In this list the menu icon is always shown and the comment count is always hidden.
        viewHolder.popIcon.setVisibility(View.VISIBLE);
        viewHolder.commentCount.setVisibility(View.GONE);
        viewHolder.rightPadding.setVisibility(View.VISIBLE);
        // At most one thumbnail is collected here, so a row shows either no image or the single
        // right-side image.
        ArrayList<String> thumbs = new ArrayList<String>();
        if (!"".equals(recommendHeadlineC.thumb)) {
            thumbs.add(recommendHeadlineC.thumb);
        }
        if (thumbs.size() == 0) {
            viewHolder.rightImage.setVisibility(View.GONE);
            viewHolder.imageLayout.setVisibility(View.GONE);
        } else {
            if (thumbs.size() == 1) {
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.largeImage.setVisibility(View.GONE);
                viewHolder.rightImage.setVisibility(View.VISIBLE);
                viewHolder.rightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(thumbs.get(0), viewHolder.rightImage);
            } else {
                viewHolder.largeImage.setVisibility(View.GONE);
                viewHolder.rightImage.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.VISIBLE);
                viewHolder.image0.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(thumbs.get(0), viewHolder.image0);
                ImageLoader.getInstance().displayImage(thumbs.get(1), viewHolder.image1);
                ImageLoader.getInstance().displayImage(thumbs.get(2), viewHolder.image2);
            }
        }
        // The favorite state overrides the type label, so a favorited row shows label 0 whatever
        // its type.
        boolean isFavor = ArticleCollectDbAdapter.getInstance(context).isCollect(recommendHeadlineC.id);
        updateAltMark(viewHolder.altMark, recommendHeadlineC.type, isFavor);
        String local = "";
        if (!TextUtils.isEmpty(local)) {
            viewHolder.localText.setVisibility(View.VISIBLE);
            viewHolder.localText.setText("示例应用");
        } else {
            viewHolder.localText.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's position, so a recycled view never keeps
        // an earlier row's position.
        viewHolder.popIcon.setOnClickListener(new popAction(position));
        return convertView;
    }

    /**
     * Picks the label index and then shows the text and color from the parallel arrays. A type
     * outside the arrays' range, for example 5 or -1, throws an index exception, which is caught
     * and hides the mark instead.
     */
    private void updateAltMark(TextView tv, int type, boolean isFavor) {
        int index = isFavor ? 0 : type;
        try {
            tv.setVisibility(View.VISIBLE);
            tv.setText(labels[index]);
            tv.setBackgroundColor(colors[index]);
        } catch (Exception e) {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler for a row's menu icon; it reads the icon's top-left corner on screen and opens
     * the popup there for the stored position.
     */
    public class popAction implements View.OnClickListener {
        int position;

        public popAction(int position) {
            this.position = position;
        }

        public void onClick(View v) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            showPopup(v, x, y, position);
        }
    }

    /**
     * Inflates the popup once and caches its buttons. With a null context nothing is created and
     * these fields stay null, so showPopup needs a non-null context.
     */
    private void initPopup() {
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_pop, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
            popClose = (ImageView) view.findViewById(R.id.btn_pop_close);
            playLayout = (LinearLayout) view.findViewById(R.id.ll_pop_play);
            TextView tv_play = (TextView) view.findViewById(R.id.tv_pop_play);
            favorLayout = (LinearLayout) view.findViewById(R.id.ll_pop_favor);
            favorText = (TextView) view.findViewById(R.id.tv_pop_favor);
            commentLayout = (LinearLayout) view.findViewById(R.id.ll_pop_comment);
            commentText = (TextView) view.findViewById(R.id.tv_pop_comment);
        }
    }

    /**
     * The favorite state is read when the popup opens and is captured by the listeners, so the
     * toggle acts on that state. Listeners are reassigned on every call because the popup is
     * shared and must act on the row that opened it.
     */
    public void showPopup(View view, int x, int y, final int position) {
        final RecommendHeadlineC item = getItem(position);
        final boolean isFavor = ArticleCollectDbAdapter.getInstance(context).isCollect(item.id);
        if (isFavor) {
            favorText.setText("取消收藏");
        } else {
            favorText.setText("收藏");
        }
        // only the audio article types offer the play entry
        switch (item.type) {
            case 2:
            case 3:
            case 4:
                playLayout.setVisibility(View.VISIBLE);
                break;
            default:
                playLayout.setVisibility(View.GONE);
                break;
        }

        // Focus and outside-touch flags are set after showing, and update() applies them to the
        // already visible window.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's queue is replaced with the whole current list, then the tapped
                // article is started by its id.
                musicService.refreshMusicList(RecommendOtherC.rhcTransform(getData()));
                musicService.playById(mData.get(position).id);
                popupWindow.dismiss();
            }
        });
        favorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the adapter position to a child index among the visible rows: position
                // 12 with first visible position 10 gives child 2.
                View pview = listView.getChildAt(position - listView.getFirstVisiblePosition());
                TextView altMark = (TextView) pview.findViewById(R.id.alt_mark);
                // Removes or saves the favorite locally and on the server, then repaints only this
                // row's mark instead of re-binding the list.
                if (isFavor) {
                    ArticleCollectDbAdapter.getInstance(context).deleteArticleAndNotify(item.id);
                    UserSyncServerUtils.removeCollect(item.id);
                    updateAltMark(altMark, item.type, false);
                } else {
                    ArticleCollectDbAdapter.getInstance(context).saveChannelAndNotify(RecommendOtherC.rhcTransform(item));
                    UserSyncServerUtils.addCollect(item.id);
                    updateAltMark(altMark, item.type, true);
                }
                popupWindow.dismiss();
            }
        });
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 刷新音乐列表
     */
    public void refreshPlayList(int position) {
        // Queues the items from position to the end: with 10 items and position 3, items 3 through
        // 9 (seven entries) are transformed and sent. The shared playList is cleared first so
        // earlier calls leave nothing behind; with an empty list the player is not touched.
        if (mData.size() > 0) {
            playList.clear();
            for (int i = position; i < mData.size(); i++) {
                playList.add(RecommendOtherC.rhcTransform(mData.get(i)));
            }
            musicService.refreshMusicList(playList);
        }
    }

    /**
     * Caches a row's child views so the lookups run only when a row is inflated.
     */
    static class ViewHolder {
        TextView title;
        TextView source;
        TextView localText;
        TextView commentCount;
        TextView publishTime;
        TextView altMark;
        ImageView rightImage;
        LinearLayout imageLayout;
        ImageView image0;
        ImageView image1;
        ImageView image2;
        ImageView largeImage;
        ImageView popIcon;
        View rightPadding;
    }

    /**
     * Pages through the banner list with one full-size image per banner; the pager is kept so
     * created views can be registered with it by position.
     */
    class MJazzyAdapter extends PagerAdapter {
        JazzyViewPager viewPager;
        public MJazzyAdapter(JazzyViewPager viewPager){
            this.viewPager=viewPager;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(context);
            // The position is stored on the view so the click handler can find its banner.
            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendHeadlineBanner banner = banners.get((Integer) v.getTag());
                    // Opens the program detail screen for the banner's id with the reverse flag
                    // set.
                    Intent i = new Intent(context, ProgramDetailActivity.class);
                    i.putExtra("catId", banner.id);
                    i.putExtra("isReverse", true);
                    context.startActivity(i);
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage(banners.get(position).banner, view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Registering the view lets destroyItem look it up again by position.
            viewPager.setObjectForPosition(view, position);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            boolean result = false;
            // The pager may wrap a page view in an outline container, so the container's first
            // child is compared with the page object.
            if (view instanceof JazzyOutlineContainer) {
                JazzyOutlineContainer container = (JazzyOutlineContainer) view;
                result = container.getChildAt(0) == object;
            } else {
                result = view == object;
            }
            return result;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager has recorded for this position, not the passed object.
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return banners.size();
        }
    }
}
