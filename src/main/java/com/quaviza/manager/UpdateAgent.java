/*
 * Checks a server JSON file for a newer app build and, when one exists, offers to download and
 * install it. The static update entry point reuses one lazily created instance and starts a check.
 * The check fetches and parses the JSON on a background scheduler, then compares versions on the
 * main thread. A dialog built on the current foreground activity starts an APK download, and the
 * shared download listener installs the file once it finishes. The ABOUT_US type also reports
 * "latest version" and failure outcomes by toast, which other types never show.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.quaviza.constant.ServerUrl;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.utils.ToastUtils;
import com.news.utils.JsonFactory;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;
import com.news.utils.download.OtherDownloadService;
import com.velviria.BuildConfig;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAgent {
    /**
     * Only ABOUT_US is tested anywhere, so OTHER and any other value get the quiet behaviour: no
     * toasts, and the dialog only when the server sets isOpen to 1.
     */
    public static final int ABOUT_US = 10001;
    public static final int OTHER = 10002;
    private static UpdateAgent instance;
    /**
     * Passed to every download this class starts; only success and failed do anything.
     */
    private DownloadListener mDownLoadListener = new DownloadListener() {
        @Override
        public void setDownAllSize(long downLoadAllSize) {

        }

        @Override
        public void success(String mSavaFile, String mNewFilePath) {
            Activity currentAct = AppManager.getAppManager().currentActivity();
            // No install is attempted when no live activity is in front, and the downloaded file
            // is just left at its path.
            if (currentAct == null || currentAct.isFinishing()) {
                return;
            }
            AppUtils.installApp(mNewFilePath);
        }

        @Override
        public void setDownloadedSize(float downloadedSize) {

        }

        @Override
        public void failed(String mSavePath, Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Each call starts a fresh network check; the instance only holds the download listener.
     */
    public static void update(int type) {
        if (instance == null) {
            instance = new UpdateAgent();
        }
        instance.checkUpdate(type);
    }

    private UpdateAgent() {
    }

    private void checkUpdate(final int type) {
        Observable.create(subscriber -> {
            try {
                String getUpdateUrl = ServerUrl.DEFAULT_URL + "/keke/json/other/update_android.json";
                String result = doRequest(getUpdateUrl);
                // A null from doRequest covers both non-2xx responses and swallowed exceptions,
                // and throwing here routes it to the error callback below.
                if (result == null) {
                    throw new IllegalStateException("update request failed");
                }
                UpdateEntity updateEntity = JsonFactory.fromJson(result, UpdateEntity.class);
                subscriber.onNext(updateEntity);
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(updateEntity -> {
            final UpdateEntity entity = (UpdateEntity) updateEntity;
            int versionCode = BuildConfig.VERSION_CODE;
            // Example: the server sends version 42 and VERSION_CODE is 40, so the build is newer.
            // With isOpen 0, type ABOUT_US shows the dialog and type OTHER shows nothing. A null
            // entity falls into the else branch and reports "latest version" for ABOUT_US.
            if (entity != null && entity.version > versionCode) {
                if (entity.isOpen == 1 || type == ABOUT_US) {
                    showUpdateDialog(entity);
                }
            } else if (type == ABOUT_US) {
                ToastUtils.showShortToast("当前已是最新版本");
            }
        }, throwable -> {
            if (type == ABOUT_US) {
                ToastUtils.showShortToast("检查更新失败");
            }
        });
    }

    private void showUpdateDialog(final UpdateEntity updateEntity) {
        // A download already queued for this URL suppresses a second dialog.
        if (OtherDownloadService.getInstance().hasTask(updateEntity.downloadUrl)) {
            return;
        }
        Activity currentAct = AppManager.getAppManager().currentActivity();
        if (currentAct == null || currentAct.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(currentAct).builder();
        dialog.setTitle(updateEntity.title);
        dialog.setMsg(updateEntity.message);
        // The negative button is added only when isMustUpdate is 0, so a mandatory update offers
        // just the upgrade button.
        if (updateEntity.isMustUpdate == 0) {
            dialog.setNegativeButton("", null);
        }
        dialog.setCancelable(false);
        dialog.setPositiveButton("", v -> {
            // The activity is looked up again at click time because the one that built the dialog
            // may have gone.
            Activity ac = AppManager.getAppManager().currentActivity();
            if (ac == null || ac.isFinishing()) {
                return;
            }
            Toast.makeText(ac, "开始升级", Toast.LENGTH_LONG).show();
            downloadApk(ac, updateEntity.downloadUrl, updateEntity.version);
        }).show();
    }

    private void downloadApk(Activity currentAct, String downloadUrl, int version) {
        String path = currentAct.getFilesDir().getAbsolutePath();
        // Example: version 42 gives <filesDir>/velviria42.apk, so builds with different versions
        // never share a file.
        path += "/velviria" + version + ".apk";
        String fileMD5 = "";
        boolean breakpoint = true;
        OtherDownloadService.getInstance().executeAdvanceDownloadTask(downloadUrl, path, fileMD5,
                new DownloadService.NotifyListener(currentAct, mDownLoadListener), "application/octet-stream", breakpoint, 3);
    }

    /**
     * Runs synchronously and must stay off the main thread. It returns the body text for a 2xx
     * response and null otherwise.
     */
    private static String doRequest(String url) {
        try {
            Request me = new Request.Builder().url(url).build();
            Call call = new OkHttpClient().newCall(me);
            Response response = call.execute();
            ResponseBody resultBody = response.body();

            if (response.isSuccessful()) {
                return resultBody.string();
            } else {
                response.body().close();
            }

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Gson maps the update JSON onto these fields. version is compared with VERSION_CODE, and
     * isOpen and isMustUpdate are read as 0/1 flags.
     */
    public static class UpdateEntity {
        @SerializedName("version")
        public int version;
        @SerializedName("versionName")
        public String versionName;
        @SerializedName("downloadUrl")
        public String downloadUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("message")
        public String message;
        @SerializedName("isMustUpdate")
        public int isMustUpdate;
        @SerializedName("isOpen")
        public int isOpen;
    }
}
