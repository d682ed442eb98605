package com.quaviza.http.restapi.callback;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Retrofit callback that hands HTTP-successful answers to dispatchHttpSuccess (which checks the envelope)
 * and turns HTTP errors into onFailure with an HttpException.
 */
public abstract class BaseCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            dispatchHttpSuccess(call, response);
        } else {
            onFailure(call, new HttpException(response));
        }
    }

    protected abstract void dispatchHttpSuccess(Call<T> call, Response<T> response);

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.w("BaseCallBack", "request failed: " + (call == null ? "" : call.request().url()), t);
    }
}
