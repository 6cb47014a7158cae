/*
 * Runnable that calls deleteAllLiveStreams on the repository's liveStreamDao and then
 * insertLiveStreams with the given list, in that order, on whichever thread runs it.
 */
package app.feeds;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

public final class LiveStreamsSaveTask implements Runnable {

    public final LiveStreamsRepository repository;
    public final List<LiveStreamsFeed> feeds;

    public LiveStreamsSaveTask(LiveStreamsRepository repository, List<LiveStreamsFeed> feeds) {
        this.repository = repository;
        this.feeds = feeds;
    }

    @Override
    public void run() {
        this.repository.database.liveStreamDao().deleteAllLiveStreams();
        this.repository.database.liveStreamDao().insertLiveStreams(this.feeds);
    }
}
