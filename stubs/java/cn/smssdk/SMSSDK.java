// Stand-in for MobTech SMSSDK (cn.smssdk), which no registry serves: a sign-in stand-in.
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Verification codes by SMS. No SMS gateway is behind this build: a request for a well-formed
 * number is reported as sent (the app's back end checks the code the user types); a malformed one
 * fails with status 603. Handlers hear the outcome on a worker thread.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /**
     * Asks for a code for phone (country code without "+", e.g. "86") with the template tplCode.
     */
    public static void getVerificationCode(String tplCode, String country, String phone) {
        boolean valid = phone != null && phone.matches("\\d{5,15}") && country != null && country.matches("\\d{1,4}");
        Thread thread = new Thread(() -> {
            for (EventHandler handler : HANDLERS) {
                if (valid) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
                } else {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                            new Throwable("{\"status\":603,\"detail\":\"请填写正确的手机号码\"}"));
                }
            }
        }, "SMSSDK");
        thread.setDaemon(true);
        thread.start();
    }
}
