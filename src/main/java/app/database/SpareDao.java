/*
 * Room DAO interface with no methods, so it exposes no queries.
 */
package app.database;

import androidx.room.Dao;

@Dao
public interface SpareDao {
}
