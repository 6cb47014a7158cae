package othermedia.android.clubcast_lib.fensatro_database

import androidx.room.RoomDatabase
import app.database.dao.MetaConfigurationDao
import app.database.dao.StatsFeedDao

/**
 * Room generates the implementation; the two DAOs are reached only through these accessors.
 */
abstract class FensaTroDatabase : RoomDatabase() {
    abstract fun timelineDao(): MetaConfigurationDao
    abstract fun feedDao(): StatsFeedDao
}
