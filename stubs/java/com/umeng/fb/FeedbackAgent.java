// Stand-in for the old Umeng feedback SDK (com.umeng.fb), which no registry serves; member names
// are the ones the app calls.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

/**
 * Entry to the user's feedback conversation.
 */
public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The default conversation, kept on the device.
     */
    public Conversation b() {
        return Conversation.defaultConversation(context);
    }
}
