/*
 * Looks up dictionary words for the UI by combining a remote word service with local dictionary
 * databases. Each public lookup wraps a private blocking method in an RxJava Observable that runs
 * on the computation scheduler and delivers on the main thread. It hands back the Subscription so
 * the caller can unsubscribe. The blocking methods try the network first when the device reports a
 * connection, then fall back to DictDbHelper tables and, for basic entries, to the new-word store.
 * One lazily created instance shares a single DictDbHelper across all lookups.
 */
package com.quaviza.manager;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.setting.DictDownloadFragment;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.DictDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.restapi.NetWorkUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.news.utils.JsonFactory;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DictManager {

    private JsonObject requestParams;

    private final DictDbHelper mDictDbHelper = new DictDbHelper();

    private static DictManager instance;

    private DictManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static DictManager getInstance() {
        if (instance == null) {
            synchronized (DictManager.class) {
                if (instance == null) {
                    instance = new DictManager();
                }
            }

        }
        return instance;
    }

    /**
     * The blocking xUtils GET runs inside Observable.create, so nothing is requested until
     * subscription, and each subscription makes its own request. A failure to send or read goes to
     * onError, and the map step parses the body into a list through a Gson type token.
     */
    public static Observable<ArrayList<DictDownloadFragment.DictDown>> getDictList() {
        return Observable.<String>create(subscriber -> {
            String url = ServerUrl.DEFAULT_URL + "/keke/json/other/dictdownlod.json";
            HttpUtils httpUtils = new HttpUtils();
            try {
                subscriber.onNext(Utils.readStream(httpUtils.sendSync(HttpRequest.HttpMethod.GET, url)
                        .getBaseStream()));
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).map(s -> (ArrayList<DictDownloadFragment.DictDown>) JsonFactory.fromJson(s, new TypeToken<ArrayList<DictDownloadFragment.DictDown>>() {
        }.getType())).subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queries only the local dictionary helper, passing 20 along with the word, and never touches
     * the network.
     */
    public Subscription likeWordEntities(String word, Subscriber<ArrayList<NewWordEntity>> subscriber) {
        return Observable.just(word).map(new Func1<String, ArrayList<NewWordEntity>>() {
            @Override
            public ArrayList<NewWordEntity> call(String s) {
                return mDictDbHelper.likeWordEntities(s, 20);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public Subscription getWordBasic(String word, Subscriber<NewWordEntity> subscriber) {
        // The lambda calls the private one-argument getWordBasic overload, which does the blocking
        // lookup; it is not a recursive call to this method.
        return Observable.just(word).map(s -> getWordBasic(s))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public Subscription getWordInfo(String word, Subscriber<WordSearchEntity> subscriber) {
        // A RuntimeException thrown by getWord, such as the no-connection case, reaches the
        // subscriber's onError on the main thread.
        return Observable.just(word).map(s -> getWord(s))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Opens the database only to test that it is present, and closes it at once so no handle stays
     * open; a null from checkDataBase yields false.
     */
    public boolean getCollinsExits() {
        SQLiteDatabase database = mDictDbHelper.checkDataBase(2);
        boolean isExists = database != null;
        if (database != null) {
            database.close();
        }
        return isExists;
    }

    public Subscription getWordCollins(String word,
                                       Subscriber<ArrayList<WordSearchEntity.CollinsMeaning>> subscriber) {
        return Observable.just(word).map(s -> mDictDbHelper.getCollinsByWord(s, 2))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fallback order is network (only when connected), then the DictDbHelper entry, then the
     * new-word store. When all three give null, a toast asks the user to download the offline
     * package, and null is returned.
     */
    private NewWordEntity getWordBasic(String word) {
        NewWordEntity entity = null;
        if (NetWorkUtils.checkNetState(BaseApplication.getInstance())) {
            entity = getWordBasicInNet(word);
        }
        if (entity == null) {
            entity = mDictDbHelper.getWordEntity(word, 1);
        }
        if (entity == null) {
            entity = NewWordDbAdapter.getInstance().getWordInfo(word);
        }
        if (entity == null) {
            ToastUtils.showLongToast("请到设置专区下载离线划词包");
        }
        return entity;
    }

    private WordSearchEntity getWord(String word) {
        // The flag is set when a connection is reported, so the exception is thrown only when no
        // connection was reported and the database also has no entry. Example: offline with the
        // word absent gives a RuntimeException, while online with both sources missing returns
        // null.
        boolean netError = false;
        WordSearchEntity entity = null;
        if (NetWorkUtils.checkNetState(BaseApplication.getInstance())) {
            netError = true;
            entity = getWordInNet(word);
        }
        if (entity == null) {
            entity = getWordInDb(word);
        }
        if (entity == null && !netError) {
            throw new RuntimeException("无网络连接，请检查您的网络");
        }
        return entity;
    }

    private WordSearchEntity getWordInDb(String word) {
        WordSearchEntity entity = null;
        // Every later query is keyed by the base entry's id, so if the base entry is missing, null
        // is returned and no other table is read.
        NewWordEntity word2 = mDictDbHelper.getWordEntity(word, 1);
        if (word2 != null) {
            entity = new WordSearchEntity();
            entity.word = word2;
            entity.example = mDictDbHelper.getWordExample(word2.id, 4);
            entity.analyse = mDictDbHelper.getWordAnalyse(entity.word.id, 5);
            entity.en_meaning = mDictDbHelper.getEnMeaning(entity.word.id, 6);
            // 0: synonyms, 1: antonyms
            entity.tongyi = mDictDbHelper.getExtendWord(entity.word.id, 0, 5);
            entity.fanyi = mDictDbHelper.getExtendWord(entity.word.id, 1, 5);
            entity.phrase = mDictDbHelper.getWordPhrase(entity.word.id, 5);
            entity.collinsMeaning = mDictDbHelper.getCollins(entity.word.id, 2);
            entity.centuryWordClass = mDictDbHelper.getCenturyWord(entity.word.id, 3);
        }
        return entity;
    }

    /**
     * Both network calls block the calling thread; they are reached only from the public Rx
     * methods, which run them on the computation scheduler.
     */
    private NewWordEntity getWordBasicInNet(String word) {
        return JVolleyUtils.getInstance().sendSync("word_movesearch", getParams(word),
                NewWordEntity.class);
    }

    private WordSearchEntity getWordInNet(String word) {
        return JVolleyUtils.getInstance().sendSync("word_searchword", getParams(word),
                WordSearchEntity.class);
    }

    /**
     * A new JsonObject is built for every request, so the returned object carries only the given
     * word.
     */
    private JsonObject getParams(String word) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("word", word);
        return requestParams;
    }

    public void unzipDict() {
        mDictDbHelper.unZipDict();
    }
}
