/*
 * List item wrapping one FieldCcContentReference and passing 121 to ListItem; ContentLinkItem and
 * ContentPreviewItem wrap the same type with other codes.
 */
package app.feed5;

import adapter.ListItem;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

public final class ContentItem extends ListItem {

    public final FieldCcContentReference content;

    public ContentItem(FieldCcContentReference content) {
        super(121);
        this.content = content;
    }
}
