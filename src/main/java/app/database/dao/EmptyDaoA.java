/*
 * Declares a Room DAO interface with no query or insert methods.
 */
package app.database.dao;

import androidx.room.Dao;

@Dao
public interface EmptyDaoA {
}
