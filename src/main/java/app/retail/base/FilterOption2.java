package app.retail.base;

/** Base of the shop list rows: an id and the row kind. */
public abstract class FilterOption2 {
    public final String id;
    public final RetailItemType type;

    protected FilterOption2(String id, RetailItemType type) {
        this.id = id;
        this.type = type;
    }
}
