/*
 * Shows a screen for today's video updates with a difficulty filter in its title bar. Tapping the
 * filter label opens a drop-down of six entries. Choosing one relabels the filter, stores the
 * level and broadcasts it on the default EventBus as a VideoLevelUpdate, so other listeners can
 * reload their lists.
 */
package com.quaviza.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.message.VideoLevelUpdate;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPagerActivity extends BaseActivity {

    /**
     * Menu order matters: the list position picked in the pop-up is used directly as the level
     * number, with the first entry meaning no filter.
     */
    public static final List<MenuPopWindow.MenuItem> MenuTitles = Arrays.asList(new MenuPopWindow.MenuItem[]{
            new MenuPopWindow.MenuItem(0, "全部"),
            new MenuPopWindow.MenuItem(0, "容易"),
            new MenuPopWindow.MenuItem(0, "偏易"),
            new MenuPopWindow.MenuItem(0, "适中"),
            new MenuPopWindow.MenuItem(0, "偏难"),
            new MenuPopWindow.MenuItem(0, "困难")
    });
    TextView mLevelSpinner;
    TextView mTitleContent;
    /**
     * -1 means no level filter; otherwise 1 to 5, matching the menu position.
     */
    public int currentLevel = -1;
    private MenuPopWindow pop;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VideoPagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_video_pager);
        mLevelSpinner = (TextView) findViewById(R.id.level_spinner);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        mLevelSpinner.setOnClickListener(this::onViewClicked);
        mTitleContent.setText("今日更新");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.level_spinner:
                showDetailMenu(mLevelSpinner);
                break;
        }
    }

    /**
     * A new pop-up is built on every open; the listener reads the pop field, which has already
     * been assigned by the time any item can be tapped.
     */
    public void showDetailMenu(View v) {
        pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                MenuPopWindow.MenuItem item = MenuTitles.get(position);
                mLevelSpinner.setText(item.title);
                // Position 0 becomes -1, and other positions pass through, so tapping the fourth
                // entry (position 3) posts level 3.
                currentLevel = position == 0 ? -1 : position;
                EventBus.getDefault().post(new VideoLevelUpdate(currentLevel));
                pop.dismiss();
            }
        });
        pop.bindMenuData(true, MenuTitles);
        // Shifts the drop-down up by 7dp, converted to pixels for this screen's density, so it
        // overlaps the bottom of the anchor label.
        pop.showAsDropDown(v, 0, -DensityUtil.dip2px(this, 7));
    }

}
