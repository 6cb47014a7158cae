/*
 * Turns every row of a caller-built LineupPredictionData query into an entity, kept in cursor
 * order. The flat prediction_* and outcome_* column pairs are rebuilt into nested Prediction and
 * Outcome objects, with lineups parsed by the owning dao's converter. This mirrors
 * LineupPredictionInsertAdapter, which writes two NULLs for a missing object, so such a pair reads
 * back as null. The query stays held until finalize releases it.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;

public final class LineupPredictionListQuery implements Callable<List<LineupPredictionData>> {
  public final RoomSQLiteQuery query;
  public final LineupPredictionDaoImpl database;

  public LineupPredictionListQuery(LineupPredictionDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public List<LineupPredictionData> call() throws Exception {

    // database.database is the Room database held by the dao passed in.
    final Cursor _cursor = DBUtil.query(database.database, query, false, null);
    try {
      // All nine columns are looked up by name before any reading. A query missing any of them
      // throws before the first row.
      final int _cursorIndexOfMatchIdUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPredictionLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_lineup");
      final int _cursorIndexOfPredictionFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_formation");
      final int _cursorIndexOfOutcomeLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_lineup");
      final int _cursorIndexOfOutcomeFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_formation");
      // getCount sizes the list up front. With zero rows the loop never runs, and an empty list is
      // returned rather than null.
      final List<LineupPredictionData> _result = new ArrayList<LineupPredictionData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while (_cursor.moveToNext()) {

        Prediction prediction = null;
        // A Prediction is made when at least one of its two columns holds a value. For example, a
        // NULL lineup with a set formation still gives a Prediction, and its lineup is whatever
        // the converter returns for null.
        if(!(_cursor.isNull(_cursorIndexOfPredictionLineup) && _cursor.isNull(_cursorIndexOfPredictionFormation))) {

          prediction = new Prediction();

          String _tmpPredictionLineup;

          if (_cursor.isNull(_cursorIndexOfPredictionLineup)) {
            _tmpPredictionLineup = null;
          } else  {
            _tmpPredictionLineup = _cursor.getString(_cursorIndexOfPredictionLineup);
          }

          prediction.setLineup(database.converter.deserializeList(_tmpPredictionLineup));

          String _tmpPredictionFormation;

          if (_cursor.isNull(_cursorIndexOfPredictionFormation)) {
            _tmpPredictionFormation = null;
          } else  {
            _tmpPredictionFormation = _cursor.getString(_cursorIndexOfPredictionFormation);
          }

          prediction.setFormation(_tmpPredictionFormation);


        }

        Outcome outcome = null;
        // Outcome follows the same rule: only when both of its columns are NULL does it stay null.
        if(!(_cursor.isNull(_cursorIndexOfOutcomeLineup) && _cursor.isNull(_cursorIndexOfOutcomeFormation))) {

          outcome = new Outcome();

          String _tmpOutcomeLineup;

          if (_cursor.isNull(_cursorIndexOfOutcomeLineup)) {
            _tmpOutcomeLineup = null;
          } else {
            _tmpOutcomeLineup = _cursor.getString(_cursorIndexOfOutcomeLineup);
          }

          outcome.setLineup(database.converter.deserializeList(_tmpOutcomeLineup));


          String _tmpOutcomeFormation;

          if (_cursor.isNull(_cursorIndexOfOutcomeFormation)) {
            _tmpOutcomeFormation = null;
          } else {
            _tmpOutcomeFormation = _cursor.getString(_cursorIndexOfOutcomeFormation);
          }

          outcome.setFormation(_tmpOutcomeFormation);

        }

        final LineupPredictionData _item;

        // The plain string columns are copied after the nested objects. All values come from the
        // same cursor row, so this order does not change the result.
        _item = new LineupPredictionData();

        String _tmpMatchIdUserId;

        if (_cursor.isNull(_cursorIndexOfMatchIdUserId)) {
          _tmpMatchIdUserId = null;
        } else {
          _tmpMatchIdUserId = _cursor.getString(_cursorIndexOfMatchIdUserId);
        }

        _item.setMatch_id_user_id(_tmpMatchIdUserId);

        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);

        String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }

        _item.setId(_tmpId);

        String _tmpCid;

        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }

        _item.setCid(_tmpCid);


          String _tmpUid;

          if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
          } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }

          _item.setUid(_tmpUid);


        // Either of these may be null here, depending on the checks above.
        _item.setPrediction(prediction);
        _item.setOutcome(outcome);

        _result.add(_item);


      }
      return _result;
    } finally {
      // Closed in finally, so a converter or lookup failure still frees the cursor.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Releases the pooled query only when this object is collected, not after call().
    query.release();
  }
}
