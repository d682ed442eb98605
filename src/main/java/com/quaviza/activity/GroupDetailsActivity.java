/*
 * Displays one group, identified by the integer extra under GID_KEY (0 when absent), with its
 * logo, name, up to four managers and three tabbed topic lists. onCreate builds the tabs and their
 * fragments first, then getData fetches the group info, which sets the publish button mode and the
 * join state. The join button, the arrow and the publish checks all read state set by
 * changeGroupJoinState. That method is driven by the info response, by joinGroup and by
 * GroupEntity events from EventBus for this same group id.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.GroupInfoEntity;
import com.quaviza.entity.GroupJoinRespEntity;
import com.quaviza.fragment.TopicListFragment;
import com.quaviza.fragment.TopicMasterListFragment;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.design.DesignViewUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 小组详情
 * */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key holding the group id; every read of it falls back to 0.
     */
    private static final String GID_KEY = "gid";

    RoundedImageView group_icon;
    TextView group_name, tv_manager_value;
    CheckedTextView group_join, bt_publish;
    View iv_arrow;
    AppBarLayout appbar;
    ViewPager pager;
    TabLayout tabs;
    ImageView title_goback;
    LoadingDialog loadingDialog;
    SimpleBaseFragmentAdapter fragmentAdapter;

    /**
     * SINGLE_TOP lets an instance already on top of the task receive the intent instead of a new
     * one being created.
     */
    public static void launch(Context context, int group_id) {
        Intent intent = new Intent(context, GroupDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(GID_KEY, group_id);
        context.startActivity(intent);
    }

    /**
     * Builds the intent without starting it and without SINGLE_TOP, for callers that start it
     * themselves.
     */
    public static Intent generateIntent(Context context, int gid) {
        Intent intent = new Intent(context, GroupDetailsActivity.class);
        intent.putExtra(GID_KEY, gid);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_group_details);
        initView();
        getData();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        EventBus.getDefault().register(this);
        title_goback = findViewById(R.id.title_goback);
        title_goback.setOnClickListener(this);

        bt_publish = findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(this);

        findViewById(R.id.topic_header).setOnClickListener(this);
        group_icon = findViewById(R.id.group_icon);
        group_name = findViewById(R.id.group_name);

        tv_manager_value = findViewById(R.id.tv_manager_value);

        group_join = findViewById(R.id.group_join);
        group_join.setOnClickListener(this);
        // Both join views stay hidden until the join state is known from the server response or an
        // event.
        group_join.setVisibility(View.GONE);
        iv_arrow = findViewById(R.id.iv_arrow);
        iv_arrow.setVisibility(View.GONE);

        appbar = findViewById(R.id.appbar);
        tabs = findViewById(R.id.tabs);
        pager = findViewById(R.id.vp_pager);

        // When a tab is selected its fragment is told it is visible; any exception from the
        // lookup, the cast or the call is swallowed.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    ((Fragment) fragmentAdapter.getFragmentsList().get(position)).setUserVisibleHint(true);
                } catch (Exception ignored) {

                }
            }
        });
        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        pager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(pager);

        // Titles and fragments are paired by position, so both lists must keep the same order and
        // the same length of three; only the first fragment gets startLazyMode, and all three are
        // attached to the same app bar.
        fragmentAdapter.bindTitle(true, Arrays.asList("全部帖子", "精华区", "达人堂"));
        fragmentAdapter.bindData(true, Arrays.asList(TopicListFragment.newInstance(getIntent().getIntExtra(GID_KEY, 0), 0).attachAppBar(appbar).startLazyMode(),
                TopicListFragment.newInstance(getIntent().getIntExtra(GID_KEY, 0), 1).attachAppBar(appbar),
                TopicMasterListFragment.newInstance(getIntent().getIntExtra(GID_KEY, 0)).attachAppBar(appbar)));
    }

    /**
     * Kept so onDestroy can cancel the group info request if it is still running.
     */
    Call<ResEntity<GroupInfoEntity>> call;

    private void getData() {
        call = RetrofitService.getInstance().getGroupInfo(getIntent().getIntExtra(GID_KEY, 0));
        call.enqueue(new SimpleCallBack<GroupInfoEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<GroupInfoEntity>> call, Response<ResEntity<GroupInfoEntity>> response) {
                if (response.body() != null && response.body().data != null) {
                    groupInfoEntity = response.body().data;
                    bt_publish.setEnabled(true);
                    // An is_open of 0 checks the publish button, which onClick then treats as a
                    // reply-only group and refuses to open the topic editor, even for members.
                    bt_publish.setChecked(groupInfoEntity.is_open == 0);
                    group_name.setText(groupInfoEntity.name);
                    Images.getInstance().display(groupInfoEntity.logo, group_icon);
                    StringBuilder builder = new StringBuilder();
                    if (groupInfoEntity.manager_list != null && !groupInfoEntity.manager_list.isEmpty()) {
                        // At most four managers are listed: with six managers only the first four
                        // are examined. Entries that are null or have an empty username are
                        // skipped, so fewer lines can appear. Each name ends with a newline,
                        // including the last.
                        int endCount = groupInfoEntity.manager_list.size() > 4 ? 4 : groupInfoEntity.manager_list.size();
                        for (int i = 0; i < endCount; i++) {
                            GroupInfoEntity.ManagerListEntity managerEntity = groupInfoEntity.manager_list.get(i);
                            if (managerEntity != null && !TextUtils.isEmpty(managerEntity.username)) {
                                builder.append(managerEntity.username);
                                builder.append("\n");
                            }
                        }
                    }
                    tv_manager_value.setText(builder);
                    // Only an is_join of 1 counts as joined; any other value shows the join
                    // button.
                    changeGroupJoinState(groupInfoEntity.is_join == 1);
                }
            }
        });

    }

    GroupInfoEntity groupInfoEntity;

    /**
     * Joined hides the join button and shows the arrow; not joined does the reverse. The checked
     * flag is what onClick tests before sending a join request or allowing a topic.
     */
    private void changeGroupJoinState(boolean hasJoin) {
        group_join.setVisibility(hasJoin ? View.GONE : View.VISIBLE);
        group_join.setChecked(hasJoin);
        iv_arrow.setVisibility(hasJoin ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupEntity entity) {
        if (entity == null)
            return;
        // Events for other groups are ignored, so joining a different group does not change this
        // screen.
        if (entity.getTagid() != getIntent().getIntExtra(GID_KEY, 0))
            return;
        switch (entity.getAction()) {
            case GROUP_ADD:
                changeGroupJoinState(true);
                break;
            case GROUP_REMOVE:
                changeGroupJoinState(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the info request is tracked and cancelled here; unregistering afterwards stops
        // further GroupEntity deliveries to this activity.
        if (call != null && !call.isCanceled())
            call.cancel();
        EventBus.getDefault().unregister(this);
    }

    private boolean canPublishTopic() {
        // Publishing needs either a stored email or a stored phone; when both are empty it is
        // refused.
        return !TextUtils.isEmpty(SPUtil.get("set_user_email", "")) || !TextUtils.isEmpty(SPUtil.get("set_user_phone", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.topic_header:
                GroupInfoActivity.launch(context, getIntent().getIntExtra(GID_KEY, 0));
                break;
            case R.id.bt_publish:
                // Order matters: the reply-only check wins first, then membership, then the
                // contact requirement.
                if (bt_publish.isChecked()) {
                    showToast("本小组只支持回帖，您可以在交流区的小组里发帖。");
                } else if (group_join.isChecked()) {
                    if (canPublishTopic()) {
                        PublishTopicActivity.Launch(this, getIntent().getIntExtra(GID_KEY, 0));
                    } else {
                        DesignViewUtils.showSnack(getWindow().getDecorView(), "需要绑定邮箱或者手机号!");
                    }
                } else {
                    showToast("请先加入小组");
                }
                break;
            case R.id.group_join:
                // A checked button means already joined, so no second request is sent.
                if (!group_join.isChecked())
                    joinGroup(getIntent().getIntExtra(GID_KEY, 0));
                break;
        }
    }

    private void joinGroup(final int groupId) {
        // The loading dialog is dismissed on every response path, including an empty body or data,
        // and is switched to its failure state when the request fails.
        loadingDialog.showLoading("加入中...");
        String userName = BaseApplication.getInstance().userName;
        RetrofitService.getInstance().joinGroup(userName, groupId).enqueue(new SimpleCallBack<GroupJoinRespEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<GroupJoinRespEntity>> call, Response<ResEntity<GroupJoinRespEntity>> response) {
                loadingDialog.dismissLoading();
                if (response.body() == null) {
                    return;
                }
                GroupJoinRespEntity group = response.body().data;
                if (group == null) {
                    return;
                }
                // State 1 does not touch the views directly. Instead, the posted GROUP_ADD event
                // carries this group's id, so this activity's own subscriber receives it and calls
                // changeGroupJoinState(true), and other subscribers get it too. If groupInfoEntity
                // is still null, nothing is posted and the join views stay as they were.
                switch (group.getState()) {
                    case 0:
                        showToast("小组不存在");
                        break;
                    case 1:
                        showToast("加入成功");
                        if (groupInfoEntity != null) {
                            groupInfoEntity.is_join = 1;
                        }
                        if (groupInfoEntity != null) {
                            GroupEntity entity = new GroupEntity();
                            entity.setTagid(getIntent().getIntExtra(GID_KEY, 0));
                            entity.setTagname(groupInfoEntity.name);
                            entity.setIsjoin(1);
                            entity.setPic(groupInfoEntity.logo);
                            entity.setAction(GroupEntity.GroupAction.GROUP_ADD);
                            EventBus.getDefault().post(entity);
                        }
                        break;
                    case 2:
                        showToast("该组不公开");
                        break;
                    case 3:
                        showToast("你已经加入了改组");
                        // The cached entity and the join UI change here. No event is posted.
                        if (groupInfoEntity != null) {
                            groupInfoEntity.is_join = 1;
                        }
                        changeGroupJoinState(true);
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResEntity<GroupJoinRespEntity>> call, Throwable t) {
                super.onFailure(call, t);
                loadingDialog.dismissWithFailure();
            }
        });
    }
}
