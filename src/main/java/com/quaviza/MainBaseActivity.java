/*
 * Base screen that, on creation, starts update checks, opens the database, starts the lock-screen
 * service, closes other tracked activities and registers a receiver for a voice broadcast. On
 * destruction it unregisters that receiver and releases the oral manager and the listening timer.
 * The receiver registered in onCreate is the same field unregistered in onDestroy, so the two must
 * stay paired.
 */
package com.quaviza;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.quaviza.activity.BaseActivity;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.UpdateAgent;
import com.quaviza.manager.UpdateOldManager;
import com.quaviza.multiplechoicepic.localalbum.LocalImageHelper;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.service.PlayMusicReceiver;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.LogUtil;
import com.media.splash.lockScreen.LockScreenService;

public class MainBaseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UpdateAgent.update(UpdateAgent.OTHER);
		DatabaseCreator.getInstance().createDb();
		startService(new Intent(this, LockScreenService.class));
		// Other activities are finished unless this call reports that the creation comes from a
		// theme change, in which case the cleanup is skipped.
		if (!DarkModeManager.INSTANCE.consumeThemeChangeRecreation()) {
			AppManager.getAppManager().finishAllActivity(this);
		}
		LogUtil.e("current thread == " + Thread.currentThread());
		// The older updater runs only if storage write permission was already granted; no
		// permission is requested here.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			UpdateOldManager.getUpdateManager().startUpdate();
		}
		receiver = new PlayMusicReceiver();
		IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
		registerReceiver(receiver, filter);
	}
	private PlayMusicReceiver receiver;

	/**
	 * 权限申请通过
	 */
	private void PermissionGranted() {
		LocalImageHelper.init(BaseApplication.getInstance());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OralManager.getInstance().recycle();
		unregisterReceiver(receiver);
		UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
	}
}
