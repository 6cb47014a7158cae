/*
 * Gallery entry that holds one media url under RetailMediaGalleryItem; the url is stored
 * unchecked, and null is accepted.
 */
package app.retail.items;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class MediaGalleryItem extends FilterOption2 {
    public final String url;

    public MediaGalleryItem(String url) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailMediaGalleryItem);
        this.url = url;
    }
}
