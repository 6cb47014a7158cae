package app.feed5;

import adapter.ListItem;

/**
 * A content reference card (view type 124): its layout holds the content, the row only the click.
 */
public final class ContentReferenceItem extends ListItem {
    public ContentReferenceItem() {
        super(124);
    }
}
