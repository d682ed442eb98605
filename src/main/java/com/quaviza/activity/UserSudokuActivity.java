/*
 * Shows the sudoku list of the user whose id arrives in the launch intent, together with a play
 * button that mirrors the shared audio player. onCreate builds the views and the cache key, shows
 * any cached list at once, then requests fresh data. A successful reply is cached and then
 * rendered through showList, the same path the cache uses, and a swipe refresh repeats the
 * request. While the screen is resumed, a broadcast receiver starts or stops the button animation
 * as the player state changes. Tapping the button opens the current playback screen, or shows a
 * tip when nothing is playing.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.UserSudokuAdapter;
import com.quaviza.entity.UserSudokuEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SimpleCache;
import com.quaviza.widget.LoadToast;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

//用户的数独列表
public class UserSudokuActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    RelativeLayout titleLayout;
    ImageView backButton;
    TextView titleView;
    ImageView playButton;
    ListView listView;
    SwipyRefreshLayout refreshLayout;
    LoadToast loadToast;
    private UserSudokuAdapter adapter;
    private Activity activity;
    /**
     * Shared by every instance of this class, so the most recent initViews call decides which key
     * both cache methods use.
     */
    private static String cacheKey;
    private static final String USER_ID_EXTRA = "userId";
    private static final String USER_NAME_EXTRA = "userName";

    /**
     * Starts this screen for the given user id and display name, and does nothing for a null
     * context or an id of zero or below. SINGLE_TOP reuses an instance already at the top of the
     * stack instead of stacking a second one.
     */
    public static void launch(Context context, int id, String name) {
        if (context != null && id > 0) {//没有id时不跳转
            Intent intent = new Intent(context, UserSudokuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(USER_ID_EXTRA, id);
            intent.putExtra(USER_NAME_EXTRA, name);
            context.startActivity(intent);
        }
    }

    /**
     * Order matters: initViews sets cacheKey and the adapter before loadFromCache uses them, so a
     * cached list appears first. The loading toast then stays up until loadData's request
     * finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_user_sudokus);
        initViews();
        loadFromCache();
        loadToast.show();
        loadData();
    }

    private void initViews() {
        // The key joins the class name with the viewed user's id from the userId extra. It is
        // static and set here, so it must run before any cache read or write.
        cacheKey = UserSudokuActivity.class.getName() + getIntent().getIntExtra(USER_ID_EXTRA, 0);
        loadToast = new LoadToast(this).setText("").setTranslationY(100);
        backButton = (ImageView) findViewById(R.id.title_goback);
        titleView = (TextView) findViewById(R.id.title_content);
        playButton = (ImageView) findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        // The cast requires the play button's drawable to be an AnimationDrawable; onResume and
        // the receiver start and stop this reference.
        playAnimation = (AnimationDrawable) playButton.getDrawable();
        titleLayout = (RelativeLayout) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        // A pull in either direction reloads the whole list, because the direction argument is
        // ignored.
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                loadData();
            }
        });
        backButton.setOnClickListener(this);
        // Uses the literal 他 as the name when the name extra is null or empty.
        titleView.setText(TextUtils.isEmpty(getIntent().getStringExtra(USER_NAME_EXTRA)) ? getString(R.string.user_sudoku_list_title, "他") : getString(R.string.user_sudoku_list_title, getIntent().getStringExtra(USER_NAME_EXTRA)));
        adapter = new UserSudokuAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Entries are stored first under the logged-in user's id, parsed from its string form, and
     * then under the viewed user's key, so each viewer keeps a separate copy. Nothing is shown
     * when no entry exists.
     */
    private void loadFromCache() {
        if (SimpleCache.contain(Integer.valueOf(BaseApplication.getInstance().userID), cacheKey)) {
            showList(SimpleCache.get(Integer.valueOf(BaseApplication.getInstance().userID), cacheKey));
        }
    }

    /**
     * 缓存至本地
     *
     * @param isSuccess
     * @param strResult
     */
    public void saveToCache(boolean isSuccess, final String strResult) {
        // Only successful replies overwrite the stored text; a failed call leaves the previous
        // copy for the next cache load.
        if (isSuccess) {
            SimpleCache.put(Integer.valueOf(BaseApplication.getInstance().userID), cacheKey, strResult + "");
        }
    }

    final void loadData() {
        final JsonObject object = new JsonObject();
        // A missing userId extra would send 0, although launch never starts the screen without a
        // positive id.
        object.addProperty("userid", getIntent().getIntExtra(USER_ID_EXTRA, 0));
        JVolleyUtils.getInstance().send("customer_usersudokulist", object, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:customer_usersudokulist");
                LogUtils.d("---->params:" + object);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo != null) {
                    // The raw reply text is stored before it is rendered, so a reply that showList
                    // cannot parse still replaces the cached copy.
                    saveToCache(true, responseInfo.result + "");
                    showList(responseInfo.result + "");
                }

            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                // The list keeps whatever the cache showed; only the toast reports the failure.
                loadToast.error();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Hiding the toast and stopping the refresh spinner here covers both the first
                // load and later pull-to-refresh requests.
                loadToast.hide();
                refreshLayout.setRefreshing(false);
            }

        });
    }

    final void showList(String content) {
        try {
            // A parse exception is only logged and, like a null list, leaves the adapter's current
            // rows in place.
            List<UserSudokuEntity> list = JsonUtils.parseList(content, UserSudokuEntity.class);
            if (list != null) {
                adapter.bindData(true, list);
            }
        } catch (Exception e) {
            LogUtils.d("---->api desc error");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.iv_play:
                togglePlayback();
                break;
        }
    }

    private void togglePlayback() {
        Intent playIntent;
        // State 2 is the playing state, matching the values handled in MusicPlayBroadcast. Any
        // other value stops the button animation and shows a tip instead of navigating.
        if (app.player.getPlayState() != 2) {//播放停止了 停止动画
            playAnimation.stop();
            showTips(R.drawable.player_dictation, "当前没有音频播放呦\n快戳头条来个吧");
        } else {//播放中
            // ArticleManager may supply a screen for the current track; when it returns null, the
            // radio player opens with isRePlay set. CLEAR_TOP closes any activities above an
            // existing instance of the target.
            playIntent = ArticleManager.getIntentEnterAD(activity, app.player.getCurMusic());
            if (playIntent == null) {
                playIntent = new Intent(activity, RadioPlayActivity.class);
                playIntent.putExtra("isRePlay", true);
            }
            playIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(playIntent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header rows, so the header count is subtracted to get the adapter
        // index; with one header, position 1 maps to item 0. The instanceof check skips rows that
        // are not sudoku entries, and news_id must be a decimal integer string or parseInt throws.
        if (adapter.getItem(position - listView.getHeaderViewsCount()) instanceof UserSudokuEntity) {
            UserSudokuEntity userSudokuEntity = (UserSudokuEntity) adapter.getItem(position - listView.getHeaderViewsCount());
            ArticleDetailsT3Sudoku.startWithNewsId(activity, Integer.parseInt(userSudokuEntity.getNews_id()), userSudokuEntity.getCatname());
        }
    }

    private MusicPlayBroadcast musicReceiver;
    private AnimationDrawable playAnimation;

    /**
     * A new receiver is registered on each resume and unregistered in onPause, which keeps the two
     * calls paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        musicReceiver = new MusicPlayBroadcast();
        IntentFilter receiverFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        activity.registerReceiver(musicReceiver, receiverFilter);
        if (app.player.getPlayState() == 2) playAnimation.start();
        else {
            // When nothing is playing, the icon is reset to flash_play and playAnimation is read
            // again from the new drawable, so later start and stop calls act on the image actually
            // shown.
            playButton.setImageDrawable(null);
            playButton.setImageResource(R.drawable.flash_play);
            playAnimation = (AnimationDrawable) playButton.getDrawable();
            playAnimation.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(musicReceiver);
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                // A missing extra reads as -1 and, like any state other than 2, 3 or 6, leaves the
                // animation unchanged.
                int update = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (update) {
                    case 2://播放中
                        playAnimation.start();
                        break;
                    case 3://暂停
                        playAnimation.stop();
                        break;
                    case 6://播放停止
                        playAnimation.stop();
                        break;
                }
            }
        }
    }
}
