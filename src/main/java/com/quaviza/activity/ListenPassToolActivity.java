/*
 * Base for the steps of a chapter practice flow, numbered 1 to 6, where each step is a subclass
 * activity. The static fields hold the chapter id, search type and parsed article, and all steps
 * share them. launch loads the saved article JSON from a per-user xUtils database keyed by chapter
 * id, and launch_pass maps the saved step number to an activity class. Every live step registers
 * itself in stackPass; onPause writes its own step number back into the JSON. onDestroy releases
 * the player only once the last step is gone. A separate greenDAO database stores the last
 * sentence index for each chapter.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dao.listenwrite.DaoMaster;
import com.dao.listenwrite.DaoSession;
import com.dao.listenwrite.WriteRecord;
import com.quaviza.BaseApplication;
import com.quaviza.entity.ArticleEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Tb_json;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ListenPassToolActivity extends MediaBaseActivity {

    /**
     * Live step activities: each is added in onCreate and removed in onDestroy, so clearAllPass
     * can finish every step at once.
     */
    private static final Set<ListenPassToolActivity> stackPass = new HashSet<>();

    private ArrayList<Channel> channels;
    public static final String db_prefix = "listenPass";

    /**
     * Set by launch before any step starts, then read by prepareMusic, onPause and the
     * sentence-record methods of every step.
     */
    protected static long p_chapter_Id;
    protected static int p_search_type;
    protected static ArticleEntity p_article_Entity;

    /**
     * Wall-clock time in milliseconds, set again on every launch.
     */
    public static long timeStart;

    /**
     * finish only marks an activity as finishing, and removal from the set waits for onDestroy, so
     * the set is not changed while this loop runs.
     */
    protected static void clearAllPass() {
        for (ListenPassToolActivity pass : stackPass) {
            if (pass != null && !pass.isFinishing()) {
                pass.finish();
            }
        }
    }

    /**
     * A DbException is printed and ignored, so a row that can't be deleted stays in place.
     */
    protected static void removePassData(Context context, long key_id) {
        try {
            getSpokenDbUtils(context).deleteById(Tb_json.class, key_id);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The database name is the prefix plus the current user id, for example "listenPass_42" for
     * user 42, so each user's progress is kept apart.
     */
    public static DbUtils getSpokenDbUtils(Context context) {
        return DbUtils.create(context, db_prefix + "_" + BaseApplication.getInstance().userID);
    }

    /**
     * Returns the saved step number, or -1 when there is no row, the JSON can't be parsed to an
     * entity, or any exception occurs.
     */
    public static int checkHistory(Context context, String id) {
        try {
            Tb_json tb_json = getSpokenDbUtils(context).findById(Tb_json.class, id);
            if (tb_json != null) {
                ArticleEntity p_article_Entity = JsonUtils.GsonToBean(tb_json.json_content, ArticleEntity.class);
                if (p_article_Entity != null) return p_article_Entity.pass_history;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    public static void launchGuide(Context context, int searchtype, long chapterId) {
        // The flag key is is_guide formatted with searchtype and defaults to true, so the guide
        // opens for a search type whose flag is unset or still true.
        if (SPUtil.get(String.format(SchoolCoursePracticePassGuideActivity.is_guide, searchtype), true)) {
            SchoolCoursePracticePassGuideActivity.launch(context, searchtype, chapterId);
        } else {
            launch(context, searchtype, chapterId);
        }
    }


    public static void launch(Context context, int searchtype, long chapterId) {
        // A null context or a chapter id of zero or less does nothing and leaves the shared
        // statics unchanged.
        if (context == null || chapterId <= 0) return;
        p_chapter_Id = chapterId;
        p_search_type = searchtype;
        timeStart = System.currentTimeMillis();
        try {
            DbUtils dbUtils = getSpokenDbUtils(context);
            Tb_json tb_json = dbUtils.findById(Tb_json.class, p_chapter_Id + "");

            if (tb_json == null) {
                launch_pass(context, 1);
                return;
            }
            // The parsed entity is kept in the static field so that later steps and onPause work
            // on the same object.
            p_article_Entity = JsonUtils.GsonToBean(tb_json.json_content, ArticleEntity.class);

            if (p_article_Entity == null) {
                launch_pass(context, 1);
                return;
            }

            // A saved 5 (summary) reopens at 6 (result); any other saved value is passed through,
            // and launch_pass sends values outside 1 to 6 back to step 1.
            launch_pass(context, p_article_Entity.getPass_history() == 5 ? 6 : p_article_Entity.getPass_history());

        } catch (Exception e) {
            // Any failure while reading or parsing starts the chapter over at step 1.
            launch_pass(context, 1);
        }
    }

    protected static void launch_pass(Context context, int pass_history) {

        if (context == null) return;

        // Steps after 1 need the article, so without it the flow restarts at 1. Each redirect ends
        // at step 1, which never recurses, so the recursion always stops.
        if (pass_history > 1 && p_article_Entity == null) {
            launch_pass(context, 1);
            return;
        }
        Intent intent = new Intent();
        // CLEAR_TOP means that when the target step is already in the task, the activities above
        // it are removed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        switch (pass_history) {
            case 1:
                // Starting over finishes every live step first.
                clearAllPass();
                intent.setClass(context, SchoolCoursePracticePassActivity.class);
                break;
            case 2:
                if (p_article_Entity == null) {
                    launch_pass(context, 1);
                    return;
                }
                intent.setClass(context, SchoolCoursePracticePassRecordActivity.class);
                // With no recordings to show, step 2 is skipped and step 3 opens instead.
                if (p_article_Entity.getRecordList() == null || p_article_Entity.getRecordList().isEmpty()) {
                    launch_pass(context, 3);
                    return;
                }
                break;
            case 3:
                intent.setClass(context, SchoolCourseSentencePracticeActivity.class);
                break;
            case 4:
                intent.setClass(context, SchoolCourseSentenceListenWriteActivity.class);
                break;
            case 5:
                intent.setClass(context, SchoolCoursePassSummary.class);
                break;
            case 6:
                intent.setClass(context, SchoolCoursePassResultActivity.class);
                break;
            default:
                launch_pass(context, 1);
                return;
        }
        context.startActivity(intent);
    }

    /**
     * The inverse of the mapping in launch_pass; null or an unlisted subclass counts as step 1.
     */
    protected int getPassNumByClass(ListenPassToolActivity pass) {
        if (pass != null) {
            if (pass instanceof SchoolCoursePracticePassActivity) {
                return 1;
            } else if (pass instanceof SchoolCoursePracticePassRecordActivity) {
                return 2;
            } else if (pass instanceof SchoolCourseSentencePracticeActivity) {
                return 3;
            } else if (pass instanceof SchoolCourseSentenceListenWriteActivity) {
                return 4;
            } else if (pass instanceof SchoolCoursePassSummary) {
                return 5;
            } else if (pass instanceof SchoolCoursePassResultActivity) {
                return 6;
            }
        }
        return 1;
    }

    /**
     * p_article_Entity must be set before this call, because it is read without a null check. The
     * one-item channel list is built once per instance, but the media queue is updated on every
     * call.
     */
    protected void prepareMusic() {
        if (channels == null) {
            Channel channel = new Channel();
            channel.news_id = p_chapter_Id + "";
            channel.download = p_article_Entity.getMp3() + "";
            channel.type = p_article_Entity.getType();
            channel.title = p_article_Entity.getTitle();
            channel.denyNotification = true;
            channels = new ArrayList<>();
            channels.add(channel);
        }

        app.player.getMediaQueue().update(channels);
    }

    public static final int max_pass_num = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The loop is turned off with the cycle mode saved under "sentencesCycleMode", default
            // -8; player errors are ignored.
            app.player.setEnabledPositionUnitLoop(false, SPUtil.get("sentencesCycleMode", -8), 0);
        } catch (Exception ignored) {
        }
        stackPass.add(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Records the step this activity represents, so a later launch resumes here. For
            // example, pausing in the listen-write step stores 4.
            p_article_Entity.setPass_history(getPassNumByClass(this));
            Tb_json tb_json = new Tb_json(JsonUtils.GsonString(p_article_Entity), p_chapter_Id + "");
            getSpokenDbUtils(BaseApplication.getInstance()).saveOrUpdate(tb_json);

            // This sits in the same try as the save, so an exception while saving also skips the
            // pause.
            app.player.pause();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void finish() {
        super.finish();
        try {
            app.player.pause();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed before the emptiness check below, so this activity doesn't count itself as still
        // alive.
        stackPass.remove(this);
        if (writeRecordHelper != null) {
            writeRecordHelper.close();
            writeRecordHelper = null;
            daoSession = null;
        }
        // Moving from one step to another leaves the player alone while another step is still
        // registered; it is stopped and released only once none remain.
        if (stackPass.isEmpty()) {
            try {
                app.player.stopAndRelease();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back never uses the default handling here; it opens the exit confirmation, and
            // returning true consumes the key.
            case KeyEvent.KEYCODE_BACK:
                closeExit();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    protected void closeExit() {
        View view = View.inflate(this, R.layout.dialog_exit_pass, null);
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);

        dialogBuilder.withTitle(null).withMessage(null)
                .isCancelableOnTouchOutside(true).withDuration(500)
                .withEffect(Effectstype.SlideBottom)
                .setCustomView(view, this).show();

        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {  //监听确定按钮并且执行后续操作
            @Override public void onClick(View view) {
                dialogBuilder.dismiss();
                // Confirming finishes every registered step, not only this one.
                clearAllPass();
                finish();
            }
        });
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
    }


    /**
     * Stops and releases the player on a new thread and reports to the given subscriber on the
     * main thread. The subscriber gets only onCompleted, which the finally block sends even if
     * stopping throws.
     */
    protected void releaseSyncMedia(final Subscriber<Object> subscriber) {

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    app.player.stopAndReleaseSync();
                } catch (Exception ignored) {
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Opened lazily by getWriteRecordSession and closed and cleared in onDestroy, so each activity
     * holds its own connection.
     */
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper writeRecordHelper;

    protected DaoSession getWriteRecordSession() {
        if (daoSession == null) {
            synchronized (this) {
                // The database name ends with the user id, so sentence records are kept per user
                // just like the pass JSON.
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "writerecord_db" + BaseApplication.getInstance().userID, null);
                writeRecordHelper = helper;
                SQLiteDatabase db = helper.getWritableDatabase();
                DaoMaster invoiceMaster = new DaoMaster(db);
                daoSession = invoiceMaster.newSession();
            }
        }
        return daoSession;
    }

    /**
     * Returns the saved sentence index for the current chapter, or 0 when there is no record or a
     * read fails.
     */
    protected int getRecordSentence() {
        try {
            WriteRecord record = getWriteRecordSession().load(WriteRecord.class, p_chapter_Id);
            if (record != null) {
                return record.getRecord();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }


    protected void recordLastSentence(int index) {
        try {
            WriteRecord record = new WriteRecord(p_chapter_Id);
            record.setRecord(index);
            // The row is keyed by chapter id, so insertOrReplace keeps only the latest index for
            // each chapter.
            getWriteRecordSession().insertOrReplace(record);
        } catch (Exception ignored) {
        }
    }

    /**
     * The parameter hides the static chapter id, so the record deleted is the one for the id
     * passed in, which need not be the current chapter.
     */
    protected void clearLastSentenceRecord(long p_chapter_Id) {
        try {
            DaoSession daoSession = getWriteRecordSession();
            daoSession.getWriteRecordDao().deleteByKey(p_chapter_Id);
        } catch (Exception ignored) {
        }
    }
}
