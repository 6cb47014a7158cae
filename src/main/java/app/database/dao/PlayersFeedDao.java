/*
 * Declares Room access to the PlayersFeed table by id: a replace-on-conflict insert, a delete of
 * the row with a given id, and a reactive read of one id, implemented by PlayersFeedDaoImpl.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

import app.reactive.ReactiveResult;

@Dao
public interface PlayersFeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlayersFeed feed);

    @Query("DELETE  FROM PlayersFeed  WHERE id = (:id)")
    void deleteById(String id);

    @Query("SELECT * FROM PlayersFeed  WHERE id = (:id)")
    ReactiveResult<PlayersFeed> getById(String id);
}
