/*
 * Room DAO for SeasonStatsFeed rows addressed by id: read one as a ReactiveResult, delete one, or
 * store one, where storing over an existing key replaces it.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

@Dao
public interface SeasonStatsDao {

  @Query("SELECT * FROM SeasonStatsFeed WHERE id = (:id)")
  public ReactiveResult getSeasonStatsById(String id);

  @Query("DELETE  FROM SeasonStatsFeed WHERE id = (:id)")
  public void deleteSeasonStatsById(String id);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertSeasonStats(SeasonStatsFeed seasonStats);
}
