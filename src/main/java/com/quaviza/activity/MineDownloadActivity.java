/*
 * Repairs offline articles once the user confirms a dialog. It loads every successfully downloaded
 * item for category id "-1" and fetches each article entity through ArticleManager, choosing the
 * entity class from the item's type. The work runs on the io scheduler, and each Boolean result
 * arrives on the main thread, where it advances a horizontal progress dialog. When the counted
 * results reach the total, a summary dialog either reports success or offers a retry. Both the
 * confirm and retry dialogs register this activity as their positive-button listener, and the
 * R.id.btn_pos case starts the repair.
 */
package com.quaviza.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.ArticleDetailsT56;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.manager.ArticleManager;
import com.quaviza.observa.SimpleSubscriber;
import com.velviria.R;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 离线文章栏目修复
 */
public class MineDownloadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on the first run and reused by later runs, including retries.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_download);

        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.downloadJson).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.downloadJson:
                // The positive button is wired to onClick on this activity, and both labels are
                // passed as empty strings.
                new AlertDialog(this).builder()
                        .setMsg("修复已下载文章不能播放问题，需要下载文件，建议在Wi-Fi条件下执行")
                        .setPositiveButton("", this)
                        .setNegativeButton("", null)
                        .show();
                break;
            case R.id.btn_pos:
                downloadOfflineJson();
                break;
        }
    }

    /**
     * Counters shared between the io thread, which sets totalCount, and the main thread, which
     * counts results; each run resets them.
     */
    int totalCount = 0, successCount = 0, errorCount = 0;

    private void downloadOfflineJson() {
        totalCount = 0;
        successCount = 0;
        errorCount = 0;
        if (progressDialog == null) {
            progressDialog = SkinDialogManager.getProgressDialog(getThis());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平方向
            progressDialog.setMessage("正在修复中，请稍后");
        }
        // The maximum is 10 until the worker thread replaces it with the real item count.
        progressDialog.setMax(10);
        progressDialog.show();
        Observable
                .create((Observable.OnSubscribe<ArrayList<ProgramDetailItem>>) subscriber -> {

                    // Runs on an io thread because of subscribeOn below.
                    DownloadDbAdapter dbHelper = DownloadDbAdapter.getInstance(getThis());
                    ArrayList<ProgramDetailItem> datas = dbHelper.getAllDownloadSuccessInfoByCaId("-1");
                    totalCount = datas.size();
                    // Also called from the io thread, once the item count is known.
                    progressDialog.setMax(totalCount);
                    // No articles gives no onNext, so the dialog is closed here (dismiss posts to
                    // the main thread).
                    if (totalCount == 0) progressDialog.dismiss();
                    subscriber.onNext(datas);
                }).flatMap(Observable::from)
                .map(data -> {
                    try {
                        // Types 1 and 2 map to ArticleDetailsT12, 3 and 4 to ArticleDetailsT34,
                        // and any other number to ArticleDetailsT56; for example, "5" uses T56,
                        // and a non-numeric type such as "abc" throws NumberFormatException, which
                        // is caught and counts as a failure.
                        int type = Integer.parseInt(data.type);
                        switch (type) {
                            case 1:
                            case 2:
                                ArticleDetailsT12 article = ArticleManager.getArticleEntity(data.id, ArticleDetailsT12.class, 0);
                                // Success means only that a non-null entity came back.
                                return article != null;
                            case 3:
                            case 4:
                                ArticleDetailsT34 t34 = ArticleManager.getArticleEntity(data.id, ArticleDetailsT34.class, 0);
                                return t34 != null;
                            default:
                                ArticleDetailsT56 t56 = ArticleManager.getArticleEntity(data.id, ArticleDetailsT56.class, 0);
                                return t56 != null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Example: with 5 items, 3 successes and 2 failures, the fifth result sets
                        // progress to 5 and shows "5 articles, 2 not repaired".
                        if (aBoolean) {
                            successCount++;
                        } else {
                            errorCount++;
                        }
                        progressDialog.setProgress(successCount + errorCount);
                        if (successCount + errorCount == totalCount) {
                            // If the activity is finishing, no dialog is touched.
                            if (isFinishing()) return;
                            progressDialog.dismiss();
                            if (errorCount > 0) {
                                new AlertDialog(getThis()).builder()
                                        .setTitle("提示")
                                        .setMsg("共" + totalCount + "篇文章，剩余" + errorCount + "篇文章未修复成功")
                                        .setPositiveButton("重试", MineDownloadActivity.this)
                                        .setNegativeButton("", null)
                                        .show();
                            } else {
                                new AlertDialog(getThis()).builder()
                                        .setTitle("提示")
                                        .setMsg("所有栏目均已修复成功")
                                        .setPositiveButton("", null)
                                        .show();
                            }
                        }
                    }
                });
    }
}
