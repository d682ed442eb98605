/*
 * Drives the home feed, mapping each LatestEntity's getLatestType() to a view type and layout: -1
 * section header, 0 article, 1 program tile, 3 a top banner block with a ViewPager and shortcut
 * buttons, 4 a footer with difficulty and sort controls. The adapter itself is the click listener
 * for the shortcuts, header links and footer controls, and onClick dispatches on the clicked
 * view's id. The banner's PagerAdapter, its page-change listener and the sort popup come from the
 * caller and are held for the adapter's lifetime. Header clicks read their LatestTop from the view
 * tag set during binding.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.MainActivity;
import com.quaviza.TempEvent;
import com.quaviza.activity.GroupDiscoveryActivity;
import com.quaviza.activity.HomeSearchActivity;
import com.quaviza.activity.LatestArticleMenuActivity;
import com.quaviza.activity.LatestArticleVideoActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.activity.SignActivity;
import com.quaviza.activity.WeiClassroomActivity;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.book.MyBookCollectActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
import com.quaviza.entity.LatestTop;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.manager.AppManager;
import com.quaviza.message.StudyLevelShowDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.CirclePageIndicator;
import com.quaviza.widget.NewestPushSettingPop;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import org.greenrobot.eventbus.EventBus;

public class LatestProgramAdapter extends BaseArrayRecyclerAdapter<LatestEntity> implements View.OnClickListener {

    private Activity activity;
    private NewestPushSettingPop latestPopup;
    /**
     * Read once at construction; banner height and program image height derive from it and are not
     * recomputed afterwards.
     */
    private int screenWidth;
    private PagerAdapter picPagerAdapter;
    private int programPicHeight;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public LatestProgramAdapter(ViewPager.OnPageChangeListener pagerChangeListener, Activity activity, PagerAdapter picPagerAdapter, NewestPushSettingPop latestPopup) {
        this.activity = activity;
        onPageChangeListener = pagerChangeListener;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // A third of the screen width minus 10 dp; for example, 1080 px at density 3 gives 360 −
        // 30 = 330 px.
        programPicHeight = screenWidth / 3 - DensityUtil.dip2px(activity, 10);
        this.picPagerAdapter = picPagerAdapter;
        this.latestPopup = latestPopup;
    }

    @Override
    public int bindView(int type) {
        int layout = 0;
        switch (type) {
            case -1: {
                layout = R.layout.item_latest_title;
                break;
            }
            case 0: {
                layout = R.layout.item_latest_article;
                break;
            }
            case 1: {
                layout = R.layout.item_latest_programs;
                break;
            }
            case 3: {
                layout = R.layout.layout_recommend_viewpager;
                break;
            }
            case 4: {
                layout = R.layout.layout_latest_foot_view;
                break;
            }
        }
        return layout;
    }

    @Override
    public void onBindHolder(ViewHolder holder, LatestEntity entity, int position) {
        // The type is read from the item through getItemViewType; an entity of the wrong class for
        // its type is not bound, so the holder keeps its inflated or last-bound content.
        int type = getItemViewType(position);
        switch (type) {
            case -1: {
                if (entity != null && entity instanceof LatestTop) {
                    onBindTitle(holder, (LatestTop) entity);
                }
                break;
            }
            case 0: {
                if (entity != null && entity instanceof Channel)
                    onBindArticle(holder, (Channel) entity);
                break;
            }
            case 1: {
                if (entity != null && entity instanceof ProgramMenu)
                    onBindProgram(holder, (ProgramMenu) entity, position);
                break;
            }
            case 3: {
                onBindTopPage(holder);
                break;
            }
            case 4: {
                onBindBottomMenu(holder);
                break;
            }
        }
    }

    private void onBindBottomMenu(ViewHolder holder) {
        TextView levelView = (TextView) holder.obtainView(R.id.change_study_difficulty);
        TextView sortView = (TextView) holder.obtainView(R.id.change_latest_sort);
        levelView.setOnClickListener(this);
        sortView.setOnClickListener(this);
    }

    private void onBindTopPage(ViewHolder holder) {
        ViewPager viewPager = (ViewPager) holder.obtainView(R.id.viewPager);
        CirclePageIndicator pageIndicator = (CirclePageIndicator) holder.obtainView(R.id.indicator);
        ImageView sign = (ImageView) holder.obtainView(R.id.sign);
        TextView group = (TextView) holder.obtainView(R.id.top_group);
        TextView wordBack = (TextView) holder.obtainView(R.id.top_back_word);
        TextView answers = (TextView) holder.obtainView(R.id.top_answers);
        TextView read = (TextView) holder.obtainView(R.id.top_read);
        TextView book = (TextView) holder.obtainView(R.id.top_book);
        RelativeLayout.LayoutParams viewPagerLayoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // The banner is a third of the screen width tall, e.g. 360 px on a 1080 px wide screen.
        viewPagerLayoutParams.height = screenWidth / 3;
        viewPager.setLayoutParams(viewPagerLayoutParams);
        // The pager adapter is attached only once per ViewPager, so rebinding the same holder does
        // not reset the current page.
        if (viewPager.getAdapter() == null)
            viewPager.setAdapter(picPagerAdapter);
        if (null != onPageChangeListener) {
            // Removing before adding means repeated binds never attach the same listener twice.
            viewPager.removeOnPageChangeListener(onPageChangeListener);
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
        pageIndicator.setViewPager(viewPager);
        sign.setOnClickListener(this);
        group.setOnClickListener(this);
        wordBack.setOnClickListener(this);
        answers.setOnClickListener(this);
        read.setOnClickListener(this);
        book.setOnClickListener(this);
        // Indicators are cleared and rebuilt from the pager adapter's current count on each bind,
        // so the dots match the banner list as of the latest bind.
        pageIndicator.removeAllViews();
        pageIndicator.addIndicator(picPagerAdapter.getCount());
    }

    private void onBindProgram(ViewHolder holder, ProgramMenu entity, int position) {
        ImageView image = (ImageView) holder.obtainView(R.id.menu_image);
        TextView title = (TextView) holder.obtainView(R.id.menu_title);
        View playCost = holder.obtainView(R.id.play_cost);
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        imageLayoutParams.height = programPicHeight;
        image.setLayoutParams(imageLayoutParams);
        Images.getInstance().display(entity.lmpic, image);
        title.setText(entity.catname);
        // The first five positions get two-line titles and later ones a single line; both
        // setMaxLines and setLines are set because the holder may last have been sized for the
        // other case.
        if (position < 5) {
            title.setMaxLines(2);
            title.setLines(2);
        } else {
            title.setMaxLines(1);
            title.setLines(1);
        }
        // A playcost of 0 hides the play_cost marker; any other value shows it.
        if (entity.playcost == 0) playCost.setVisibility(View.GONE);
        else playCost.setVisibility(View.VISIBLE);
    }

    private void onBindArticle(ViewHolder viewHolder, Channel entity) {
        ImageView image = (ImageView) viewHolder.obtainView(R.id.article_image);
        TextView title = (TextView) viewHolder.obtainView(R.id.article_title);
        TextView catName = (TextView) viewHolder.obtainView(R.id.article_cat_name);
        TextView updateTime = (TextView) viewHolder.obtainView(R.id.article_update_time);
        Images.getInstance().display(entity.getImage(), image);
        title.setText(entity.title);
        catName.setText(entity.catname);
        updateTime.setText(entity.updatetime);
    }

    private void onBindTitle(ViewHolder viewHolder, LatestTop entity) {
        TextView title = (TextView) viewHolder.obtainView(R.id.top_title);
        TextView moveView = (TextView) viewHolder.obtainView(R.id.move);
        title.setText(entity.channel);
        // Stores the LatestTop on the view so the shared onClick can tell which header was tapped.
        moveView.setTag(entity);
        moveView.setOnClickListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entity's own latest type, so those values must match the cases in
        // bindView and onBindHolder.
        return getItem(position).getLatestType();
    }

    @Override
    public void onClick(View v) {
        // Every listener this adapter sets points here; ids not listed below are ignored.
        switch (v.getId()) {
            case R.id.change_latest_sort:
                if (latestPopup != null) latestPopup.showPop(activity, v);
                break;
            case R.id.change_study_difficulty:
                EventBus.getDefault().post(StudyLevelShowDialog.entity);
                break;
            case R.id.move:
                LatestTop top = (LatestTop) v.getTag();
                // Order of checks: a non-zero catid comes first. Catid 16518 calls
                // MainActivity.checkVipCourse when AppManager returns a MainActivity and otherwise
                // opens WeiClassroomActivity; any other catid opens its category page. After that,
                // is_reader, then is_video, and otherwise the article menu.
                if (top.catid != 0) {
                    if (top.catid == 16518) {
                        MainActivity mainActivity = AppManager.getActivity(MainActivity.class);
                        if (mainActivity != null) mainActivity.checkVipCourse();
                        else WeiClassroomActivity.launch(v.getContext());
                    } else {
                        ProgramSecondaryActivity.launch(activity, top.channel, String.valueOf(top.catid));
                    }
                } else if (top.is_reader == 1) {
                    ReadArticleActivity.launch(activity);
                } else if (top.is_video == 1) {
                    LatestArticleVideoActivity.launch(activity);
                } else {
                    LatestArticleMenuActivity.launch(activity);
                }
                break;
            case R.id.sign:
                SignActivity.launch(activity);
                break;
            case R.id.top_group:
                GroupDiscoveryActivity.launch(activity);
                // Each shortcut opens its page and then records a TempEvent under a fixed key.
                TempEvent.e(activity, "group");
                break;
            case R.id.top_back_word:
                MemorizingWordHomeActivity.launch(activity);
                TempEvent.e(activity, "recite_word");
                break;
            case R.id.top_answers:
                HomeSearchActivity.Companion.launch(activity);
                TempEvent.e(activity, "search");
                break;
            case R.id.top_read:
                ReadArticleActivity.launch(activity);
                TempEvent.e(activity, "read");
                break;
            case R.id.top_book:
                MyBookCollectActivity.launch(activity);
                TempEvent.e(activity, "book");
                break;
        }
    }
}
