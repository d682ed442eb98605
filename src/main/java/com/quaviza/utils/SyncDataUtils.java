/*
 * Pulls the user's learning data from the server into local stores and pushes local reading
 * history up, while a progress dialog is shown. syncData is the entry point: it builds the dialog
 * once and fires each step. The word, course and history steps report through dialogUpdate, which
 * counts them, and the third report closes the dialog, shows a toast and calls the
 * SyncDataCallBack. The dubbing and sentence steps run alongside without reporting. History is
 * uploaded first and downloaded after, and tapping cancel stops any further progress reporting.
 */
package com.quaviza.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.db.XUtilsTemp;
import com.quaviza.dubbing.entity.DubbingDaoManager;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.CourseCollectManager;
import com.quaviza.manager.SentenceManager;
import com.quaviza.manager.SyncArticleManager;
import com.quaviza.manager.SyncProgramManager;
import com.velviria.R;
import com.velviria.databinding.ProgressbarItemBinding;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class SyncDataUtils {


    private Dialog dialog;
    private JsonObject getListJson;
    private ProgressbarItemBinding binding;
    private BaseActivity activity;
    /**
     * Steps reported in the current run; reset by syncData and raised only while not cancelled.
     */
    private int sucessNum;
    /**
     * Set by the dialog's cancel button; once true, dialogUpdate ignores the remaining steps, so
     * neither the toast nor the callback fires for this run.
     */
    private boolean isCancel = false;
    private SyncDataCallBack callBack;

    public SyncDataUtils(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts a run. The word and course steps report synchronously, so the count is already 2
     * before the dialog is shown; the history step reports from its request's onFinish and ends
     * the run.
     */
    public void syncData(SyncDataCallBack callBack) {
        this.callBack = callBack;
        sucessNum = 0;
        isCancel = false;
        if (dialog == null) {
            binding = ProgressbarItemBinding.inflate(LayoutInflater.from(activity));
            final View contentView = binding.getRoot();
            dialog = new Dialog(activity, R.style.AlertDialogStyle);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            // The dialog is 85% of the screen width, e.g. 918 px on a 1080 px screen.
            contentView.setLayoutParams(new FrameLayout.LayoutParams((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
            binding.tvCancer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    isCancel = true;
                }
            });
            // Request body for the first page of up to 100 records; getServerHistory reads it, so
            // this block must have run first.
            getListJson = new JsonObject();
            getListJson.addProperty("PageIndex", 1);
            getListJson.addProperty("PageSize", 100);
        }
        syncDubbingFinish();
        syncWord();
        syncHistory();
        syncCourse();
        syncSentence();
        dialog.show();
        // Clears progress_0_<userId> through progress_2_<userId> for the current user id.
        for (int i = 0; i < 3; i++) {
            SPUtil.del("progress_" + i + "_" + JVolleyUtils.getInstance().userId);//重置所有操作
        }
    }

    /**
     * Shape of the dubbing-log response: the ids of the videos the user has dubbed.
     */
    class DubbingFinishEntity {
        List<Integer> id;

        public List<Integer> getId() {
            return id;
        }

        public void setId(List<Integer> id) {
            this.id = id;
        }
    }

    /**
     * Sets each video id from the server to status 2 in the local dubbing store. It updates the
     * existing row, or inserts a new row that holds only the id and the status. A null or empty
     * result changes nothing.
     */
    private void syncDubbingFinish() {
        final String path = "text_read_getmyalldubbinglog";
        JVolleyUtils.getInstance().send(path, new RequestCallBack<DubbingFinishEntity>() {

            @Override
            public void onSuccess(ResponseInfo<DubbingFinishEntity> responseInfo) {
                if (responseInfo.result == null || responseInfo.result.id == null || responseInfo.result.id.size() == 0) {
                    return;
                }
                for (Integer videoId : responseInfo.result.id) {
                    VideoEntity vedioStudy = DubbingDaoManager.getInstance().getVideoEntity(videoId);
                    if (vedioStudy != null) {
                        vedioStudy.status = 2;
                        DubbingDaoManager.getInstance().updateVideoDetail(vedioStudy);
                    } else {
                        vedioStudy = new VideoEntity();
                        vedioStudy.vid = videoId;
                        vedioStudy.status = 2;
                        DubbingDaoManager.getInstance().insertVideoDetailEntity(vedioStudy);
                    }
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
            }
        });
    }

    private void syncSentence() {
        SentenceManager.syncVideoSentence();
    }

    /**
     * The same syncs as syncCourseSilent, plus a progress report right after the calls return;
     * syncData must first have created binding and the dialog.
     */
    public void syncCourse() {
        CourseCollectManager.getInstance().syncCourseCollect(0);
        CourseCollectManager.getInstance().syncCourseCollect(2);
        CourseCollectManager.getInstance().syncVideoCollect();
        dialogUpdate(binding.tvCourse);

    }

    public static void syncCourseSilent() {
        CourseCollectManager.getInstance().syncCourseCollect(0);
        CourseCollectManager.getInstance().syncCourseCollect(2);
        CourseCollectManager.getInstance().syncVideoCollect();
    }

    /**
     * Moves the bar by 25 per counted step; the third step (value 75) dismisses the dialog, shows
     * the toast and calls the callback. The label turns green only when the step was counted.
     */
    private void dialogUpdate(TextView tv) {
        if (isCancel) {
            return;
        }
        sucessNum++;
        binding.progressBar.setProgress(sucessNum * 25);
        if (sucessNum > 2) {
            dialog.dismiss();
            activity.showToast("同步完成");
            if (callBack != null) {
                callBack.onSuccess();
            }
        }
        tv.setTextColor(0xff00a08e);
    }

    /**
     * Uploads local history, then always downloads the server list: after the upload finishes
     * (success or not), when there is nothing to upload, or when the local read fails. Ids are
     * joined with '|' and the trailing separator is removed, so news ids 5 and 9 give "5|9".
     */
    private void syncHistory() {
        DbUtils db = XUtilsTemp.getHistoryDb(activity);
        try {
            List<Channel> list = db.findAll(Channel.class);
            if (list != null && list.size() > 0) {
                StringBuilder temp = new StringBuilder();
                for (Channel channel : list) {
                    temp.append(channel.news_id).append("|");
                }
                temp.deleteCharAt(temp.length() - 1);
                JsonObject params = new JsonObject();
                params.addProperty("articleids", temp.toString());
                JVolleyUtils.getInstance().send("favorites_addnewshistory", params, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {

                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        getServerHistory();

                    }
                });
            } else {
                getServerHistory();
            }
        } catch (DbException e) {
            getServerHistory();
        }

    }

    /**
     * Saves or updates the downloaded entries in the local history database. Progress is reported
     * from onFinish, so the step counts whether the request succeeds or fails; a save error is
     * only printed.
     */
    private void getServerHistory() {
        JVolleyUtils.getInstance().send("favorites_historynewslist", getListJson, new RequestCallBack<ArrayList<Channel>>() {

            @Override
            public void onFinish(boolean isSuccess) {
                dialogUpdate(binding.tvHistory);
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<Channel>> responseInfo) {
                try {
                    DbUtils db = XUtilsTemp.getHistoryDb(activity);
                    db.saveOrUpdateAll(responseInfo.result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void syncWord() {
        NewWordSyncUtils.getInstance().syncWord(1);
        dialogUpdate(binding.tvWord);
    }

    /**
     * Reports program progress on either outcome of the program collection sync, then starts that
     * sync.
     */
    private void syncProgram() {
        SyncProgramManager.getInstance().setListener(new SyncProgramManager.SyncCompleteListener() {
            @Override
            public void onSuccess(ArrayList<ProgramCollect> result) {
                dialogUpdate(binding.tvProgram);
            }

            @Override
            public void onFailure() {
                dialogUpdate(binding.tvProgram);
            }
        }).syncProgramCollect();
    }

    /**
     * Reports article progress on either outcome of the article collection sync, then starts that
     * sync.
     */
    private void syncArticle() {

        SyncArticleManager.getInstance().setListener(new SyncArticleManager.SyncCompleteListener() {
            @Override
            public void onSuccess(ArrayList<Channel> result) {
                dialogUpdate(binding.tvArticle);
            }

            @Override
            public void onFailure() {
                dialogUpdate(binding.tvArticle);
            }
        }).syncArticleCollect();
    }


    /**
     * Called once per run, after the third reported step, unless cancel was tapped first.
     */
    public interface SyncDataCallBack {
        void onSuccess();
    }

}
