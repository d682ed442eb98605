/*
 * Lets the user fetch or remove an offline word database. A click does one of three things: it
 * deletes the installed database and the cached archive, or it unpacks an archive already on
 * external storage on a worker thread, or it starts a download whose listener unpacks the result
 * into the app's databases folder. After a local unpack, a Handler on the main thread checks
 * whether the database file now exists. If it does, the button becomes the delete action; if not,
 * the archive is removed and the click path runs again, which then downloads. onResume keeps the
 * button label in step with the database file.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.quaviza.db.WordOfflineDbHelper;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Un7z;
import com.velviria.R;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;

public class SettingDownloadActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Its file-presence check decides what the single button does in onClick, in the Handler and
	 * in onResume.
	 */
	WordOfflineDbHelper dbHelper;
	TextView downloadButton;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_download2);
		SPUtil.put("isSettingWord", true);
		((TextView) findViewById(R.id.title_content)).setText("离线词典下载");
		findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		downloadButton = (TextView) findViewById(R.id.download1);
		downloadButton.setOnClickListener(this);

		dbHelper = new WordOfflineDbHelper(this);
		// Built in onCreate without a Looper, so it runs on the main thread and may touch the
		// button; the extraction thread in onClick sends it an empty message when unpacking
		// returns.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (dbHelper.isDatabaseFilePresent()) {
					showToast("下载完成");
					downloadButton.setText("删除");
				} else {
					// Unpacking produced no database, so the archive is treated as unusable:
					// deleting it makes the re-run of onClick skip the local branch and download a
					// fresh copy.
					String filePath = Environment.getExternalStorageDirectory().getPath() + "/.keke/app/离线词典.apk";
					new File(filePath).delete();
					onClick(downloadButton);
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The same button toggles its role: while a database exists, a click deletes instead of
		// downloading.
		if (dbHelper.isDatabaseFilePresent()) {
			clearOfflineData();
			return;
		}
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			showToast("sd卡不可用或存储空间不足,请检查");
			return;
		}
		final String filePath = Environment.getExternalStorageDirectory().getPath() + "/.keke/app/离线词典.apk";
		File file = new File(filePath);
		// An existing file larger than 8 MiB (8 * 1024 * 1024 = 8,388,608 bytes) counts as a
		// complete archive and is unpacked locally; a smaller or missing file leads to a download.
		if (file.exists() && file.isFile() && file.length() > 8 * 1024 * 1024) {
			Thread dbFile2db = new Thread() {
				@Override
				public void run() {
					// The target is the app's data directory (the parent of getFilesDir()) plus
					// /databases.
					String path = SettingDownloadActivity.this.getFilesDir().getParent() + "/databases";
					Un7z.extract(filePath, path);
					handler.sendEmptyMessage(0);
				}
			};
			dbFile2db.start();
		} else {
			// The download URL comes from the online config parameter words_db_url.
			String url = OnlineConfigAgent.getInstance().getConfigParams(this, "words_db_url");
			startDownload(url);
		}
	}

	private void startDownload(String url) {
		FileUtils.initDownloadDir("离线词典");
		// FileUtils.initDownloadDir must run first because it prepares FileUtils.downloadDir,
		// which is used as the destination; the listener is wrapped in NotifyListener.
		DownloadService.getInstance().download(url, FileUtils.downloadDir.getAbsolutePath(), null, "application/vnd.android.package-archive", new DownloadService.NotifyListener(this, new WordDbDownloadListener()));
		showToast("正在开始下载");
	}

	private class WordDbDownloadListener implements DownloadListener {

		@Override
		public void success(String url, String path) {
			try {
				// Unpacking runs on its own thread, so the toast and label change without waiting
				// for it, and no Handler message follows, unlike the local branch.
				new ExtractFile(path).start();
				showToast("下载成功");
				downloadButton.setText("删除");
			} catch (Exception e) {
				showToast("下载失败");
			}
		}


		@Override
		public void failed(String url, Exception exception) {

			showToast("下载失败");
		}

		@Override
		public void setDownloadedSize(float speed) {

		}

		@Override
		public void setDownAllSize(long receivedSize) {
		}
	}

	private class ExtractFile extends Thread {
		private String localFile;

		ExtractFile(String localFile) {
			this.localFile = localFile;
		}

		@Override
		public void run() {
			String path = SettingDownloadActivity.this.getFilesDir().getParent() + "/databases";
			Un7z.extract(localFile, path);
		}
	}

	private void clearOfflineData() {
		// WORD.db in the databases folder is deleted; the label only reverts to download when
		// delete() returns true.
		String dbPath = this.getFilesDir().getParent() + "/databases/WORD.db";
		File dbFile = new File(dbPath);
		try {
			if (dbFile.delete()) {
				showToast("删除成功");
				downloadButton.setText("下载");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The cached archive is removed as well, so the next click downloads instead of unpacking
		// the old copy.
		String filePath = Environment.getExternalStorageDirectory().getPath() + "/.keke/app/离线词典.apk";
		File file = new File(filePath);
		try {
			file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (dbHelper.isDatabaseFilePresent()) {
			downloadButton.setText("删除");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
