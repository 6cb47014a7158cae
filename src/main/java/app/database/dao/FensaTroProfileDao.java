/*
 * Declares the Room contract for the profile feed table: read every row as a ReactiveResult, and
 * insert a single profile.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;

@Dao
public interface FensaTroProfileDao {

    @Query("SELECT * FROM ClubCastProfileFeed")
    ReactiveResult getAll();


    /**
     * An incoming row that conflicts with a stored one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClubCastProfileFeed fensaTroProfileFeed);

}
