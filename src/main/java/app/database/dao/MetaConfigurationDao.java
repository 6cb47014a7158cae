/*
 * Declares the Room contract for the meta configuration table: read all rows as a ReactiveResult,
 * delete every row, and insert a feed.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;

@Dao
public interface MetaConfigurationDao {

    @Query("SELECT * FROM MetaConfigurationFeed")
    ReactiveResult getAll();

    /**
     * There is no WHERE clause, so this empties the whole table.
     */
    @Query("DELETE  FROM MetaConfigurationFeed ")
    void deleteAll();

    /**
     * A conflicting stored row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MetaconfigurationFeed metaconfigurationFeed);



}
