/*
 * Base class for a five-stage spoken-practice pass plus a result page, with stage progress kept
 * per user and chapter. launch reads the saved ArticleEntity for the chapter from a user-specific
 * xutils database and resumes at its stored stage. Each stage's onPause writes its own stage
 * number back into that record. launchNext moves to the stage after the current subclass. The
 * static p_article_Entity, p_chapter_Id and p_search_type are shared by all stage activities, and
 * stackPass tracks the live ones so that clearAllPass can finish them together.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quaviza.BaseApplication;
import com.quaviza.entity.ArticleEntity;
import com.quaviza.entity.Tb_json;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpokenPassToolActivity extends MediaBaseActivity {


    /**
     * The database name is the prefix, "_" and the current user id, so each user keeps separate
     * progress; a handle is created on every call.
     */
    public static DbUtils getSpokenDbUtils(Context context) {
        return DbUtils.create(context, db_prefix + "_" + BaseApplication.getInstance().userID);
    }

    public static final String db_prefix = "spokenPass";
    /**
     * Stage activities add themselves in onCreate and remove themselves in onDestroy.
     */
    private final static Set<SpokenPassToolActivity> stackPass = new HashSet<>();

    /**
     * Stages run 1 to 5; max_pass_num + 1, i.e. 6, stands for the result page.
     */
    public static final int max_pass_num = 5;

    /**
     * 检查当前口语包历史
     *
     * @param context
     * @param c_id
     * @return 返回当前passNum 如果程序异常，返回-1
     */
    public static int checkHistory(Context context, String c_id) {

        try {
            // Records are keyed by the chapter id as a string; a missing record, an unparsable one
            // or any exception gives -1.
            Tb_json tb_json = getSpokenDbUtils(context).findById(Tb_json.class, c_id);
            if (tb_json == null) {
                //没有历史记录
                return -1;
            } else {
                //有记录
                ArticleEntity articleEntity = JsonUtils.GsonToBean(tb_json.json_content,
                        ArticleEntity.class);
                if (articleEntity != null) {
                    return articleEntity.getPass_history();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;

    }

    protected static void clearAllPass() {
        if (stackPass != null) {
            for (SpokenPassToolActivity passActivity : stackPass) {
                if (passActivity != null && !passActivity.isFinishing()) {
                    passActivity.finish();

                }
            }
        }
    }

    /**
     * These static fields are set by launch and read by whichever stage activity is running, so
     * they only last as long as the process does.
     */
    protected static ArticleEntity p_article_Entity;
    protected static long p_chapter_Id;
    protected static int p_search_type;

    /**
     * 通关引导页
     *
     * @param context
     * @param searchType
     * @param chapterID
     */
    public static void launchGuide(Context context, int searchType, long chapterID) {
        // The guide is shown while the per-search-type flag is true, which is also the default
        // when it was never stored.
        if(SPUtil.get(String.format(SchoolCoursePracticePassGuideActivity.is_guide, searchType), true)){
            SchoolCoursePracticePassGuideActivity.launch(context, searchType, chapterID);
        }else {
            launch(context, searchType, chapterID);
        }
    }
    public static void launch(Context context, int searchType, long chapterID) {
        // A chapter id of zero or less is ignored.
        if (context == null || chapterID <= 0) {
            return;
        }
        p_chapter_Id = chapterID;
        p_search_type = searchType;
        //先检查保存在本地的当前的历史
        try {
            DbUtils spokenDbUtils = getSpokenDbUtils(context);
            Tb_json tb_json = spokenDbUtils.findById(Tb_json.class, p_chapter_Id + "");
            LogUtils.d("------>tb:" + tb_json);
            if (tb_json == null) {
                //没有存储，跳入第一关
                launch_pass(context, 1);
            } else {
                //有存储，跳入指定关卡

                p_article_Entity = JsonUtils.GsonToBean(tb_json.json_content,
                        ArticleEntity.class);

                // A record that does not parse restarts at stage 1.
                if (p_article_Entity == null) {
                    launch_pass(context, 1);
                } else {
                    // A stored 5 (summary reached) resumes at 6, the result page; any other stored
                    // value, such as 3, resumes at that stage.
                    launch_pass(context, 
                            p_article_Entity.getPass_history() == max_pass_num ? max_pass_num + 1 :
                                    p_article_Entity.getPass_history());
                }
            }
        } catch (Exception e) {
            LogUtils.d("---->exc:" + e);
            // Any failure while reading progress restarts at stage 1.
            launch_pass(context, 1);
        }

    }

    public static void launch_pass(Context context, int pass_num) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // If the target activity is already in the task, the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Stages after 1 need the article entity; without it the call restarts at stage 1.
        if (pass_num > 1 && p_article_Entity == null) {
            //保错处理
            launch_pass(context, 1);
            return;
        }
        switch (pass_num) {
            case 1://看听练
                // Only stage 1 finishes all open stage activities before starting.
                clearAllPass();
                intent.setClass(context, CourseSpokenPracticeActivity.class);
                break;
            case 2://朗读大赛
                intent.setClass(context, CourseSpokenReadActivity.class);
                break;
            case 3://听力挑战
                intent.setClass(context, CourseSpokenChallengeActivity.class);
                break;
            case 4://角色扮演
                intent.setClass(context, CourseSpokenRolePlayActivity.class);
                break;
            case 5://口语通关总结
                intent.setClass(context, CourseSpokenPassSummy.class);
                break;
            case max_pass_num + 1:
                //口语通关结果页
                intent.setClass(context, CourseSpokenResultActivity.class);
                break;
            // Values outside 1 to 6, such as -1, open the practice screen without clearing the
            // other stages.
            default:
                intent.setClass(context, CourseSpokenPracticeActivity.class);
                break;
        }
        context.startActivity(intent);
    }


    /**
     * 获取下一关的判断
     *
     * @param context
     */
    protected static void launchNext(final SpokenPassToolActivity context) {
        if (context == null) {
            return;
        }
        if (context instanceof CourseSpokenPracticeActivity) {
            //口语看听练
            launch_pass(context, 2);
            return;
        }
        if (context instanceof CourseSpokenReadActivity) {
            //朗读大赛
            launch_pass(context, 3);
            return;
        }
        if (context instanceof CourseSpokenChallengeActivity) {
            //听力挑战
            launch_pass(context, 4);
            return;
        }
        if (context instanceof CourseSpokenRolePlayActivity) {
            //角色扮演
            launch_pass(context, 5);
            return;
        }
        if (context instanceof CourseSpokenPassSummy) {
            //口语总结 通关结果页
            launch_pass(context, max_pass_num + 1);
            return;
        }
        //通关结束 看听练
        launch_pass(context, 1);

    }

    /**
     * Inverse of the launch_pass mapping; a null or unlisted activity counts as stage 1.
     */
    protected int getPassNumByClass(SpokenPassToolActivity context) {
        if (context != null) {
            if (context instanceof CourseSpokenPracticeActivity) {
                //口语看听练
                return 1;
            }
            if (context instanceof CourseSpokenReadActivity) {
                //朗读大赛
                return 2;
            }
            if (context instanceof CourseSpokenChallengeActivity) {
                //听力挑战
                return 3;
            }

            if (context instanceof CourseSpokenRolePlayActivity) {
                //角色扮演
                return 4;
            }
            if (context instanceof CourseSpokenPassSummy) {
                //口语通关总结
                return 5;

            }

            if (context instanceof CourseSpokenResultActivity) {
                //口语结果页
                return 6;
            }

        }
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that clearAllPass can finish this activity later.
        stackPass.add(this);
        try {
            // Stops any audio left playing from an earlier screen; a failure is ignored.
            app.player.pause();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {

            // Saves this activity's stage number so that launch resumes here, e.g. leaving role
            // play stores 4. If p_article_Entity is null this line throws and the catch only logs,
            // so nothing is saved.
            p_article_Entity.setPass_history(getPassNumByClass(this));
            //保存通关历史
            Tb_json tb_json = new Tb_json(JsonUtils.GsonString(p_article_Entity), p_chapter_Id + "");
            // Uses the application as context when opening the database.
            getSpokenDbUtils(BaseApplication.getInstance()).saveOrUpdate(tb_json);
            LogUtils.d("------>保存:" + tb_json);
            app.player.pause();
        } catch (Exception e) {
            LogUtils.d("----->spoken pass exe:" + e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and shows the exit dialog instead of leaving at once.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //点击返回键
                closeExit();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stackPass.remove(this);
    }

    /**
     * 弹出提示退出
     */
    protected void closeExit() {

        // The buttons are looked up in the custom view and wired after the dialog is shown.
        final View view = View.inflate(this, R.layout.dialog_exit_pass, null);
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom)
                .setCustomView(view, this)
                .show();
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                // Confirming finishes every tracked stage activity, then this one.
                clearAllPass();
                finish();
            }
        });

        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

    }

    /**
     * Runs the blocking player release on a new thread and reports to the given subscriber on the
     * main thread. Any error is swallowed, so the subscriber always gets onCompleted and never
     * onError.
     */
    protected void releaseSyncMedia(final Subscriber<Object> subscrib) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    app.player.stopAndReleaseSync();
                } catch (Exception e) {

                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscrib);
    }
}
