// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves: a sign-in stand-in.
package cn.fly.verify;

import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.ui.component.LoginAdapter;

/**
 * One-tap sign-in with the SIM's number. It needs the carrier's mobile-data gateway, which this
 * build has no access to, so verify answers onFailure (code 6119140, "no carrier gateway") on the
 * main thread and the app falls back to its other sign-in ways. The page settings are kept.
 */
public class FlyVerify {
    public static final int CODE_NO_GATEWAY = 6119140;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Class<? extends LoginAdapter> adapterClass;
    private static UiSettings uiSettings;
    private static boolean autoFinishOAuthPage = true;

    private FlyVerify() {
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> cls) {
        adapterClass = cls;
    }

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
        autoFinishOAuthPage = autoFinish;
    }

    public static void verify(VerifyCallback callback) {
        MAIN.post(() -> callback.onFailure(new VerifyException(CODE_NO_GATEWAY, "one-tap sign-in unavailable",
                new IllegalStateException("no carrier gateway reachable"))));
    }

    /**
     * Closes the verification page; none is open on this build.
     */
    public static void finishOAuthPage() {
    }
}
