/*
 * Shows recommended group categories as a single-choice list beside a pager that holds one
 * category fragment per entry. onCreate sets up the list and pager, then getData fetches the
 * categories from thread_recommendmtagnamelist; parseData binds them to the list, and initFragment
 * builds a fragment for each entry from its type. Tapping a category moves the pager to the page
 * at the same position, and bt_notVerifyGroup opens the group creation guide.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quaviza.adapter.GroupCategoryAdapter;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.entity.GroupCategoryEntity;
import com.quaviza.fragment.GroupCategoryFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.JsonUtils;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupDiscoveryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Activity context;
    TextView titlecontent;
    RelativeLayout title;
    ImageView titlegoback;
    Button bt_notVerifyGroup;
    ListView menulistview;
    Scroll_ViewPager viewPager;
    SimpleBaseFragmentAdapter fragmentAdapter;
    GroupCategoryAdapter categoryAdapter;

    /**
     * Returns silently on a null context; SINGLE_TOP avoids stacking a second copy of this screen
     * on top of itself.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GroupDiscoveryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_discovery_group);
        initView();
        getData();
    }

    private void initView() {
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        title = (RelativeLayout) findViewById(R.id.title);
        menulistview = (ListView) findViewById(R.id.menu_category_option_listview);
        // Single choice keeps one category highlighted; row 0 is checked up front to match the
        // pager's first page.
        menulistview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        viewPager = (Scroll_ViewPager) findViewById(R.id.vp_pager);
        // The pager is locked, and its page changes come from onItemClick.
        viewPager.setLocked(true);
        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        categoryAdapter = new GroupCategoryAdapter();
        menulistview.setAdapter(categoryAdapter);
        menulistview.setOnItemClickListener(this);
        menulistview.setItemChecked(0, true);

        bt_notVerifyGroup = (Button) findViewById(R.id.bt_notVerifyGroup);
        bt_notVerifyGroup.setOnClickListener(this);
    }


    /**
     * Sends no parameters; the failure and finish callbacks only defer to the base class, so a
     * failed load leaves the list and pager empty.
     */
    private void getData() {
        JVolleyUtils.getInstance().send("thread_recommendmtagnamelist",
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        if (info == null) {
                            return;
                        }
                        parseData(true, "" + String.valueOf(info.result));
                    }

                    @Override
                    public void onFailure(UltimateError UError) {
                        super.onFailure(UError);
                    }

                    @Override
                    public void onFinish(boolean fromSuccess) {
                        super.onFinish(fromSuccess);
                    }
                }
        );
    }

    /**
     * Builds one fragment per non-null category from its type as a string; an empty list returns
     * without touching the pager.
     */
    private void initFragment(List<GroupCategoryEntity> dataEntities) {
        if (dataEntities.isEmpty()) {
            return;
        }
        List fragments = new ArrayList<>();
        for (GroupCategoryEntity entity : dataEntities) {
            if (entity == null) {
                continue;
            }
            // Null entries are skipped here but are still bound to the category list, so list
            // positions match pages only when no entry is null.
            fragments.add(GroupCategoryFragment.getFragment(String.valueOf(entity.getType())));
        }
        fragmentAdapter.bindData(true, fragments);
    }

    /**
     * Both adapters are bound with true regardless of isRefresh; parse exceptions are logged and
     * leave the views as they were.
     */
    private void parseData(boolean isRefresh, final String res) {
        try {
            List<GroupCategoryEntity> dataEntities = JsonUtils.GsonToList("" + res, GroupCategoryEntity.class);
            if (dataEntities == null) {
                return;
            }
            categoryAdapter.bindData(true, dataEntities);
            initFragment(dataEntities);
        } catch (Exception e) {
            LogUtils.d("---->api desc error:" + e);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.bt_notVerifyGroup:
                GroupCreateGuideActivity.launch(context);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passing false switches pages without the scroll animation; the list position is used
        // directly as the page index.
        viewPager.setCurrentItem(position, false);
    }
}
