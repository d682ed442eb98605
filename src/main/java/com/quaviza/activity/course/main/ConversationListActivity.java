/*
 * Shows one course as a two-page pager, a summary page and a chapter list page, under a header
 * filled from the server. onCreate builds or reuses the two fragments. getData then requests one
 * page of chapters and pushes the intro and the list into those fragments, and onFinish tells the
 * list fragment the request has ended. The follow button toggles the course's follow state in a
 * local database, then starts a silent sync.
 */
package com.quaviza.activity.course.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.entity.CourseEntity;
import com.quaviza.entity.SchoolCourseDetailsEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.SyncDataUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityConversationListBinding;
import com.evbedor.lib.utils.GlideApp;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ConversationListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * 1-based page number sent as PageIndex; only page 1 shows the progress dialog.
     */
    public int pageIndex = 1;
    private CoursePageAdapter coursePageAdapter;
    private CourseEntity courseEntity;
    private ActivityConversationListBinding binding;

    /**
     * A null context or entity starts nothing; SINGLE_TOP reuses an instance already at the top of
     * the task instead of stacking another.
     */
    public static void launch(Context context, CourseEntity entity) {
        if (context == null || entity == null) return;
        Intent intent = new Intent(context, ConversationListActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("courseEntity", entity);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Pager pages in fixed order; CoursePageAdapter hands out these exact instances.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationListBinding.inflate(getLayoutInflater());
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(binding.getRoot());
        courseEntity = getIntent().getParcelableExtra("courseEntity");
        // Without a course entity there is nothing to load, so the activity closes before any
        // views are wired.
        if (courseEntity == null) {
            finish();
            return;
        }
        // Order matters: index 0 must be the summary and index 1 the chapter list, because the
        // casts in getData, onPageSelected and onClick rely on it.
        // After recreation the adapter keeps the fragments restored under the tags "f" + position,
        // so those instances are reused instead of new ones.
        Fragment restoredSummary = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment restoredCourseList = getSupportFragmentManager().findFragmentByTag("f1");
        fragments.add(restoredSummary != null ? restoredSummary : ConversationSummaryFragment.Companion.newInstance());
        fragments.add(restoredCourseList != null ? restoredCourseList : ConversationCourseListFragment.Companion.newInstance(courseEntity));
        coursePageAdapter = new CoursePageAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(coursePageAdapter);
        // The limit equals the page count, so neither page is dropped while the other is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Tab titles follow the same order as fragments: summary first, chapter list second.
        List<String> titles = new ArrayList<>();
        titles.add("详情");
        titles.add("目录");
        binding.indicator.setViewPager(binding.viewPager, titles);
        getData();
        binding.indicator.setOnPageChangeListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.ivMore1.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivBack1.setOnClickListener(this);
        binding.tvFollow.setOnClickListener(this);
        setFollow(courseEntity.isattention == 1);
        // Opens on the chapter list page rather than the summary.
        binding.viewPager.setCurrentItem(1, true);
    }

    void getData() {
        // On the first load, pageIndex 1 shows the dialog; pageIndex 2, from a pull-up, loads
        // without it.
        if (pageIndex == 1) showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("catid", courseEntity.catid);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("course_getnewslist", params, new RequestCallBack<SchoolCourseDetailsEntity>() {
            @Override
            public void onSuccess(ResponseInfo<SchoolCourseDetailsEntity> responseInfo) {
                // A missing result leaves the header and both pages unchanged.
                if (responseInfo == null || responseInfo.result == null) return;
                binding.tvName.setText(responseInfo.result.getChannel());
                binding.tvChapter.setText("章节：" + responseInfo.result.getRowcount());
                binding.tvNum.setText("人数：" + responseInfo.result.hits);

                Images.getInstance().display(responseInfo.result.getLmpic(), binding.ivThumb);
                // The same picture is shown plainly as the thumbnail and blurred as the header
                // background.
                GlideApp.with((Activity) getThis()).load(responseInfo.result.getLmpic()).apply(new RequestOptions().transform(new BlurTransformation(25, 3))).into(binding.ivHeadBg);
                ConversationSummaryFragment summaryFragment = (ConversationSummaryFragment) fragments.get(0);
                summaryFragment.setData(responseInfo.result.getIntro());
                ConversationCourseListFragment courseListFragment = (ConversationCourseListFragment) fragments.get(1);
                courseListFragment.setData(responseInfo.result.getList());
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // A failed later page is asked for again on the next pull-up.
                if (!isSuccess && pageIndex > 1) pageIndex--;
                ((ConversationCourseListFragment)fragments.get(1)).requestComplete();
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int current) {
        // Moving to the summary page hides the chapter list's bottom bar.
        if (current == 0) {
            ((ConversationCourseListFragment) fragments.get(1)).switchShowBottom(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private class CoursePageAdapter extends FragmentStateAdapter {

        public CoursePageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance from fragments instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    public void setFollow(boolean follow) {
        binding.tvFollow.setText(follow ? "已关注" : "关注");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.ivBack1:
                finish();
                break;
            case R.id.ivMore:
            case R.id.ivMore1:
                // When not logged in, isLoginAndGoLogin returns false and the click does nothing
                // more here.
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                if (binding.viewPager.getCurrentItem() == 0) {
                    binding.viewPager.setCurrentItem(1, true);
                }
                ((ConversationCourseListFragment) fragments.get(1)).switchShowBottom(true);
                break;
            case R.id.tvFollow:
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                attendCourse(courseEntity.isattention);
                break;
        }
    }

    /**
     * isCollect 0 means not followed yet: it sets isattention to 1, raises guanzhu (e.g. 5 to 6)
     * and saves the course. Any other value undoes both and deletes the saved row by catid. An
     * exception is printed, and any step after it, including the sync, is skipped.
     */
    private void attendCourse(int isCollect) {
        try {
            if (isCollect == 0) {
                courseEntity.isattention = 1;
                courseEntity.guanzhu += 1;
                CourseCollectDbAdapter.getInstance().saveCourseCollect(courseEntity);
                showToast("关注成功");
                setFollow(true);
            } else {
                courseEntity.isattention = 0;
                courseEntity.guanzhu -= 1;
                CourseCollectDbAdapter.getInstance().deleteCourseCollectInfo(courseEntity.catid);
                showToast("取消关注成功");
                setFollow(false);
            }
            SyncDataUtils.syncCourseSilent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
