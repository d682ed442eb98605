/*
 * Shows a pull-to-refresh, paged list of posts of one of four kinds, chosen by the serialized Type
 * argument that initView maps to a request method name. onCreateView inflates the layout once,
 * wires the views, builds the MediaPlayer, shows the cached first page from SimpleCache and then
 * starts a refresh; getData uses pageIndex and pageCount to decide whether loading more is still
 * allowed. An inline reply panel records the target post or comment, then sends either text or a
 * Base64-encoded voice recording and inserts the returned reply into the adapter. A Handler drives
 * one-second counters for recording, which stops at 60, and for preview playback, while EventBus
 * events add, remove or update posts.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.quaviza.BaseApplication;
import com.quaviza.activity.WeiboDetailsActivity;
import com.quaviza.activity.WeiboMasterActivity;
import com.quaviza.activity.WeiboPublishActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.WeiboRecyclerAdapter;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.permission.PermissionManager;
import com.quaviza.manager.permission.SimplePermissionListener;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SimpleCache;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.PraiseCheckLayout;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 沙龙：最新微博，关注，我的微博
 */
public class WeiboFragment extends BaseFragment implements View.OnClickListener, WeiboRecyclerAdapter.OnReplyClickListener, CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Bundle keys written by the getFragment factories and read back in initView and getData.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String USER_ID = "user_id";
    /**
     * Sentinel stored in replyFoolrId by replayHostClick; onClick compares against it to send a
     * reply to the post itself instead of to a comment.
     */
    private static final int TYPE_RPLEY_HOST = -100;
    /**
     * Message codes for the handler: WHAT_RECORD ticks the recording counter and WHAT_PLAY ticks
     * the preview counter.
     */
    public static final int WHAT_RECORD = 11;
    public static final int WHAT_PLAY = 12;
    WeiboRecyclerAdapter adapter;
    RecyclerView recyclerView;
    String method;
    Type type;
    View headerEmptyContentLayout;
    SwipyRefreshLayout srl_layout;
    TextView action_master;
    /**
     * pageIndex is the next page to request and pageCount is the total reported by the server;
     * both restart at 1 on a top refresh.
     */
    int pageIndex = 1;
    int pageCount = 1;
    LinearLayoutManager linearLayoutManager;
    View rootView;
    View weiboRealInputLayout;
    EmojiEditText et_content;
    CheckedTextView bt_publish;
    View weibo_publish_action;
    View ll_record_layout;
    TextView tv_record_hint;
    CheckBox cb_play;
    CheckedTextView cb_record;
    CheckBox cb_voice;
    PraiseCheckLayout open_voice_layout;
    View ll_voice;

    /**
     * replyHostId holds the doid of the post being answered; replyFoolrId holds either
     * TYPE_RPLEY_HOST or the replyid of the comment being answered.
     */
    long replyHostId, replyFoolrId;

    /**
     * Adapter positions saved when a reply is clicked, so the success callbacks know where to
     * insert the returned reply.
     */
    int weiboPosition, weiboCommentsPosition;
    ImageView iv_voice_del;
    View tv_eval_score;

    SoundUtil mSoundUtil;

    /**
     * File name from getRecordFileName, set each time recording starts; getRecordTime,
     * getRecordPath and deleteRecord rebuild the recording's path from it.
     */
    String mRecordTime;
    MediaPlayer mediaPlayer;
    Activity context;

    /**
     * Factory that stores only the list type; USER_ID is absent, so
     * getArguments().getLong(USER_ID) yields the Bundle default of 0.
     */
    public static Fragment getFragment(Type entity) {
        WeiboFragment wf = new WeiboFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_TYPE, entity);
        wf.setArguments(arguments);
        return wf;
    }

    /**
     * Factory for Type.user lists; the id is sent as the userid parameter on every page request.
     */
    public static Fragment getFragment(Type entity, long userID) {
        WeiboFragment wf = new WeiboFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_TYPE, entity);
        arguments.putLong(USER_ID, userID);
        wf.setArguments(arguments);
        return wf;
    }

    /**
     * Asks SoundUtil for the length of the current recording's file and returns 0 before initMeida
     * has set mSoundUtil. Callers divide by 1000 for display, so 12500 shows as 12 through integer
     * division.
     */
    public int getRecordTime() {
        if (mSoundUtil == null) return 0;
        String path = mSoundUtil.getFilePath(context, mRecordTime).toString();//录音文件路径
        return mSoundUtil.getRecordTime(path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated hierarchy is kept in rootView and reused when the view is recreated;
        // context is captured only on the first inflation.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(getActivity(), R.layout.fragment_weibo, null);
        }
        // A view can have only one parent, so a reused rootView still attached to its old
        // container must be detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // These run on every onCreateView, so a reused view still gets a new adapter, new
        // listeners, a new player and a fresh refresh.
        initView();
        initMeida();
        getHistoryData();
        srl_layout.autoRefresh();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && (type == Type.attention || type == Type.mine)) {
            if (weibo_publish_action != null)
                weibo_publish_action.setVisibility(View.VISIBLE);
            if (weiboRealInputLayout != null)
                weiboRealInputLayout.setVisibility(View.GONE);
        }
    }

    public enum Type {
        square, attention, mine, user
    }

    /**
     * Binds views and listeners, reads the list type and picks the request method; it must run
     * before getHistoryData because that needs HISTORY_KEY and the adapter.
     */
    private void initView() {
        // The guard is needed because initView repeats on each onCreateView and EventBus refuses a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        type = (Type) getArguments().getSerializable(KEY_TYPE);
        // The type name is appended so each list kind caches separately, for example the square
        // list uses the class name followed by "square".
        HISTORY_KEY = WeiboFragment.class.getName() + type;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager = new LinearLayoutManager(context));
        // The divider count check stops a reused RecyclerView from collecting one extra divider
        // per onCreateView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context,true));
        }
        recyclerView.setAdapter(adapter = new WeiboRecyclerAdapter(context));
        adapter.setOnItemClickListener(this);
        srl_layout = (SwipyRefreshLayout) rootView.findViewById(R.id.srl_layout);
        // Pulling down resets paging and reloads from page 1; pulling up requests the page in
        // pageIndex and appends it.
        srl_layout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        pageCount = 1;
                        pageIndex = 1;
                        getData(true);
                        break;
                    case BOTTOM:
                        getData(false);
                        break;
                }
            }
        });
        weibo_publish_action = rootView.findViewById(R.id.weibo_publish_action);
        weibo_publish_action.setOnClickListener(this);
        headerEmptyContentLayout = rootView.findViewById(R.id.emptyContentLayout);
        headerEmptyContentLayout.setVisibility(View.GONE);
        action_master = (TextView) rootView.findViewById(R.id.action_master);
        action_master.setOnClickListener(this);
        weiboRealInputLayout = rootView.findViewById(R.id.weibo_real_input_layout);

        // Profile lists (Type.user) hide both the publish button and the reply panel; the other
        // kinds keep the reply panel INVISIBLE, still taking layout space, until a reply is
        // clicked.
        if (type != Type.user) {
            weibo_publish_action.setVisibility(View.VISIBLE);
            weiboRealInputLayout.setVisibility(View.INVISIBLE);
        } else {
            weibo_publish_action.setVisibility(View.GONE);
            weiboRealInputLayout.setVisibility(View.GONE);
        }
        adapter.setOnReplyClickListener(this);
        et_content = (EmojiEditText) rootView.findViewById(R.id.et_content);
        cb_voice = (CheckBox) rootView.findViewById(R.id.rb_voice);
        cb_voice.setOnCheckedChangeListener(this);
        bt_publish = (CheckedTextView) rootView.findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(this);
        open_voice_layout = (PraiseCheckLayout) rootView.findViewById(R.id.open_voice_layout);
        open_voice_layout.setOnClickListener(this);
        ll_record_layout = rootView.findViewById(R.id.ll_record_layout);
        ll_voice = rootView.findViewById(cn.smssdk.gui.R.id.ll_voice);
        tv_record_hint = (TextView) rootView.findViewById(R.id.tv_record_hint);
        cb_record = (CheckedTextView) rootView.findViewById(R.id.cb_record);
        // CheckedTextView does not toggle on click, so the state is flipped by hand, and only
        // after the audio permission is granted.
        cb_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionManager.checkRecordAudioPermission((ViewGroup) rootView, new SimplePermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cb_record.setChecked(!cb_record.isChecked());
                        changeCheckedState(cb_record);
                    }
                });
            }
        });
        cb_play = (CheckBox) rootView.findViewById(R.id.cb_play);
        cb_play.setOnCheckedChangeListener(this);
        tv_eval_score = rootView.findViewById(R.id.tv_eval_score);
        iv_voice_del = (ImageView) rootView.findViewById(R.id.iv_voice_del);
        // Unchecking cb_play pauses any preview through onCheckedChanged, and unchecking
        // bt_publish stops the reply methods from taking the voice branch before the file is
        // deleted.
        iv_voice_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_play.setChecked(false);
                bt_publish.setChecked(false);
                tv_eval_score.setVisibility(View.GONE);
                iv_voice_del.setVisibility(View.GONE);
                deleteRecord();
            }
        });

        // Touching the list closes the reply panel and keyboard; returning false leaves scrolling
        // and item clicks to the RecyclerView.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                weiboRealInputLayout.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(context, et_content);
                return false;
            }
        });

        // The chosen name is the method passed to JVolleyUtils by getData for every page of this
        // list.
        switch (type) {
            case square:
                method = "doing_doinglist";
                break;
            case attention:
                method = "doing_attentiondoinglist";
                break;
            case mine:
                method = "doing_mydoinglist";
                break;
            case user:
                method = "doing_frienddoinglist";
                break;
        }
    }

    /**
     * Acts only for cb_record: the checked state starts a new recording and the per-second
     * counter, and the unchecked state stops it and shows the preview and delete controls.
     */
    private void changeCheckedState(CheckedTextView view) {
        if (view != null){
            LogUtils.d("------>check:" + view + "  is:" + view.isChecked());
        } else {
            return;
        }
        if(view.getId() == R.id.cb_record){
            // 是否是打开录音
            if(view.isChecked()){
                ll_record_layout.setVisibility(View.VISIBLE);
                bt_publish.setChecked(false);

                cb_play.setVisibility(View.GONE);
                iv_voice_del.setVisibility(View.GONE);
                tv_eval_score.setVisibility(View.GONE);
                // Each recording gets a new file name, and that name decides which file later
                // playback, upload and deletion use.
                mRecordTime = mSoundUtil.getRecordFileName();
                mSoundUtil.startRecord(context,mRecordTime);
                tv_record_hint.setText("录音中...");
                // Starts the counter at 0; each WHAT_RECORD message reschedules the next one a
                // second later.
                Message msg = Message.obtain();
                msg.what = WHAT_RECORD;
                msg.arg1 = 0;
                handler.sendMessage(msg);
            } else {
                // 关闭录音，支持试听
                bt_publish.setChecked(true);
                if(mSoundUtil!=null){
                    mSoundUtil.stopRecord();
                }
                tv_record_hint.setText("点击录音");
                // Removing every pending message stops both the recording and the playback
                // counters.
                if(handler!=null)
                    handler.removeCallbacksAndMessages(null);
                ll_record_layout.setVisibility(View.GONE);
                tv_eval_score.setVisibility(View.INVISIBLE);
                cb_play.setVisibility(View.VISIBLE);
                // Label shows the elapsed preview seconds over the total, starting from 0.
                cb_play.setText("0/" + getRecordTime() / 1000);
                iv_voice_del.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Set in initView; cache entries are keyed by the current user id plus this key, so different
     * accounts and list kinds do not share cached pages.
     */
    private String HISTORY_KEY;

    /**
     * Cached data is parsed as a refresh so it replaces the adapter contents before the network
     * result arrives.
     */
    private void getHistoryData() {
        if (SimpleCache.contain(Integer.valueOf(BaseApplication.getInstance().userID), HISTORY_KEY))
            parseData(true, SimpleCache.get(Integer.valueOf(BaseApplication.getInstance().userID), HISTORY_KEY));
    }

    /**
     * Only refresh responses are stored, so the cache always holds the first page and loaded-more
     * pages are never cached.
     */
    public void setHistoryData(boolean isRefresh, String data) {
        if (!isRefresh)
            return;
        SimpleCache.put(Integer.valueOf(BaseApplication.getInstance().userID), HISTORY_KEY, "" + data);
    }

    /**
     * Releases any earlier player because onCreateView can run again; the shared listener unchecks
     * cb_play when playback ends or fails.
     */
    private void initMeida() {
        mSoundUtil = SoundUtil.getInstance();
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        MeidaListener listener = new MeidaListener();
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnErrorListener(listener);
    }

    /**
     * Puts the recording prompt back and deletes the current recording file; any exception from
     * building the path or deleting is swallowed, so the UI reset still happens.
     */
    public void deleteRecord() {
        ll_record_layout.setVisibility(View.VISIBLE);
        cb_play.setVisibility(View.GONE);
        iv_voice_del.setVisibility(View.GONE);
        tv_eval_score.setVisibility(View.GONE);
        tv_record_hint.setText("点击录音");
        try {
            String filePath = mSoundUtil.getFilePath(context, mRecordTime).toString();
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Synchronized on the fragment; sends PageIndex and, for Type.user, the userid argument.
     * pageIndex only advances in onSuccess, so a failed request retries the same page next time.
     */
    private synchronized void getData(boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        JsonObject params = new JsonObject();
        params.addProperty("PageIndex", pageIndex);
        if (type == Type.user) {
            params.addProperty("userid", getArguments().getLong(USER_ID));
        }
        JVolleyUtils.getInstance().send(method, params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:" + method);
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                try {
                    // Responses without a result entity change nothing: no paging update and no
                    // parsing.
                    if (responseInfo == null || responseInfo.responseEntity == null) return;
                    if (responseInfo.result != null)
                        setHistoryData(isRefresh, responseInfo.result + "");
                    // With pageCount 3, loading page 1 makes pageIndex 2 and keeps both swipe
                    // directions; loading page 2 makes pageIndex 3, and the layout then allows
                    // only pull-to-refresh.
                    pageCount = responseInfo.responseEntity.pageCount;
                    pageIndex++;
                    srl_layout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                    parseData(isRefresh, responseInfo.result + "");
                } catch (Exception e) {
                    LogUtils.d("----->exe:" + e);
                }
            }

            @Override
            public void onFinish(boolean isSave) {
                super.onFinish(isSave);
                // The refresh spinner is cleared here rather than in onSuccess, so it also stops
                // after a request that returns no result entity.
                srl_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Parses the JSON array into posts and hands them to the adapter with isRefresh; parse errors
     * are only logged and leave the list unchanged.
     */
    private void parseData(boolean isRefresh, String data) {
        try {
            List<WeiboEntity> entities = JsonUtils.GsonToList(data, WeiboEntity.class);
            // Only the attention list shows the empty notice, and only when the parsed list is
            // null or empty.
            if (type == Type.attention && (entities == null || entities.isEmpty())) {
                headerEmptyContentLayout.setVisibility(View.VISIBLE);
            } else {
                headerEmptyContentLayout.setVisibility(View.GONE);
            }
            adapter.bindData(isRefresh, entities);
        } catch (Exception e) {
            LogUtils.d("---->api desc error:" + e);
        }
    }

    /**
     * Receives post changes on the main thread: new posts go to the top except in the attention
     * list, and deletions and updates are matched by the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiboEntity entity) {
        if (entity == null) return;
        switch (entity.getAction()) {
            case ACTION_ADD:
                if (type == Type.attention) return;
                adapter.addItem(0, entity);
                break;
            case ACTION_DEL:
                adapter.removeItem(entity);
                break;
            case ACTION_UPDATE:
                adapter.updateItem(entity);
                break;
        }
    }

    /**
     * rb_voice switches between the voice panel and the keyboard; bt_publish is unchecked when
     * voice mode opens, so voice is only sent after a recording finishes and rechecks it. cb_play
     * starts or pauses the preview.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.rb_voice:
                bt_publish.setChecked(!b);
                open_voice_layout.setVisibility(b ? View.VISIBLE : View.GONE);
                open_voice_layout.setChecked(b);
                if (b) {
                    ll_voice.setVisibility(View.VISIBLE);
                    SystemUtils.hideSoftKeyBoard(context, et_content);
                } else {
                    ll_voice.setVisibility(View.GONE);
                    et_content.requestFocus();
                    SystemUtils.showSoftKeyBoard(context, et_content);
                }
                break;
            case R.id.cb_play:
                if (b) {
                    play();
                } else {
                    pause();
                }
                break;
        }
    }

    /**
     * Returns the current recording's path only if the file exists; a null result makes play
     * uncheck cb_play and the reply methods return without sending.
     */
    public String getRecordPath() {
        if (mSoundUtil == null) return null;
        String filePath = mSoundUtil.getFilePath(context, mRecordTime).toString();
        if (new File(filePath).exists()) {
            return filePath;
        }
        return null;
    }

    /**
     * Restores the record prompt and hides the preview controls without deleting the file, so the
     * reply methods can still read it afterwards.
     */
    public void resetRecodeState() {
        ll_record_layout.setVisibility(View.VISIBLE);
        iv_voice_del.setVisibility(View.GONE);
        cb_play.setVisibility(View.GONE);
        tv_eval_score.setVisibility(View.GONE);
    }

    /**
     * reset returns the player to its idle state so a new data source can be set; prepare runs
     * synchronously. Any failure unchecks cb_play.
     */
    private void play() {
        String filePath = getRecordPath();
        if (filePath == null || !new File(filePath).exists()) {
            cb_play.setChecked(false);
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            Message msg = Message.obtain();
            msg.what = WHAT_PLAY;
            msg.obj = 0;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            cb_play.setChecked(false);
        }
    }

    /**
     * Pauses only a playing player, resets the label and cancels every pending counter message.
     */
    private void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        cb_play.setText("0:" + getRecordTime() / 1000);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    // 每秒刷新录音/试听进度，录音满60秒自动停止
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 counts elapsed seconds in both branches, and each tick schedules the next one
            // second later.
            switch (msg.what) {
                case WHAT_RECORD:
                    // At 60 seconds recording is stopped here, and unchecking cb_record then runs
                    // the same stop path as a manual stop, showing the preview controls.
                    if (msg.arg1 >= 60) {
                        if (mSoundUtil != null) {
                            mSoundUtil.stopRecord();
                        }
                        tv_record_hint.setText("点击录音");
                        ll_record_layout.setVisibility(View.GONE);
                        cb_play.setVisibility(View.VISIBLE);
                        iv_voice_del.setVisibility(View.VISIBLE);
                        cb_record.setChecked(false);
                        changeCheckedState(cb_record);
                    } else {
                        tv_record_hint.setText(msg.arg1 + "/60\n录音中...");
                        Message m = Message.obtain();
                        m.arg1 = msg.arg1 + 1;
                        m.what = WHAT_RECORD;
                        handler.sendMessageDelayed(m, 1000);
                    }
                    break;
                case WHAT_PLAY:
                    // The preview counter has no upper bound; it runs until pause or a completion
                    // or error callback unchecks cb_play and removes the messages.
                    cb_play.setText(msg.arg1 + "/" + getRecordTime() / 1000 + "\n试听中...");
                    Message m = Message.obtain();
                    m.arg1 = msg.arg1 + 1;
                    m.what = WHAT_PLAY;
                    handler.sendMessageDelayed(m, 1000);
                    break;
            }
        }
    };

    /**
     * Dispatches clicks for the voice toggle, the reply send button and the two navigation
     * actions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_voice_layout:
                // Flips its own checked state, forces the voice checkbox on, and shows ll_voice to
                // match.
                open_voice_layout.setChecked(!open_voice_layout.isChecked());
                cb_voice.setChecked(true);
                ll_voice.setVisibility(open_voice_layout.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.bt_publish:
                // A reply clicked on the post stores TYPE_RPLEY_HOST, while a reply on a comment
                // stores its replyid.
                if (replyFoolrId == TYPE_RPLEY_HOST) {
                    replyWeiboHost();
                } else {
                    replyWeiboFloor();
                }
                break;
            case R.id.action_master:
                WeiboMasterActivity.launch(context);
                break;
            case R.id.weibo_publish_action:
                WeiboPublishActivity.launch(context);
                break;
        }
    }

    /**
     * Shared completion and error handler for the preview player; both callbacks uncheck cb_play,
     * which runs pause.
     */
    class MeidaListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            cb_play.setChecked(false);
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            cb_play.setChecked(false);
            // Returning false tells MediaPlayer the error was not handled, so it also calls the
            // completion callback.
            return false;
        }
    }

    /**
     * Opens the reply panel for the post at position; mode 0 opens voice input and mode 1 opens
     * the keyboard, while other values leave the input mode as it is.
     */
    @Override
    public void replayHostClick(int type, final int position) {
        weiboPosition = position;
        LogUtils.d("---->click:" + type + "  pos:" + position);
        if (!(adapter.getItem(position) instanceof WeiboEntity))
            return;
        WeiboEntity chatEntity = (WeiboEntity) adapter.getItem(position);
        weiboRealInputLayout.setVisibility(View.VISIBLE);
        replyHostId = chatEntity.getDoid();
        replyFoolrId = TYPE_RPLEY_HOST;
        et_content.setText("");
        et_content.setHint(context.getString(R.string.reply_to_person, chatEntity.getUsername() + ""));
        if (type == 0) {
            cb_voice.setChecked(true);
            SystemUtils.hideSoftKeyBoard(context, et_content);
        } else if (type == 1) {
            et_content.requestFocus();
            cb_voice.setChecked(false);
            SystemUtils.showSoftKeyBoard(context, et_content);
        }
    }

    /**
     * Opens the reply panel for the comment at subPostion under the post at position; if the
     * comment lookup fails, replyHostId is already updated but replyFoolrId keeps its previous
     * value.
     */
    @Override
    public void replayFloorClick(final int position, final int subPostion) {
        LogUtils.d("---->click:" + position + " " + subPostion);
        weiboPosition = position;
        weiboCommentsPosition = subPostion;
        if (!(adapter.getItem(position) instanceof WeiboEntity))
            return;
        WeiboEntity chatEntity = (WeiboEntity) adapter.getItem(position);
        replyHostId = chatEntity.getDoid();
        if (!(adapter.getItemComment(position, subPostion) instanceof WeiboEntity.ReplytEntity))
            return;
        WeiboEntity.ReplytEntity replytEntity = (WeiboEntity.ReplytEntity) adapter.getItemComment(position, subPostion);
        replyFoolrId = replytEntity.getReplyid();
        weiboRealInputLayout.setVisibility(View.VISIBLE);
        et_content.requestFocus();
        cb_voice.setChecked(false);
        et_content.setText("");
        et_content.setHint(context.getString(R.string.reply_to_person, replytEntity.getUsername() + ""));
        et_content.requestFocus();
        cb_voice.setChecked(false);
        SystemUtils.showSoftKeyBoard(context, et_content);
    }

    /**
     * Builds a reply to the post: in voice mode it sends the Base64 file with contentflag 1 and
     * timelen in seconds, otherwise the typed message with contentflag 0. Empty text or a missing
     * file returns without sending.
     */
    private void replyWeiboHost() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", BaseApplication.getInstance().userName + "");
        params.put("doid", replyHostId);
        if (ll_voice.getVisibility() == View.VISIBLE && bt_publish.isChecked()) {
            resetRecodeState();
            if (TextUtils.isEmpty(getRecordPath())) {
                return;
            }
            params.put("content", Base64Coder.FileToBase64(getRecordPath()) + "");
            params.put("contentflag", 1);
            params.put("timelen", (getRecordTime() / 1000));
        } else {
            if (TextUtils.isEmpty(et_content.getText())) {
                return;
            }
            params.put("message", et_content.getText() + "");
            params.put("contentflag", 0);
        }
        JSONObject params_obj = new JSONObject(params);
        JVolleyUtils.getInstance().send("doing_replyhost", params_obj, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:doing_replyhost");
                LogUtils.d("---->params:" + params_obj);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // On success the input is cleared and closed, and the returned reply is added
                // under the post saved in weiboPosition.
                et_content.setText("");
                weiboRealInputLayout.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(context, et_content);
                if (responseInfo != null) {
                    try {
                        WeiboEntity.ReplytEntity entity = JsonUtils.GsonToBean(responseInfo.result + "", WeiboEntity.ReplytEntity.class);
                        adapter.addItemComment(weiboPosition, entity);
                    } catch (Exception e) {
                        LogUtils.d("---->api desc error:" + e);
                    }

                }
            }

            @Override
            public void onFinish(boolean isSave) {
                super.onFinish(isSave);
            }
        });

    }

    /**
     * Same flow as replyWeiboHost, but also sends upid, the comment being answered, to
     * doing_reply, and inserts the result at the saved post and comment positions.
     */
    private void replyWeiboFloor() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", BaseApplication.getInstance().userName + "");
        params.put("doid", replyHostId);
        params.put("doid", replyHostId);
        params.put("upid", replyFoolrId);
        if (ll_voice.getVisibility() == View.VISIBLE && bt_publish.isChecked()) {
            resetRecodeState();
            if (TextUtils.isEmpty(getRecordPath())) {
                return;
            }
            params.put("content", Base64Coder.FileToBase64(getRecordPath()) + "");
            params.put("contentflag", 1);
            params.put("timelen", (getRecordTime() / 1000));
        } else {
            if (TextUtils.isEmpty(et_content.getText())) {
                return;
            }
            params.put("message", et_content.getText() + "");
            params.put("contentflag", 0);
        }
        JSONObject params_obj = new JSONObject(params);
        JVolleyUtils.getInstance().send("doing_reply", params_obj, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:doing_reply");
                LogUtils.d("---->params:" + params_obj);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                LogUtils.d("---->error:" + uError);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                et_content.setText("");
                weiboRealInputLayout.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(context, et_content);
                if (responseInfo != null) {
                    try {
                        WeiboEntity.ReplytEntity entity = JsonUtils.GsonToBean(responseInfo.result + "", WeiboEntity.ReplytEntity.class);
                        adapter.addItemComment(weiboPosition, weiboCommentsPosition, entity);
                    } catch (Exception e) {
                        LogUtils.d("---->api desc error:" + e);
                    }

                }
            }

            @Override
            public void onFinish(boolean isSave) {
                super.onFinish(isSave);
            }
        });

    }

    /**
     * Opens the details screen for the tapped post; a null entry from the adapter is ignored.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, final int position) {
        WeiboEntity entity = this.adapter.getData(position);
        if (entity == null)
            return;
        WeiboDetailsActivity.launch(context, entity);
    }

    /**
     * Pauses SoundUtil's static audio playback whenever the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        SoundUtil.pauseAudio();
    }

    /**
     * Undoes initView's registration, cancels counter messages so none reach views afterwards,
     * stops a recording still in progress and releases the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (mSoundUtil != null && cb_record != null && cb_record.isChecked()) {
            mSoundUtil.stopRecord();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
