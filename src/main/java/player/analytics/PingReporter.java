/*
 * On each interval tick, builds and sends a /ping request for the analytics plugin. The request
 * carries the tick's diffTime, the ping entity values as JSON when any exist, and a list of metric
 * names chosen from the content and ad adapter flags. RequestBuilder.buildParams turns these into
 * the final parameters. After sending, pending requests are flushed when the plugin has some and
 * its options ask for it.
 */
package player.analytics;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import player.session.SessionPlugin;
import player.util.IntervalTimer;
import player.util.MapUtils;
import player.util.PluginLog;
import util.ListUtils;

public final class PingReporter implements IntervalTimer.Listener
{
    public final AnalyticsPlugin player;

    public PingReporter( SessionPlugin player )
    {
        this.player = player;
    }

    @Override
    public final void onTick( long diffTime )
    {
        AnalyticsPlugin p = player;
        HashMap<String, String> pingSpecial = new HashMap<>();
        pingSpecial.put( "diffTime", Long.toString( diffTime ) );

        RequestBuilder dr = p.requestBuilder;
        String[] ent = (String[]) RequestBuilder.pingEntityKeys.getValue();
        // Entity keys become a list, or null when none are configured; this call passes true,
        // while the final ping passes false.
        Map<String, String> jsonValues = dr.buildParams( null, ent != null ? ListUtils.toList( ent ) : null, true );
        // The entities entry is added only when the map is non-empty.
        if( !jsonValues.isEmpty() )
        {
            pingSpecial.put( "entities", MapUtils.toJson( jsonValues ) );
        }

        LinkedList<String> cats = new LinkedList<>();
        if( p.adapter != null )
        {
            // Paused asks only for pauseDuration; otherwise bitrate, throughput and fps, plus
            // adBitrate once an ad has started. A playing, unpaused adapter with no ads adapter
            // gives bitrate, throughput, fps, playhead.
            if( p.adapter.flags.paused )
            {
                cats.add( "pauseDuration" );
            }
            else
            {
                cats.add( "bitrate" );
                cats.add( "throughput" );
                cats.add( "fps" );

                if( p.adsAdapter != null && p.adsAdapter.flags.started )
                {
                    cats.add( "adBitrate" );
                }
            }

            if( p.adapter.flags.playing )
            {
                cats.add( "playhead" );
            }

            if( p.adapter.flags.buffering )
            {
                cats.add( "bufferDuration" );
            }

            if( p.adapter.flags.seeking )
            {
                cats.add( "seekDuration" );
            }
        }

        // Ad metrics are chosen independently of the content adapter, so they appear even when it
        // is null.
        if( p.adsAdapter != null )
        {
            if( p.adsAdapter.flags.started )
            {
                cats.add( "adPlayhead" );
                cats.add( "adViewability" );
                cats.add( "adViewedDuration" );
            }

            if( p.adsAdapter.flags.buffering )
            {
                cats.add( "adBufferDuration" );
            }

            if( p.adsAdapter.flags.paused )
            {
                cats.add( "adPauseDuration" );
            }
        }

        Map<String, String> jsonPing = dr.buildParams( pingSpecial, cats, false );
        p.sendRequest( "/ping", jsonPing );
        PluginLog.Companion.logRequest( "/ping" );

        // Both conditions must hold; otherwise pending requests wait for their own timer.
        if( p.isPending() && p.options.sendPendingOnPing )
        {
            AnalyticsPlugin.flushPending( p, null );
        }
    }
}
