// Stand-in for the old Umeng feedback SDK (com.umeng.fb), which no registry serves; member names
// are the ones the app calls.
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Answers of Conversation.a(SyncListener): a gets the replies received from the developer, b the
 * user's replies handled by this sync.
 */
public interface SyncListener {
    void a(List<Reply> received);

    void b(List<Reply> sent);
}
