package adapter;

/**
 * Base of the list adapters' rows: each row kind passes its view type constant.
 */
public abstract class ListItem {

    public final int viewType;

    protected ListItem(int viewType) {
        this.viewType = viewType;
    }
}
