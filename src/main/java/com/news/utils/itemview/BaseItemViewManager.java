/*
 * Drives the download button of one game list row for a ProgramDetailItem. A list calls bindItem
 * each time the row shows another item; bindItem drops the listener tied to the previous URL and
 * sets the button from the item's status. A download address arriving through onResult is checked
 * against the bound item, stored on the item and in the database, and the manager registers itself
 * with DownLoadManager under that URL before starting the download. The DownLoadManager callbacks
 * then write sizes and status back to the item and the database and redraw the button.
 */
package com.news.utils.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prinoria.sdk.common.http.TaskEntity;
import com.prinoria.sdk.common.util.Logg;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.DownloadInfoEntity;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.news.utils.JsonFactory;
import com.news.utils.manager.DownLoadManager;

import java.net.MalformedURLException;
import java.net.URL;

public class BaseItemViewManager implements TaskEntity.OnResultListener,DownLoadManager.MutiDownLoadListener{
	/**
	 * URL this manager is registered under with DownLoadManager; bindItem unregisters it, so
	 * changing it through setApkUrl changes which listener gets dropped.
	 */
	protected String apkUrl;
	protected ProgramDetailItem programItem;
	protected View.OnClickListener clickListener;
	protected Context context;
	protected Holder holder;
	
	/**
	 * Leaves context and holder unset, so updateButton and the download callbacks need one of the
	 * other constructors.
	 */
	public BaseItemViewManager(){}
	
	public BaseItemViewManager(Context context,View convertView){
		this(context,convertView,null);
	}
	
	public BaseItemViewManager(Context context,View convertView,View.OnClickListener onClickListener){
		
		this.context = context;
		holder = new Holder();
		holder.icon = (ImageView) convertView.findViewById(R.id.lw_game_icon);
		holder.ratingBar = (RatingBar) convertView.findViewById(R.id.lw_game_ratingbar);
		holder.nameView = (TextView) convertView.findViewById(R.id.lw_game__name);
		holder.sizeView = (TextView) convertView.findViewById(R.id.lw_game_size);
		holder.countView = (TextView) convertView.findViewById(R.id.lw_game_count);
		holder.downloadButton = (Button) convertView.findViewById(R.id.downloadButton);
		holder.downloadButton.setOnClickListener(onClickListener);
		// Tagging the button with this manager lets one click listener shared by many rows find
		// the manager of the row that was tapped.
		holder.downloadButton.setTag(this);
		this.clickListener = onClickListener;
		
	}
	
	public class Holder {
		ImageView icon;
		RatingBar ratingBar;
		TextView nameView;
		TextView sizeView;
		TextView countView;
		Button downloadButton;
	}
	
	protected void setTextIfNotNull(String str,TextView view){
		if(str!= null && view != null){
			view.setText(str);
		}
	}
	
	
	/**
	 * 当获取下载地址后进行下载
	 */
	@Override
	public void onResult(Object taskEntity) {
		TaskEntity task = (TaskEntity) taskEntity;
		if(programItem!=null){
			DownloadInfoEntity downloadInfoEntity = (DownloadInfoEntity) task.outObject;
			
			String url = downloadInfoEntity != null ? downloadInfoEntity.mApkUrl : null;
			// The reply is accepted only when the task's post parameters equal those built from
			// the currently bound item's id, so a reply for any other item is dropped.
			String _id = JsonFactory.buildDownloadParams(programItem.id);
			String ac_id = task.jhPostParams;
			// 下载地址为空或请求包id不匹配
			if(	TextUtils.isEmpty(url)||ac_id==null||(!ac_id.equals(_id))){
				if(downloadInfoEntity!=null){
					if(downloadInfoEntity.mMessage!=null){
					}
				}
				return ;
			}else{
				try {  
					
					// The URL is stored on the item and saved to the database before the format
					// check below.
					apkUrl = url;
					programItem.download = apkUrl;
					DownloadDbAdapter.getInstance(context).saveDownloadItems(programItem);

					// 校验下载地址格式
					new URL(apkUrl);  
					LogUtil.e("System.out", "下载应用url：" +apkUrl+",id:"+programItem.id);
					programItem.download = apkUrl;
					// Registering before startDownload means callbacks for this URL reach this
					// manager from the first one on.
					DownLoadManager.getInstance().registerReceivedNotifyListener(apkUrl,BaseItemViewManager.this);
					DownLoadManager.getInstance().startDownload(programItem);
					
				} catch (MalformedURLException e) {   
					// No download is started on this path.
					Toast.makeText(context, "服务器下载地址不可用", Toast.LENGTH_SHORT).show();
					
				}  
			}
			
		}
		
			
	}

	@Override
	public void onError(Object object) {

	}
	/**
	 * Prefers the URL already on the item, then the one saved in the database for its id; with
	 * neither, nothing starts. Any exception, including one from the database lookup, is printed
	 * and swallowed.
	 */
	public void startDownload(String id){
		try {
			apkUrl = programItem.download;
			if(TextUtils.isEmpty(apkUrl)){
				apkUrl = DownloadDbAdapter.getInstance(context).getDownloadInfo(programItem.id).download;
			}
			if(!TextUtils.isEmpty(apkUrl)){
				programItem.download = apkUrl;
				Logg.d("jdoe", "mApkUrl="+apkUrl);
				DownLoadManager.getInstance().registerReceivedNotifyListener(apkUrl,BaseItemViewManager.this);
				
				DownLoadManager.getInstance().startDownload(programItem);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
		
	public void bindItem(Object data){

		// The item is replaced before the null check, so binding null clears it and leaves the
		// button as it was.
		this.programItem = (ProgramDetailItem) data;
		if(programItem != null){
			if(!TextUtils.isEmpty(apkUrl)){
				// A recycled row may still be registered under the previous item's URL;
				// unregistering stops those callbacks from rewriting this button.
				DownLoadManager.getInstance().unregisterReceivedNotifyListener(apkUrl);
				apkUrl = null;
			}
			
			/* 更新按钮显示 */
			updateButton(programItem.getAppStatus());
		}
	}
	/**
	 * Each listed status picks a label; any other value leaves the button unchanged.
	 */
	public void updateButton(int status){
		String text;
		switch (status) {
		case 0:
			 text = context.getResources().getString(R.string.download);
			 holder.downloadButton.setText(text);
			break;
		case 1:
			LogUtil.e("System.out", "DOWNLOADING");
			// Progress over total bytes: 512000 of "1024000" gives 512000*100/1024000 = 50, shown
			// as "50%".
			int k = (int) (programItem.getdownloadProgress()*100/Float.valueOf(programItem.getTotalBytes()));
			String t = String.valueOf(k)+"%";
			holder.downloadButton.setText(t);
			// Besides showing the state, this and the waiting case call startDownload so the
			// manager is registered again for the item's URL.
			startDownload(programItem.id);
			break;
		case 2:
			LogUtil.e("System.out", "WAITING");
			 text = context.getResources().getString(R.string.wait);
			 holder.downloadButton.setText(text);
			startDownload(programItem.id);
			break;
		case 3:
			 text = context.getResources().getString(R.string.restart);
			 holder.downloadButton.setText(text);
			break;
		case 4:
			 text = context.getResources().getString(R.string.success);
			 holder.downloadButton.setText(text);
			 break;
		case 8:
			text = "下载";
			holder.downloadButton.setText(text);
			// Only this case re-attaches the stored click listener to the button.
			holder.downloadButton.setOnClickListener(clickListener);
			break;

		default:
			break;
		}
	}
	public ProgramDetailItem getProgramItem() {
		return programItem;
	}

	public void setProgramItem(ProgramDetailItem programItem) {
		this.programItem = programItem;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	@Override
	public void setDownAllSize(long totalBytes,int requestId) {
		// The stored total is a string; it is overwritten on the item and in the database only
		// when its long value differs from the reported size.
		if(DownLoadManager.longValueOf(programItem.getTotalBytes())!=totalBytes){
			String size = String.valueOf(totalBytes);
			programItem.setTotalBytes(size);
			DownloadDbAdapter.getInstance(context).updateDownloadAppTotalSizeInfo(programItem.id, size);
		}
	}

	@Override
	public void setDownloadedSize(float progress,int requestId) {
		programItem.setdownloadProgress(progress);
		int k = (int) (programItem.getdownloadProgress()*100/Float.valueOf(programItem.getTotalBytes()));
		String t = String.valueOf(k)+"%";
		holder.downloadButton.setText(t);
	}

	@Override
	public void success(String url,String filepath,int requestId) {
		// Progress is forced to the total so the item reads as complete.
		programItem.setdownloadProgress(Float.valueOf(programItem.getTotalBytes()));
		String text = context.getResources().getString(R.string.success);
		holder.downloadButton.setText(text);
		
		if(Float.valueOf(programItem.getTotalBytes())!=programItem.getdownloadProgress()){
			programItem.setTotalBytes(String.valueOf(programItem.getdownloadProgress()));
			DownloadDbAdapter.getInstance(context).updateDownloadAppTotalSizeInfo(programItem.id, String.valueOf(programItem.getdownloadProgress()));
		}
	}

	@Override
	public void failed(String url, Exception e,int requestId) {
		LogUtil.e(url+"  "+e.toString());
		// The status is set, persisted by item id and then shown, so the button and the database
		// agree.
		programItem.setAppStatus(ProgramDetailItem.REDOWNLOAD);
		DownloadDbAdapter.getInstance(context).updateDownloadAppInfo(programItem.id, programItem.getAppStatus());
		updateButton(programItem.getAppStatus());
	}

}
