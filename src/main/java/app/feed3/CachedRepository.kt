package app.feed3

import android.content.Context
import app.feeds.ContentReferenceRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed

/**
 * Gives access to a centralized repository for content references.
 */
class CachedRepository: BaseTeamLoader {

    companion object {
        var instance: CachedRepository? = null
    }

    val manager: ContentReferenceRepository

    constructor(context_: Context): super(context_) {
        // The unlocked check skips locking once the shared instance exists. The locked check stops
        // two threads from both creating it.
        if (ContentReferenceRepository.instance == null) {
            synchronized(ContentReferenceRepository::class.java) {
                if (ContentReferenceRepository.instance == null) {
                    ContentReferenceRepository.instance = ContentReferenceRepository(context_)
                }
            }
        }

        // Every CachedRepository shares this manager, so its lock covers reads across all
        // instances.
        manager = ContentReferenceRepository.instance!!
    }

    /**
     * The quiz id (nid) of the club feed's content reference whose path alias is the link's path,
     * or the "none_1@" placeholder when neither the stored feed nor the server's has one. It
     * blocks, and MainActivity calls it on the main thread: the club feed is read and fetched on
     * background threads (ClubFeedRepository.fetchFeeds), while the stored content references of
     * TaskSubscriber's path-alias job are handed over on the main thread and would never come.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchQuizUrl(quizPath: String): String =
        (matchRepository!!.fetchFeeds() as io.reactivex.Observable<List<EventTimelineFeed>>)
            .concatMapIterable { feeds -> feeds.mapNotNull { it.fieldCcContentReference } }
            .filter { it.path?.alias == quizPath && it.nid != null }
            .map { it.nid.toString() }
            .blockingFirst("none_1@")
}
