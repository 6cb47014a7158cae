/*
 * Declares Room access to the AllowedContentFeed table: a replace-on-conflict insert, a reactive
 * read of the stored feed, and a delete of every row, implemented by AllowedContentFeedDaoImpl.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed;

import app.reactive.ReactiveResult;

@Dao
public interface AllowedContentFeedDao {

    /**
     * An insert that conflicts with an existing row replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AllowedContentFeed feed);

    @Query("SELECT * FROM AllowedContentFeed")
    ReactiveResult<AllowedContentFeed> getAll();

    @Query("DELETE  FROM AllowedContentFeed")
    void deleteAll();
}
