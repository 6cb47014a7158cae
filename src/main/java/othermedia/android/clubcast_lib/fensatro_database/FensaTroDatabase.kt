package othermedia.android.clubcast_lib.fensatro_database

import android.content.Context
import androidx.room.RoomDatabase
import app.database.dao.AllowedContentFeedDao
import app.database.dao.FensaTroProfileDao
import app.database.dao.FixtureListDao
import app.database.dao.LeagueDao
import app.database.dao.MetaConfigurationDao
import app.database.dao.PlayersFeedDao
import app.database.dao.StatsFeedDao
import de.galvovio.awesthamlib.wba_database.WbaDatabase

/**
 * WbaDatabase_Impl, written as Room generates it, implements it; the DAOs are reached only through
 * these accessors.
 */
abstract class FensaTroDatabase : RoomDatabase() {
    abstract fun timelineDao(): MetaConfigurationDao
    abstract fun feedDao(): StatsFeedDao
    abstract fun fixtureDao(): FixtureListDao
    abstract fun leagueFeedDao(): LeagueDao
    abstract fun allowedContentFeedDao(): AllowedContentFeedDao
    abstract fun playersFeedDao(): PlayersFeedDao
    abstract fun fensaTroProfileDao(): FensaTroProfileDao

    companion object {
        /**
         * The app's WbaDatabase is the one FensaTroDatabase: the club-platform repositories share
         * its file and its DAOs.
         */
        fun getInstance(context: Context): FensaTroDatabase = WbaDatabase.getInstance(context)
    }
}
