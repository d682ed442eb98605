/*
 * Runs a one-to-one chat screen: it loads message history page by page through JVolleyUtils, shows
 * it in a RecyclerView via ChatAdaper, and uploads text, voice and picture messages through
 * RetrofitService, marking each one as sending, sent or failed. Composing goes through FaceManager
 * (panels, voice recording, camera) and an album picker. Their results reach sendComment, which
 * adds the new messages to the adapter before sendData uploads each one. Voice bubbles are played
 * from the network with one shared MediaPlayer, prepared on worker threads that take turns through
 * playerLock, while playToken lets only the newest request start. All bubble icon changes are
 * posted to the main-thread handler, and the target user's id and name come from the intent extras
 * written by generateIntent or launch.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.ChatAdaper;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.ChatMessageEntity;
import com.quaviza.entity.ResponseSendMsgEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.manager.FaceManager;
import com.quaviza.manager.permission.PermissionManager;
import com.quaviza.manager.permission.SimplePermissionListener;
import com.quaviza.multiplechoicepic.localalbum.ImageUtils;
import com.quaviza.multiplechoicepic.localalbum.LocalImageHelper;
import com.quaviza.utils.Aes;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.TencentUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.SoftKeyboardSizeWatchLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own click, media-player and adapter child-click listener, so one instance
 * handles the title buttons, the playback callbacks and taps inside message rows.
 */
public class ChatActivity extends BadageRevocableActivity implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * These are the what codes posted to handler: loading shows the prepare icon, player starts
     * the bubble animation, and reset stops it and shows the idle icon.
     */
    private static final int MEDIA_LOADING = 1001;
    private static final int MEDIA_PLAYER = 1002;
    private static final int MEDIA_RSET = 1003;
    /**
     * These are the intent extra keys. USER_ID is stored and read as an int, and MSG_TIME is a
     * long passed to cancelBadage, which gets 0 when the extra is absent.
     */
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String MSG_TIME = "msgTime";

    ImageView titleGoback;
    TextView titleContent;
    Button btReport;
    RelativeLayout title;
    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    SoftKeyboardSizeWatchLayout keyboardSizeWatchLayout;
    private ChatAdaper adaper;
    /**
     * pageIndex is the next page expected. Any value above 1 makes a pull load older history
     * instead of reloading. pageCount is only stored from each response.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * Paging cursor: the dateline of the first message in the latest page received, sent only when
     * getData runs with refresh false.
     */
    private long AddTime;
    private Activity context;
    private MediaPlayer mediaPlayer;
    // Workers take turns on the player, and only the newest request may start its clip.
    private final Object playerLock = new Object();
    /**
     * Raised on every playUrl call and in onPause. A worker compares its captured value with it
     * before starting, so a stale request never sounds. It is volatile so workers see the main
     * thread's increments.
     */
    private volatile int playToken;
    /**
     * Created on the main thread without a Looper argument, so its messages run on the main
     * looper. Workers and player callbacks post here instead of touching views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MEDIA_LOADING:
                    initLoadingStatue();
                    break;
                case MEDIA_PLAYER:
                    initPlayinStatue();
                    break;
                case MEDIA_RSET:
                    initResetStatue();
                    break;
            }
        }
    };
    /**
     * voiceDrawable is set by the reset and playing states so the animation can be stopped, and
     * cleared by the loading state. voiceTextView is the bubble being played, and isMine picks
     * which side its icon is drawn on.
     */
    private AnimationDrawable voiceDrawable;
    private TextView voiceTextView;
    private boolean isMine;
    EmojiEditText et_content;
    View ll_voice;
    CheckedTextView bt_publish;
    private FaceManager faceManager;
    /**
     * Builds a launch intent that also carries the message time, which onCreate hands to
     * cancelBadage. Unlike launch, it takes the id as an int and sets no flags.
     */
    public static Intent generateIntent(Context context, int userId, String userName, long messageTime) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(MSG_TIME, messageTime);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    public static void launch(Context context, String userid, String userName) {
        // Does nothing for a null context or an empty id. The id is trimmed and parsed, so " 42 "
        // becomes 42 and "abc" becomes 0. A null userName is stored as the text "null" because of
        // the concatenation.
        if (context == null || TextUtils.isEmpty(userid))
            return;
        Intent intent = new Intent(context, ChatActivity.class);
        // SINGLE_TOP reuses an instance of this screen that is already on top of the task instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // the user id is read back with getIntExtra, so it is stored as an int
        int id;
        try {
            id = Integer.parseInt(userid.trim());
        } catch (NumberFormatException e) {
            id = 0;
        }
        intent.putExtra(USER_ID, id);
        intent.putExtra(USER_NAME, "" + userName);
        context.startActivity(intent);
    }

    /**
     * 设置播放器
     */
    private void initPlayer() {
        // One player serves every bubble, and the three listeners turn its events into handler
        // messages.
        mediaPlayer = new MediaPlayer();
        //设置加载的类型
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }


    /**
     * Does nothing when offline. Pauses app.player when its getPlayState() returns 2, and resets
     * the icon of the previously selected bubble. Only then does it make view the current bubble,
     * so playUrl's state changes draw on the tapped one.
     */
    public void onVoiceClick(View view, boolean isMine, final String url) {
        this.isMine = isMine;
        if (SystemUtils.isNetworkAvailable(context)) {
            LogUtils.d("---->url:" + url);
            if (view instanceof TextView) {
                if (app.player.getPlayState() == 2) {
                    app.player.pause();
                }
                initResetStatue();
                voiceTextView = (TextView) view;
                playUrl(url);
            }
        }
    }


    /**
     * 播放url
     *
     * @param url url地址
     */
    public void playUrl(final String url) {
        if (!isNetworkAvailable()) {
            showToast("" + getString(R.string.net_error));
            return;
        }
        // Works as a toggle: if anything is playing, a tap pauses it and restores the idle icon
        // instead of starting the tapped clip.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            initResetStatue();
            return;
        }
        initLoadingStatue();
        // Captures this request's token. A later tap or onPause raises playToken, so this worker
        // will then not start.
        final int token = ++playToken;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // prepare() blocks while buffering from the network, so it runs off the main
                // thread. The lock keeps two workers from resetting and preparing the shared
                // player at the same time.
                synchronized (playerLock) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepare();//开始缓冲
                        // The token is checked again after prepare because the wait can be long.
                        // If it changes between start and the second check, the clip is paused at
                        // once.
                        if (token == playToken) {
                            mediaPlayer.start();
                            if (token != playToken) {
                                mediaPlayer.pause();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure in reset, setDataSource or prepare returns the bubble to its
                        // idle icon through the main thread.
                        handler.sendEmptyMessage(MEDIA_RSET);
                    }
                }
            }
        }).start();
    }

    /**
     * 状态初始化为加载状态
     */
    private void initLoadingStatue() {
        // Nothing is drawn until a bubble is selected. Bounds must be set by hand because
        // setCompoundDrawables uses the drawable's current bounds. The icon goes on the left for
        // the other side and on the right for own messages.
        if (voiceTextView == null) {
            return;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.voice_prepare);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        voiceTextView.setCompoundDrawables(isMine ? null : drawable, null, isMine ? drawable : null, null);
        voiceDrawable = null;
    }


    private void initResetStatue() {
        if (voiceTextView == null) {
            return;
        }
        // Uses the same side rule as the loading state, but with the animated voice drawable. It
        // is stopped so the bubble rests on its idle frame.
        Drawable drawable = getResources().getDrawable(isMine ? R.drawable.flash_voice_me : R.drawable.flash_voice_other);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        voiceTextView.setCompoundDrawables(isMine ? null : drawable, null, isMine ? drawable : null, null);
        voiceDrawable = (AnimationDrawable) drawable;
        if (voiceDrawable != null) {
            voiceDrawable.stop();
        }
    }

    private void initPlayinStatue() {
        // Uses the same drawable and placement as the reset state, but starts the frame animation
        // while the clip plays.
        Drawable drawable = getResources().getDrawable(isMine ? R.drawable.flash_voice_me : R.drawable.flash_voice_other);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        voiceTextView.setCompoundDrawables(isMine ? null : drawable, null, isMine ? drawable : null, null);
        voiceDrawable = (AnimationDrawable) drawable;
        if (voiceDrawable != null) {
            voiceDrawable.start();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        handler.sendEmptyMessage(MEDIA_PLAYER);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.sendEmptyMessage(MEDIA_RSET);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.sendEmptyMessage(MEDIA_RSET);
        return false;
    }

    /**
     * Chooses between a voice and a text message. A recording is considered only when the voice
     * panel is visible and bt_publish is checked. Its time is in milliseconds: 60000 is accepted,
     * 60001 is refused with a toast, and 45300 is sent as 45 seconds. In every other case,
     * including an empty record path, text is sent.
     */
    void comment() {
        if (ll_voice != null && ll_voice.getVisibility() == View.VISIBLE && bt_publish.isChecked()) {
            faceManager.resetRecodeState();
            if (!TextUtils.isEmpty(faceManager.getRecordPath())) {//--------------处理录音逻辑----------------
                LogUtils.d("---->voice:" + faceManager.getRecordPath());
                if (faceManager.getRecordTime() > 60000) {
                    ToastUtils.showShortToast("" + getString(R.string.voice_overlength));
                    return;
                }
                sendComment(102, null, faceManager.getRecordPath(), faceManager.getRecordTime() / 1000);
                return;
            }
        }
        sendComment(101, null, null, 0);
    }

    /**
     * Type 101 is text, 102 is voice and 103 is pictures. Each message is built with the recipient
     * from the intent extras and the sender from BaseApplication.
     */
    private void sendComment(int type, List<String> photos, String voicePath, long voiceTime) {
        List<ChatMessageEntity> list = null;
        switch (type) {
            case 101:
                // Empty input produces no message, so list stays null and nothing is added or
                // sent.
                if (!TextUtils.isEmpty(et_content.getText())) {
                    list = new ArrayList<>();
                    ChatMessageEntity messageEntity = new ChatMessageEntity();
                    // Typeflag 0 is text, 1 is voice and 2 is picture, the same values sendData
                    // branches on. IsSendError 2 marks the bubble as sending until sendData sets 0
                    // on success or 1 on failure.
                    messageEntity.setTypeflag(0);
                    messageEntity.setIsSendError(2);
                    messageEntity.setTypeflag(0);
                    messageEntity.setTousername("" + getIntent().getStringExtra(USER_NAME));
                    messageEntity.setTouid(getIntent().getIntExtra(USER_ID, 0));
                    // userID must parse as an int, or parseInt throws NumberFormatException.
                    messageEntity.setUid(Integer.parseInt(BaseApplication.getInstance().userID));
                    messageEntity.setUidicon(BaseApplication.getInstance().userIcon);
                    messageEntity.setUsername(BaseApplication.getInstance().userName);
                    messageEntity.setMsg("" + et_content.getText());
                    // Dateline is in whole seconds since the epoch.
                    messageEntity.setDateline(Calendar.getInstance().getTimeInMillis() / 1000);
                    list.add(messageEntity);
                    et_content.setText("");
                }
                break;
            case 102:
                list = new ArrayList<>();
                ChatMessageEntity messageEntity = new ChatMessageEntity();
                messageEntity.setTypeflag(1);
                messageEntity.setIsSendError(2);
                // The local recording path is kept so sendData can read the file for upload.
                // voiceTime is already in whole seconds.
                messageEntity.setPath("" + voicePath);
                messageEntity.setLen(voiceTime);
                messageEntity.setTousername("" + getIntent().getStringExtra(USER_NAME));
                messageEntity.setTouid(getIntent().getIntExtra(USER_ID, 0));
                messageEntity.setUid(Integer.parseInt(BaseApplication.getInstance().userID));
                messageEntity.setUidicon(BaseApplication.getInstance().userIcon);
                messageEntity.setUsername(BaseApplication.getInstance().userName);
                messageEntity.setDateline(Calendar.getInstance().getTimeInMillis() / 1000);
                list.add(messageEntity);
                break;
            case 103:
                list = new ArrayList<>();
                // One message per photo. photos is non-null here because both callers in
                // onActivityResult pass a list.
                for (String photo : photos) {
                    ChatMessageEntity messagePicEntity = new ChatMessageEntity();
                    messagePicEntity.setTypeflag(2);
                    messagePicEntity.setIsSendError(2);
                    messagePicEntity.setPath("" + photo);
                    messagePicEntity.setTousername("" + getIntent().getStringExtra(USER_NAME));
                    messagePicEntity.setTouid(getIntent().getIntExtra(USER_ID, 0));
                    messagePicEntity.setUid(Integer.parseInt(BaseApplication.getInstance().userID));
                    messagePicEntity.setUidicon(BaseApplication.getInstance().userIcon);
                    messagePicEntity.setUsername(BaseApplication.getInstance().userName);
                    messagePicEntity.setDateline(Calendar.getInstance().getTimeInMillis() / 1000);
                    list.add(messagePicEntity);
                }
                break;
        }
        // Messages are uploaded only if the adapter accepted them. The list first scrolls to the
        // new last item so the sending bubbles are in view.
        if (list != null && list.size() > 0 && adaper.addItems(list)) {
            recyclerView.scrollToPosition(adaper.getItemCount() - 1);
            for (int i = 0; i < list.size(); i++) {
                sendData(list.get(i));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_chat);
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleContent = (TextView) findViewById(R.id.title_content);
        btReport = (Button) findViewById(R.id.bt_report);
        title = (RelativeLayout) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        et_content = findViewById(R.id.et_content);
        ll_voice = findViewById(R.id.ll_voice);
        bt_publish = findViewById(R.id.bt_publish);
        // bt_publish gets its own listener here rather than going through onClick.
        findViewById(R.id.bt_publish).setOnClickListener(v -> {
            comment();
        });
        // initView needs the views bound above and registers the refresh listener before
        // autoRefresh is called. The player must exist before any voice tap reaches playUrl.
        initView();
        initPlayer();
        srlLayout.autoRefresh();
        cancelBadageState();
    }

    /**
     * 取消推送状态
     */
    private void cancelBadageState() {
        // MSG_TIME defaults to 0 when the intent came from launch, which does not set it.
        super.cancelBadage(getIntent().getLongExtra(MSG_TIME, 0), badageActionsubscriber);
    }

    /**
     * 初始化View
     */
    private void initView() {
        keyboardSizeWatchLayout = findViewById(R.id.sklayout);
        keyboardSizeWatchLayout.addOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(int height) {
                LogUtils.d("--------->height:" + height);
                // When the soft keyboard opens, the FaceManager panels are closed so they do not
                // sit alongside it.
                faceManager.closeAllOption();
            }

            @Override
            public void OnSoftClose() {
                LogUtils.d("--------->close:");
            }
        });
        titleGoback.setOnClickListener(this);
        btReport.setOnClickListener(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra(USER_NAME)))
            titleContent.setText(getIntent().getStringExtra(USER_NAME));
        srlLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The first pull (pageIndex 1) reloads from scratch. Once a page has loaded,
                // pageIndex is above 1, so later pulls ask for older messages using AddTime.
                getData(pageIndex <= 1 ? true : false);
            }
        });

        adaper = new ChatAdaper();
        adaper.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        // Stacking from the end keeps the newest messages at the bottom, matching the pull from
        // the top that loads older ones.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adaper);
        final ViewGroup face_layout = (ViewGroup) findViewById(R.id.face_layout);
        final ViewGroup rg_action = (ViewGroup) findViewById(R.id.rg_action);
        // FaceManager comes from getManager and is bound to this activity's face_layout. Its
        // onVoiceFinish is empty, so a recording is sent only when comment() runs on a bt_publish
        // tap.
        faceManager = FaceManager.getManager();
        faceManager.setOption(false, true, true);
        faceManager.setVoicePriority(false);
        faceManager.init(this, face_layout);
        faceManager.setVoiceListener(new FaceManager.OnVoiceListener() {
            @Override
            public void onVoiceFinish(String path, int time) {
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    /**
     * 设置表情或者语音
     */
    private void setKeyboardSize(ViewGroup view, int height) {
        if (view == null || height == 0) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    private int startY;

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        ChatMessageEntity entity = adaper.getItem(position);
        // Taps on a row with no item at that position are ignored.
        if (entity != null) {
            switch (view.getId()) {
                case R.id.user_icon:
                    UserHomeActivity.launch(context, entity.getUid());
                    break;
                case R.id.session_voice:
                    // getItemIsRight gives the bubble's side, which is passed as isMine to place
                    // the icons.
                    onVoiceClick(view, adaper.getItemIsRight(position), entity.getPath());
                    break;
                case R.id.message_send_error:
                    // Retries the upload of the same entity, which sendData puts back into the
                    // sending state first.
                    sendData(entity);
                    break;
                case R.id.session_msg:
                    if (!TextUtils.isEmpty(entity.getMsg()) && entity.getMsg().startsWith("mqqwpa://")) {
                        String code = entity.getMsg().substring(9);
                        String qqnum = Aes.desEncrypt(code, "YOUR_AES_KEY", "");
                        TencentUtils.joinQQ(context, qqnum);
                    }
                    break;
                case R.id.session_pics:
                    if (!TextUtils.isEmpty(entity.getPath())) {
                        String path = entity.getPath();
                        if (!path.startsWith("http") && !path.startsWith("file:///")) {
                            path = "file:///" + path;
                        }
                        ImagePagerActivity.launch(context, new String[]{path}, 0);
                    }
                    break;
            }
        }
    }

    /**
     * synchronized only covers building and enqueuing the request; the callback runs later.
     */
    private synchronized void getData(final boolean refresh) {
        final JsonObject params = new JsonObject();
        // A refresh sends no cursor and resets both counters. Any other call sends AddTime so the
        // server can page back from it.
        if (!refresh) {
            params.addProperty("AddTime", AddTime);
            //分页处理
        }
        if (refresh) {//重置数据
            pageCount = 1;
            pageIndex = 1;
        }
        params.addProperty("touid", getIntent().getIntExtra(USER_ID, 0));
        JVolleyUtils.getInstance().send("msg_searchmsg", params, new RequestCallBack<List<ChatMessageEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("------>params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<List<ChatMessageEntity>> responseInfo) {
                if (responseInfo != null) {
                    // pageIndex becomes the server's page plus one: a response for page 1 leaves
                    // it at 2, so the next pull is not a refresh. refresh is handed to bindData
                    // together with the result.
                    pageCount = responseInfo.responseEntity.pageCount;
                    pageIndex = responseInfo.responseEntity.pageIndex + 1;
                    adaper.bindData(refresh, responseInfo.result);
                    if (responseInfo.result != null && !responseInfo.result.isEmpty()) {
                        // The cursor moves to the dateline of the first item just received. An
                        // empty page leaves the previous cursor in place.
                        AddTime = responseInfo.result.get(0).getDateline();
                    }
                }
            }

            @Override
            public void onFinish(boolean flag) {
                super.onFinish(flag);
                // Stops the pull-to-refresh spinner when the request finishes.
                srlLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the upload body from the message type and marks the bubble as sending. On the reply,
     * it sets the entity to sent or failed and redraws it through updateItem. The same entity
     * object is updated in place, so adapter rows reflect each change.
     */
    private synchronized void sendData(final ChatMessageEntity entity) {
        if (entity == null) return;
        // Every send, retries included, starts from the sending state. The updateItem below
        // redraws the bubble before the request goes out.
        entity.setIsSendError(2);
        final JsonObject params = new JsonObject();
        params.addProperty("username", BaseApplication.getInstance().userName);
        params.addProperty("touid", entity.getTouid());
        params.addProperty("typeflag", entity.getTypeflag());
        params.addProperty("tousername", entity.getTousername());
        String fileType = null;
        switch (entity.getTypeflag()) {
            case 0:
                params.addProperty("msg", entity.getMsg());
                params.addProperty("filename", "");
                params.addProperty("len", 0);
                params.addProperty("content", "");
                break;
            case 1:
                params.addProperty("msg", "");
                params.addProperty("filename", "");
                // The recording file is read and sent as base64 in content, with its length in
                // seconds in len.
                params.addProperty("len", entity.getLen());
                params.addProperty("content", "" + Base64Coder.FileToBase64(entity.getPath()));
                break;
            case 2:
                if (!TextUtils.isEmpty(entity.getPath())) {
                    // Pictures larger than BitmapUtils.MAX_SIZE are shrunk by zoomImage and sent
                    // as jpeg. Smaller ones go as-is, with the extension after the last dot, so
                    // photo.png gives png. A name without a dot leaves filename null, and an empty
                    // path sends no content at all.
                    if (BitmapUtils.MAX_SIZE < BitmapUtils.getBitmapSize(entity.getPath())) {
                        String path = BitmapUtils.zoomImage(entity.getPath(), BitmapUtils.MAX_SIZE);
                        params.addProperty("content", "" + Base64Coder.FileToBase64(path));
                        fileType = "jpeg";
                    } else {
                        params.addProperty("content", "" + Base64Coder.FileToBase64(entity.getPath()));
                        int index = entity.getPath().lastIndexOf(".");
                        if (index >= 0) {
                            fileType = entity.getPath().substring(index + 1);
                        }
                    }
                }
                params.addProperty("msg", "");
                params.addProperty("filename", fileType);
                params.addProperty("len", 0);
                break;
        }

        adaper.updateItem(entity);
        RetrofitService.getInstance().addChat(params).enqueue(new SimpleCallBack<ResponseSendMsgEntity.DataEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<ResponseSendMsgEntity.DataEntity>> call, Response<ResEntity<ResponseSendMsgEntity.DataEntity>> response) {
                // On success, voice and picture messages take the server's path in place of the
                // local one, so later playback and viewing use the uploaded copy. The bubble is
                // then marked sent with 0. A reply without a body or data leaves the state
                // unchanged.
                if (response.body() != null && response.body().data != null) {
                        if (entity.getTypeflag() != 0) {
                            entity.setPath(response.body().data.getPath());
                        }
                        entity.setIsSendError(0);
                        adaper.updateItem(entity);
                }

            }

            @Override
            public void onFailure(Call<ResEntity<ResponseSendMsgEntity.DataEntity>> call, Throwable t) {
                super.onFailure(call, t);
                // Failure marks the bubble with 1 and redraws it. A tap on message_send_error
                // calls sendData again for the same entity.
                entity.setIsSendError(1);
                adaper.updateItem(entity);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any child sees the touch. If the up point is more than 60dp below the down
        // point, the panels close and the keyboard hides; at density 3 that threshold is 180
        // pixels. The event is always passed on, so scrolling and taps still work.
        int y = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                y = (int) ev.getRawY();
                if ((y - startY) > DensityUtil.dip2px(context, 60.0f)) {
                    faceManager.closeAllOption();
                    SystemUtils.hideSoftKeyBoard(context);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens the multi-choice album only after read-storage permission is granted. The picked files
     * are read back in onActivityResult.
     */
    private PermissionListener readStoragePermissionListener = new SimplePermissionListener() {

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            SystemUtils.showMultiChoiceAlbum(context);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_album:
                // The decor view is passed to the permission check as the window's root view
                // group.
                PermissionManager.checkReadExternalStoragePermission((ViewGroup) getWindow().getDecorView(),readStoragePermissionListener);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Forces portrait before super.onResume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 handles the album. It runs before the result-code check, and the helper's
        // checked list is cleared afterwards in every case, so an old selection is not sent again.
        // Each selected URI becomes an absolute path, and null entries are skipped.
        if (requestCode == 2) {
            if (LocalImageHelper.getInstance().isResultOk()) {
                LocalImageHelper.getInstance().setResultOk(false);
                // 获取选中图片的路径
                List<LocalImageHelper.LocalFile> checkedItems = LocalImageHelper.getInstance().getCheckedItems();
                if (checkedItems != null) {
                    List<String> photo = new ArrayList<>();
                    for (int i = 0; i < checkedItems.size(); i++) {
                        LocalImageHelper.LocalFile localFile = checkedItems.get(i);
                        if (localFile != null) {
                            photo.add(ImageUtils.getAbsoluteImagePath(context, Uri.parse(localFile.getOriginalUri())));
                        }

                    }
                    if (photo.size() > 0) {
                        LogUtils.d("----->photos" + photo);
                        sendComment(103, photo, null, 0);
                    }
                    checkedItems.clear();
                }
            }
            LocalImageHelper.getInstance().getCheckedItems().clear();
        }

        // -1 is Activity.RESULT_OK. Any other result returns here, so super.onActivityResult is
        // not called for it.
        if (-1 != resultCode)
            return;

        // Request code 10 sends the photo whose path FaceManager kept in mTakePhotoFilePath as a
        // single picture message.
        if (requestCode == 10) {
            faceManager.clearPictures();
            if (!TextUtils.isEmpty(faceManager.mTakePhotoFilePath)) {
                sendComment(103, Collections.singletonList("" + faceManager.mTakePhotoFilePath), null, 0);
                LogUtils.d("---->take photo:" + faceManager.mTakePhotoFilePath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Raising the token stops any worker still preparing from starting playback after the
        // screen is left.
        playToken++;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            initResetStatue();
        }
    }

    @Override
    protected void onDestroy() {
        // stop and release are wrapped because stop throws IllegalStateException in some player
        // states. Nulling the field drops the released player.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
