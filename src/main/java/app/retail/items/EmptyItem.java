/*
 * Item with null id and null type, constructible only within its package.
 */
package app.retail.items;

import app.retail.base.FilterOption2;

public final class EmptyItem extends FilterOption2 {
    protected EmptyItem() {
        super(null, null);
    }
}
