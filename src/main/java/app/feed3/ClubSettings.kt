/*
 * Builds one shared settings object for the club. The first Factory.getInstance call constructs it
 * with no sponsor id. Construction makes sure the shared DataManager, FixtureRepository and
 * CompetitionRepository singletons exist, creating each under a lock on its class if absent, and
 * keeps the repository handles and the current contestant. Later getInstance calls return the
 * stored object and ignore the context they are given.
 */
package app.feed3

import android.content.Context
import app.league.ArticleRepository
import app.feeds.ApiConfig
import app.feeds.CompetitionRepository
import app.feeds.ContestantDataSource
import app.feeds.DataManager
import app.feeds.FixtureRepository

class ClubSettings private constructor(
        context: Context,
        sponsorId: String?
) : ArticleRepository() {
    val prefs: ApiConfig
    val store: DataManager?
    // Read from the shared CompetitionRepository on each use: the metaconfiguration replaces its lists
    // once it arrives, after this object is made.
    val teamNames: Array<String> get() = CompetitionRepository.instance!!.teamCodes
    val teamCodes: Array<String> get() = CompetitionRepository.instance!!.teamExternalIds
    val currentQuiz: ContestantDataSource?

    companion object {
        @Volatile
        var instances = HashMap<String, ClubSettings>()
        @Volatile
        var instance: ClubSettings? = null
    }
    object Factory {
        fun getInstance(
                context: Context
        ): ClubSettings? {
            if (instance == null) {
                synchronized(ClubSettings::class.java) {
                    if (instance == null) {
                        instance = ClubSettings(
                                context,
                                null
                        )
                    }
                }
            }
            return instance
        }
    }

    init {
        prefs = ApiConfig(context)
        if (DataManager.instance == null) {
            synchronized(DataManager::class.java) {
                if (DataManager.instance == null) {
                    DataManager.instance = DataManager(context)
                }
            }
        }
        store = DataManager.instance
        if (FixtureRepository.instance == null) {
            synchronized(FixtureRepository::class.java) {
                if (FixtureRepository.instance == null) {
                    FixtureRepository.instance = FixtureRepository(context)
                }
            }
        }
        val fixtures = FixtureRepository.instance
        // A sponsor id picks that contestant, otherwise the repository's default is used. The
        // constructor is private and the only call passes null, so the default is always taken
        // here.
        currentQuiz = if (sponsorId != null) fixtures?.getContestant(sponsorId) else fixtures?.defaultContestant
        // This is set before construction ends, so the non-null assertions in teamNames and
        // teamCodes find an instance afterwards.
        if (CompetitionRepository.instance == null) {
            synchronized(CompetitionRepository::class.java) {
                if (CompetitionRepository.instance == null) {
                    CompetitionRepository.instance = CompetitionRepository(context)
                }
            }
        }
    }

}
