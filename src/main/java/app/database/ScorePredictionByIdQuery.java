/*
 * Reads at most one score prediction when called, mapping the first cursor row into a
 * ScorePredictionData with its embedded Prediction and Outcome. The DAO builds this callable with
 * an already bound query and passes it on. Each call runs that same query again on the DAO's
 * database and closes its cursor before returning. The pooled query stays acquired across calls
 * and is released only when the object is finalized.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;

public final class ScorePredictionByIdQuery implements Callable<ScorePredictionData> {
  public final ScorePredictionDaoImpl dao;
  public final RoomSQLiteQuery query;

  public ScorePredictionByIdQuery(ScorePredictionDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Runs when the garbage collector finalizes this object, so the query's release is tied to
   * garbage collection rather than to any call finishing.
   */
  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public ScorePredictionData call() throws Exception {
    // The false argument means the cursor is not copied into memory first, and null means no
    // cancellation signal. The cursor is closed in the finally block even if mapping throws.
    final Cursor c = DBUtil.query(dao.__db, query, false, null);
    try {
      // All eleven columns are looked up by name before any row is read, so a result missing any
      // of them throws IllegalArgumentException even when it has no rows.
      final int _cursorIndexOfMatchIdUserId = CursorUtil.getColumnIndexOrThrow(c, "match_id_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(c, "user_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(c, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(c, "uid");
      final int _cursorIndexOfPredictionHome = CursorUtil.getColumnIndexOrThrow(c, "prediction_home");
      final int _cursorIndexOfPredictionAway = CursorUtil.getColumnIndexOrThrow(c, "prediction_away");
      final int _cursorIndexOfPredictionWinner = CursorUtil.getColumnIndexOrThrow(c, "prediction_winner");
      final int _cursorIndexOfOutcomeHome = CursorUtil.getColumnIndexOrThrow(c, "outcome_home");
      final int _cursorIndexOfOutcomeAway = CursorUtil.getColumnIndexOrThrow(c, "outcome_away");
      final int _cursorIndexOfOutcomeWinner = CursorUtil.getColumnIndexOrThrow(c, "outcome_winner");
      final ScorePredictionData _result;
      // Only the first row is mapped: an empty result returns null, and any further rows are
      // ignored.
      if(c.moveToFirst()) {
        final Prediction _tmpPrediction;
        // A Prediction is created only if at least one of its three columns is non-null. Home 2
        // with away and winner NULL gives a Prediction with home 2 and the other two fields null;
        // three NULLs give a null Prediction.
        if (! (c.isNull(_cursorIndexOfPredictionHome) && c.isNull(_cursorIndexOfPredictionAway) && c.isNull(_cursorIndexOfPredictionWinner))) {
          _tmpPrediction = new Prediction();
          final Integer _tmpHome;
          if (c.isNull(_cursorIndexOfPredictionHome)) {
            _tmpHome = null;
          } else {
            // isNull is checked first because getInt cannot report SQL NULL; this keeps a missing
            // score as null instead of a number.
            _tmpHome = c.getInt(_cursorIndexOfPredictionHome);
          }
          _tmpPrediction.setHome(_tmpHome);
          final Integer _tmpAway;
          if (c.isNull(_cursorIndexOfPredictionAway)) {
            _tmpAway = null;
          } else {
            _tmpAway = c.getInt(_cursorIndexOfPredictionAway);
          }
          _tmpPrediction.setAway(_tmpAway);
          final String _tmpWinner;
          if (c.isNull(_cursorIndexOfPredictionWinner)) {
            _tmpWinner = null;
          } else {
            _tmpWinner = c.getString(_cursorIndexOfPredictionWinner);
          }
          _tmpPrediction.setWinner(_tmpWinner);
        }  else  {
          _tmpPrediction = null;
        }
        final Outcome _tmpOutcome;
        // Outcome uses the same all-NULL rule, independently of Prediction, so a row can yield a
        // prediction with no outcome or the reverse.
        if (! (c.isNull(_cursorIndexOfOutcomeHome) && c.isNull(_cursorIndexOfOutcomeAway) && c.isNull(_cursorIndexOfOutcomeWinner))) {
          _tmpOutcome = new Outcome();
          final Integer _tmpHome_1;
          if (c.isNull(_cursorIndexOfOutcomeHome)) {
            _tmpHome_1 = null;
          } else {
            _tmpHome_1 = c.getInt(_cursorIndexOfOutcomeHome);
          }
          _tmpOutcome.setHome(_tmpHome_1);
          final Integer _tmpAway_1;
          if (c.isNull(_cursorIndexOfOutcomeAway)) {
            _tmpAway_1 = null;
          } else {
            _tmpAway_1 = c.getInt(_cursorIndexOfOutcomeAway);
          }
          _tmpOutcome.setAway(_tmpAway_1);
          final String _tmpWinner_1;
          if (c.isNull(_cursorIndexOfOutcomeWinner)) {
            _tmpWinner_1 = null;
          } else {
            _tmpWinner_1 = c.getString(_cursorIndexOfOutcomeWinner);
          }
          _tmpOutcome.setWinner(_tmpWinner_1);
        }  else  {
          _tmpOutcome = null;
        }
        // The five plain string columns are copied as they are, with SQL NULL becoming Java null.
        final String _tmpMatch_id_user_id;
        if (c.isNull(_cursorIndexOfMatchIdUserId)) {
          _tmpMatch_id_user_id = null;
        } else {
          _tmpMatch_id_user_id = c.getString(_cursorIndexOfMatchIdUserId);
        }
        final String _tmpUser_id;
        if (c.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = c.getString(_cursorIndexOfUserId);
        }
        final String _tmpId;
        if (c.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = c.getString(_cursorIndexOfId);
        }
        final String _tmpCid;
        if (c.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = c.getString(_cursorIndexOfCid);
        }
        final String _tmpUid;
        if (c.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = c.getString(_cursorIndexOfUid);
        }
        final ScorePredictionData _item;
        _item = new ScorePredictionData();
        _item.setMatch_id_user_id(_tmpMatch_id_user_id);
        _item.setUser_id(_tmpUser_id);
        _item.setId(_tmpId);
        _item.setCid(_tmpCid);
        _item.setUid(_tmpUid);
        _item.setPrediction(_tmpPrediction);
        _item.setOutcome(_tmpOutcome);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      c.close();
    }
  }
}
