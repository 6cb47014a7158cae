/*
 * Declares the Room contract for stats feed rows keyed by id. It can fetch one as a
 * ReactiveResult, delete it by id, or insert one, replacing any conflicting row.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

@Dao
public interface StatsFeedDao {

    @Query("SELECT * FROM StatsFeed WHERE id = (:id)")
    ReactiveResult getById(String id);


    @Query("DELETE  FROM StatsFeed WHERE id = (:id)")
    void deleteById(String id);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StatsFeed statsFeed);

}
