/*
 * Room data access for MatchListFeed rows keyed by their date string: insert with overwrite, read
 * one date, and delete one date.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

@Dao
public interface MatchListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MatchListFeed feed);

    /**
     * The date is compared as an exact string, so callers must format it the same way as the
     * stored matchList_date value.
     */
    @Query("SELECT * FROM MatchListFeed " +
            " WHERE matchList_date = (:matchList_date)")
    ReactiveResult<MatchListFeed> findByDate(String matchList_date);

    @Query("DELETE  FROM MatchListFeed " +
            " WHERE matchList_date = (:matchList_date)")
    void deleteByDate(String matchList_date);

}
