package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;

/**
 * Loads and stores score predictions.
 */
public final class ScorePredictionDaoImpl implements ScorePredictionDao {
  /**
   * The common room database implementation
   */
  public final RoomDatabase __db;

  /**
   * Inserts or replaces prediction rows.
   */
  public final ScorePredictionInsertionAdapter __insertionAdapterOfScorePredictionData;

  public ScorePredictionDaoImpl(WbaDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScorePredictionData = new ScorePredictionInsertionAdapter(__db);
    new ScorePredictionDeleteStatement(__db);
  }

  /**
   * A single row is written in its own transaction. The replace behaviour comes from the adapter's
   * SQL.
   */
  @Override
  public void insert(ScorePredictionData predictions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScorePredictionData.insert(predictions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any item rolls back the rest.
   */
  @Override
  public void insertAll(List<ScorePredictionData> predictions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScorePredictionData.insert(predictions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads the prediction with the given id made by the given user.
   * @param id prediction id
   * @param uid user id
   * @return the matching prediction
   */
  @Override
  public ReactiveResult loadByMatchAndUser(String id, String uid) {
    // The uid argument is matched against the user_id column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScorePredictionData WHERE id = (?) AND user_id =(?)", 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, which equals nothing, so the query then yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The acquired query passes to ScorePredictionByIdQuery and is not released here.
    return io.reactivex.i_2.c(new ScorePredictionByIdQuery(this, _statement));
  }

  /**
   * Loads all predictions made by the given user.
   * @param uid user id
   * @return the user's predictions
   */
  @Override
  public ReactiveResult getScorePredictions(String uid) {
    // A null uid matches no row and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScorePredictionData WHERE  user_id =(?)", 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return io.reactivex.i_2.c(new ScorePredictionByUserQuery(this, _statement));
  }
}
