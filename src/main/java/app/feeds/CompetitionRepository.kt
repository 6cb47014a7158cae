package app.feeds

import android.content.Context
import app.net.BaseApiService
import app.cache.MetaconfigurationRepository
import app.network.WbaRequestBuilderFactory
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase

class CompetitionRepository(context: Context) : MetaconfigurationRepository(context) {
    val database: WbaDatabase = WbaDatabase.getInstance(context)
    val dataSource = WbaRequestBuilderFactory(context)

    /**
     * WbaDatabase serves as the FensaTroDatabase, and both overrides return objects built once in
     * the constructor.
     */
    override fun createDatabase(): FensaTroDatabase {
        return database
    }

    override fun createClient(): BaseApiService {
        return dataSource
    }

    /**
     * Fixed values that nothing in this class changes.
     */
    val leagueId: String = "7"
    init { teamCodes = arrayOf("WHU") }

    /** The competition the last refresh ran for (SyncFeedRefresher sets it to leagueId). */
    var activeCompetitionId: String? = null

    /** Team codes to use from the next refresh on; null keeps the current teamCodes. */
    var teamCodes2: Array<String>? = null

    companion object {
        @JvmField var instance: CompetitionRepository? = null
    }


}
