package com.quaviza.http;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Callback of one JVolleyUtils RPC call. The type argument T is the type Data is parsed into; it is read
 * from the (anonymous) subclass. onStart runs before sending, onSuccess with the parsed answer, onFailure
 * with the error, and onFinish(true) after a success or onFinish(false) from the default onFailure.
 */
public abstract class RequestCallBack<T> {

    /** Volley listeners JVolleyUtils keeps on the callback, so a resend reuses them. */
    public JVolleyUtils.Listener<T> tListener;
    public JVolleyUtils.ErrorListener errorListener;

    private final Type type;
    private final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public RequestCallBack() {
        Type resolved = null;
        TypeVariable<?> variable = RequestCallBack.class.getTypeParameters()[0];
        try {
            resolved = $Gson$Types.resolve(getClass(), getClass(), variable);
        } catch (Exception ignored) {
        }
        // A raw subclass leaves T unresolved; Data is then handed over as the raw JSON tree.
        if (resolved == null || resolved instanceof TypeVariable) {
            resolved = JsonElement.class;
        }
        type = $Gson$Types.canonicalize(resolved);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    }

    public Type getType() {
        return type;
    }

    public Class<? super T> getRawType() {
        return rawType;
    }

    public void onStart() {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public void onFailure(UltimateError uError) {
        onFinish(false);
    }

    public void onFinish(boolean success) {
    }
}
