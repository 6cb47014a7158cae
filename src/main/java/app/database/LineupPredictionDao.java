/*
 * Declares Room access to LineupPredictionData: a lookup by match id and user id, a list of all
 * rows for one user, and two inserts that replace any row with a clashing key.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;

@Dao
public interface LineupPredictionDao {


    /**
     * Both reads return ReactiveResult, whether one row or many is selected.
     */
    @Query("SELECT * FROM LineupPredictionData WHERE id = (:match_id) AND user_id =(:user_id)")
    ReactiveResult getLineupPrediction(String match_id, String user_id);

    @Query("SELECT * FROM LineupPredictionData WHERE  user_id =(:user_id)")
    ReactiveResult getLineupPredictions(String user_id);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LineupPredictionData data);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LineupPredictionData> data);

}
