/*
 * Declares Room access to Match rows keyed by id: a lookup wrapped in ReactiveResult, an insert
 * that replaces a row with the same key, and a delete by id.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

@Dao
public interface MatchDao {

    @Query("SELECT * FROM Match WHERE id = (:id)")
    ReactiveResult findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMatch(Match up);

    @Query("DELETE  FROM Match  WHERE id = (:id)")
    void deleteMatch(String id);

}
