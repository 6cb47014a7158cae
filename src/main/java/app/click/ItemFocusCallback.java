package app.click;

import model.VideoTile;

/**
 * Interface to handle item focus and selection callbacks.
 */
public interface ItemFocusCallback {
    /**
     * Called with the new focus state each time an item view gains or loses focus, but only when
     * the adapter has a listener.
     */
    void onFocusChanged(boolean hasFocus);

    /**
     * FocusChangeListener does not call this.
     */
    void onItemSelected(VideoTile item);
}
