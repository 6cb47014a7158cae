package app.feed5;

import adapter.ListItem;

import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

/**
 * A live stream row of the match centre (LiveStreamFilter adds one per live stream); the adapter
 * binds its stream under view type 131.
 */
public final class StreamItem extends ListItem {

    public final StreamingInfo stream;

    public StreamItem(StreamingInfo stream) {
        super(131);
        this.stream = stream;
    }
}
