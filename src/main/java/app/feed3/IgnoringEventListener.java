package app.feed3;

import events.FeedEvent;
import app.net.ResponseHandler;

/**
 * Drops every FeedEvent it is handed; handle has no side effects.
 */
public final class IgnoringEventListener implements ResponseHandler {
    @Override
    public void handle(FeedEvent feedEvent) {
    }
}
