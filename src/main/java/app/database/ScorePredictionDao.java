/*
 * Room interface for score predictions, with replacing inserts of one entry or a list and reads
 * filtered by user, or by user together with the match id held in the id column.
 */
package app.database;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;

@Dao
public interface ScorePredictionDao {


    @Insert(onConflict = REPLACE)
    public void insert(ScorePredictionData scorePredictionData);

    @Insert(onConflict = REPLACE)
    public void insertAll(List<ScorePredictionData> scorePredictionData);


    /**
     * The match id is compared with the id column, and both conditions must hold for a row to
     * match.
     */
    @Query("SELECT * FROM ScorePredictionData WHERE id = (:match_id) AND user_id =(:user_id)")
    ReactiveResult<ScorePredictionData> loadByMatchAndUser(String match_id,String user_id);


    @Query("SELECT * FROM ScorePredictionData WHERE  user_id =(:user_id)")
    ReactiveResult<List<ScorePredictionData>> getScorePredictions(String user_id);


}
