/*
 * Finishes a remote load for one of three repositories, chosen by action: 0 takes a livestream
 * list, 1 a NewsFeed, and any other value a StreamingInfo. In every case a non-null result is
 * saved by the matching save task, then the result, null included, goes to the emitter's b,
 * followed by a.
 */
package app.feeds;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

import app.cache.TimedThrottle;
import functions.ConsumerCallback;
import rxoperators.CreatedObservable;

public final class ResultConsumer implements ConsumerCallback {

    /**
     * Must match the repository type; LivestreamSource passes 0 with a LiveStreamsRepository, and
     * a mismatch makes the cast throw ClassCastException.
     */
    public final int action;
    public final TimedThrottle repository;
    public final io.reactivex.m_2 observer;

    public ResultConsumer(TimedThrottle repository, CreatedObservable.Emitter observer, int action) {
        this.action = action;
        this.repository = repository;
        this.observer = observer;
    }

    @Override
    public void accept(Object data) {

        int action = this.action;

        TimedThrottle repository = this.repository;

        switch (action) {
            case 0: {
                LiveStreamsRepository livestreamRepository = (LiveStreamsRepository) repository;

                List streams = (List) data;

                if (streams != null) {
                    // run, not start, so the save completes on this thread before b and a are
                    // called.
                    new Thread(new LiveStreamsSaveTask(livestreamRepository, streams)).run();
                }

                ((CreatedObservable.Emitter) this.observer).b(streams);
                ((CreatedObservable.Emitter) this.observer).a();
            }
            break;

            case 1: {
                NewsRepository newsRepository = (NewsRepository) repository;
                NewsFeed feed = (NewsFeed) data;

                if (feed != null) {
                    // NewsFeedSaveTask itself skips feeds without a path alias, so such a feed is
                    // emitted but not stored.
                    new Thread(new NewsFeedSaveTask(newsRepository, feed)).run();
                }

                ((CreatedObservable.Emitter) this.observer).b(feed);
                ((CreatedObservable.Emitter) this.observer).a();
            }
            break;

            default: {
                StreamingInfoRepository streamingRepository = (StreamingInfoRepository) repository;
                StreamingInfo info = (StreamingInfo) data;

                if (info != null) {
                    new Thread(new StreamSaveTask(streamingRepository, info)).run();
                }

                ((CreatedObservable.Emitter) this.observer).b(info);
                ((CreatedObservable.Emitter) this.observer).a();
            }
        }

    }
}
