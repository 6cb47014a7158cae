/*
 * Implements the fixture list DAO with Room primitives. An anonymous insertion adapter writes
 * rows, and a shared delete statement removes one contestant's rows. A pooled query wrapped in
 * FixtureListQueryCallable reads them. Each write runs in its own transaction, which commits only
 * if the statement finishes without throwing. The match list is stored as text through the
 * converters field, which both the adapter and the callable read from this instance.
 */
package app.database.dao;

import app.converters.MatchListConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureListDaoImpl implements FixtureListDao {
  public final RoomDatabase database;

  // Initialized at declaration, so it already exists when the constructor builds the adapter that
  // uses it.
  public final MatchListConverter converters = new MatchListConverter();

  public final EntityInsertionAdapter<FixtureListFeed> insertionAdapter;

  public final FixtureListDeleteStatement deleteStatement;

  public FixtureListDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FixtureListFeed>(database) {
      @Override
      public String createQuery() {
        // Five placeholders in column order; bind fills indexes 1 to 5 in that same order.
        return "INSERT OR REPLACE INTO `FixtureListFeed` (`contestant_id`,`current`,`currentExternalId`,`currentLegacyId`,`matches`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixtureListFeed value) {
        // Each absent string binds SQL NULL instead of a value.
        if (value.getContestant_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContestant_id());
        }
        if (value.getCurrent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrent());
        }
        if (value.getCurrentExternalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentExternalId());
        }
        if (value.getCurrentLegacyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentLegacyId());
        }
        MatchListConverter _matchListConverter = FixtureListDaoImpl.this.converters;
        // The matches list is serialized into one text value, and a null serialization stores
        // NULL.
        final String _tmp = _matchListConverter.serializeList(value.getMatches());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // A single shared statement is reused across deletes through acquire and release.
    this.deleteStatement = new FixtureListDeleteStatement(database);
  }

  @Override
  public void insert(FixtureListFeed fixtureListFeed) {
    // Room's guard against running this blocking write while a suspending transaction is active.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(fixtureListFeed);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByContestantId(String fensatro_contestant_id) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before binding and must be returned through release in the finally
    // block.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Because NULL = NULL is not true in SQL, the delete then removes no
    // rows.
    if (fensatro_contestant_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fensatro_contestant_id);
    }
    database.beginTransaction();
    try {
      // The affected row count returned here is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the statement is returned even when the delete throws.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public ReactiveResult getByContestantId(String fensatro_contestant_id) {
    final String _sql = "SELECT * FROM FixtureListFeed  WHERE contestant_id = (?)";
    // Pooled query sized for exactly one bind argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The contestant id fills the single placeholder at index 1.
    _statement.bindString(_argIndex, fensatro_contestant_id);

    // Rows are read later, in FixtureListQueryCallable.call, and that callable also owns releasing
    // the query.
    return io.reactivex.i_2.c(new FixtureListQueryCallable(this, _statement));
  }
}
