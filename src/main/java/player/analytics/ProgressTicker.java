/*
 * Forwards each interval tick, with its value, to the plugin's handleProgressTick and keeps no
 * state of its own.
 */
package player.analytics;

import player.session.SessionPlugin;
import player.util.IntervalTimer;

public final class ProgressTicker implements IntervalTimer.Listener
{
    public final AnalyticsPlugin player;

    public ProgressTicker( SessionPlugin player )
    {
        this.player = player;
    }

    @Override
    public final void onTick( long tickInterval )
    {
        player.handleProgressTick( tickInterval );
    }
}
