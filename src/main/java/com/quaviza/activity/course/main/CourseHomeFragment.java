/*
 * Shows a course home grid: getData loads a CatEntity through KVolley, and its menu items are
 * bound into CourseHomeAdapter inside a RecyclerView whose column count follows screen
 * orientation. Tapping an item opens an activity chosen by the item's url_type. Tapping the sign
 * button opens the sign-in screen. When the fragment becomes visible, it fetches today's study
 * time into the first list item. It then checks whether to show a once-a-day sign-in prompt. The
 * last CatEntity is cached so that initView, which reruns on configuration change, can rebuild the
 * list without a network call.
 */
package com.quaviza.activity.course.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.TempEvent;
import com.quaviza.USTV.USTVHomeAct;
import com.quaviza.activity.MingzhuListAct;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.activity.composition.EnPhotoHomeActivity;
import com.quaviza.activity.course.HomeListenerTrainActivity;
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity;
import com.quaviza.activity.course.MoreCourseActivity;
import com.quaviza.activity.course.adapter.CourseHomeAdapter;
import com.quaviza.activity.course.entity.CatEntity;
import com.quaviza.activity.course.entity.ICourse;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.sign.SignConfig;
import com.quaviza.activity.video.sign.VideoSignInActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.beikao.BeikaoHomeAct;
import com.quaviza.daily_spoken.DailySpokenHomeAct;
import com.quaviza.dialog.StudyVideoDialog;
import com.quaviza.dubbing.DubbingHomeActivity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.phonetic.PhoneticHomeListActivity;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentCourseHomeBinding;

public class CourseHomeFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Assigned in onCreateView; the request callbacks in getData still check it for null before
     * touching the refresh spinner.
     */
    private FragmentCourseHomeBinding binding;
    /**
     * Replaced on every initView call, so span lookups, clicks and data callbacks always use the
     * adapter currently attached to the RecyclerView.
     */
    private CourseHomeAdapter courseHomeAdapter;
    /**
     * Holds the last response from getData; a null result overwrites it with null, so a later
     * rotation rebinds nothing.
     */
    private CatEntity catEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCourseHomeBinding.inflate(inflater);
        // initView must run before getData, because getData's success callback writes into
        // courseHomeAdapter.
        initView();
        getData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until onCreateView has run; once it exists, its finish state is
        // re-evaluated on every resume.
        if (courseHomeAdapter != null) {
            courseHomeAdapter.updateIsFinish();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, while the adapter is still null;
        // getTodayStudyDuration returns early in that case.
        if (isVisibleToUser) {
            getTodayStudyDuration();
        }
    }

    private void getTodayStudyDuration() {
        // No request is made until list data exists, so when the first visibility comes before
        // loading finishes, neither the study time nor the sign prompt is handled for that visit.
        if (courseHomeAdapter == null || courseHomeAdapter.dataList.isEmpty()) {
            return;
        }
        JVolleyUtils.getInstance().send("listen_video_gettodaytime", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo.result != null) {
                    JsonObject jsonObject = responseInfo.result.getAsJsonObject();
                    jsonObject.get("plan_time").getAsInt();
                    int today_time = jsonObject.get("today_time").getAsInt();
                    // Rechecked inside the callback because the list is read again when the reply
                    // arrives. Item 0 is cast to CatEntity.SignInItem, so the first menu item must
                    // be that type or the cast throws.
                    if (!courseHomeAdapter.dataList.isEmpty()) {
                        ((CatEntity.SignInItem) courseHomeAdapter.dataList.get(0)).today_time = today_time;
                        courseHomeAdapter.updateItem(0);
                    }
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // onFinish runs whether or not the request succeeded, so the sign-in check happens
                // even after a failed time request.
                checkSignable();
            }
        });
    }

    private void checkSignable() {
        boolean todayTipSign = SignConfig.getInstance().todayIsTipSign();
        if (!todayTipSign) {
            if (SentenceDaoManager.getInstance().getTodaySignable()) {
                // The prompt time is stored before the dialog is shown, so later visibility
                // changes the same day see todayIsTipSign as true and skip the dialog.
                SignConfig.getInstance().putLastTipSignTime();
                new StudyVideoDialog(context).setNegativeButton("立即打卡", view -> {
                    VideoSignInActivity.launch(context);
                }).show();

            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout manager and adapter for the new orientation, then rebinds from the
        // cached catEntity.
        initView();
    }

    private void initView() {
        GridLayoutManager layoutManager;
        // Portrait uses two columns and landscape three. The listed view types take the full row;
        // all others take one cell. For example, in portrait type 4 gets span 1 and shares a row,
        // while type 21 gets span 2 and fills its row.
        if (ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup reads the field at layout time; by then the new adapter has
                    // already been assigned below.
                    int viewType = courseHomeAdapter.getItemViewType(position);
                    // full-width item types
                    switch (viewType) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                        case 21:
                        case 22:
                        case 42:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = courseHomeAdapter.getItemViewType(position);
                    // full-width item types
                    switch (viewType) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                        case 21:
                        case 22:
                        case 42:
                            return 3;
                        default:
                            return 1;
                    }
                }
            });
        }
        binding.recyclerView.setLayoutManager(layoutManager);

        courseHomeAdapter = new CourseHomeAdapter(getActivity());
        courseHomeAdapter.setOnItemClickListener(this);
        courseHomeAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(courseHomeAdapter);

        // Pull-to-refresh reruns the same load, which also drives the spinner through the
        // callbacks.
        binding.srLayout.setOnRefreshListener(this::getData);

        // On the first call catEntity is still null and the list stays empty until getData
        // succeeds.
        if (catEntity != null) {
            courseHomeAdapter.bindData(true, catEntity.getMenuItemList());
        }
    }

    private void getData() {
        // onStart shows the refresh spinner and onFinish hides it, whether the load succeeds or
        // fails.
        KVolley.getCourseAndVideoList(new RequestCallBack<CatEntity>() {
            @Override
            public void onStart() {
                if (binding != null)
                    binding.srLayout.setRefreshing(true);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                if (binding != null)
                    binding.srLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ResponseInfo<CatEntity> responseInfo) {
                catEntity = responseInfo.result;
                if (catEntity == null) return;
                courseHomeAdapter.bindData(true, catEntity.getMenuItemList());
            }
        });
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Only VideoEntity items navigate; a url_type with no matching case does nothing. Cases 1
        // and 2 open the same activity on different tabs.
        ICourse iCourse = courseHomeAdapter.getItem(position);
        if (iCourse instanceof VideoEntity) {
            switch (((VideoEntity) iCourse).url_type) {
                case 1:
                    MoreCourseActivity.launch(context, R.id.tab_left, true);
                    break;
                case 2:
                    MoreCourseActivity.launch(context, R.id.tab_right, true);
                    break;
                case 4:
                    ConversationActivity.Companion.launch(context);
                    break;
                case 5:
                    // The word screen opens only when this check returns true.
                    if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                        MemorizingWordHomeActivity.launch(context);
                    }
                    break;
                case 6:
                    EnPhotoHomeActivity.launch(context);
                    break;
                case 7:
                    BeikaoHomeAct.Companion.launch(context);
                    break;
                case 9:
                    ReadArticleActivity.launch(context);
                    TempEvent.e(context, "home_shuangyuyuedu");
                    break;
                case 10:
                    // A stored value of 0, which is also the default when nothing is saved, opens
                    // the grade selection screen; any other value goes straight to
                    // HomeListenerTrainActivity.
                    int termLevel = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, Integer.valueOf(0)).intValue();
                    if (termLevel == 0) {
                        ListenerTrainGradleSelectActivity.launch(context);
                    } else {
                        HomeListenerTrainActivity.launch(context);
                    }
                    break;
                case 3:
                    PhoneticHomeListActivity.launch(context);
                    break;
                case 8:
                    DubbingHomeActivity.Companion.launch(context);
                    // return here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                case 13:
                    DailySpokenHomeAct.Companion.launch(context);
                    return;
                case 11:
                    // The list screen receives a JsonObject carrying only a title property.
                    JsonObject page = new JsonObject();
                    page.addProperty("title", "全部");
                    MingzhuListAct.Companion.launch(context, page);
                    break;
                case 12:
                    USTVHomeAct.Companion.launch(context);
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        int id = view.getId();
        // Only the sign button's child clicks are handled; clicks on other child views are
        // ignored.
        if (id == R.id.sign_btn) {
            VideoSignInActivity.launch(getActivity());
        }
    }

}
