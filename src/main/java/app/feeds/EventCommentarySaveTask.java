/*
 * Runnable that replaces the stored commentary for one match id. It sets the id on the feed,
 * deletes the row for that id through the owner's eventCommentaryFeedDao, then inserts the feed,
 * so the inserted row carries the id just deleted.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

public final class EventCommentarySaveTask implements Runnable {

    public final EventCommentaryCache owner;

    public final EventCommentaryFeed feed;
    public final String id;



    public EventCommentarySaveTask(EventCommentaryCache owner, String id, EventCommentaryFeed feed) {
        this.owner = owner;
        this.feed = feed;
        this.id = id;
    }


    @Override
    public void run() {
        this.feed.setId(this.id);
        this.owner.database.eventCommentaryFeedDao().deleteEventCommentary(this.id);
        this.owner.database.eventCommentaryFeedDao().insertEventCommentary(this.feed);
    }
}
