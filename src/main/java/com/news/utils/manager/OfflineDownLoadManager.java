/*
 * Keeps one shared queue of app downloads handed to DownloadService, plus one progress listener
 * per download URL. Both maps are keyed by URL: startDownload records the item in pendingItems,
 * addListener records a listener with an optional requestId in listenerTags. Each download gets an
 * ApkDownloadListener that looks both up by URL only when a callback arrives, so a listener added
 * or replaced after the download began still gets later events. On success the item is marked done
 * in the database, a broadcast is sent and the URL's listener is notified and removed. The class
 * also builds mp3 storage paths on internal or external cards.
 */
package com.news.utils.manager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.DevMountInfo;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineDownLoadManager {
	/**
	 * One listener per URL; a second addListener for the same URL replaces the first.
	 */
	private HashMap<String,listenerTag>listenerTags = new HashMap<String,listenerTag>();
	/**
	 * Items whose downloads were started and have not finished or been cancelled; the first item
	 * started for a URL stays even if startDownload is called again with another item of the same
	 * URL.
	 */
	private HashMap<String,ProgramDetailItem> pendingItems = new HashMap<String, ProgramDetailItem>();//保存下载队列
	private Context context;
	private String savePath = "";
	private static OfflineDownLoadManager instance = null;
	
	/**
	 * savePath is the cache directory followed by the two path strings from resources, joined with
	 * no separator between them.
	 */
	private OfflineDownLoadManager(){
		this.context = BaseApplication.getInstance();
		savePath = CacheManager.getCachePath(context, false) + File.separator
				+ context.getResources().getString(R.string.CachePath)
				+ context.getResources().getString(R.string.jsonPath);
	} 
	public String getSavePath(){
		return this.savePath;
	}
	/**
	 * The null test is repeated under the class lock so a thread that waited for the lock does not
	 * build a second instance.
	 */
	public static OfflineDownLoadManager getInstance(){
		if(instance == null){
			synchronized (OfflineDownLoadManager.class) {
				if(instance == null){
					instance = new OfflineDownLoadManager();
				}
			}
		}
		return instance;
		
	}
	
	
	/**
	 * 添加DownLoadListener
	 * @param download_url
	 * @param listener
	 * @param ids ids[0]为回调时传回的requestId
	 */
	public void addListener(String download_url,MutiDownLoadListener listener,int ...ids){
		//保证线程安全
		synchronized (listenerTags) {
			if(listenerTags.containsKey(download_url)){
				listenerTags.remove(download_url);
			}
			listenerTag tag = new listenerTag();
			tag.listener = listener;
			// Without ids the requestId stays 0; ids after the first are ignored, so
			// addListener(url, l, 7, 9) passes 7 back in every callback.
			if(ids!=null&&ids.length>0){
				tag.requestId = ids[0];
			}
			listenerTags.put(download_url, tag);
		}
	}
	
	public void removeListener(String download_url){
		//保证线程安全
		synchronized (listenerTags) {
			if(listenerTags.containsKey(download_url)){
				listenerTags.remove(download_url);
			}
		}
	}
	
	/**
	 * 开始下载
	 * @param item
	 */
	public void startDownload(ProgramDetailItem item){
		// An item without a saved file path is refused with a RuntimeException before anything
		// starts.
		if(TextUtils.isEmpty(item.getSavedFilePath())){
			throw new RuntimeException("路径为空,请自行设置");
		}
		// The service is started before the item is queued, so a callback arriving first finds no
		// pending item and ApkDownloadListener falls back to the database record by id.
		DownloadService.getInstance().startDownload(item.download,item.getSavedFilePath(), null, "application/vnd.android.package-archive", new ApkDownloadListener(item));
		//保证线程安全
		synchronized (pendingItems) {
			if(!pendingItems.containsKey(item.download)){
				pendingItems.put(item.download, item);
			}
		}
	}
	
	public void cancelDownload(String downloadUrl){
		try {
			if(!TextUtils.isEmpty(downloadUrl)){
				DownloadService.getInstance().cancelDownload(downloadUrl);
				// Removes only the pending item; the URL's listener stays in listenerTags.
				if(pendingItems.containsKey(downloadUrl)){
					pendingItems.remove(downloadUrl);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 只从下载队列中移除，不取消{@link DownloadService}中的下载任务
	 * @param downLoadUrl
	 */
	public void removePendingItem(String downLoadUrl){
		try {
			if(!TextUtils.isEmpty(downLoadUrl)){
				if(pendingItems.containsKey(downLoadUrl)){
					pendingItems.remove(downLoadUrl);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cancelAll(){
		try {
			//保证线程安全
			synchronized (pendingItems) {
				// 复制一份key，cancelDownload会从队列中移除
				List<String> keys = new ArrayList<String>(pendingItems.keySet());
				// Each pending item's download is cancelled through the service, then clear() also
				// empties listenerTags, so no listener is left for those URLs.
				for(String key:keys){
					ProgramDetailItem item = pendingItems.get(key);
					cancelDownload(item.download);
					LogUtil.e("DOWNLOAD",item.download);
				}
				clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void clear(){
		if(pendingItems!=null){
			pendingItems.clear();
		}
		if(listenerTags!=null){
			listenerTags.clear();
		}
	}
	
	
	public boolean hasPendingItems(){
		return pendingItems!=null && pendingItems.size()>0;
	}
	
	/**
	 * Returns the live map, not a copy, so changes made through it alter the queue.
	 */
	public Map<String,ProgramDetailItem> getPendingItems(){
		return pendingItems;
	}
	
	
	/**
	 * One instance per started download; it captures the URL and item id at start so it can still
	 * update the database by id after the item leaves the queue.
	 */
	private class ApkDownloadListener implements DownloadListener {
		private String downloadUrl;
		private String itemId;
		private int lastPercent = 0;
		private int maxPercent = 100;

		public ApkDownloadListener(ProgramDetailItem item) {
			this.downloadUrl = item.download;
			this.itemId = item.id;
		}

		private listenerTag getListenerTag() {
			if (listenerTags != null && listenerTags.containsKey(downloadUrl)) {
				return listenerTags.get(downloadUrl);
			}
			return null;
		}

		public ProgramDetailItem getItemByUrl(String downLoadUrl) {
			if (pendingItems != null && pendingItems.containsKey(downLoadUrl)) {
				LogUtils.i(downLoadUrl);
				LogUtil.e("TAG", "获取成功 = " + downLoadUrl);
				return pendingItems.get(downLoadUrl);
			} else {
				LogUtil.e("TAG", "获取失败,map = " + pendingItems);
				LogUtil.e("TAG", "获取失败,map.size = " + pendingItems.size());
				return null;
			}
		}

		public ProgramDetailItem getItem() {
			if (pendingItems != null && pendingItems.containsKey(downloadUrl)) {
				return pendingItems.get(downloadUrl);
			} else {
				return null;
			}
		}

		@Override
		public void setDownAllSize(long contentLength) {
			// The listener hears the new size first; the stored total is then rewritten only for
			// an item found in the queue or, failing that, in the database by id, and only when
			// its long value differs.
			listenerTag tag = getListenerTag();
			if (tag != null && tag.listener != null) {
				tag.listener.onTotalBytes(contentLength, tag.requestId);
			}
			ProgramDetailItem item = getItem();
			if (item == null) {
				item = DownloadDbAdapter.getInstance(context).getDownloadInfo(itemId);
			}
			if (item == null
					|| DownLoadManager.longValueOf(item.getTotalBytes()) != contentLength) {
				if (item != null) {
					String size = String.valueOf(contentLength);
					item.setTotalBytes(size);
					DownloadDbAdapter.getInstance(context).updateDownloadAppTotalSizeInfo(item.id, size);
				}
			}

		}

		@Override
		public void setDownloadedSize(float progress) {
			ProgramDetailItem item = getItem();
			listenerTag tag = getListenerTag();
			if (item != null && tag != null && tag.listener != null) {
				long total = DownLoadManager.longValueOf(item.getTotalBytes());
				// With total 1000, progress 15 gives k = 100*15/1000 = 1, one above lastPercent 0,
				// so onProgress fires; progress 18 again gives 1 and is skipped; progress equal to
				// total always fires. A zero or unknown total gives no callbacks.
				int k = total > 0 ? (int) (maxPercent * progress / total) : 0;
				/* 每增加百分之一或下载完成时回调一次 */
				if (total > 0 && ((k - lastPercent >= 1)
						|| progress == total)) {
					lastPercent = k;
					tag.listener.onProgress(progress, tag.requestId);
				}
			}
			if (item != null) {
				item.setdownloadProgress(progress);
			}
		}

		@Override
		public void success(String srcUrl, String savedPath) {
			// The item is found by the URL the service reports; when it is not queued, the
			// database row is still marked with status 4 and a timestamp using the id captured at
			// start.
			ProgramDetailItem item = getItemByUrl(srcUrl);

			LogUtils.e("download success:" + item + "------srcUrl:" + srcUrl);

			if (item != null) {
				item.setAppStatus(ProgramDetailItem.SUCCESS);
				pendingItems.remove(srcUrl);
				DownloadDbAdapter.getInstance(context).updateDownloadAppStatusOfId(item.id, 4,
						String.valueOf(System.currentTimeMillis()));
				DownloadDbAdapter.getInstance(context).updateCategoryDownCount(item.catId);
			} else {
				DownloadDbAdapter.getInstance(context).updateDownloadAppStatusOfId(itemId, 4,
						String.valueOf(System.currentTimeMillis()));
			}
			// 下载成功，发送下载成功广播
			Intent intent = new Intent();
			intent.setAction(ACTION_UPDATE_BROADCAST);
			context.sendBroadcast(intent);

			// The listener is looked up by the captured URL but removed by srcUrl, so it stays
			// registered when the two differ.
			listenerTag tag = getListenerTag();
			if (tag != null && tag.listener != null) {
				tag.listener.onSuccess(srcUrl, savedPath, tag.requestId);
				/* 下载成功，移除 */
				if (listenerTags.containsKey(srcUrl)) {
					listenerTags.remove(srcUrl);
				}
			}
		}

		@Override
		public void failed(String url, Exception e) {
			LogUtils.e("download failed" + url + "===" + e.getMessage());
			// Failure only notifies the listener; the item stays in pendingItems and the listener
			// stays registered.
			listenerTag tag = getListenerTag();
			if (tag != null && tag.listener != null) {
				tag.listener.onFailure(url, e, tag.requestId);
			}
		}
		
	}
	
	
	/**
	 * Action of the broadcast sent, with no extras, after each successful download.
	 */
	public static final String ACTION_UPDATE_BROADCAST = "cn.update.action.broadcast";/* 更新广播监听器 */
	private class listenerTag{
		public MutiDownLoadListener listener;
		public int requestId;
	}
	
	
	/**多路下载监听
	 */
	public interface MutiDownLoadListener{
		/**
		 * Every callback carries the requestId given to addListener, so one listener can tell
		 * apart the downloads it watches.
		 */
		public void onTotalBytes(long size,int requestId);
		public void onProgress(float progress,int requestId);
		public void onSuccess(String urL,String filepath,int requestId);
		public void onFailure(String downloadUrl, Exception cause,int requestId);
	}
	
	
	/**
	 * Both paths are cached on first build and shared by getExternalMp3Dir, getExternalSavePath
	 * and getMp3Dir, so whichever method builds one first fixes it.
	 */
	private String externalMp3Path;//外部存储卡下的mp3路径
	private String defaultMp3Path;//默认路径
	
	/**
	 * 获取下载保存路径
	 * @return
	 */
	public String getExternalSavePath() {
		// Returns null whenever external storage is not mounted, even if a path was cached
		// earlier.
		String text = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			if(TextUtils.isEmpty(defaultMp3Path)){
				defaultMp3Path =  Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + ".keke/mp3";
			}
			text = defaultMp3Path;
		}
		return text;
	}
	
	/**
	 * 获取外部SD卡路径,API 为19新增功能
	 * @return 外部SD卡下的mp3路径，不可用时为null
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public String getExternalMp3Dir(){
        String dir = null;
    	if(Build.VERSION.SDK_INT >= 19){
    		File[] files = BaseApplication.getInstance().getExternalFilesDirs("");//此方式返回内置与外置SD卡路径，数组下标0为内置，下标1为外置，并返回此应用存放缓存文件夹（包名为文件夹名）
            if(files != null && files.length != 0){
                try {
                    // With only one directory there is no second path, and null is returned.
                    if(files.length > 1){
                    	if(TextUtils.isEmpty(externalMp3Path)){
                    		externalMp3Path =  files[1].getAbsolutePath()+ File.separator+"mp3";
                    	}
                        dir = externalMp3Path;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    	else {
    		// Before API 19 the card path comes from DevMountInfo and is used only if writable;
    		// this path is not cached.
    		DevMountInfo devMountInfo = DevMountInfo.getInstance();
    		DevMountInfo.DevInfo devInfo = devMountInfo.getExternalInfo();
    		File file = new File(devInfo.getPath());
    		if (file != null && file.canWrite()){//判断是否可写
    			dir = devInfo.getPath() + "/.keke/mp3";
			}
		}
    	
    	return dir;
	
    }
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public String getMp3Dir(){
		// The flag is read under the same key as PREF_SAVE_PATH_IS_EXTERNAL, defaulting to false.
		Boolean isExternalSDCard = SPUtil.get("savaPathIsExternal", false);
		if (isExternalSDCard) {
			try {
				if(Build.VERSION.SDK_INT >= 19){
					//此方式返回内置与外置SD卡路径，数组下标0为内置，下标1为外置，并返回此应用存放缓存文件夹（包名为文件夹名）
					File[] files = BaseApplication.getInstance().getExternalFilesDirs("");
					if (files.length > 1) {
						if (TextUtils.isEmpty(externalMp3Path)) {
							externalMp3Path =  files[1].getAbsolutePath()+ File.separator+"mp3";
						}
						return externalMp3Path;
					}
				}else {
					DevMountInfo devMountInfo = DevMountInfo.getInstance();
					DevMountInfo.DevInfo devInfo = devMountInfo.getExternalInfo();
					File file = new File(devInfo.getPath());
					if (file != null && file.canWrite()) {// 判断是否可写
						return devInfo.getPath() + "/.keke/mp3";
					}
				}
			} catch (Exception e) {
			}
			
		}
		// Reached when the flag is off, the card is unavailable, or looking it up threw; the
		// default path is built without checking that storage is mounted.
		if (TextUtils.isEmpty(defaultMp3Path)) {
			defaultMp3Path =  Environment.getExternalStorageDirectory().getPath()
					+ File.separator + ".keke/mp3";
		}
		return defaultMp3Path;
		
	}
	
	
	public static final String PREF_SAVE_PATH_IS_EXTERNAL = "savaPathIsExternal";
}
