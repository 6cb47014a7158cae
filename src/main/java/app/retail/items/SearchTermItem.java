/*
 * Item carrying one search term string, tagged RetailSearchTermItem, with the term stored as
 * passed.
 */
package app.retail.items;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class SearchTermItem extends FilterOption2 {
    public final String term;

    public SearchTermItem(String term) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailSearchTermItem);
        this.term = term;
    }
}
