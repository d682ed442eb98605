// Stand-in for MobTech SMSSDK (cn.smssdk), which no registry serves.
package cn.smssdk;

/**
 * Receives the outcome of an SMSSDK request, on a worker thread.
 */
public abstract class EventHandler {
    /**
     * result is SMSSDK.RESULT_COMPLETE with the event's data, or RESULT_ERROR with a Throwable
     * whose message is a JSON object {"status": code, "detail": text}.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
