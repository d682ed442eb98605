/*
 * Reconciles stored download records with the files on disk and copies the result onto list items
 * for display. The update methods read records from DownloadDbAdapter, take each file's length as
 * progress, set SUCCESS when it matches the total, downgrade a SUCCESS whose file changed size or
 * vanished, and write changed records back. simpleCheckDownloadStatus works on the records for the
 * given items only and checkDownloadStatus on all records; both then copy status, progress, time
 * and path across by matching id. deleteMp3Info removes a download's transfer, record and file.
 */
package com.news.utils.manager;

import android.content.Context;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItemsManager {

	private static volatile ItemsManager instance;
	private final Context mContext;

	public static ItemsManager getInstance() {
		if (instance == null) {
			synchronized (ItemsManager.class) {
				if (instance == null) {
					instance = new ItemsManager();
				}
			}
		}
		return instance;
	}

	private ItemsManager() {
		mContext = BaseApplication.getInstance();
	}

	/**
	 * 更新列表中各项的下载状态
	 *
	 * @param items
	 */
	public void simpleCheckDownloadStatus(List<ProgramDetailItem> items) {
		// Does nothing for a null or empty list.
		if (items != null && !items.isEmpty()) {
			try {
				ArrayList<ProgramDetailItem> downloadValues = updateDownLoadStatusInList(items);
				// When no record matches, items keep their current status. Otherwise every item is
				// reset to DOWNLOAD and then overwritten from the first record with the same id.
				if (downloadValues != null && downloadValues.size() > 0) {
					for (ProgramDetailItem item : items) {
						item.setAppStatus(ProgramDetailItem.DOWNLOAD);
						for (ProgramDetailItem downloadValue : downloadValues) {
							if (downloadValue.id.equals(item.id)) {
								item.setAppStatus(downloadValue.getAppStatus());
								item.setdownloadProgress(downloadValue.getdownloadProgress());
								item.setDownloadTime(downloadValue.getDownloadTime());
								// A record without a saved path leaves the item's own path
								// unchanged.
								if (!TextUtils.isEmpty(downloadValue.getSavedFilePath())) {
									item.setSavedFilePath(downloadValue.getSavedFilePath());
								}
								break;
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据全部下载记录更新列表中各项的下载状态
	 *
	 * @param items
	 */
	public void checkDownloadStatus(List<ProgramDetailItem> items) {
		try {
			// The full rescan runs even when items is null or empty.
			ArrayList<ProgramDetailItem> downloadValues = updateDownLoadStatus(mContext);
			if (items != null && items.size() > 0) {
				for (ProgramDetailItem item : items) {
					item.setAppStatus(ProgramDetailItem.DOWNLOAD);
					// Unlike simpleCheckDownloadStatus, items are reset to DOWNLOAD even when no
					// records exist, and with no break the last record sharing an id wins.
					if (downloadValues != null && downloadValues.size() > 0) {
						for (ProgramDetailItem downloadValue : downloadValues) {
							if (downloadValue.id.equals(item.id)) {
								item.setAppStatus(downloadValue.getAppStatus());
								item.setdownloadProgress(downloadValue.getdownloadProgress());
								item.setDownloadTime(downloadValue.getDownloadTime());
								if (!TextUtils.isEmpty(downloadValue.getSavedFilePath())) {
									item.setSavedFilePath(downloadValue.getSavedFilePath());
								}
							}
						}
					} else {
						continue;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新下载文件的状态
	 *
	 * @param context
	 * @param id      下载的id
	 */
	public ProgramDetailItem updateDownloadItemsStatus(Context context, String id) {
		DownloadDbAdapter dbAdapter = DownloadDbAdapter.getInstance();
		ProgramDetailItem value = dbAdapter.getDownloadInfo(id);
		// Null when no record exists for the id.
		if (value == null) {
			return null;
		}
		int status = value.getAppStatus();
		// Type "1" records are returned as stored, without checking the file.
		if (!"1".equals(value.type)) {
			File file = new File(value.getSavedFilePath());
			if (file.exists()) {
				float progress = file.length();
				value.setdownloadProgress(progress);
				// Example: total "5000" with a 5000-byte file gives SUCCESS; a 3000-byte file
				// turns a stored SUCCESS into DOWNLOADING; a missing file sets progress 0 and
				// turns SUCCESS into REDOWNLOAD. Other statuses are left as they are.
				if (progress == Float.valueOf(value.getTotalBytes())) {
					value.setAppStatus(ProgramDetailItem.SUCCESS);
				} else {
					if (value.getAppStatus() == ProgramDetailItem.SUCCESS) {
						value.setAppStatus(ProgramDetailItem.DOWNLOADING);
					}
				}
			} else {
				value.setdownloadProgress(0);
				if (value.getAppStatus() == ProgramDetailItem.SUCCESS) {
					value.setAppStatus(ProgramDetailItem.REDOWNLOAD);
				}
			}
			// Only a status change is written; a progress change alone is not stored here.
			if (status != value.getAppStatus()) {
				dbAdapter.updateDownloadAppStatusProgress(value.id, value.getAppStatus(), value.getdownloadProgress());
			}
		}
		return value;
	}

	/**
	 * 根据本地文件刷新下载列表的状态和进度
	 *
	 * @param items
	 * @return ArrayList<ProgramDetailItem>
	 */
	public ArrayList<ProgramDetailItem> updateDownLoadStatusInList(List<ProgramDetailItem> items) {
		DownloadDbAdapter dbAdapter = DownloadDbAdapter.getInstance();
		ArrayList<ProgramDetailItem> itemList = dbAdapter.getInListDownloadInfo(items);
		if (itemList != null && itemList.size() > 0) {
			for (ProgramDetailItem item : itemList) {

				try {
					// Records whose type is 1, or is not a number at all, are skipped and returned
					// unchanged.
					if (Integer.parseInt(item.type) == 1) {
						continue;
					}
				} catch (Exception e) {
					continue;
				}

				int appStatus = item.getAppStatus();
				float appCurtent = item.getdownloadProgress();

				File file = new File(item.getSavedFilePath());
				if (file.exists()) {
					float progress = file.length();
					item.setdownloadProgress(progress);
					if (progress == Float.valueOf(item.getTotalBytes())) {
						item.setAppStatus(ProgramDetailItem.SUCCESS);
					} else {
						if (item.getAppStatus() == ProgramDetailItem.SUCCESS) {
							item.setAppStatus(ProgramDetailItem.DOWNLOADING);
						}
					}
				} else {
					item.setdownloadProgress(0);
					if (item.getAppStatus() == ProgramDetailItem.SUCCESS) {
						item.setAppStatus(ProgramDetailItem.REDOWNLOAD);
					}
				}
				// Here a change in either status or progress is written back.
				if (appStatus != item.getAppStatus() || appCurtent != item.getdownloadProgress()) {
					dbAdapter.updateDownloadAppStatusProgress(item.id, item.getAppStatus(), item.getdownloadProgress());
				}
			}

		}
		return itemList;
	}

	/**
	 * 根据本地文件刷新全部下载记录的状态和进度
	 *
	 * @param context
	 * @return ArrayList<ProgramDetailItem>
	 */
	public ArrayList<ProgramDetailItem> updateDownLoadStatus(Context context) {
		DownloadDbAdapter dbAdapter = DownloadDbAdapter.getInstance();
		// Same reconciliation as updateDownLoadStatusInList, applied to every stored record.
		ArrayList<ProgramDetailItem> itemList = dbAdapter.getAllDownloadInfo();
		if (itemList != null && itemList.size() > 0) {
			for (ProgramDetailItem item : itemList) {
				try {
					if (Integer.parseInt(item.type) == 1) {
						continue;
					}
				} catch (Exception e) {
					continue;
				}

				int appStatus = item.getAppStatus();
				float appCurtent = item.getdownloadProgress();

				File file = new File(item.getSavedFilePath());
				if (file.exists()) {
					float progress = file.length();
					item.setdownloadProgress(progress);
					if (progress == Float.valueOf(item.getTotalBytes())) {
						item.setAppStatus(ProgramDetailItem.SUCCESS);
					} else {
						if (item.getAppStatus() == ProgramDetailItem.SUCCESS) {
							item.setAppStatus(ProgramDetailItem.DOWNLOADING);
						}
					}
				} else {
					item.setdownloadProgress(0);
					if (item.getAppStatus() == ProgramDetailItem.SUCCESS) {
						item.setAppStatus(ProgramDetailItem.REDOWNLOAD);
					}
				}
				if (appStatus != item.getAppStatus() || appCurtent != item.getdownloadProgress()) {
					dbAdapter.updateDownloadAppStatusProgress(item.id, item.getAppStatus(), item.getdownloadProgress());
				}
			}
		}

		return itemList;
	}

	/**
	 * 删除下载任务
	 *
	 * @param context
	 * @param itemData
	 */
	public void deleteMp3Info(Context context, ProgramDetailItem itemData) {
		// Stops the transfer and drops it from DownLoadManager's tracking before removing the
		// record and then the file.
		DownLoadManager.getInstance().stopDownload(itemData.download);
		DownloadDbAdapter.getInstance().deleteDownloadingItemsInfo(itemData.id);
		deletFile(itemData);
	}

	/**
	 * 删除一个下载任务对应的文件
	 *
	 * @param resultValue
	 */
	public void deletFile(ProgramDetailItem resultValue) {
		// Nothing happens when there is no saved path or the file is already gone; the result of
		// delete is ignored.
		if (!TextUtils.isEmpty(resultValue.getSavedFilePath())) {
			File file = new File(resultValue.getSavedFilePath());
			if (file.exists()) {
				file.delete();
			}
		}
	}
}
