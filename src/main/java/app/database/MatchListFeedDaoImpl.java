/*
 * Room DAO for MatchListFeed rows keyed by their matchList_date. Inserts and date-based deletes
 * run synchronously inside a database transaction. Lookups by date are packaged as a
 * MatchListFeedQuery callable that reads the row only when it is invoked.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.reactive.ReactiveResult;
import app.converters.MatchListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

public final class MatchListFeedDaoImpl implements MatchListDao {
    public final RoomDatabase database;
    public final MatchListFeedInsertAdapter matchListFeedInsertionAdapter;
    public final MatchListFeedDeleteStatement matchListFeedDeleteStatement;
    public final MatchListConverter matchListConverter = new MatchListConverter();

    public MatchListFeedDaoImpl(WbaDatabase wbaDatabase) {
        this.database = wbaDatabase;
        this.matchListFeedInsertionAdapter = new MatchListFeedInsertAdapter(this, wbaDatabase);
        new MatchListFeedDeleteAllStatement(wbaDatabase);
        this.matchListFeedDeleteStatement = new MatchListFeedDeleteStatement(wbaDatabase);
    }

    @Override
    public final void insert(MatchListFeed matchListFeed) {
        // Room check that fails if this blocking call is made from within a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.matchListFeedInsertionAdapter.insert(matchListFeed);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteByDate(String str) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and must be returned by release. That happens in
        // the finally block after endTransaction, so it is returned even when the delete throws.
        SupportSQLiteStatement acquire = this.matchListFeedDeleteStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.matchListFeedDeleteStatement.release(acquire);
        }
    }

    @Override
    public final ReactiveResult findByDate(String str) {
        // The date is bound now, but the SELECT runs only when MatchListFeedQuery.call executes; a
        // null date binds NULL, which matches no row under '='.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MatchListFeed  WHERE matchList_date = (?)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return io.reactivex.i_2.c(new MatchListFeedQuery(this, acquire));
    }
}
