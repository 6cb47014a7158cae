/*
 * Implements the league DAO with Room primitives. Inserts run through a league insertion adapter
 * inside their own transaction. A lookup by id builds a one-argument pooled query and hands it to
 * a LeagueQueryCallable, whose result is passed to i_2.c. Three public converter fields are
 * initialized before the constructor body runs.
 */
package app.database.dao;

import app.converters.SizeListConverter;
import app.converters.StageListConverter;
import app.converters.StringListConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeagueDaoImpl implements LeagueDao {
  public final RoomDatabase database;

  public final StageListConverter leagueConverter = new StageListConverter();

  public final StringListConverter rolesConverter = new StringListConverter();

  public final SizeListConverter extraConverter = new SizeListConverter();

  public final LeagueInsertionAdapter insertionAdapter;

  public LeagueDaoImpl(FensaTroDatabase database) {
    this.database = database;
    // Passes this instance so the adapter can read the DAO's fields.
    this.insertionAdapter = new LeagueInsertionAdapter(this, database);
    new LeagueDeleteStatement(database);
  }

  @Override
  public void insert(LeagueFeed leagueFeed) {
    // Room's guard against running this blocking write while a suspending transaction is active.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(leagueFeed);
      database.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path; a failed insert never sets the success flag, so it is
      // rolled back.
      database.endTransaction();
    }
  }

  @Override
  public ReactiveResult<LeagueFeed> getById(String id) {
    final String _sql = "SELECT * FROM LeagueFeed WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row because NULL = NULL is not true in SQL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }

    // The select runs later, when the callable is called, not in this method.
    return io.reactivex.i_2.c(new LeagueQueryCallable(this, _statement));
  }
}
