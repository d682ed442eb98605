// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves.
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;

/**
 * Outcome of FlyVerify.verify, on the main thread.
 */
public abstract class VerifyCallback {
    public void onOtherLogin() {
    }

    public void onUserCanceled() {
    }

    public abstract void onComplete(VerifyResult result);

    public abstract void onFailure(VerifyException e);
}
