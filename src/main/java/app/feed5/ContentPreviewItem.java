/*
 * List item wrapping one FieldCcContentReference and passing 132 to ListItem; the stored reference
 * is final and is never replaced.
 */
package app.feed5;

import adapter.ListItem;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

public final class ContentPreviewItem extends ListItem {

    public final FieldCcContentReference content;

    public ContentPreviewItem(FieldCcContentReference content) {
        super(132);
        this.content = content;
    }
}
