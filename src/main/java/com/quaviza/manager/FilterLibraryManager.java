/*
 * Keeps per-id lists of filter words as JSON files: it reads a list from a cache folder and
 * fetches one from the server to write into a folder the caller gives. A download sends method
 * v9_news_getwordfilter with the id through JVolleyUtils. It decrypts the reply with Aes when the
 * entity is flagged as encoded, then writes the text to dirPath/id.json through saveString2SD.
 * Reading uses only getDefaultDir, so a downloaded list is found later only if that folder was
 * passed as dirPath. Both download overloads run on a new RxJava thread; only the one taking a
 * Subscriber reports the JSON or the failure, on the main thread.
 */
package com.quaviza.manager;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.ResponseEntity;
import com.quaviza.utils.Aes;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.manager.CacheManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FilterLibraryManager {
    /**
     * retry(2) resubscribes after an error at most twice, so a download that keeps failing is
     * tried three times in all.
     */
    private static final int MAX_RETRY_TIMES = 2;
    private static final String METHOD = "v9_news_getwordfilter";
    /**
     * Created lazily by getRequestQueue; within this class only cancelDownloadFilterLibrary uses
     * it.
     */
    private static RequestQueue requestQueue;

    private static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            synchronized (FilterLibraryManager.class) {
                requestQueue = Volley.newRequestQueue(BaseApplication.getInstance());
            }
        }
        return requestQueue;
    }

    public static String getDefaultDir(Context context) {
        if (context == null) {
            return null;
        }
        // The CachePath and filterJsonPath resource texts are appended with no separator between
        // them, and the method returns null when context is null.
        return CacheManager.getRootPath(context, false)
                + File.separator
                + context.getResources().getString(R.string.CachePath)
                + context.getResources().getString(R.string.filterJsonPath);
    }

    public static ArrayList<String> getFilterWords(Context context, String id) {
        try {
            // If the file does not exist, file2String returns null and that null is handed to
            // JsonUtils.GsonToType. Any exception thrown on the way is printed and turned into a
            // null return.
            String string = file2String(getDefaultDir(context) + File.separator + id + ".json");
            ArrayList<String> data = JsonUtils.GsonToType(string, new TypeToken<ArrayList<String>>() {
            }.getType());
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ArrayList<String> getFilterWords(Context context, long id) {
        try {
            // Same as the String overload. The long is written in decimal, so id 42 reads 42.json,
            // which is the name saveString2SD writes for a Long id of 42.
            String string = file2String(getDefaultDir(context) + File.separator + id + ".json");
            ArrayList<String> data = JsonUtils.GsonToType(string, new TypeToken<ArrayList<String>>() {
            }.getType());
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String file2String(String path) throws Exception {
        File file = new File(path);
        if (file.exists()) {
            InputStream inStream = new FileInputStream(file);
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length = -1;
                // read returns -1 at end of file; stopping on any value not above 0 ends the loop
                // there.
                while ((length = inStream.read(buffer)) > 0) {
                    stream.write(buffer, 0, length);
                }
                // ByteArrayOutputStream.toString() decodes the collected bytes with the platform's
                // default charset.
                return stream.toString();
            } finally {
                // Closing in finally releases the file even when a read throws.
                inStream.close();
            }
        }
        return null;
    }

    /**
     * The synchronized lock covers only building and subscribing the chain. The request and the
     * file write run later on a new thread, so two calls can be downloading at once.
     */
    public synchronized static void downloadFilterLibrary(final Long id, final String dirPath) {
        Observable.just(id).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long id) {
                // Ids of 0 or below are dropped, and the chain then completes without doing any
                // work.
                return id > 0;
            }
        }).distinct().flatMap(new Func1<Long, Observable<?>>() {
            @Override
            public Observable<?> call(final Long id) {
                return Observable.create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        // Errors are printed here and never passed downstream, and nothing is
                        // emitted, so this overload gives the caller no result.
                        try {
                            String json = downloadFile(id);
                            saveString2SD(id, json, dirPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        }).retry(MAX_RETRY_TIMES).subscribeOn(Schedulers.newThread()).subscribe();
    }

    /**
     * Results reach the caller's subscriber on the Android main thread. It gets onNext with the
     * JSON once the file is saved, or onError after the retries run out. For an id of 0 or below
     * it only completes.
     */
    public synchronized static void downloadFilterLibrary(final Long id, final String dirPath, Subscriber<String> subscriber) {
        Observable.just(id).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long id) {
                return id > 0;
            }
        }).distinct().flatMap(new Func1<Long, Observable<String>>() {
            @Override
            public Observable<String> call(final Long id) {
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // Does no request when the caller has already unsubscribed, including on a
                        // resubscription made by retry.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        try {
                            String json = downloadFile(id);
                            // A null reply is turned into an error, so retry sends the request
                            // again instead of saving nothing.
                            if (json == null) {
                                throw new Exception("No response entity for id " + id);
                            }
                            // The file is written before onNext, so a subscriber that opens
                            // dirPath/id.json on receipt finds it already in place.
                            saveString2SD(id, json, dirPath);
                            subscriber.onNext(json);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                });
            }
        }).retry(MAX_RETRY_TIMES).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private static String downloadFile(final Long id) {
        String json = null;
        JsonObject object = new JsonObject();
        // The request body is the JSON object {"id": id}.
        object.addProperty("id", id);
        ResponseEntity entity = JVolleyUtils.getInstance().sendSync(METHOD, object, 0);
        if (entity != null) {
            // When isDecode is 1, data is an encrypted string that is decrypted with JVolleyUtils'
            // decodeKey. Otherwise data's toString gives its JSON text. A null entity leaves json
            // null.
            if (entity.isDecode == 1) {
                json = Aes.desEncrypt(entity.data.getAsString(), JVolleyUtils.getInstance().decodeKey, "");
            } else {
                json = entity.data.toString();
            }
        }
        LogUtils.d("-------->downloadFile:"+json);
        return json;
    }

    private static void saveString2SD(final Long id, String json, final String dirPath) {
        // With dirPath "/cache/filter" and id 42, this gives "/cache/filter/42.json".
        String path = String.format("%s%s%s.json", dirPath, File.separator, id);
        File file = new File(path);
        // Creates any missing parent folders so that the writer can create the file.
        file.getParentFile().mkdirs();
        Utils.saveAsFileWriter(path, json);
    }

    public synchronized static void cancelDownloadFilterLibrary(final Long id) {
        try {
            // Cancels requests tagged with id in this class's own queue, creating the queue on
            // first use; any exception is ignored.
            getRequestQueue().cancelAll(id);
        } catch (Exception e) {
        }
    }
}
