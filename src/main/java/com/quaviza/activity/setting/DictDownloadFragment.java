/*
 * Lists downloadable dictionary packages fetched from the server, runs their downloads through the
 * multithread DownloadManager, and unpacks finished 7z archives into the dictionary folder or the
 * offline-translation folder. getData flattens the server's grouped list into one adapter list of
 * header rows (type 1) and entry rows (type 2). While doing so it reattaches a DownloadCallback to
 * any download the manager already knows, and marks entries already recorded in
 * DictDownloadDbAdapter. Row taps go through onItemClick, which picks pause, install, uninstall or
 * download from the entry's status. DownloadCallback keeps the shared DictEntity and its visible
 * row current and starts install once the archive is on disk; install and unInstall keep the
 * database in step with the extracted files.
 */
package com.quaviza.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadInfo;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.google.gson.annotations.SerializedName;
import com.hzy.lib7z.Z7Extractor;
import com.quaviza.adapter.DictDownloadAdapter;
import com.quaviza.db.DictDownloadDbAdapter;
import com.quaviza.entity.DictEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.FileUtils;
import com.velviria.databinding.FragmentDictDownloadBinding;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DictDownloadFragment extends BaseFragment implements DictDownloadAdapter.OnItemClickListener<DictEntity> {
    /**
     * Folder that receives downloaded archives; the path is resolved once in the constructor, and
     * the folder is created in onViewCreated.
     */
    private final File mDownloadDir;
    /**
     * One formatter shared by every caller of getDownloadPerSize, which is why that method locks
     * on it.
     */
    private static final DecimalFormat DF = new DecimalFormat("0.00");
    private DictDownloadAdapter mAdapter;
    private FragmentDictDownloadBinding binding;
    /**
     * Ids of entries whose extraction is running, so the same entry is never extracted twice at
     * once.
     */
    ArrayList<Integer> installList = new ArrayList<>();

    public DictDownloadFragment() {
        mDownloadDir = new File(FilePathManager.getInstance().getDictTempPath());
    }

    public static DictDownloadFragment newInstance() {
        Bundle args = new Bundle();
        DictDownloadFragment fragment = new DictDownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDictDownloadBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the archive folder before any request can name it as its target; a folder that
        // already exists is left as it is.
        mDownloadDir.mkdirs();
        mAdapter = new DictDownloadAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached, because the result handler writes straight into
        // mAdapter.
        getData();
    }

    private void getData() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("word_getdictdowloadlist", new RequestCallBack<ArrayList<DictDown>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<DictDown>> responseInfo) {
                if (responseInfo.result == null) return;
                // The mapping runs on a computation thread because checkDownloaded reads the
                // database and the file system; the finished list is handed to the adapter on the
                // main thread.
                rx.Observable.just(responseInfo.result)
                        .map(list -> {
                            ArrayList<DictEntity> entities = new ArrayList<>();
                            for (DictDown dictDown : list) {
                                // Header row for the group, with type 1.
                                entities.add(new DictEntity(1, dictDown.title));
                                ArrayList<DictEntity> list1 = dictDown.list;
                                for (DictEntity dictEntity : list1) {
                                    // Type 2 marks the row as a downloadable entry, as opposed to
                                    // a header.
                                    dictEntity.type = 2;
                                    DownloadInfo downloadProgress = DownloadManager.getInstance().getDownloadProgress(dictEntity.getUrl());
                                    // A manager record means a partial download from before. The
                                    // row is shown as paused with its saved progress, and given a
                                    // fresh callback so later events update this row.
                                    if (downloadProgress != null) {
                                        dictEntity.setProgress(downloadProgress.getProgress());
                                        dictEntity.setDownloadPerSize(getDownloadPerSize(downloadProgress.getFinished(), downloadProgress.getLength()));
                                        dictEntity.setStatus(DictEntity.STATUS_PAUSED);
                                        // At this point entities.size() equals the index this
                                        // entry will take once it is added below. For example, the
                                        // first group's header sits at 0 and its first entry gets
                                        // 1, so the callback's position matches the adapter
                                        // position.
                                        DownloadManager.getInstance().updateCallback(dictEntity.getUrl(), new DownloadCallback(entities.size(), dictEntity));
                                    }
                                    // Runs after any paused status is set, so a matching database
                                    // record can override it.
                                    checkDownloaded(dictEntity);
                                    entities.add(dictEntity);
                                }
                            }
                            return entities;
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<ArrayList<DictEntity>>() {
                            @Override
                            public void onNext(ArrayList<DictEntity> data) {
                                mAdapter.setData(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void onFinish(boolean getDataFromSuccess) {
                closeProgressDialog();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Compares the stored install record for this id with the disk. If the recorded outPath still
     * exists and its size has reached the recorded totalByte, the entry becomes INSTALLED when the
     * versions match. For type 2 with a different version, it becomes UPDATE instead. For example,
     * a record with totalByte 5000 and a folder now measuring 5000 passes the size check.
     */
    private void checkDownloaded(DictEntity dictEntity) {
        DictEntity mDictEntity = DictDownloadDbAdapter.getInstance(context).getDownloadInfo(dictEntity.id);
        if (mDictEntity != null) {
            File dir = new File(mDictEntity.outPath);
            if (dir.exists()) {
                dictEntity.outPath = mDictEntity.outPath;
                switch (dictEntity.mDownloadType) {
                    case 1:
                        // Type 1 extracts to a single file, so the file length is compared.
                        if (dir.length() >= mDictEntity.totalByte) {
                            if (mDictEntity.version == dictEntity.version) {
                                dictEntity.status = DictEntity.STATUS_INSTALLED;
                                return;
                            } else {
                                dictEntity.outPath = mDictEntity.outPath;
                                return;
                            }
                        }
                    case 2:
                        // Type 2 extracts to a folder, so its total size is measured through
                        // FileUtils.getFileSize.
                        if (FileUtils.getFileSize(dir) >= mDictEntity.totalByte) {
                            if (mDictEntity.version == dictEntity.version) {
                                dictEntity.status = DictEntity.STATUS_INSTALLED;
                                return;
                            } else {
                                dictEntity.status = DictEntity.STATUS_UPDATE;
                            }
                        }
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, final int position, DictEntity appInfo) {
        // Downloading or connecting pauses the download; complete starts extraction; installed
        // removes the files. Any other status starts or resumes the download.
        if (appInfo.getStatus() == DictEntity.STATUS_DOWNLOADING || appInfo.getStatus() == DictEntity.STATUS_CONNECTING) {
            pause(appInfo.getUrl());
        } else if (appInfo.getStatus() == DictEntity.STATUS_COMPLETE) {
            install(appInfo, position);
        } else if (appInfo.getStatus() == DictEntity.STATUS_INSTALLED) {
            unInstall(appInfo, position);
        } else {//download
            download(position, appInfo.getUrl(), appInfo);
        }
    }

    private void download(final int position, String url, final DictEntity appInfo) {
        // The archive is named getSaveName inside mDownloadDir, and DownloadCallback.onCompleted
        // and install look for it under that same name.
        DownloadRequest request = new DownloadRequest.Builder()
                .setTitle(appInfo.getSaveName())
                .setUri(appInfo.url)
                .setFolder(mDownloadDir)
                .build();


        // The url is also the key used by pause and by getDownloadProgress in getData.
        DownloadManager.getInstance().download(request, url, new DownloadCallback(position, appInfo));
    }

    private void pause(String url) {
        DownloadManager.getInstance().pause(url);
    }

    private void install(final DictEntity appInfo, final int position) {
        showToast("正在解压.....");
        // Stops a second extraction of an entry already in progress, for example a repeated tap.
        // The toast above is still shown in that case.
        if (installList.contains(appInfo.id)) return;
        // Kept boxed so installList.remove(id) removes by value instead of treating the id as an
        // index.
        Integer id = appInfo.id;
        installList.add(id);
        // Extraction runs on an io thread. A non-OK extractor result is thrown as a
        // RuntimeException, which, like any other exception here, ends in onError.
        Observable.just(appInfo)
                .map(new Func1<DictEntity, DictEntity>() {
                    @Override
                    public DictEntity call(DictEntity mInfo) {
                        switch (mInfo.mDownloadType) {
                            case 1:
                                if (Z7Extractor.extractFile(mDownloadDir + File.separator + mInfo.getSaveName(), FilePathManager.getInstance().getDictPath(), null) != Z7Extractor.RESULT_OK) {
                                    throw new RuntimeException("extract failed");
                                }
                                mInfo.outPath = FilePathManager.getInstance().getDictPath() + "/" + mInfo.getOutName();
                                // The recorded totalByte is what checkDownloaded later compares
                                // with the disk: the single extracted file's length for type 1.
                                mInfo.totalByte = new File(mInfo.outPath).length();
                                // savePath is set by DownloadCallback.onCompleted; the archive is
                                // removed once its contents are extracted, and a failed delete is
                                // only logged.
                                delete7z(mInfo.savePath);
                                break;
                            case 2:
                                if (Z7Extractor.extractFile(mDownloadDir + File.separator + mInfo.getSaveName(), FilePathManager.getInstance().getOfflineTransPath(), null) != Z7Extractor.RESULT_OK) {
                                    throw new RuntimeException("extract failed");
                                }
                                mInfo.outPath = FilePathManager.getInstance().getOfflineTransPath() + "/" + mInfo.getOutName();
                                // For type 2 the recorded size is the whole extracted folder's
                                // size.
                                mInfo.totalByte = FileUtils.getFileSize(new File(mInfo.outPath));
                                delete7z(mInfo.savePath);
                                break;
                        }
                        return mInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DictEntity>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, and reads the row's title through the adapter at the
                        // captured position.
                        if (mAdapter.mAppInfos.get(position).title.contains("柯林斯")) {
                            EventBus.getDefault().post(new CollinsEvent());
                        }
                        showToast("解压完成");
                        // The id is released on both success and failure, so a later tap can try
                        // again.
                        installList.remove(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("解压失败");
                        installList.remove(id);
                    }

                    @Override
                    public void onNext(DictEntity mInfo) {
                        // The INSTALLED status is stored together with outPath and totalByte, so
                        // checkDownloaded recognises the entry the next time the list loads.
                        mInfo.setStatus(DictEntity.STATUS_INSTALLED);
                        DictDownloadDbAdapter.getInstance(context).saveDownloadItems(mInfo);
                        // Rows that are off screen are redrawn from the entity when they are next
                        // bound, so only a visible row needs a notify.
                        if (isCurrentListViewItemVisible(position)) {
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    private void delete7z(String path) {
        try {
            FileUtils.deleteFilesInfo(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unInstall(DictEntity appInfo, final int position) {
        // Files and the database row are removed on a computation thread. The entity is reset to
        // NOT_DOWNLOAD on the main thread only when both calls returned without throwing.
        Observable.just(appInfo)
                .map(new Func1<DictEntity, DictEntity>() {
                    @Override
                    public DictEntity call(DictEntity downloadEntity) {
                        FileUtils.deleteFilesInfo(downloadEntity.outPath);
                        DictDownloadDbAdapter.getInstance(context).deleteById(downloadEntity.id);
                        return downloadEntity;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DictEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("删除失败，请重试");
                    }

                    @Override
                    public void onNext(DictEntity downloadEntity) {
                        downloadEntity.setStatus(DictEntity.STATUS_NOT_DOWNLOAD);
                        if (isCurrentListViewItemVisible(position)) {
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Returns null for a position that is not laid out, so callers check
     * isCurrentListViewItemVisible first.
     */
    private DictDownloadAdapter.AppViewHolder getViewHolder(int position) {
        return (DictDownloadAdapter.AppViewHolder) binding.recyclerView.findViewHolderForLayoutPosition(position);
    }

    /**
     * For example, with rows 3 to 9 on screen, position 5 gives true and position 10 gives false.
     */
    private boolean isCurrentListViewItemVisible(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int fitPos = layoutManager.findFirstVisibleItemPosition();
        int lastFitPos = layoutManager.findLastVisibleItemPosition();
        return fitPos <= position && position <= lastFitPos;
    }

    private String getDownloadPerSize(long downloadSize, long realSize) {
        // Called both from the computation thread in getData and from download callbacks;
        // DecimalFormat is not thread-safe, hence the lock.
        synchronized (DF) {
            // For example, 1572864 bytes of 10485760 gives "1.50M/10.00M".
            return DF.format(downloadSize / (float) 1024 / 1024) + "M" + "/" + DF.format(realSize / (float) 1024 / 1024) + "M";
        }
    }

    /**
     * One instance per download, bound to an entity and its list position. Every event updates the
     * entity even when its row is off screen, so a later bind shows the current state; the view
     * holder is touched only while the row is visible.
     */
    class DownloadCallback implements CallBack {
        private DictEntity mAppInfo;
        private int mPosition;

        public DownloadCallback(int position, DictEntity appInfo) {
            mAppInfo = appInfo;
            mPosition = position;
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onConnecting() {
            mAppInfo.setStatus(DictEntity.STATUS_CONNECTING);
            if (isCurrentListViewItemVisible(mPosition)) {
                getViewHolder(mPosition).mBtDownload.setText(mAppInfo.getButtonText());
            }
        }

        @Override
        public void onConnected(long total, boolean isRangeSupport) {
            mAppInfo.setStatus(DictEntity.STATUS_DOWNLOADING);
            if (isCurrentListViewItemVisible(mPosition)) {
                getViewHolder(mPosition).mBtDownload.setText(mAppInfo.getButtonText());
            }
        }

        @Override
        public void onProgress(long finished, long total, int progress) {
            String downloadPerSize = getDownloadPerSize(finished, total);
            mAppInfo.setProgress(progress);
            mAppInfo.setDownloadPerSize(downloadPerSize);
            mAppInfo.setStatus(DictEntity.STATUS_DOWNLOADING);
            if (isCurrentListViewItemVisible(mPosition)) {
                DictDownloadAdapter.AppViewHolder viewHolder = getViewHolder(mPosition);
                viewHolder.progressBar.setProgress(progress);
                viewHolder.mBtDownload.setText(mAppInfo.getButtonText());
            }
        }

        @Override
        public void onCompleted() {
            mAppInfo.setProgress(100);
            // Marks the entry COMPLETE before extraction starts; install later replaces this with
            // INSTALLED.
            mAppInfo.setStatus(DictEntity.STATUS_COMPLETE);
            File file = new File(mDownloadDir, mAppInfo.getSaveName());
            // Extraction starts on its own only when the archive is on disk. Otherwise the row
            // stays COMPLETE, and a tap sends it to install through onItemClick.
            if (file.isFile() && file.exists()) {
                mAppInfo.savePath = file.getPath();
                install(mAppInfo, mPosition);
            }
            if (isCurrentListViewItemVisible(mPosition)) {
                getViewHolder(mPosition).mBtDownload.setText(mAppInfo.getButtonText());
            }
        }

        @Override
        public void onDownloadPaused() {
            mAppInfo.setStatus(DictEntity.STATUS_PAUSED);
            if (isCurrentListViewItemVisible(mPosition)) {
                getViewHolder(mPosition).mBtDownload.setText(mAppInfo.getButtonText());
            }
        }

        @Override
        public void onDownloadCanceled() {
            mAppInfo.setStatus(DictEntity.STATUS_NOT_DOWNLOAD);
            // Clears the size text so no stale progress is shown after cancelling.
            mAppInfo.setDownloadPerSize("");
            if (isCurrentListViewItemVisible(mPosition)) {
                getViewHolder(mPosition).mBtDownload.setText(mAppInfo.getButtonText());
            }
        }

        @Override
        public void onFailed(DownloadException e) {
            mAppInfo.setStatus(DictEntity.STATUS_DOWNLOAD_ERROR);
            // Clears the size text on failure; the error status lets a tap restart the download
            // through onItemClick.
            mAppInfo.setDownloadPerSize("");
            if (isCurrentListViewItemVisible(mPosition)) {
                getViewHolder(mPosition).mBtDownload.setText(mAppInfo.getButtonText());
            }
            e.printStackTrace();
        }
    }

    public class CollinsEvent {

    }

    /**
     * One group in the server's JSON: a title, which becomes a header row, and the entries listed
     * under it.
     */
    public static class DictDown {
        @SerializedName("title")
        String title;
        @SerializedName("list")
        ArrayList<DictEntity> list;
    }
}
