/*
 * Success consumer shared by two feeds and picked by kind: 0 takes an EventCommentaryFeed for an
 * EventCommentaryCache, and any other value takes a Match for a MatchRepository. Each branch
 * stores the value through a save task and ends by calling a() on the emitter. The match branch
 * always calls b() with the match first; the commentary branch calls b() only when its hash check
 * passes.
 */
package app.feeds;

import app.cache.TimedThrottle;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class FeedConsumer implements ic.d_2 {

    public final int kind;
    public final String matchId;
    public final io.reactivex.m_2 emitter;
    public final TimedThrottle target;


    /**
     * Callers pass kind 0 only with an EventCommentaryCache target, and any other kind needs a
     * MatchRepository, because accept casts without checking.
     */
    public FeedConsumer(TimedThrottle target, String matchId, pc.d_2.a_2 emitter, int kind) {
        this.kind = kind;
        this.target = target;
        this.matchId = matchId;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object var1) {

        switch (kind){
            case 0 : {
                EventCommentaryCache thisRef = (EventCommentaryCache) this.target;
                EventCommentaryFeed feed = (EventCommentaryFeed) var1;
                thisRef.storeEvents(matchId, feed);
                // Only emit when the commentary differs from the last stored one
                if (feed.hashCode() != thisRef.getCounter(matchId)) {
                    ((pc.d_2.a_2) emitter).b(feed);
                }
                thisRef.touch(matchId);
                // run() is invoked directly, so the save completes on the calling thread before
                // a() follows.
                new Thread(new EventCommentarySaveTask(thisRef, matchId, feed)).run();
                ((pc.d_2.a_2) emitter).a();
                break;
            }
            default: {
                MatchRepository thisRef = (MatchRepository) this.target;
                Match feed = (Match) var1;
                feed.setId(matchId);
                new Thread(new MatchSaveTask(thisRef, feed, matchId)).run();
                pc.d_2.a_2 matchEmitter = (pc.d_2.a_2) emitter;
                matchEmitter.b(feed);
                matchEmitter.a();
                break;
            }
        }

    }

}
