/*
 * Declares the Room contract for league feed rows. It offers a typed lookup by id returning
 * ReactiveResult<LeagueFeed>, and an insert that replaces a conflicting row.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;

@Dao
public interface LeagueDao {

    @Query("SELECT * FROM LeagueFeed WHERE id = (:id)")
    ReactiveResult<LeagueFeed> getById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LeagueFeed leagueFeed);

}
