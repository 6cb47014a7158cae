package app.feed5;

import adapter.ListItem;

/**
 * The commentary card of the match centre (view type 133); the media binder fills it.
 */
public final class CommentaryEvent extends ListItem {
    public CommentaryEvent() {
        super(133);
    }
}
