/*
 * Stores one StreamingInfo under the fixed string held in the path field, and sets that path on
 * the object it was given.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

public final class StreamSaveTask implements Runnable {
    public final StreamingInfoRepository owner;
    public final StreamingInfo info;
    public final String path;

    public StreamSaveTask(StreamingInfoRepository owner, StreamingInfo info) {
        this.owner = owner;
        this.info = info;
        this.path = "westham_stream";
    }

    @Override
    public final void run() {
        // Rows with the path are deleted before the insert, so the new info takes the place of
        // whatever was stored there.
        info.setPath(path);
        owner.database.streamingInfoDao().deleteByPath(path);
        owner.database.streamingInfoDao().insert(info);
    }
}
