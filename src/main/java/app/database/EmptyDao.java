/*
 * Room DAO interface that declares no queries and adds no database operations.
 */
package app.database;

import androidx.room.Dao;

@Dao
public interface EmptyDao {
}
