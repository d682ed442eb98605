// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves.
package cn.fly.verify.common.exception;

/**
 * A failed one-tap verification; the cause says why.
 */
public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
