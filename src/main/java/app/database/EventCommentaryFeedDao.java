/*
 * Room data access for EventCommentaryFeed rows matched on the id column: insert or overwrite a
 * feed, delete one by id, and look one up by id.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

@Dao
public interface EventCommentaryFeedDao {

    /**
     * With REPLACE, a row that conflicts on a unique or primary key is removed and the new one
     * written, so inserting the same feed again does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEventCommentary(EventCommentaryFeed fixtureEventCommentaryFeedEntity);


    @Query("DELETE  FROM EventCommentaryFeed " +
            "WHERE id = (:drupal_id)")
    void deleteEventCommentary(String drupal_id);


    @Query("SELECT * FROM EventCommentaryFeed " +
            "WHERE id = (:drupal_id)")
    ReactiveResult<EventCommentaryFeed> findById(String drupal_id);

}
