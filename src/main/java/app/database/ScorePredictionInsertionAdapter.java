/*
 * Writes ScorePredictionData rows as insert-or-replace, flattening the embedded Prediction and
 * Outcome into six columns after five string columns. Room uses createQuery to compile the
 * statement and calls bind once per entity. The eleven bind indices must therefore follow the
 * order of the column list in that SQL.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;

/**
 * Inserts or replaces {@link ScorePredictionData} rows.
 */
public final class ScorePredictionInsertionAdapter extends EntityInsertionAdapter<ScorePredictionData> {
  /**
   * Binds a prediction record. The embedded prediction and outcome are flattened into their own
   * columns, which are all bound as null when the embedded object is absent.
   * @param stmt statements
   * @param value item
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, ScorePredictionData value) {
    // Indices 1 to 5 are the string columns in SQL order; a null getter result binds SQL NULL
    // rather than failing.
    if (value.getMatch_id_user_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getMatch_id_user_id());
    }
    if (value.getUser_id() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUser_id());
    }
    if (value.getId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getId());
    }
    if (value.getCid() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCid());
    }
    if (value.getUid() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUid());
    }
    final Prediction predictionData = value.getPrediction();
    if (predictionData != null) {
      if (predictionData.getHome() == null) {
        stmt.bindNull(6);
      } else {
        // The Integer score is unboxed and widened to long. A Prediction with home 3, away 1 and
        // winner null binds 3, 1 and NULL to indices 6 to 8.
        stmt.bindLong(6, predictionData.getHome());
      }
      if (predictionData.getAway() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindLong(7, predictionData.getAway());
      }
      if (predictionData.getWinner() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, predictionData.getWinner());
      }
    } else {
      // ScorePredictionByIdQuery and ScorePredictionByUserQuery read three NULL prediction columns
      // back as a null Prediction, so a Prediction whose fields are all null comes back as no
      // object at all.
      stmt.bindNull(6);
      stmt.bindNull(7);
      stmt.bindNull(8);
    }
    final Outcome outcomeData = value.getOutcome();
    if (outcomeData != null) {
      if (outcomeData.getHome() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindLong(9, outcomeData.getHome());
      }
      if (outcomeData.getAway() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindLong(10, outcomeData.getAway());
      }
      if (outcomeData.getWinner() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, outcomeData.getWinner());
      }
    } else {
      stmt.bindNull(9);
      stmt.bindNull(10);
      stmt.bindNull(11);
    }
  }

  /**
   * @return the insert-or-replace statement for a prediction row
   */
  @Override
  public String createQuery() {
    // With OR REPLACE, a row that conflicts with an existing key or unique constraint overwrites
    // the stored row instead of failing.
    return "INSERT OR REPLACE INTO `ScorePredictionData` (`match_id_user_id`,`user_id`,`id`,`cid`,`uid`,`prediction_home`,`prediction_away`,`prediction_winner`,`outcome_home`,`outcome_away`,`outcome_winner`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  public ScorePredictionInsertionAdapter(WbaDatabase __db) {
    super(__db);
  }
}
