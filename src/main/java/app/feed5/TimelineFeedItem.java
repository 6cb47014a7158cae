/*
 * List item wrapping one EventTimelineFeed and passing 134 to ListItem; the feed reference is
 * fixed at construction.
 */
package app.feed5;

import adapter.ListItem;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

public final class TimelineFeedItem extends ListItem {

    public final EventTimelineFeed feed;

    public TimelineFeedItem(EventTimelineFeed feed) {
        super(134);
        this.feed = feed;
    }
}
