// Stand-in for the xchat message page (outside SDK, not served by any registry): the stored
// messages of one fetch, the ids that bound them, the chat's latest id, and the messages of this
// client not stored yet.
package com.github.webee.xchat.model;

import com.github.webee.xchat.model.msg.c;
import com.github.webee.xchat.model.msg.e;

import java.util.List;

public class b_2 {
    /** Lowest id in d, null when d is empty. */
    public final Long a;
    /** Highest id in d, null when d is empty. */
    public final Long b;
    /** The chat's latest id, null while the chat is empty. */
    public final Long c;
    public final List<e> d;
    public final List<c> e;

    public b_2(Long lowest, Long highest, Long latest, List<e> stored, List<c> unsent) {
        a = lowest;
        b = highest;
        c = latest;
        d = stored;
        e = unsent;
    }
}
