/*
 * Room interface for the EventTimelineFeed table that loads every row as a list, bulk-inserts rows
 * and clears the table.
 */
package app.database;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

@Dao
public interface EventTimelineFeedDao {

    @Query("SELECT * FROM EventTimelineFeed ")
    ReactiveResult<List<EventTimelineFeed>> loadAll();


    /**
     * REPLACE makes an inserted feed overwrite a stored row that conflicts on a unique key instead
     * of failing.
     */
    @Insert(onConflict = REPLACE)
    void insertAll(List<EventTimelineFeed> timelineFeeds);


    @Query("DELETE  FROM EventTimelineFeed ")
    void deleteAll();

}
