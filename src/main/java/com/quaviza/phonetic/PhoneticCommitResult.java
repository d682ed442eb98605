package com.quaviza.phonetic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.phonetic.entity.PhoneticExamDbManager;
import com.quaviza.phonetic.entity.PhoneticExamResult;
import com.quaviza.observa.SimpleSubscriber;
import com.news.utils.JsonFactory;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads exam results that are stored locally but not yet committed, then deletes the uploaded
 * ones from the local store once the server accepts them.
 */
public class PhoneticCommitResult {

    public static void startSync() {
        Observable.create(
                        (Observable.OnSubscribe<List<PhoneticExamResult>>) subscriber -> {
                            // The database read runs on the computation scheduler. A null or empty
                            // list emits nothing, so no request is sent and the stream just
                            // completes.
                            List<PhoneticExamResult> unCommit = PhoneticExamDbManager.getInstance().getUnCommitResult();
                            if (unCommit != null && unCommit.size() > 0) {
                                subscriber.onNext(unCommit);
                            }
                            subscriber.onCompleted();
                        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PhoneticExamResult>>() {
                    @Override
                    public void onNext(List<PhoneticExamResult> unCommit) {
                        JsonObject params = new JsonObject();
                        // The whole list goes up as one request under "log_list".
                        params.add("log_list", JsonFactory.toJsonTree(unCommit));
                        JVolleyUtils.getInstance()
                                .send("text_read_setsoundmarktestlog", params, new RequestCallBack<JsonElement>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                                        // The uploaded results are deleted only on success, and a
                                        // result saved meanwhile stays. After a failed request every
                                        // result stays for the next startSync call.
                                        PhoneticExamDbManager.getInstance().deleteResult(unCommit);
                                    }
                                });
                    }
                });
    }


}
