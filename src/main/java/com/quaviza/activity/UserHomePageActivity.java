/*
 * Shows a user's profile page: header stats, subscribed programs, teams, a dictation list and
 * study history, plus follow and private-message actions when the page belongs to someone else.
 * onCreate injects views, wires the adapters, draws any cached copy of the last response, then
 * requests customer_getspace. Each successful response is cached under a key built from the class
 * name and profile id, then passed to bindData, which parses it and fills the header and the four
 * sections. Pulling the scroll view to zoom sends the same request again. A broadcast receiver
 * registered in onResume and removed in onPause keeps the play button animation in step with the
 * player, and follow changes go through requestFriendChange.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.UserGroupAdapter;
import com.quaviza.adapter.UserHistoryAdapter;
import com.quaviza.adapter.UserProgramGridAdapter;
import com.quaviza.adapter.UserSudokuAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.UserHistoryEntity;
import com.quaviza.entity.UserHomePageDataEntity;
import com.quaviza.entity.UserProgramsEntity;
import com.quaviza.entity.UserSudokuEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.SimpleCache;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.CircleImage;
import com.quaviza.widget.LoadToast;
import com.quaviza.widget.PullToZoomBase;
import com.quaviza.widget.PullToZoomScrollViewEx;
import com.quaviza.widget.Scroll_GridView;
import com.quaviza.widget.Scroll_Listview;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 用户的个人中心
 */
public class UserHomePageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Key shared by open() and every later getLongExtra call, so a change here must stay in step
     * with both.
     */
    private static final String USER_ID_EXTRA = "userId";

    /**
     * A null context or an id of zero or less returns without doing anything, so callers get no
     * error. FLAG_ACTIVITY_SINGLE_TOP makes an instance already at the top of the task receive the
     * intent instead of a second copy being created.
     */
    public static void open(Context context, long userId) {
        if (context == null || userId <= 0)
            return;
        Intent openIntent = new Intent(context, UserHomePageActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openIntent.putExtra(USER_ID_EXTRA, userId);
        context.startActivity(openIntent);
    }

    /**
     * 点击控件处理一些业务
     *
     * @param view
     */
    @OnClick({R.id.title_goback, R.id.iv_play})
    private void onNavClick(View view) {
        // Bound through the xUtils @OnClick annotation, so it only takes effect after
        // ViewUtils.inject runs in onCreate.
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.iv_play:
                openPlayer();
                break;
        }
    }

    private void openPlayer() {
        // Only player state 2 opens a player screen; any other state stops the button animation
        // and shows a tip instead.
        if (app.player.getPlayState() != 2) {
            playAnimation.stop();
            showTips(R.drawable.player_dictation, "当前没有音频播放呦\n快戳头条来个吧");
        } else {
            // ArticleManager may supply an intent for the current track; when it returns null, the
            // radio player is opened with isRePlay set.
            Intent intent = ArticleManager.getIntentEnterAD(activity, app.player.getCurMusic());
            if (intent == null) {
                intent = new Intent(activity, RadioPlayActivity.class);
                intent.putExtra("isRePlay", true);
            }
            // CLEAR_TOP brings an existing instance of the target to the front and finishes the
            // activities above it, rather than stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Built in initViews as the class name plus the profile id, for example
     * com.quaviza.activity.UserHomePageActivity42 for user 42. It is stored under the logged-in
     * user's id, so each viewer keeps a separate cache for each profile.
     */
    private String cacheKey;
    private MusicPlayBroadcast musicPlayReceiver;
    /**
     * Profile id read from the intent; it is 0 when the extra is missing.
     */
    long userId;
    /**
     * True when the profile id equals the logged-in user's id. It disables the count links and
     * hides the message and follow buttons.
     */
    private boolean isSelf;//是自己
    private Activity activity;
    private Scroll_GridView programGrid;
    private Scroll_GridView groupGrid;
    private UserProgramGridAdapter programAdapter;
    private UserGroupAdapter groupAdapter;
    private Scroll_Listview dictationList, historyList;
    private UserSudokuAdapter dictationAdapter;
    private UserHistoryAdapter historyAdapter;
    LoadToast loadToast;
    @ViewInject(R.id.bt_private_letter)
    private Button privateLetterButton;
    @ViewInject(R.id.attention_action)
    private CheckedTextView attentionButton;
    @ViewInject(R.id.iv_progress)
    ProgressBar progressBar;//加载中
    @ViewInject(R.id.pzsl_view)
    PullToZoomScrollViewEx zoomScrollView;
    private CircleImage userIcon;//用户头像
    private TextView userNameRank,//名 排名
            programNum, attentionNum, fansNum,//节目
            voiceNum, readingNum, listenNum, signNum;//动态
    private TextView programTitle, programMore,//订阅标题 部分
            groupsTitle, groupsMore,//我的团队
            dictationTitle, dictationMore,//听写本
            historyTitle, historyMore;//历史记录
    @ViewInject(R.id.iv_play)
    private ImageView playImage;//音频播放
    private View headerView;//头部视图
    /**
     * Stays null until a response or cache entry has been bound, so a 'more' link tapped before
     * that passes null.
     */
    private String userName;//跳转时传递
    /**
     * Taken from playImage. onResume may replace the drawable, so the field is reassigned there to
     * keep the receiver driving the current one.
     */
    private AnimationDrawable playAnimation;

    /**
     * 点击事件处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Each branch re-reads the profile id from the intent rather than using userId; both hold
        // the same value. The program count case does nothing.
        switch (view.getId()) {
            case R.id.user_program_num://节目
                break;
            case R.id.user_attention_num://关注
                UserAttentionListActivity.launch(activity, (int) getIntent().getLongExtra(USER_ID_EXTRA, 0));
                break;
            case R.id.user_fans_num://粉丝
                UserFansListActivity.launch(activity, (int) getIntent().getLongExtra(USER_ID_EXTRA, 0));
                break;
            case R.id.bt_private_letter://私信
                // Chat takes the id as a string, built by concatenating it with an empty string.
                ChatActivity.launch(activity, "" + getIntent().getLongExtra(USER_ID_EXTRA, 0), "");
                break;
            case R.id.attention_action://关注
                // Passes the injected button so the dialog and the request callbacks flip that
                // same view.
                onAttentionClick(attentionButton);
                break;
            case R.id.user_voice_num://发声
                UserWeiboActivity.launch(activity, getIntent().getLongExtra(USER_ID_EXTRA, 0), userName);
                break;
            case R.id.user_program_more://查看更多 订阅的节目
                UserProgramsActivity.launch(activity, (int) getIntent().getLongExtra(USER_ID_EXTRA, 0), userName);
                break;
            case R.id.user_groups_more://查看更多 我的团队
                UserGroupActivity.launch(activity, getIntent().getLongExtra(USER_ID_EXTRA, 0), userName);
                break;
            case R.id.user_dictation_more://查看更多  听写本
                UserSudokuActivity.launch(activity, (int) getIntent().getLongExtra(USER_ID_EXTRA, 0), userName);
                break;
            case R.id.user_history_more://查看更多  学习记录
                UserHistoryActivity.launch(activity, (int) getIntent().getLongExtra(USER_ID_EXTRA, 0), userName);
                break;
            default:
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Injection must run before initViews, which uses the injected views.
        // initViews sets cacheKey and the adapters that restoreFromCache needs. The cached page is
        // drawn first and replaced when the network response arrives.
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_user_home_page);
        ViewUtils.inject(this);
        initViews();
        restoreFromCache();
        loadUserSpace();
    }

    private void initViews() {
        userId = getIntent().getLongExtra(USER_ID_EXTRA, 0);
        cacheKey = this.getClass().getName() + userId;
        isSelf = userId == Integer.valueOf(BaseApplication.getInstance().userID);//判断是否是自己个人中心
        // Toast used by follow requests, moved down 50 dp through dip2px so the offset scales with
        // screen density.
        loadToast = new LoadToast(this).setText("").setTranslationY(DensityUtil.dip2px(activity, 50f));//请求提示
        // Assumes the ImageView's layout drawable is an AnimationDrawable; the cast fails
        // otherwise.
        playAnimation = (AnimationDrawable) playImage.getDrawable();//播放动画
        zoomScrollView.setOnPullZoomListener(new PullToZoomBase.OnPullZoomListener() {
            @Override
            public void onPullZooming(int state) {
                // no work
            }

            // Releasing a pull-to-zoom gesture acts as a refresh, requesting the whole page again.
            @Override
            public void onPullZoomEnd() {
                loadUserSpace();
            }
        });
        //个人信息
        headerView = findViewById(R.id.user_home_headerView);
        // The header stays invisible until bindUserInfo receives user info, so an empty profile
        // header is never shown.
        headerView.setVisibility(View.INVISIBLE);
        //节目单
        programGrid = (Scroll_GridView) findViewById(R.id.grid_user_program);
        programAdapter = new UserProgramGridAdapter();
        programGrid.setAdapter(programAdapter);
        programGrid.setOnItemClickListener(this);
        //团队
        groupGrid = (Scroll_GridView) findViewById(R.id.grid_user_groups);
        groupAdapter = new UserGroupAdapter();
        groupGrid.setAdapter(groupAdapter);
        groupGrid.setOnItemClickListener(this);
        //听写本
        dictationList = (Scroll_Listview) findViewById(R.id.listview_user_dictation);
        dictationAdapter = new UserSudokuAdapter();
        dictationList.setAdapter(dictationAdapter);
        dictationList.setOnItemClickListener(this);
        //学习记录
        historyList = (Scroll_Listview) findViewById(R.id.listview_user_history);
        historyAdapter = new UserHistoryAdapter(activity);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        userIcon = (CircleImage) findViewById(R.id.user_icon);
        userNameRank = (TextView) findViewById(R.id.user_name_rank);
        programNum = (TextView) findViewById(R.id.user_program_num);
        programNum.setOnClickListener(this);//可以选中
        // Count links work only on one's own page. The listener is still set, but a disabled view
        // does not deliver clicks.
        programNum.setEnabled(isSelf);
        attentionNum = (TextView) findViewById(R.id.user_attention_num);
        attentionNum.setOnClickListener(this);//可以选中
        attentionNum.setEnabled(isSelf);
        fansNum = (TextView) findViewById(R.id.user_fans_num);
        fansNum.setOnClickListener(this);//可以选中
        fansNum.setEnabled(isSelf);
        voiceNum = (TextView) findViewById(R.id.user_voice_num);
        voiceNum.setOnClickListener(this);//可处理
        readingNum = (TextView) findViewById(R.id.user_reading_num);
        listenNum = (TextView) findViewById(R.id.user_listen_num);
        signNum = (TextView) findViewById(R.id.user_sign_num);
        programTitle = (TextView) findViewById(R.id.user_program_title);
        programMore = (TextView) findViewById(R.id.user_program_more);
        programMore.setOnClickListener(this);//可点击
        groupsTitle = (TextView) findViewById(R.id.user_groups_title);
        groupsMore = (TextView) findViewById(R.id.user_groups_more);
        groupsMore.setOnClickListener(this);//可点击
        dictationTitle = (TextView) findViewById(R.id.user_dictation_title);
        dictationMore = (TextView) findViewById(R.id.user_dictation_more);
        dictationMore.setOnClickListener(this);//可点击
        historyTitle = (TextView) findViewById(R.id.user_history_title);
        historyMore = (TextView) findViewById(R.id.user_history_more);
        historyMore.setOnClickListener(this);//可点击

        privateLetterButton.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);//自己的主页隐藏私信
        attentionButton.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);//自己的主页隐藏关注
        privateLetterButton.setOnClickListener(this);
        attentionButton.setOnClickListener(this);//可点击
    }

    private void restoreFromCache() {
        // Only an existing entry is bound; with none, the page waits for loadUserSpace.
        if (SimpleCache.contain(Integer.valueOf(BaseApplication.getInstance().userID), cacheKey)) {
            bindData(SimpleCache.get(Integer.valueOf(BaseApplication.getInstance().userID), cacheKey));//读取缓存
        }
    }

    /**
     * Stores the raw response only when cache is true. Appending an empty string turns a null
     * response into the text null instead of throwing.
     */
    public void cacheResponse(boolean cache, String response) {
        if (cache) {
            SimpleCache.put(Integer.valueOf(BaseApplication.getInstance().userID), cacheKey, response + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is created and registered on every resume and unregistered in onPause.
        // The two calls must stay paired, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        musicPlayReceiver = new MusicPlayBroadcast();//播放动画
        IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        activity.registerReceiver(musicPlayReceiver, intentFilter);
        // Syncs the button with the player on return, since broadcasts sent while paused were not
        // received.
        if (app.player.getPlayState() == 2) {
            playAnimation.start();
        } else {
            // Clearing and then setting the resource gives the ImageView a fresh
            // AnimationDrawable, which is read back into playAnimation and held stopped.
            playImage.setImageDrawable(null);
            playImage.setImageResource(R.drawable.flash_play);
            playAnimation = (AnimationDrawable) playImage.getDrawable();
            playAnimation.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(musicPlayReceiver);
    }

    final void loadUserSpace() {
        final JsonObject requestParams = new JsonObject();
        // The server receives the profile id as userid; the response carries the header info and
        // all four sections.
        requestParams.addProperty("userid", userId);

        JVolleyUtils.getInstance().send("customer_getspace", requestParams,
                new RequestCallBack<JsonElement>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressBar.setVisibility(View.VISIBLE);
                        LogUtils.d("---->method:" + "customer_getspace");
                        LogUtils.d("---->params:" + requestParams);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        // Caches before binding so the next visit can show this response at once.
                        // A null responseInfo leaves both the screen and the cache untouched.
                        if (responseInfo != null) {
                            cacheResponse(true, responseInfo.result + "");//缓存响应
                            bindData(responseInfo.result + "");
                        }
                    }

                    // Failures only go to the base handler, so whatever was bound from the cache
                    // or an earlier load stays on screen.
                    @Override
                    public void onFailure(UltimateError error) {
                        super.onFailure(error);
                    }

                    @Override
                    public void onFinish(boolean b) {
                        // Runs after success or failure and hides the spinner shown in onStart.
                        super.onFinish(b);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }
    private void bindData(String json) {
        // Every section has its own null check. Any exception thrown while parsing or binding is
        // caught and logged; it stops the sections that follow, but sections already filled stay
        // filled.
        try {
            UserHomePageDataEntity entity = JsonUtils.fromJson(json, UserHomePageDataEntity.class);
            if (entity != null) {

                bindUserInfo(entity);

                if (entity.getSubscription() != null && entity.getSubscription().getList() != null) {
                    // The title shows the server's total count, while the grid keeps at most three
                    // items. For example, a list of five is cut by subList(0, 3) to items 0, 1 and
                    // 2, so the title counts 5 but three tiles appear.
                    programTitle.setText("" + getString(R.string.user_program_title, entity.getSubscription().getCount()));//订阅
                    if (entity.getSubscription().getList().size() > 3)//只要三个
                        entity.getSubscription().setList(entity.getSubscription().getList().subList(0, 3));
                    programAdapter.bindData(true, entity.getSubscription().getList());
                }
                if (entity.getMytingrecord() != null) {
                    dictationTitle.setText("" + getString(R.string.user_dictation_title, entity.getMytingrecord().getCount()));
                    dictationAdapter.bindData(true, entity.getMytingrecord().getList());
                }
                if (entity.getHistory() != null) {
                    // The history count goes through NumToThousandUnit, unlike the other section
                    // counts, which are printed as given.
                    historyTitle.setText("" + getString(R.string.user_history_title, NumUtils.NumToThousandUnit(entity.getHistory().getCount())));
                    historyAdapter.bindData(true, entity.getHistory().getList());
                }
                if (entity.getMyteam() != null && entity.getMyteam().getList() != null) {
                    groupsTitle.setText("" + getString(R.string.user_groups_title, entity.getMyteam().getCount()));
                    groupAdapter.bindData(true, entity.getMyteam().getList());
                }
                // Posted so the jump to the top runs after the current UI pass, once the rebound
                // sections have been laid out.
                zoomScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ScrollView) zoomScrollView.getRootView()).fullScroll(ScrollView.FOCUS_UP);//滚动回顶部
                    }
                });

            }
        } catch (Exception e) {
            LogUtils.d("---->api description error:" + e);
        }
    }

    /**
     * 用户信息展示处理
     *
     * @param entity
     */
    private void bindUserInfo(UserHomePageDataEntity entity) {
        // Needs both the entity and its userinfo; otherwise the header stays hidden and nothing
        // here changes.
        if (entity != null && entity.getUserinfo() != null) {
            headerView.setVisibility(View.VISIBLE);
            UserHomePageDataEntity.UserinfoEntity user = entity.getUserinfo();
            ImageLoader.getInstance().displayImage(user.getIcon(), userIcon, BaseApplication.getInstance().imageOptions);// 加载头像
            userName = user.getUsername();
            // getLevelinfo() is dereferenced directly. If it is null, the exception reaches the
            // catch in bindData and none of the section lists are bound.
            userNameRank.setText(user.getUsername() + getString(R.string.empty)
                    + "Lv." + user.getLevelinfo().getLevel());//名字
            attentionNum.setText("关注\n" + user.getAttentionnum());
            fansNum.setText("粉丝\n" + user.getFansnum());
            final int blueColor = getResources().getColor(R.color.keke_font_blue);
            // The dynamic and reading counts go through NumToThousandUnit and
            // StringUtils.setNumColor. Listening minutes and sign-in days are printed raw through
            // SpannableUtils.setNumberColor. All four use the same blue.
            voiceNum.setText(StringUtils.setNumColor(blueColor, "动态\n" + NumUtils.NumToThousandUnit(user.getDoingcount()) + "篇"));
            readingNum.setText(StringUtils.setNumColor(blueColor, "阅读\n" + NumUtils.NumToThousandUnit(user.getSubscription()) + "篇"));
            listenNum.setText(SpannableUtils.setNumberColor(blueColor, "收听\n" + user.getListennum() + "分"));
            signNum.setText(SpannableUtils.setNumberColor(blueColor, "签到\n" + user.getSingnum() + "天"));
            attentionButton.setChecked(user.getAttentionflag() != 0);
            // Sets the final button state from attentionflag: 0 gives checked with 已关注, 1 gives
            // checked with 相互关注, and any other value gives unchecked with 关注. onAttentionClick
            // reads this checked state to choose between following and the cancel dialog.
            switch (user.getAttentionflag()) {
                case 0:
                    attentionButton.setChecked(true);
                    attentionButton.setText("已关注");
                    break;
                case 1:
                    attentionButton.setChecked(true);
                    attentionButton.setText("相互关注");
                    break;
                default:
                    attentionButton.setChecked(false);
                    attentionButton.setText("关注");
                    break;
            }
        }
    }

    private void onAttentionClick(final CheckedTextView attentionView) {
        // Unchecked means not yet followed, so the request goes out without confirmation; a
        // checked button first asks in a dialog.
        if (!attentionView.isChecked()) {//未关注时直接关注
            requestFriendChange(userId, false, attentionView);
        } else {

            final View mDialogView = View.inflate(activity,
                    R.layout.dialog_cancel_attention, null);

            final NiftyDialogBuilder builder = NiftyDialogBuilder
                    .getInstance(activity);

            // Title and message are null so only the custom layout shows. Touching outside
            // dismisses the dialog without sending a request.
            builder.withTitle((CharSequence) null)
                    .withMessage((CharSequence) null).isCancelableOnTouchOutside(true)
                    .withDuration(500).withEffect(Effectstype.SlideBottom)
                    .setCustomView(mDialogView, activity).show();

            // Confirm dismisses the dialog first and then sends the cancel request; the cancel
            // button only dismisses it and sends nothing.
            mDialogView.findViewById(R.id.bt_ok).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                            requestFriendChange(userId, true, attentionView);//请求修改朋友
                        }
                    });
            mDialogView.findViewById(R.id.bt_cancel)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
        }
    }

    /**
     * isAdd selects the endpoint: true sends friend_cancelfriend and false sends friend_addfriend.
     * This matches onAttentionClick, which passes false to follow and true after a cancel is
     * confirmed. Only the target id is sent, as fuid.
     */
    final void requestFriendChange(long uid, boolean isAdd, final CheckedTextView attentionView) {
        final JsonObject requestParams = new JsonObject();
        requestParams.addProperty("fuid", uid);

        final String requestName;
        if (isAdd) {
            requestName = "friend_cancelfriend";
        } else {
            requestName = "friend_addfriend";
        }

        JVolleyUtils.getInstance().send(requestName, requestParams,
                new RequestCallBack<JsonElement>() {
                    // Set by onFailure so onFinish can tell whether the request failed. Each
                    // request gets its own callback object, so the flag is never shared between
                    // requests.
                    private boolean failed;

                    @Override
                    public void onStart() {
                        super.onStart();
                        loadToast.show();
                        LogUtils.d("---->method:" + requestName);
                        LogUtils.d("---->params:" + requestParams);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        loadToast.success();

                        // On success the button only flips its checked state and label. After
                        // following again, a mutual follow shows 已关注 rather than 相互关注 until the
                        // page is loaded again.
                        attentionView.setChecked(!attentionView.isChecked());
                        attentionView.setText(attentionView.isChecked() ? "已关注" : "关注");
                    }

                    @Override
                    public void onFailure(UltimateError error) {
                        failed = true;
                        super.onFailure(error);
                        loadToast.error();
                    }

                    @Override
                    public void onFinish(boolean b) {
                        super.onFinish(b);
                        // Shows the success toast again when no failure was recorded; after a
                        // failure, the error toast from onFailure is left in place.
                        if (!failed)
                            loadToast.success();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // All four lists and grids share this listener, so the parent comparison decides which one
        // was tapped.
        if (parent == programGrid) {
            UserProgramsEntity program = programAdapter.getData(position);
            // Uses the adapter's row id as the program id and the item at this position for the
            // remaining fields.
            ProgramDetailActivity.launch(activity, "" + id, program.type, program.dir_type, true, program.vip_type, program.vip_free, program.skip_type);
        } else if (parent == groupGrid) {
            // The group id comes from the adapter's row id, narrowed to int.
            GroupDetailsActivity.launch(activity, (int) id);
        } else if (parent == dictationList) {//听写本
            // Positions include header views, so the header count is subtracted before the adapter
            // lookup. The instanceof check skips rows that are not entries, and a news_id that is
            // not a number makes parseInt throw NumberFormatException.
            if (dictationAdapter.getItem(position - dictationList.getHeaderViewsCount()) instanceof UserSudokuEntity) {
                UserSudokuEntity entry = (UserSudokuEntity) dictationAdapter.getItem(position - dictationList.getHeaderViewsCount());
                ArticleDetailsT3Sudoku.startWithNewsId(activity, Integer.parseInt(entry.getNews_id()), entry.getCatname());
            }
        } else if (parent == historyList) {//学习记录
            if (historyAdapter.getItem(position - historyList.getHeaderViewsCount()) instanceof UserHistoryEntity) {
                UserHistoryEntity data = (UserHistoryEntity) historyAdapter.getItem(position - historyList.getHeaderViewsCount());
                // History rows are copied into a Channel, with numeric fields turned into strings,
                // because ArticleManager.enterAD takes a Channel.
                Channel entry = new Channel();
                entry.catid = "" + data.getCatid();
                entry.updatetime = "" + data.getUpdatetime();
                entry.title = data.getTitle();
                entry.thumb = data.getThumb();
                entry.download = data.getDownload();
                entry.type = data.getType();
                entry.news_id = "" + data.getNews_id();
                ArticleManager.enterAD(activity, entry);
            }
        }
    }

    /**
     * 播放动画
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {//广播接受者

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the voice broadcast action is handled. A missing state extra defaults to -1
            // and, like any value other than 2, 3 or 6, changes nothing.
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                int state = intent.getIntExtra(
                        "PLAY_STATE_NAME", -1);
                // State 2 starts the button animation and states 3 and 6 stop it, matching the
                // state 2 checks in onResume and openPlayer.
                switch (state) {
                    case 2:
                        playAnimation.start();
                        break;
                    case 3:
                    case 6:
                        playAnimation.stop();
                        break;
                }
            }
        }
    }
}
