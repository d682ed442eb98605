package com.quaviza.activity;

import com.quaviza.entity.WordSearchEntity;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;

class SettingDict$5 extends RequestCallBack<WordSearchEntity> {
    final SettingDict dict;

    SettingDict$5(SettingDict dict) {
        super();
        this.dict = dict;
    }

    /**
     * A null result leads to the no-result toast in showSearchResult.
     */
    final public void onSuccess(ResponseInfo<WordSearchEntity> responseInfo) {
        dict.showSearchResult(responseInfo.result);
    }

    /**
     * A failure is reported the same way as an empty result.
     */
    final public void onFailure(UltimateError error) {
        dict.showSearchResult(null);
        dict.closeProgressDialog();
    }

    /**
     * Closes the dialog when the request ends. onFailure closes it as well.
     */
    final public void onFinish(boolean loaded) {
        dict.closeProgressDialog();
    }
}
