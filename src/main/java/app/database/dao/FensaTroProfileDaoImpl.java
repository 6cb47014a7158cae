/*
 * Implements the profile DAO with Room primitives. Inserts go through an insertion adapter inside
 * their own transaction. Reads acquire a pooled query and wrap it in a callable whose result is
 * passed to i_2.c. The adapter and the callable both read the database and converter fields back
 * from this instance.
 */
package app.database.dao;

import app.converters.StringListConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase;
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FensaTroProfileDaoImpl implements FensaTroProfileDao {
  public final RoomDatabase database;

  public final FensaTroProfileInsertionAdapter insertionAdapter;

  public final StringListConverter converters;

  public FensaTroProfileDaoImpl(FensaTroDatabase database) {
    this.converters = new StringListConverter();
    this.database = database;
    // Passes this instance so that the adapter's bind can reach the converters field when it
    // stores roles.
    this.insertionAdapter = new FensaTroProfileInsertionAdapter(this, database);
    new FensaTroProfileDeleteStatement(database);
  }

  @Override
  public void insert(ClubCastProfileFeed fensaTroProfileFeed) {
    // Room's guard against running this blocking write while a suspending transaction is active.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(fensaTroProfileFeed);
      // If the insert throws, this flag is never set and endTransaction rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ReactiveResult getAll() {
    final String _sql = "SELECT * FROM ClubCastProfileFeed";
    // Pooled Room query with zero bind arguments; the callable releases it, not this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The select itself runs in the callable's call method, not here.
    return io.reactivex.i_2.c(new FensaTroProfileQueryCallable(this, _statement));
  }
}
