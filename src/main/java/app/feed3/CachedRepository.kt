package app.feed3

import android.content.Context
import app.feeds.ContentReferenceRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference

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
     * The quiz id (nid) of the stored content reference whose path alias is the link's path, or
     * the "none_1@" placeholder when none is stored. Reads the database, so it runs off the main
     * thread.
     */
    fun fetchQuizUrl(quizPath: String): String {
        @Suppress("UNCHECKED_CAST")
        val references = manager.database.fieldCcContentReferenceDao().all.blockingGet() as List<FieldCcContentReference>?
        val reference = references?.firstOrNull { it.path?.alias == quizPath }
        return reference?.nid?.toString() ?: "none_1@"
    }
}
