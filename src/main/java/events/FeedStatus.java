package events;

/**
 * A feed's status as an event: any one emitted means the feed has answered (HideViewAction hides
 * its placeholder on it), so it carries nothing more.
 */
public class FeedStatus {
}
