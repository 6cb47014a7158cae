/*
 * Pairs a fixed key with a mutable selected flag that starts out false.
 */
package app.feed5;

public final class SelectionState {

    public final String key;
    public boolean selected;

    public SelectionState(String key) {
        this.key = key;
        this.selected = false;
    }
}
