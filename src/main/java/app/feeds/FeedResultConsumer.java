/*
 * Success consumer whose branch is fixed by the constructor used: the MatchListRepository
 * constructor sets kind 0, and the VideoSectionRepository constructor sets kind 1. Both branches
 * call b() on the emitter with the feed, save it through a task, and then call a(). The match-list
 * branch skips the save for a null feed. The video branch sets the id on the feed before anything
 * else.
 */
package app.feeds;

import app.cache.TimedThrottle;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class FeedResultConsumer implements ic.d_2 {

    public final int kind;
    public final String id;
    public final TimedThrottle owner;
    public final io.reactivex.m_2 emitter;

    public FeedResultConsumer(MatchListRepository owner, pc.d_2.a_2 emitter, String id) {
        this.kind = 0;
        this.owner = owner;
        this.emitter = emitter;
        this.id = id;
    }

    public FeedResultConsumer(VideoSectionRepository owner, String id, pc.d_2.a_2 emitter) {
        this.kind = 1;
        this.owner = owner;
        this.id = id;
        this.emitter = emitter;
    }


    @Override
    public void accept(Object o) {
        switch (kind){
            case 0: {
                MatchListRepository thisRef = (MatchListRepository) this.owner;
                MatchListFeed feed = (MatchListFeed) o;
                pc.d_2.a_2 emitter = (pc.d_2.a_2) this.emitter;
                emitter.b(feed);
                // A null MatchListFeed still reaches b() above; only the save is skipped.
                if( feed != null){
                    new Thread(new MatchListSaveTask(thisRef, feed, id)).run();
                }
                emitter.a();
                break;
            }
            default: {
                VideoSectionRepository thisRef = (VideoSectionRepository) this.owner;
                VideoSectionFeed  feed = (VideoSectionFeed) o;
                // A null feed makes setId throw here, so neither b() nor the save is reached.
                feed.setId(id);
                pc.d_2.a_2 emitter = (pc.d_2.a_2) this.emitter;
                emitter.b(feed);
                new Thread(new VideoFeedSaveTask(thisRef, feed)).run();
                emitter.a();
                break;

            }
        }
    }
}
