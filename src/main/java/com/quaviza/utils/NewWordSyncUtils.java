/*
 * Keeps the local new-word book and the server in step. syncWord reads unsynced rows on a
 * computation thread, turns them into one or more request bodies, and hands each body to sendSync
 * on the main thread. The hashCode of each body keys two caches of quoted word lists.
 * getRequestParams fills them, and updateDbStatus uses them once the server accepts that body; a
 * failed request drops them instead. After a success the server's word list is written locally on
 * an io thread, and the outcome is posted as a SyncWordEntity event on EventBus. addWord marks new
 * rows as inserts so the next sync sends them.
 */
package com.quaviza.utils;

import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordSync;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewWordSyncUtils {

    /**
     * Largest number of rows in one request; longer lists are split into pages of this size.
     */
    private static final int SYNC_PAGER_SIZE = 500;
    /**
     * Created lazily in getInstance under the class lock.
     */
    private static NewWordSyncUtils instance;

    /**
     * Keyed by the hashCode of a request body; each value is a comma-separated list of quoted
     * words that are marked deleted in that request, e.g. 'a','b'. It is written on the
     * computation thread and read on the main thread, so every access holds this object's monitor.
     */
    private final SparseArray<String> wordDeleteArray = new SparseArray<>();
    /**
     * Uses the same keys as wordDeleteArray and holds the words of that request with any other
     * sync status.
     */
    private final SparseArray<String> wordUpdateArray = new SparseArray<>();

    /**
     * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads from each creating one.
     */
    public static NewWordSyncUtils getInstance() {
        if (instance == null) {
            synchronized (NewWordSyncUtils.class) {
                if (instance == null) {
                    instance = new NewWordSyncUtils();
                }
            }
        }
        return instance;
    }

    private NewWordSyncUtils() {
    }
    /**
     * Posted for each request outcome, with SYNC_SUCCESS or SYNC_FAILURE in sync_status, so a
     * paged sync posts one event per page.
     */
    public static class SyncWordEntity {

        public static final int SYNC_SUCCESS = 0;
        public static final int SYNC_FAILURE = 1;

        public int sync_status;

        public SyncWordEntity(int sync_success) {
            this.sync_status = sync_success;
        }
    }

    /**
     * 同步所有数据
     *
     * @param isSync 0|1
     */
    public void syncWord(final int isSync) {

        // The source emits one request body per page and the subscriber sends each one on the main
        // thread, so pages go out as they are built rather than after all are ready.
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {

                //本地生词本为空时，按is_sync=1处理
                int local_isSync = isSync;
                NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
                ArrayList<NewWordEntity> unSyncList = dbAdapter.getUnSyncList();
                if (local_isSync == 0) {
                    int wordCount = dbAdapter.getWordCount();
                    if (wordCount == 0) {
                        local_isSync = 1;
                    }
                }


                // Paging only starts above 500 rows. 500 or fewer rows go in one request, and a
                // null list gives a body holding only is_sync.
                if (unSyncList != null && unSyncList.size() > SYNC_PAGER_SIZE) {
                    int lastSize = unSyncList.size();
                    int pageIndex = 0;
                    //分页同步
                    while (lastSize > 0) {
                        List<NewWordEntity> newWordEntities;
                        if (lastSize <= SYNC_PAGER_SIZE) {
                            // Final partial page: 1200 rows give pages 0-499, 500-999 and
                            // 1000-1199, and the last page takes the remaining lastSize of 200
                            // rows.
                            newWordEntities = unSyncList.subList(pageIndex * SYNC_PAGER_SIZE, pageIndex * SYNC_PAGER_SIZE + lastSize);
                        } else {
                            newWordEntities = unSyncList.subList(pageIndex * SYNC_PAGER_SIZE, pageIndex * SYNC_PAGER_SIZE + SYNC_PAGER_SIZE);
                        }
                        lastSize -= newWordEntities.size();
                        // With a non-zero flag only the last page carries is_sync=1 and earlier
                        // pages send 0, so 1200 rows send 0, 0, 1. With 0, every page sends 0.
                        if (local_isSync != 0) {
                            if (lastSize <= 0) {
                                subscriber.onNext(getRequestParams(newWordEntities, 1));
                            } else {
                                subscriber.onNext(getRequestParams(newWordEntities, 0));
                            }
                        } else {
                            subscriber.onNext(getRequestParams(newWordEntities, local_isSync));
                        }
                        LogUtil.e("lastSize == " + lastSize);
                        // Blocks the computation thread for 2 s after each page, including the
                        // last, which spaces out the requests.
                        SystemClock.sleep(2000);
                        pageIndex++;
                    }
                } else {
                    //单次同步
                    subscriber.onNext(getRequestParams(unSyncList, local_isSync));
                }

            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement requestParams) {
                        NewWordSyncUtils.this.sendSync(requestParams);
                    }
                });


    }

    /**
     * 构造请求参数
     *
     * @param unSyncList 未同步生词本
     * @param isSync     同步标记
     */
    private JsonElement getRequestParams(List<NewWordEntity> unSyncList, int isSync) {

        // Quoted word lists for this body, split by whether the row is marked deleted.
        StringBuilder syncStatusDelete = new StringBuilder();
        StringBuilder syncStatusUpdate = new StringBuilder();

        JsonObject jsonObject;
        jsonObject = new JsonObject();
        jsonObject.addProperty("is_sync", isSync);
        // With a null or empty list the body holds only is_sync and nothing is cached, so a later
        // updateDbStatus finds no entries for its key.
        if (unSyncList != null && unSyncList.size() != 0) {

            JsonArray jsonElements = new JsonArray();
            JsonObject operationLog;
            for (NewWordEntity word : unSyncList) {

                //word为空，则跳过
                if (word == null) {
                    continue;
                }

                operationLog = new JsonObject();
                operationLog.addProperty("word", word.word);
                operationLog.addProperty("created_time", word.created_time);
                operationLog.addProperty("level", word.level);
                operationLog.addProperty("cid", word.cid);
                operationLog.addProperty("status", word.syncStatus);
                jsonElements.add(operationLog);

                // Each word goes into exactly one list: deleted rows into the delete list, every
                // other status into the update list.
                if (word.syncStatus == NewWordEntity.SYNC_STATUS_DELETE) {
                    syncStatusDelete.append(quoteWord(word.word)).append(",");
                } else {
                    syncStatusUpdate.append(quoteWord(word.word)).append(",");
                }

            }

            // Drops the trailing comma left by the loop; an empty builder stays empty.
            if (syncStatusDelete.length() > 0) {
                syncStatusDelete.deleteCharAt(syncStatusDelete.length() - 1);
            }
            if (syncStatusUpdate.length() > 0) {
                syncStatusUpdate.deleteCharAt(syncStatusUpdate.length() - 1);
            }

            jsonObject.add("operation_logs", jsonElements);
            // The key is taken after operation_logs is added, so it matches the hashCode that
            // sendSync computes on the same unchanged object.
            int hashcode = jsonObject.hashCode();
            synchronized (this) {
                wordDeleteArray.append(hashcode, syncStatusDelete.toString());
                wordUpdateArray.append(hashcode, syncStatusUpdate.toString());
            }
        }

        return jsonObject;
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any inner quote, so it's becomes
     * 'it''s'. A null word first becomes the text null through String.valueOf.
     */
    private static String quoteWord(String word) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(word));
    }

    private void sendSync(JsonElement jsonElement) {
        // Captured before sending, so both callbacks address the cache entries of this body.
        final int hashCode = jsonElement.hashCode();
        JVolleyUtils.getInstance().send("word_syncwordsnew", jsonElement, new RequestCallBack<WordSync>() {

            @Override
            public void onSuccess(ResponseInfo<WordSync> responseInfo) {
                //更新本地数据库，只在服务器同步成功之后更新
                NewWordSyncUtils.this.updateDbStatus(hashCode);

                // A null result is treated as success with no server words.
                if (responseInfo.result == null) {
                    EventBus.getDefault().post(new SyncWordEntity(SyncWordEntity.SYNC_SUCCESS));
                    return;
                }
                //将服务器数据覆盖到本地，必须在更新同步状态后调用
                NewWordSyncUtils.this.updateDbFirst(responseInfo.result.words);

            }

            @Override
            public void onFailure(UltimateError uError) {
                // Failure posts the event and discards the cached lists without touching the local
                // table.
                EventBus.getDefault().post(new SyncWordEntity(SyncWordEntity.SYNC_FAILURE));
                //同步失败，移除本次请求缓存的记录
                synchronized (NewWordSyncUtils.this) {
                    NewWordSyncUtils.this.wordDeleteArray.delete(hashCode);
                    NewWordSyncUtils.this.wordUpdateArray.delete(hashCode);
                }
            }
        });
    }

    /**
     * 更新数据库，已删除的记录，同步后，将其删除
     */
    private synchronized void updateDbStatus(int hashCode) {
        //以逗号分隔、单引号包裹的单词列表，如 'a','b'
        String syncStatusDelete = wordDeleteArray.get(hashCode);
        // Both lists are read and removed under this object's monitor. A missing key gives null
        // for each, and those nulls are passed to updateStatus as they are.
        String syncStatusUpdate = wordUpdateArray.get(hashCode);

        NewWordDbAdapter.getInstance().updateStatus(syncStatusDelete, syncStatusUpdate);
        wordDeleteArray.delete(hashCode);
        wordUpdateArray.delete(hashCode);
    }


    /**
     * 将服务器返回的数据写入本地数据库
     */
    private void updateDbFirst(ArrayList<NewWordEntity> result) {
        // A null or empty server list ends the sync here with a success event, and the sync time
        // is not written.
        if (result == null || result.isEmpty()) {
            //服务器无数据，直接通知同步成功
            EventBus.getDefault().post(new SyncWordEntity(SyncWordEntity.SYNC_SUCCESS));
            return;
        }
        // The table write runs on an io thread, and its result is observed on the main thread,
        // where the sync time is stored and the event is posted.
        Observable.just(result).map(new Func1<ArrayList<NewWordEntity>, ArrayList<NewWordEntity>>() {
            @Override
            public ArrayList<NewWordEntity> call(ArrayList<NewWordEntity> serverList) {
                int size = serverList.size();
                //先插入数据库
                NewWordDbAdapter newWordDbAdapter = NewWordDbAdapter.getInstance();
                long currentTimeMillis = System.currentTimeMillis();
                newWordDbAdapter.updateTableSql(serverList);
                long spendTime = System.currentTimeMillis() - currentTimeMillis;
                LogUtil.e(String.format(Locale.getDefault(), "单词数：%d,插入单词耗时：%dms", size, spendTime));
                return serverList;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<NewWordEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception from updateTableSql ends here as a failure event, although
                        // the local sync status was already updated in sendSync.
                        EventBus.getDefault().post(new SyncWordEntity(SyncWordEntity.SYNC_FAILURE));
                    }

                    // Stores the sync time as local time in the format yyyy-MM-dd HH:mm:ss, then
                    // posts the success event.
                    @Override
                    public void onNext(ArrayList<NewWordEntity> serverList) {
                        //存储到SP
                        SPUtil.put("word_sync_time_last", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        EventBus.getDefault().post(new SyncWordEntity(SyncWordEntity.SYNC_SUCCESS));
                    }
                });
    }
 /**
     * 添加新词
     *
     * @param newWordEntity NewWordEntity
     */
    public void addWord(NewWordEntity newWordEntity) {

        // The category id comes from a preference keyed by the current user id, e.g.
        // default_category_id42, and falls back to 0.
        String defaultId = String.valueOf(JVolleyUtils.getInstance().userId);
        newWordEntity.cid = SPUtil.get("default_category_id" + defaultId, 0);//单词本创建目录分类id
        // New words start at level 1 and are marked as inserts so that the next syncWord sends
        // them.
        newWordEntity.level = 1;
        // An update time the caller has already set is kept.
        if (newWordEntity.updatetime == null) {
            newWordEntity.setUpdateTime();
        }
        newWordEntity.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;

        NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
        dbAdapter.saveNewWord(newWordEntity);
    }

    /**
     * 生词本中是否存在该单词（未标记删除）
     *
     * @param newWordWord 单词文字
     * @return true | false
     */
    public boolean wordExists(String newWordWord) {
        NewWordEntity wordInfo = NewWordDbAdapter.getInstance().getWordInfo(newWordWord);
        // A row marked for deletion stays in the table until it is synced, so it counts as absent
        // here.
        return wordInfo != null && wordInfo.syncStatus != NewWordEntity.SYNC_STATUS_DELETE;
    }

    /**
     * Delegates to the adapter, which decides whether the row is removed or only marked.
     */
    public void deleteWord(String word) {
        NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
        dbAdapter.deleteWord(word);
    }

}
