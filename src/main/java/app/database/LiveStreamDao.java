/*
 * Room DAO for LiveStreamsFeed. It offers a list insert that replaces rows whose key already
 * exists, a query for every stored feed wrapped in ReactiveResult, and a delete that empties the
 * table.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

/**
 * The Data Access Object for LiveStreamsFeed entries.
 */
@Dao
public interface LiveStreamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertLiveStreams(List<LiveStreamsFeed> streams);

    @Query("SELECT * FROM LiveStreamsFeed ")
    public ReactiveResult getAllLiveStreams();

    @Query("DELETE FROM LiveStreamsFeed ")
    public void deleteAllLiveStreams();
}
