/*
 * Room interface for the MerchandiseFeed table with a full read, a replacing insert and a delete
 * of all rows.
 */
package app.database;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

@Dao
public interface MerchandiseFeedDao {

    /**
     * The return type holds a single feed, and the implementation here maps only the first row.
     */
    @Query("SELECT * FROM MerchandiseFeed ")
    ReactiveResult<MerchandiseFeed> loadAll();

    @Insert(onConflict = REPLACE)
    void insert(MerchandiseFeed merchandiseFeed);

    @Query("DELETE  FROM MerchandiseFeed ")
    void deleteAll();

}
