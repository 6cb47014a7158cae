/*
 * Writes one VideoSectionFeed through the repository's videoSectionFeedDao on whatever thread runs
 * it, with no threading of its own.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class VideoFeedSaveTask implements Runnable {
    public final VideoSectionRepository repository;
    public final VideoSectionFeed feed;

    public VideoFeedSaveTask(VideoSectionRepository repository, VideoSectionFeed feed) {
        this.repository = repository;
        this.feed = feed;
    }

    @Override
    public final void run() {
        repository.database.videoSectionFeedDao().insertVideoSectionFeed(feed);
    }
}
