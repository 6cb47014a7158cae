/*
 * Fixed player settings: a bottom slide-bar anchor and connect and read timeouts of 5000 each.
 */
package player2;

import player.SlideBarPosition;

/**
 * Media player configuration
 */
public final class PlayerConfig {
    public final SlideBarPosition bottomAnchor = SlideBarPosition.bottom;
    public final long connectTimeout = 5000;
    public final long readTimeout = 5000;
}
