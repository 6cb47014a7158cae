/*
 * Room database over the EndeavorTokenInfo entity at schema version 1, declaring no DAO accessors.
 */
package othermedia.android.fensatro_lib.videoProviders.endeavor.dataBase

import androidx.room.Database
import androidx.room.RoomDatabase
import endeavor.auth.EndeavorTokenInfo

@Database(entities = arrayOf(EndeavorTokenInfo::class), version = 1)
abstract class EndeavorDatabase : RoomDatabase() {
}
