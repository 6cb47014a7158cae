/*
 * On each tick, if the plugin has pending requests, stops its pending timer and flushes them with
 * a null second argument; with nothing pending a tick does nothing.
 */
package player.analytics;

import player.session.SessionPlugin;
import player.util.IntervalTimer;

public final class StallChecker implements IntervalTimer.Listener
{
    public final AnalyticsPlugin player;

    public StallChecker( SessionPlugin player )
    {
        this.player = player;
    }

    @Override
    public final void onTick( long stallThreshold )
    {
        AnalyticsPlugin p = player;
        if( p.isPending() )
        {
            p.pendingTimer.stop();
            AnalyticsPlugin.flushPending( p, null );
        }
    }
}
