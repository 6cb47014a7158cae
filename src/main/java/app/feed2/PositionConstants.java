package app.feed2;

/**
 * Position values shared by list lookups: NOT_FOUND is what a search returns when the item is not
 * in the list.
 */
public final class PositionConstants {
    public static final int NOT_FOUND = -1;

    private PositionConstants() {
    }
}
