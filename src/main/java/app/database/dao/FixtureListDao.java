/*
 * Declares the Room contract for fixture list rows keyed by contestant id. It can fetch one
 * contestant's feed as a ReactiveResult, delete that contestant's rows, or insert a feed.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;

@Dao
public interface FixtureListDao {

    @Query("SELECT * FROM FixtureListFeed  WHERE contestant_id = (:fensatro_contestant_id)")
    ReactiveResult getByContestantId(String fensatro_contestant_id);


    /**
     * Removes every row whose contestant_id equals the argument.
     */
    @Query("DELETE  FROM FixtureListFeed  WHERE contestant_id = (:fensatro_contestant_id)")
    void deleteByContestantId(String fensatro_contestant_id);

    /**
     * A conflicting stored row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FixtureListFeed fixtureListFeed);



}
