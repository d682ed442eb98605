/*
 * Shows a scrollable tab bar over a pager of course lists, with one tab for each category level
 * that the "v9_news_getclasslevel" request returns. launch() passes a search key and a preferred
 * level as intent extras. onCreate builds the views and an empty adapter, then sends the request.
 * On success, parseData rebuilds the shared fragment and title lists and binds them to the
 * adapter. The tab whose level matches the requested level is moved to the front, so it is the
 * page shown first.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.entity.CourseCategoryEntity;
import com.quaviza.fragment.AppBarActivityFragment;
import com.quaviza.fragment.LazyBaseFragment;
import com.quaviza.fragment.SchoolCourseListFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolCourseSelectActivitity extends BaseActivity implements View.OnClickListener{

	  private static final String KEY_ID = "searchtype";
	  private static final String KEY_LEVEL = "pointLevel";

	    /**
	     * A null context makes this a no-op. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already
	     * at the top of the task instead of stacking a second one.
	     */
	    public static void launch(Context context, int key, int level) {
	        if (context == null) {
	            return;
	        }
				 Intent intent=new Intent(context,SchoolCourseSelectActivitity.class);
				 intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 intent.putExtra(KEY_ID,key);
				 intent.putExtra(KEY_LEVEL,level);
			     context.startActivity(intent);
	    }

	 Activity context;
	 ImageView titlegoback;
	 AppBarLayout appbar;
	 TabLayout tabs;
	 ViewPager vppager;
	 SimpleBaseFragmentAdapter adapter;
	 /**
	  * Kept index-aligned with fragmentTitles: parseData clears both together and inserts into
	  * both at the same position.
	  */
	 final List<LazyBaseFragment> fragmentList = new ArrayList<>();
	 final List<CharSequence> fragmentTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_school_project_select);
        initView();
        getData();
    }

	private void initView() {

		titlegoback = (ImageView) findViewById(R.id.title_goback);
		titlegoback.setOnClickListener(this);
		appbar = (AppBarLayout) findViewById(R.id.appbar);
		tabs = (TabLayout) findViewById(R.id.tabs);
		tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
		vppager = (ViewPager) findViewById(R.id.vp_pager);
		vppager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Marks the newly selected page visible so that its lazy fragment loads when
                    // the user swipes to it; an empty or short list throws here and the error is
                    // swallowed.
                    adapter.getFragmentsList().get(position).setUserVisibleHint(true);
                } catch (Exception e) {
                }
            }
        });
		adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
		adapter.bindTitle(true, fragmentTitles);
		vppager.setAdapter(adapter);
	}

    private void getData() {
		JsonObject param = new JsonObject();
		// A missing extra sends key 0.
		param.addProperty("key", getIntent().getIntExtra(KEY_ID, 0));
		JVolleyUtils.getInstance().send("v9_news_getclasslevel", param,
				new RequestCallBack<List<CourseCategoryEntity>>() {

					@Override
					public void onStart() {
						super.onStart();
						LogUtils.d("---->method:v9_news_getclasslevel");
						LogUtils.d("---->params:" + param);
						
					}
					@Override
					public void onSuccess(
							ResponseInfo<List<CourseCategoryEntity>> responseInfo) {
						// A null response or result leaves the pager with no tabs.
						if(responseInfo == null || responseInfo.result == null){
							return;
						}
						parseData(responseInfo.result);
					}
					@Override
					public void onFinish(boolean isFinished) {
						super.onFinish(isFinished);
					}
				});

	}


    private void parseData(List<CourseCategoryEntity> responseInfo) {
		if(responseInfo == null){
			return;
		}
		try {
			fragmentTitles.clear();
			fragmentList.clear();
			for (int i = 0; i < responseInfo.size(); i++) {
				CourseCategoryEntity data = responseInfo.get(i);
				if(data==null){
					continue;
				}
				// Every tab gets the same search key and its own category level, and is tied to
				// the shared app bar.
				AppBarActivityFragment fragment = SchoolCourseListFragment.getFragment(getIntent().getIntExtra(KEY_ID, 0),data.getLevel()).attachAppBar(appbar);
				// A matching level goes to index 0. Example: levels 1, 2, 3 with requested level 2
				// give tab order 2, 1, 3; if several levels match, the last one processed ends up
				// first.
				if(data.getLevel() == getIntent().getIntExtra(KEY_LEVEL, 0)){
					fragmentList.add(0,fragment);
					fragmentTitles.add(0,""+data.getTitle());
				}else{
					fragmentList.add(fragment);
					fragmentTitles.add(""+data.getTitle());
				}
	
			}
			if(!fragmentList.isEmpty()){
				// Only the first page starts loading at once; the others wait until onPageSelected
				// marks them visible.
				fragmentList.get(0).startLazyMode();
			}
			adapter.bindTitle(true, fragmentTitles);
			adapter.bindData(true, fragmentList);
			// Called after both binds so the tabs take their titles from the filled adapter; any
			// exception above leaves the tabs as they were.
			tabs.setupWithViewPager(vppager);
		} catch (Exception ignored) {
		}
    }

	 @Override
	    public void onClick(View v) {
	        switch (v.getId()) {

			case R.id.title_goback:
				finish();
				break;
			default:
				break;
			}
	    }

}
