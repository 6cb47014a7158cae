/*
 * A TimedOverlay whose isLoaded always reports false.
 */
package app.time;

import app.overlay.TimedOverlay;

public class BaseFragment extends TimedOverlay {
    @Override
    public boolean isLoaded() {
        return false;
    }
}
