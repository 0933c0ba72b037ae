// Stand-in for the in-house analytics SDK's missing part: a stored event read back for upload.
package com.dalberex.sirius.android.core.db;

/** One row of the events table: its id, the event's JSON and the ids of the user it belongs to. */
public final class EventItem {
    public final int userId;
    public final long id;
    public final String data;
    public final String clientUserId;
    public final String guestId;

    public EventItem(int userId, long id, String data, String clientUserId, String guestId) {
        this.userId = userId;
        this.id = id;
        this.data = data;
        this.clientUserId = clientUserId;
        this.guestId = guestId;
    }
}
