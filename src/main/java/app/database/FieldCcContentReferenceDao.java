/*
 * Declares a Room query returning every FieldCcContentReference row as a ReactiveResult.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Query;

import app.reactive.ReactiveResult;

@Dao
public interface FieldCcContentReferenceDao {
    @Query("SELECT * FROM FieldCcContentReference ")
    public ReactiveResult getAll();
}
