package app.feed3

import android.content.Context
import app.feeds.ContentReferenceRepository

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
     * The quiz id (nid) of the content reference whose path alias is the link's path, or the
     * "none_1@" placeholder (TaskSubscriber's path-alias job, waited for). It blocks, so it runs
     * off the main thread.
     */
    fun fetchQuizUrl(quizPath: String): String =
        pc.d_2<String>(TaskSubscriber(1, this, quizPath) as io.reactivex.ObservableOnSubscribe<String>).blockingFirst("none_1@")
}
