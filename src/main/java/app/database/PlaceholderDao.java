/*
 * Declares a Room DAO interface that defines no queries or operations.
 */
package app.database;

import androidx.room.Dao;

@Dao
public interface PlaceholderDao {

}
