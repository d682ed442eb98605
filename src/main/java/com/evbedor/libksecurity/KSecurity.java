/*
 * Hands out AES-style key and IV specs built by native code in the "k-security" library through
 * one lazily created instance. Each non-null result is cached per integer id, so native creation
 * runs only on the first successful request for that id.
 */
package com.evbedor.libksecurity;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class KSecurity {
    static {
        System.loadLibrary("k-security");
    }

    private KSecurity() {
    }

    private static class SingletonHolder {
        private static final KSecurity INSTANCE = new KSecurity();
    }

    public static KSecurity i() {
        return SingletonHolder.INSTANCE;
    }

    private SparseArray<SecretKeySpec> secretKeySpecs = new SparseArray<>();
    private SparseArray<IvParameterSpec> ivParameterSpecs = new SparseArray<>();

    /**
     * The Context is used only when the id is not yet cached; later calls return the stored spec
     * whatever Context is passed.
     */
    public SecretKeySpec secretKeySpec(Context context, int id) {
        SecretKeySpec value = secretKeySpecs.get(id);
        if (value == null) {
            value = newSecretKeySpec(context, id);
            secretKeySpecs.put(id, value);
        }
        return value;
    }

    /**
     * Passes a null Context, so a spec already cached by the other overload for this id is
     * returned unchanged.
     */
    public SecretKeySpec secretKeySpec(int id) {
        return secretKeySpec(null, id);
    }

    public IvParameterSpec ivParameterSpec(int id) {
        IvParameterSpec value = ivParameterSpecs.get(id);
        if (value == null) {
            value = newIvParameterSpec(id);
            ivParameterSpecs.put(id, value);
        }
        return value;
    }

    public native void setArticleActivity(Context context, Intent intent, int id);

    private native SecretKeySpec newSecretKeySpec(Context context, int id);

    private native IvParameterSpec newIvParameterSpec(int id);
}
