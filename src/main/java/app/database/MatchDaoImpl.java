/*
 * Data access for Match rows: inserting a match and deleting by id run synchronously inside a
 * transaction. Lookup by id binds a one-parameter query and leaves its execution to a
 * MatchByIdQuery callable. The insertion adapter and the delete statement are created once in the
 * constructor and reused. The list converters are created once per DAO and held as public fields
 * of the same instance that is passed to MatchInsertionAdapter and MatchByIdQuery.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.converters.CardListConverter;
import app.converters.ContestantListConverter;
import app.converters.DivisionListConverter;
import app.converters.GoalListConverter;
import app.converters.LineUpListConverter;
import app.converters.MatchOfficialListConverter;
import app.converters.PeriodListConverter;
import app.converters.PollDataListConverter;
import app.converters.SizeListConverter;
import app.converters.StringListConverter;
import app.converters.SubstituteListConverter;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchDaoImpl implements MatchDao {
    public final RoomDatabase database;

    public final MatchInsertionAdapter matchInsertionAdapter;

    public final StringListConverter converters = new StringListConverter();

    public final ContestantListConverter listConverter = new ContestantListConverter();

    public final PollDataListConverter lineUpConverter = new PollDataListConverter();

    public final SizeListConverter size = new SizeListConverter();

    public final CardListConverter metadataConverter = new CardListConverter();

    public final SubstituteListConverter choiceConverter = new SubstituteListConverter();

    public final DivisionListConverter booleanConverter = new DivisionListConverter();

    public final GoalListConverter streamingConverter = new GoalListConverter();

    public final LineUpListConverter lineUpListConverter = new LineUpListConverter();

    public final PeriodListConverter pollConverter = new PeriodListConverter();

    public final MatchOfficialListConverter userConverter = new MatchOfficialListConverter();

    public final MatchDeleteStatement deleteStatement;

    public MatchDaoImpl(final WbaDatabase database) {
        this.database = database;
        this.matchInsertionAdapter = new MatchInsertionAdapter(this, database);
        this.deleteStatement = new MatchDeleteStatement(database);
    }


    @Override
    public void insertMatch(final Match match) {
        // Commits only when the adapter returns normally; a throw skips setTransactionSuccessful,
        // so endTransaction rolls the insert back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            matchInsertionAdapter.insert(match);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteMatch(final String mId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        // A null id is bound as SQL NULL to the single parameter rather than rejected with an
        // exception.
        if (mId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, mId);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally after endTransaction, so the shared statement is returned even
            // when the delete throws.
            deleteStatement.release(stmt);
        }
    }

    @Override
    public ReactiveResult findById(final String mId) {
        // Because id = NULL is never true in SQL, findById(null) binds NULL and matches no rows.
        final String sql = "SELECT * FROM Match WHERE id = (?)";
        // One bind slot for the id placeholder. Binding happens here, while the SQL runs later
        // inside MatchByIdQuery.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (mId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, mId);
        }
        return io.reactivex.i_2.c(new MatchByIdQuery(this, query));
    }

}
