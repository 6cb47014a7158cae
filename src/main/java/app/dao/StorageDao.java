/*
 * Empty Room DAO interface that declares no queries or updates.
 */
package app.dao;

import androidx.room.Dao;

@Dao
public interface StorageDao {
}
