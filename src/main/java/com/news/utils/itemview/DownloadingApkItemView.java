/*
 * Shows one in-progress download as a list row. applyData binds a ProgramDetailItem, resets the
 * row's checkbox, header and divider, then calls setAppStatus to choose the look for downloading
 * or waiting, paused, or failed. In the downloading or waiting case the row registers itself with
 * DownLoadManager as the listener for the item's URL and asks the manager to start the download.
 * The manager then calls setDownAllSize, setDownloadedSize, success or failed, which update the
 * item, the progress widgets and the download database. The row keeps the bound item and its URL,
 * so a later bind can first unregister the old URL.
 */
package com.news.utils.itemview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.manager.DownLoadManager;

/**
 *@description 正在下载
 *
 */
public class DownloadingApkItemView extends BaseItemView implements DownLoadManager.MutiDownLoadListener {
	private ProgramDetailItem itemBean;
	private String mApkUrl;
	/**
	 * Filled once in initView. Every other method dereferences it, so initView must have run
	 * before applyData or any download callback.
	 */
	private Holder holder;
	public static final String FONT_COLOR = "\"#44ff0000\"";

	public DownloadingApkItemView(Context context) {
		super(context);
	}

	public DownloadingApkItemView(Context context, Handler mHandler) {
		super(context);
	}

	public DownloadingApkItemView(Context context, Handler mHandler, OnClickListener dowLoadListener) {
		super(context, dowLoadListener);
	}

	protected void initView() {
		View view = mInflater.inflate(R.layout.downapk_layout_itemview, null);
		addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		holder = new Holder();
		holder.appTitle = (TextView) view.findViewById(R.id.app_title);
		holder.rateTxt = (TextView) view.findViewById(R.id.rate_txt);
		holder.speedTxt = (TextView) view.findViewById(R.id.speed_txt);
		holder.downLoadtxt = (TextView) view.findViewById(R.id.downLoadtxt);
		holder.progressId = (ProgressBar) view.findViewById(R.id.progress_id);
		holder.installProgress = (RoundProgressBar) view.findViewById(R.id.install_progress);
		holder.downLoayout = (RelativeLayout) view.findViewById(R.id.down_layout);
		holder.itemHead = (RelativeLayout) view.findViewById(R.id.item_head);
		holder.installcounttxt = (TextView) view.findViewById(R.id.installcounttxt);
		holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
	}

	@Override
	public void applyData(final Object entity, boolean isEditMode) {
		this.itemBean = (ProgramDetailItem) entity;
		if (this.itemBean == null)
			return;
		// A reused row may still be registered for the previous item's URL. Without this, that
		// download's callbacks would keep redrawing the row for the new item.
		if(!TextUtils.isEmpty(mApkUrl)){
			DownLoadManager.getInstance().unregisterReceivedNotifyListener(mApkUrl);
		}
		setTextView(itemBean.title, holder.appTitle);
		// The old listener wrote into the previously bound entity, so it is detached before
		// setChecked. Otherwise restoring this item's state would overwrite the old item's
		// isCheck.
		holder.checkBox.setOnCheckedChangeListener(null);
		if(isEditMode){
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(itemBean.isCheck);
		}else {
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				((ProgramDetailItem)entity).isCheck = isChecked;
			}
		});
		// The header and divider are reset on every bind because showHeadView and hideBottomLine
		// change them for single rows.
		holder.itemHead.setVisibility(View.GONE);
		findViewById(R.id.div1).setVisibility(View.VISIBLE);
		// For a downloading or waiting item this call also registers the row and starts the
		// download.
		setAppStatus(itemBean.getAppStatus());
	}

	/**
	 * 设置进度
	 */
	private void setProgress() {
		try {
			// Gives text such as "1.50 MB/3.00 MB": the downloaded bytes over the parsed total.
			String haveDownloadedText = Formatter.formatFileSize(mContext, (long) itemBean.getdownloadProgress());
			String totalSizeText = Formatter.formatFileSize(mContext, DownLoadManager.longValueOf(itemBean.getTotalBytes()));
			holder.speedTxt.setText(haveDownloadedText + "/" + totalSizeText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Percentage from downloaded over total, e.g. 512000 of "1024000" gives 0.5 * 100 =
			// 50. A total of "0" gives NaN for 0/0, which casts to 0, or Infinity, which casts to
			// Integer.MAX_VALUE. A non-numeric total throws NumberFormatException and skips the
			// bar update.
			int progress = (int) ((itemBean.getdownloadProgress() / Float.valueOf(itemBean.getTotalBytes())) * 100);
			progress = progress >= 0 ? progress : 0;
			holder.progressId.setMax(100);
			holder.progressId.setProgress(progress);
			// The label reads the value back from the bar, which clamps progress to its max of
			// 100, so it never shows more than 100%.
			holder.rateTxt.setText(holder.progressId.getProgress() + "%");
			holder.installProgress.setProgress(progress);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers before starting so the first callbacks already reach this row. Nothing happens
	 * when the item has no download URL.
	 */
	private void getApkDownloadUrl(String appPackageId) {
		try {
			// Kept so applyData can unregister this URL when the row is rebound.
			mApkUrl = itemBean.download ;
			if (!TextUtils.isEmpty(mApkUrl)) {
				itemBean.download = mApkUrl;
				DownLoadManager.getInstance().registerReceivedNotifyListener(mApkUrl, this);
				DownLoadManager.getInstance().startDownload(itemBean);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Text size and bar visibility are reset first because the failed state shrinks the text and
	 * hides the bar. A status outside the three handled cases gets only this reset.
	 */
	public void setAppStatus(int appStatus) {
		holder.progressId.setVisibility(View.VISIBLE);
		holder.rateTxt.setTextSize(15);
		if (appStatus == ProgramDetailItem.DOWNLOADING || appStatus == ProgramDetailItem.WAITING) {
			setProgress();
			setTextView(mContext.getResources().getString(R.string.wait), holder.downLoadtxt);
			// Replaces the size text that setProgress just wrote; the next setDownloadedSize
			// writes sizes again.
			holder.speedTxt.setText("下载中");
			holder.installProgress.setProgress(0);
			holder.installProgress.setVisibility(View.VISIBLE);
			holder.installProgress.setBackgroundResource(R.drawable.btn_app_purse_selector);
			holder.installProgress.setCricleProgressColor(mContext.getResources().getColor(R.color.roundprogress_color2));
			holder.downLoayout.setTag(this);
			holder.downLoayout.setOnClickListener(clickListener);
			getApkDownloadUrl(itemBean.id);
		} else if (appStatus == ProgramDetailItem.REDOWNLOAD) {
			setProgress();
			holder.speedTxt.setText("已暂停");
			setTextView(mContext.getResources().getString(R.string.restart), holder.downLoadtxt);
			holder.installProgress.setVisibility(View.VISIBLE);
			holder.installProgress.setBackgroundResource(R.drawable.btn_app_stop_selector);
			holder.installProgress.setCricleProgressColor(mContext.getResources().getColor(R.color.roundprogress_color1));
			holder.downLoayout.setTag(this);
			holder.downLoayout.setOnClickListener(clickListener);
		} else if (appStatus == ProgramDetailItem.DOWNLOAD_FAILED) {
			holder.speedTxt.setText("");
			holder.rateTxt.setText(Html.fromHtml("<font color=" + "#FF0000" + ">" + "网络异常" + "</font>"));
			holder.rateTxt.setTextSize(11);
			holder.progressId.setVisibility(View.GONE);
			holder.installProgress.setBackgroundResource(R.drawable.btn_app_stop_selector);
			holder.progressId.setVisibility(View.GONE);
			// Only the in-memory status changes, so the next bind draws this item as paused with
			// the restart label. The database keeps whatever failed() wrote.
			itemBean.setAppStatus(ProgramDetailItem.REDOWNLOAD);
			holder.downLoayout.setTag(this);
			holder.downLoayout.setOnClickListener(clickListener);
		}
	}

	public void setDownAllSize(long downLoadAllSize, int id) {
		// The database is written only when the reported total differs, so repeated callbacks with
		// the same size cause no writes.
		if (DownLoadManager.longValueOf(itemBean.getTotalBytes()) != downLoadAllSize) {
			itemBean.setTotalBytes(String.valueOf(downLoadAllSize));
			DownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(itemBean.id, String.valueOf(downLoadAllSize));
		}
	}

	public void setDownloadedSize(float downloadedSize, int id) {
		// Stores the received count first so setProgress computes from it. The label then switches
		// to the pause string while bytes arrive.
		itemBean.setdownloadProgress(downloadedSize);
		setProgress();
		setTextView(mContext.getResources().getString(R.string.purse), holder.downLoadtxt);
	}

	public void success(String srcUrl, String saveLocation, int id) {
		setTextView(mContext.getResources().getString(R.string.success), holder.downLoadtxt);
		holder.installProgress.setVisibility(View.VISIBLE);
		holder.installProgress.setProgress(0);
		holder.installProgress.setBackgroundResource(R.drawable.btn_app_install_selector);
		holder.downLoayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 下载完成后点击不做处理
			}
		});
		// If the stored total differs from the bytes received, the total is replaced by the
		// received count, so the row shows 100%. For example, total "1000" with 998 received
		// becomes "998.0" in memory and in the database.
		if (Float.valueOf(itemBean.getTotalBytes()) != itemBean.getdownloadProgress()) {
			itemBean.setTotalBytes(String.valueOf(itemBean.getdownloadProgress()));
			DownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(itemBean.id, String.valueOf(itemBean.getdownloadProgress()));
		}
	}

	public void failed(String url, Exception e, int id) {
		// Persisted as DOWNLOAD_FAILED before setAppStatus runs, which then turns the in-memory
		// status into REDOWNLOAD.
		itemBean.setAppStatus(ProgramDetailItem.DOWNLOAD_FAILED);
		DownloadDbAdapter.getInstance().updateDownloadAppInfo(itemBean.id, itemBean.getAppStatus());
		setAppStatus(ProgramDetailItem.DOWNLOAD_FAILED);
		LogUtils.d("------->下载失败:" + e);
		// Replaces the generic network-error text set by setAppStatus with the exception's
		// message.
		holder.rateTxt.setTextSize(11);
		holder.rateTxt.setText(Html.fromHtml("<font color=" + "#FF0000" + ">" + e.getMessage() + "</font>"));
	}

	public void hideBottomLine() {
		findViewById(R.id.div1).setVisibility(View.GONE);
	}

	/**
	 * applyData hides the header on every bind, so this must be called after applyData for the row
	 * that should carry the count.
	 */
	public void showHeadView(int size) {
		holder.itemHead.setVisibility(View.VISIBLE);
		setTextView("下载中 (" + size + ")", holder.installcounttxt);
		LogUtils.e("download count:" + size);
	}

	private class Holder {
		TextView appTitle;
		TextView rateTxt;
		TextView speedTxt;
		RoundProgressBar installProgress;
		TextView downLoadtxt;
		RelativeLayout downLoayout;
		ProgressBar progressId;
		public RelativeLayout itemHead;
		public TextView installcounttxt;
		CheckBox checkBox;
	}

	public ProgramDetailItem getItemBean() {
		return itemBean;
	}

	public String getmApkUrl() {
		return mApkUrl;
	}

	/**
	 * 判断是否有网络连接
	 */
	public boolean isNetwork(Context context) {
		ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivity != null) {
			NetworkInfo info = mConnectivity.getActiveNetworkInfo();
			if (info != null && info.isAvailable()) {
				return true;
			}
		}
		return false;
	}
}
