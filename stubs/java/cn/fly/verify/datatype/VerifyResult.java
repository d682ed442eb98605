// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves.
package cn.fly.verify.datatype;

/**
 * The carrier tokens of a successful one-tap verification, to be exchanged server-side for the
 * phone number.
 */
public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
