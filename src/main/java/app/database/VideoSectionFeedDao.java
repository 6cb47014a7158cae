/*
 * Declares Room operations for VideoSectionFeed: an insert that replaces any conflicting row, and
 * an observable lookup of the feed with a given id.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

@Dao
public interface VideoSectionFeedDao {
    @Insert(onConflict = 1)
    public void insertVideoSectionFeed(VideoSectionFeed videoSectionFeed);

    @Query("SELECT * FROM VideoSectionFeed WHERE id = (:id)")
    public ReactiveResult observeVideoSectionFeed(String str);
}
