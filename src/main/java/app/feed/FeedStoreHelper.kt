/*
 * Builds Crest URLs against the current environment's base URL and backs them with the
 * process-wide CompetitionRepository, which the constructor creates on first use with
 * double-checked locking.
 */
package app.feed

import android.content.Context
import app.cache.MetaconfigurationRepository
import app.crest.CrestUrlBuilder
import app.feeds.CompetitionRepository
import app.state.AppState

class FeedStoreHelper(context: Context) :
    CrestUrlBuilder(context, AppState.environment.baseUrl()) {
    val cache: CompetitionRepository

    init {
        // Creates the shared repository on first use
        if (CompetitionRepository.instance == null) {
            synchronized(CompetitionRepository::class.java) {
                if (CompetitionRepository.instance == null) {
                    CompetitionRepository.instance = CompetitionRepository(context)
                }
            }
        }
        cache = CompetitionRepository.instance!!
    }

    /**
     * The shared competition repository also serves as the metaconfiguration source.
     */
    override fun metaconfigurationRepository(): MetaconfigurationRepository {
        return cache
    }
}
