/*
 * Shows where downloads are stored, on phone storage or an SD card, with the free space of each
 * and a choice saved under savaPathIsExternal. onCreate inflates a two-choice layout, and wires
 * the selection clicks, only when DownLoadManager reports both directories; otherwise it uses a
 * default layout. Each onResume re-reads the directories and measures capacity on a background
 * thread, posting results back with runOnUiThread, while showDirectoryInfo paints the saved
 * choice. onClick moves the highlight and writes the preference at once.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaviza.utils.GetMemoryInfoUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.news.utils.manager.DownLoadManager;

public class SettingSaveLocalActivity extends BaseActivity implements android.view.View.OnClickListener {
	private TextView phoneDirText;
	private TextView sdcardDirText;
	private TextView phoneLocationText;
	private TextView sdcardLocationText;
	TextView sdcardCapacityText;
	TextView phoneCapacityText;
	ProgressBar sdcardProgressBar;
	ProgressBar phoneProgressBar;
	private View phoneSelectedLayout;
	private View sdcardSelectedLayout;
	private View phoneSelectedImage;
	private View sdcardSelectedImage;
	/**
	 * True only after the two-choice layout was inflated; refreshDirectoryInfo checks it so both
	 * locations are filled in only in that layout.
	 */
	private boolean hasCustomDir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String phone = DownLoadManager.getInstance().getPhoneDir();
		String sdcard = DownLoadManager.getInstance().getSdcardDir();
		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(sdcard)) {
			setContentView(R.layout.activity_download_dir);
			// bindViews must run before bindClickListeners, which attaches to the layouts it
			// found.
			bindViews();
			bindClickListeners();
			hasCustomDir = true;
		} else {
			setContentView(R.layout.activity_download_default_dir);
			bindViews();
		}
		((TextView) findViewById(R.id.title_content)).setText("下载位置设置");
		findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void bindViews() {
		phoneSelectedLayout = findViewById(R.id.locationSeleted);
		phoneSelectedImage = findViewById(R.id.imgPhoneSelected);
		phoneDirText = (TextView) findViewById(R.id.setLocalDownloadDir);
		phoneCapacityText = (TextView) findViewById(R.id.phoneCapacity);
		phoneLocationText = (TextView) findViewById(R.id.phoneLoaction);
		phoneProgressBar = (ProgressBar) findViewById(R.id.loactionProcessBar);

		sdcardSelectedLayout = findViewById(R.id.sdcardSeleted);
		sdcardSelectedImage = findViewById(R.id.imgSdcardSelected);
		sdcardDirText = (TextView) findViewById(R.id.setSdcardDownloadDir);
		sdcardCapacityText = (TextView) findViewById(R.id.sdcardCapacity);
		sdcardLocationText = (TextView) findViewById(R.id.sdcardLoaction);
		sdcardProgressBar = (ProgressBar) findViewById(R.id.sdcardProcessBar);
	}

	private void bindClickListeners() {
		phoneSelectedLayout.setOnClickListener(this);
		sdcardSelectedLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshDirectoryInfo();
	}

	private void refreshDirectoryInfo() {
		String phone = DownLoadManager.getInstance().getPhoneDir();
		String sdcard = DownLoadManager.getInstance().getSdcardDir();
		// Falls back to the single-location display when either directory is empty or the default
		// layout is showing; the phone capacity then comes from the external storage root, not
		// from the phone directory string.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sdcard) || !hasCustomDir) {
			if (!TextUtils.isEmpty(phone)) {
				loadPhoneCapacity();
			} else {
				showToast("SD卡不可用");
			}
		} else {
			// Before measuring, each path has every match of the filter_folder string resource
			// removed, and replaceAll reads that resource as a regular expression.
			loadCapacities(phone.replaceAll(getResources().getString(R.string.filter_folder), ""), sdcard.replaceAll(getResources().getString(R.string.filter_folder), ""));
			showDirectoryInfo(phone, sdcard);
		}
	}

	private void loadPhoneCapacity() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = Environment.getExternalStorageDirectory().getAbsolutePath();
				// splitMemInfo gives an array whose element 0 is shown as text and whose element 1
				// is parsed as the bar's progress; a null result leaves the views untouched.
				final String[] phoneMemory = GetMemoryInfoUtils.splitMemInfo(GetMemoryInfoUtils.getPhoneMemInfo(SettingSaveLocalActivity.this, path, true));
				// Views may only be changed on the UI thread, so the result is posted back there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (phoneMemory != null) {
							// A non-numeric element 1 or a too-short array throws here, and the
							// exception is only logged.
							try {
								phoneCapacityText.setText(phoneMemory[0]);
								phoneProgressBar.setProgress(Integer.valueOf(phoneMemory[1]));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
			}
		}).start();
	}


	private void showDirectoryInfo(String phone, String sdcard) {
		phoneLocationText.setText(String.format("存储位置:%s", phone));
		sdcardLocationText.setText(String.format("存储位置:%s", sdcard));

		// Defaults to false, so with no saved choice the phone location is marked selected; orange
		// 0xffff7200 marks the chosen entry and grey 0xff666666 the other.
		boolean select = SPUtil.get("savaPathIsExternal", false);
		if (select) {
			phoneSelectedImage.setVisibility(View.GONE);
			sdcardSelectedImage.setVisibility(View.VISIBLE);
			phoneDirText.setTextColor(0xff666666);
			sdcardDirText.setTextColor(0xffff7200);
		} else {
			phoneSelectedImage.setVisibility(View.VISIBLE);
			sdcardSelectedImage.setVisibility(View.GONE);
			phoneDirText.setTextColor(0xffff7200);
			sdcardDirText.setTextColor(0xff666666);
		}

	}

	public void loadCapacities(final String phone, final String sdcard) {
		// 加载内存和SD卡的剩余情况
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Both measurements run one after the other on a single worker thread, followed by
				// one post to the UI thread.
				final String[] phoneMemory = GetMemoryInfoUtils.splitMemInfo(GetMemoryInfoUtils.getPhoneMemInfo(SettingSaveLocalActivity.this, phone, true));
				final String[] sdcardRoom = GetMemoryInfoUtils.splitMemInfo(GetMemoryInfoUtils.getPhoneMemInfo(SettingSaveLocalActivity.this, sdcard, true));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (phoneMemory != null) {
							try {
								phoneCapacityText.setText(phoneMemory[0]);
								phoneProgressBar.setProgress(Integer.valueOf(phoneMemory[1]));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Each result is guarded separately, so a failure for the SD card still
						// lets the phone values show.
						if (sdcardRoom != null) {
							try {
								sdcardCapacityText.setText(sdcardRoom[0]);
								sdcardProgressBar.setProgress(Integer.valueOf(sdcardRoom[1]));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		// Compares view identity with the two bound layouts and ignores any other view; the
		// preference is written immediately, with no confirm step.
		if (v == phoneSelectedLayout) {
			phoneSelectedImage.setVisibility(View.VISIBLE);
			sdcardSelectedImage.setVisibility(View.GONE);
			phoneDirText.setTextColor(0xffff7200);
			sdcardDirText.setTextColor(0xff666666);
			SPUtil.put("savaPathIsExternal", false);
		} else if (v == sdcardSelectedLayout) {
			phoneSelectedImage.setVisibility(View.GONE);
			sdcardSelectedImage.setVisibility(View.VISIBLE);
			phoneDirText.setTextColor(0xff666666);
			sdcardDirText.setTextColor(0xffff7200);
			SPUtil.put("savaPathIsExternal", true);
		}
	}
}
