/*
 * Hosts a course practice screen with three tabbed pages: my courses, completed, and ranking. Each
 * page is built from the type id and title passed in the launch intent, and the first page also
 * gets a level. The static launch sends the user to category selection first when no level is
 * chosen for the type. Tabs drive the pager, and the add button is visible only on the first tab.
 * A lazily built popup menu offers the blank-word dialog, category selection, sharing, a theme
 * toggle and the customer service center.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.WordBlankDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.fragment.CourseRankingContainerFragment;
import com.quaviza.fragment.CourseSelectCategoryFrag;
import com.quaviza.fragment.SchoolProjectFinishFragment;
import com.quaviza.fragment.SchoolProjectMineFragment;
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SchoolProjectPracticeActivity extends BaseActivity implements View.OnClickListener {
    Activity context;
    ImageView titlegoback;
    TextView titlecontent;
    ImageView titlesetting;
    Scroll_ViewPager vppager;
    TabLayout tabLayout;
    AppBarLayout appBarLayout;
    FloatingActionButton fab_add;
    SimpleBaseFragmentAdapter adapter;
    List<Fragment> fragmentList;
    PopupWindow popupWindow;

    /**
     * Intent extra keys shared by launch, initView and the menu, so a change here must stay
     * consistent across all of them.
     */
    private static final String KEY_TITLE = "searchTitle";
    private static final String KEY_ID = "searchtype";
    private static final String KEY_LEVEL = "searchLevel";
    private static final List<String> titles = Arrays.asList(
            "我的课程", "已完成", "排行榜"
    );

    /**
     * Returns silently for a null context or a negative type. Without a selected category for the
     * type, it opens category selection instead of this screen.
     */
    public static void launch(Context context, int searchtype, String searchtitle) {
        if (context == null || searchtype < 0)
            return;
        if (!(CourseSelectCategoryFrag.checkSelected(searchtype))) {
            CourseSelectCategoryFrag.launch(context, searchtype, searchtitle);
            return;
        }
        launch(context, searchtype, searchtitle, CourseSelectCategoryFrag.getCheckedLevel(searchtype));
    }

    public static void launch(Context context, int searchtype, String searchtitle, int searchlevel) {
        Intent intent = new Intent(context, SchoolProjectPracticeActivity.class);
        intent.putExtra(KEY_ID, searchtype);
        // Prefixing "" turns a null title into the text "null" instead of storing null.
        intent.putExtra(KEY_TITLE, "" + searchtitle);
        intent.putExtra(KEY_LEVEL, searchlevel);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen
        // in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_school_project_practice);
        initView();
    }

    private void initView() {
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        titlecontent.setText("" + getIntent().getStringExtra(KEY_TITLE));
        titlesetting = (ImageView) findViewById(R.id.title_setting);
        titlesetting.setOnClickListener(this);
        vppager = (Scroll_ViewPager) findViewById(R.id.vp_pager);
        vppager.setLocked(true);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        fab_add = (FloatingActionButton) findViewById(R.id.fab_add);
        fab_add.setOnClickListener(this);
        fragmentList = new ArrayList<>();
        // The first page needs both type and level, while the other two pages only take the type.
        // All three attach the app bar.
        fragmentList.add(SchoolProjectMineFragment.getFragment(getIntent().getIntExtra(KEY_ID, 0), getIntent().getIntExtra(KEY_LEVEL, 0)).attachAppBar(appBarLayout));
        fragmentList.add(SchoolProjectFinishFragment.getFragment(getIntent().getIntExtra(KEY_ID, 0)).attachAppBar(appBarLayout));
        fragmentList.add(CourseRankingContainerFragment.getFragment(getIntent().getIntExtra(KEY_ID, 0)).attachAppBar(appBarLayout));
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        vppager.setAdapter(adapter);
        // Titles are bound in the same order as fragmentList, so tab n is labelled with
        // titles.get(n).
        adapter.bindTitle(true, titles);
        adapter.bindData(true, fragmentList);
        // Tabs are generated from the adapter's titles, so the adapter must be bound before this
        // call.
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages without animation, and the add button shows only on tab 0, my
                // courses.
                vppager.setCurrentItem(tab.getPosition(), false);
                fab_add.setVisibility(tab.getPosition() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Puts the tab indicator on the first tab to match the pager's starting page.
        tabLayout.setScrollPosition(0, 0, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                onBackPressed();
                break;
            case R.id.title_setting:
                showMenu(v);
                break;
            case R.id.fab_add:
                // Opens course selection for the same type and level this screen was launched
                // with.
                SchoolCourseSelectActivitity.launch(context, getIntent().getIntExtra(KEY_ID, 0), getIntent().getIntExtra(KEY_LEVEL, 0));
                break;
        }
    }

    private void showMenu(View view) {
        // The popup is built once and reused. The theme item's checked state, text and icon are
        // read from isNight only at build time.
        if (popupWindow == null) {
            View menu_VIEW = View.inflate(context, R.layout.menu_listen_setting, null);
            menu_VIEW.findViewById(R.id.menu0).setOnClickListener(menuClickListener);
            menu_VIEW.findViewById(R.id.menu1).setOnClickListener(menuClickListener);
            menu_VIEW.findViewById(R.id.menu2).setOnClickListener(menuClickListener);
            menu_VIEW.findViewById(R.id.menu3).setOnClickListener(menuClickListener);
            menu_VIEW.findViewById(R.id.menu4).setOnClickListener(menuClickListener);
            CheckedTextView menu3 = (CheckedTextView) menu_VIEW.findViewById(R.id.menu3);
            menu3.setChecked(isNight);
            menu3.setText(menu3.isChecked() ? "夜间模式" : "日间模式");
            menu3.setCompoundDrawablesWithIntrinsicBounds(isNight ? R.drawable.new_menu_night : R.drawable.new_menu_light, 0, 0, 0);
            // Passing true makes the popup focusable, with a transparent background drawable.
            popupWindow = new PopupWindow(menu_VIEW, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Tapping the settings icon toggles the popup; it is shown 20dp to the left of the anchor.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view, -DensityUtil.dip2px(context, 20), 0);
        } else {
            popupWindow.dismiss();
        }
    }

    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.menu0:
                    WordBlankDialog.launch(context, null);
                    break;
                case R.id.menu1:
                    CourseSelectCategoryFrag.launch(context, getIntent()
                            .getIntExtra(KEY_ID, 0), getIntent().getStringExtra(KEY_TITLE));
                    break;
                case R.id.menu2:
                    new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getTingShare()).show();
                    break;
                case R.id.menu3:
                    changeTheme();
                    break;
                case R.id.menu4:
                    CustomServiceCenterActivity2.launch(getThis(), "客服中心");
                    break;
            }
            // The popup is showing whenever one of its items is tapped, so this call takes the
            // dismiss branch.
            showMenu(v);
        }
    };
}
