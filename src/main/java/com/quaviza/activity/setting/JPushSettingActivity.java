/*
 * Shows per-category push settings for the current user, stored in a local database as NoticeState
 * rows keyed by userId and a code from "100" to "107". On create, initData reads all eight states
 * on a new thread, and refreshUI applies them in pkArr order on the main thread; a missing row
 * reads as 1 (on). Each toggle flip writes its code's row through setJpushItemState. Turning the
 * master switch on first goes through a permission check, and turning it off turns every item off.
 * getDbSession opens the database session lazily, and onDestroy closes its helper.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dao.notice.DaoMaster;
import com.dao.notice.DaoSession;
import com.dao.notice.NoticeState;
import com.karumi.dexter.MultiplePermissionsReport;
import com.quaviza.activity.BaseActivity;
import com.quaviza.manager.permission.PermissionManager;
import com.quaviza.manager.permission.SimpleMultiplePermissionsListener;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;
import com.lidroid.xutils.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JPushSettingActivity extends BaseActivity implements View.OnClickListener, ToggleButton.OnToggleChanged {

    ImageView           titleGoback;
    ToggleButton        jpushSwitch;
    ToggleButton        jpushTimeRange;
    ToggleButton        jpush_digets_top;
    ToggleButton        jpushPraise;
    ToggleButton        jpushFans;
    ToggleButton        jpushTopic;
    ToggleButton        jpushWeibo;
    ToggleButton        jpushChat;

    /**
     * Index i here matches index i in refreshUI: "100" is the master switch, "101" the time range,
     * then praise, fans, topic, weibo and chat, with "107" for jpush_digets_top.
     */
    String[] pkArr = new String[]{"100", "101", "102", "103", "104", "105", "106", "107"};

    private DaoSession daoSession;

    private DaoMaster.DevOpenHelper devOpenHelper;

    public static void launch(Context context) {
        Intent intent = new Intent(context, JPushSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Synchronized because initData calls this from a background thread while toggles call it on
     * the main thread. The first caller creates the helper and the session, and later callers
     * reuse them. onDestroy locks the same monitor before closing the helper.
     */
    public synchronized DaoSession getDbSession() {
        if (daoSession == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(
                    this, "jpushconfigdb.db", null);
            daoSession = new DaoMaster(devOpenHelper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    /**
     * Held as a field so onDestroy can unsubscribe it. onError drops any read failure, so the
     * toggles keep their layout defaults in that case.
     */
    private Subscriber<Integer[]> subscriber = new Subscriber<Integer[]>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Integer[] integers) {
            if (integers == null) {
                return;
            }
            refreshUI(integers);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_setting);
        initView();
        initData();
    }

    private void initView() {
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleGoback.setOnClickListener(this);
        jpushSwitch = (ToggleButton) findViewById(R.id.jpush_switch);
        jpushSwitch.setOnToggleChanged(this);

        jpushTimeRange = (ToggleButton) findViewById(R.id.jpush_time_range);
        jpushTimeRange.setOnToggleChanged(this);

        jpushPraise = (ToggleButton) findViewById(R.id.jpush_praise);
        jpushPraise.setOnToggleChanged(this);
        jpushFans = (ToggleButton) findViewById(R.id.jpush_fans);
        jpushFans.setOnToggleChanged(this);

        jpushTopic = (ToggleButton) findViewById(R.id.jpush_topic);
        jpushTopic.setOnToggleChanged(this);

        jpushWeibo = (ToggleButton) findViewById(R.id.jpush_weibo);
        jpushWeibo.setOnToggleChanged(this);

        jpushChat = (ToggleButton) findViewById(R.id.jpush_chat);
        jpushChat.setOnToggleChanged(this);

        jpush_digets_top = (ToggleButton) findViewById(R.id.jpush_digets_top);
        jpush_digets_top.setOnToggleChanged(this);
    }

    private void refreshUI(Integer[] integers) {
        try {
            // A stored value of 1 shows on, and any other value shows off. A short array or a null
            // entry throws partway through; the catch only logs it, so later toggles keep their
            // current state.
            jpushSwitch.setToggle(integers[0] == 1);

            jpushTimeRange.setToggle(integers[1] == 1);

            jpushPraise.setToggle(integers[2] == 1);

            jpushFans.setToggle(integers[3] == 1);

            jpushTopic.setToggle(integers[4] == 1);

            jpushWeibo.setToggle(integers[5] == 1);

            jpushChat.setToggle(integers[6] == 1);

            jpush_digets_top.setToggle(integers[7] == 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        Observable.create(new Observable.OnSubscribe<Integer[]>() {
            @Override
            public void call(Subscriber<? super Integer[]> subscriber) {
                // Checked once before the reads begin. The finally block sends onCompleted after
                // either the onNext path or the onError path.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // Because getJpushItemState defaults to 1, a user with no stored rows sees
                    // every toggle on.
                    Integer[] integers = new Integer[pkArr.length];
                    for (int i = 0, length = pkArr.length; i < length; i++) {
                        integers[i] = getJpushItemState(pkArr[i]);
                    }
                    subscriber.onNext(integers);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }

    @Override
    public void onToggle(ToggleButton toggleButton, boolean on) {
        if (toggleButton == null) {
            return;
        }
        // Encodes on as 1 and off as 0, the same encoding refreshUI reads.
        int state = convertState(on);
        if (toggleButton == jpushSwitch) {
            // Enabling the master switch stores nothing yet; row "100" is written as 1 only after
            // the permission callback reports that all permissions were granted. Disabling first
            // turns every item off, then stores 0 for "100".
            if (on) {
                requestPermision();
            } else {
                try {
                    closeAllItemPush();
                    setJpushItemState("100", state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Turning any item on while the master switch is off also asks for permission. The item's
        // own row is still written below, whatever the permission result.
        if (!jpushSwitch.toggleOn && on) {
            requestPermision();
        }
        switch (toggleButton.getId()) {
            case R.id.jpush_time_range:
                setJpushItemState("101", state);
                setRangeTime(on);
                break;
            case R.id.jpush_praise:
                setJpushItemState("102", state);
                break;
            case R.id.jpush_fans:
                setJpushItemState("103", state);
                break;
            case R.id.jpush_topic:
                setJpushItemState("104", state);
                break;
            case R.id.jpush_weibo:
                setJpushItemState("105", state);
                break;
            case R.id.jpush_chat:
                setJpushItemState("106", state);
                break;
            case R.id.jpush_digets_top:
                setJpushItemState("107", state);
                break;

        }
    }

    private void setRangeTime(boolean on) {
    }

    private int convertState(boolean on) {
        return on ? 1 : 0;
    }

    private void requestPermision() {
        PermissionManager.checkJPushPermision((ViewGroup) getWindow().getDecorView(), new SimpleMultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A null report or any denied permission forces the master switch off without
                // writing row "100", so the stored value stays as it was.
                if (report == null || !report.areAllPermissionsGranted()) {
                    if (jpushSwitch != null) {
                        jpushSwitch.setToggle(false);
                    }
                    return;
                }
                if (jpushSwitch != null) {
                    jpushSwitch.setToggle(true);
                }
                setJpushItemState("100", 1);
            }
        });


    }

    private void closeAllItemPush() {
        jpushTimeRange.toggleOff();
        jpushPraise.toggleOff();
        jpushFans.toggleOff();
        jpushTopic.toggleOff();
        jpushWeibo.toggleOff();
        jpushChat.toggleOff();
        jpush_digets_top.toggleOff();
    }

    private String combPk(String pk) {
        // For example, userId 42 and pk "103" give "42_103", so each user keeps separate rows in
        // the shared database.
        return String.format("%s_%s", userId, pk);
    }

    private void setJpushItemState(String pk, int state) {
        LogUtils.d("--------->pk:"+pk+"  state:"+state);
        try {
            NoticeState noticeState = new NoticeState();
            noticeState.setNsid(combPk(pk));
            noticeState.setState(state);
            // insertOrReplace overwrites an existing row with the same key, so writing the same
            // state twice leaves a single row.
            getDbSession().insertOrReplace(noticeState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int getJpushItemState(String pk) {
        // The default of 1 covers both a missing row and a failed read.
        int state = 1;
        try {
            NoticeState load = getDbSession().load(NoticeState.class, combPk(pk));
            if (load != null) {
                state = load.getState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing first stops a pending result from reaching refreshUI after the screen is
        // torn down. The helper is then closed under the same lock that getDbSession uses.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        synchronized (this) {
            if (devOpenHelper != null) {
                devOpenHelper.close();
            }
        }
    }

}
