/*
 * Base for oral-practice screens. initRecord starts the recording engine, creates the sound folder
 * on a computation thread and then checks the microphone permission. The permission result closes
 * the tip dialog, and a denial shows a dialog whose only button finishes the activity.
 */
package com.quaviza.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.utils.OralManager;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaOralBaseActivity extends MediaBaseActivity{
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    private PermissionRequestTipDialog permissionRequestTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initRecord() {
        OralManager.getInstance().initKEngine(this);
        // Emits no items; an exception while creating the folder is shown as a toast on the main
        // thread.
        Observable.create(subscriber -> {
            File file = new File(getSoundParentPath());
            if (!file.exists())
                file.mkdirs();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
        });
        checkRequestPermission();
    }

    /**检查录音权限*/
    public void checkRequestPermission() {
        int status = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // Does nothing when the permission is already granted.
        if (status != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, a dialog that cannot be cancelled offers a retry or
            // finishes the activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {

                new AlertDialog(this).builder().setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", v -> requestPermission())
                        .setNegativeButton("", v -> finish())
                        .setCancelable(false).show();
            } else {
                requestPermission();
            }
        }
    }


    private void requestPermission() {
        // The tip dialog shows alongside the system prompt and is dismissed in
        // onRequestPermissionsResult.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }
    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array, as from an interrupted request, is ignored.
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length != 0) {
            // Only the first entry is checked, because the request asks for RECORD_AUDIO alone.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(this).builder().setMsg("由于权限限制，英语助手不能正常使用，请在设置-应用-英语助手中开启录音权限")
                        .setPositiveButton("", v -> finish())
                        .setCancelable(false).show();
            }
        }
    }

    /**
     * Subclasses can override this to move the folder that initRecord creates.
     */
    protected String getSoundParentPath() {

        return FilePathManager.getInstance().getSoundPath();
    }
}
