/*
 * Stores and reads LineupPredictionData rows through Room. Each write goes through the insertion
 * adapter inside its own transaction, so a list insert either commits in full or rolls back. Each
 * read binds its arguments into a pooled RoomSQLiteQuery. It then hands a query object built from
 * this DAO and that statement to io.reactivex.i_2.c and returns the resulting ReactiveResult.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.converters.LongListConverter;
import app.reactive.ReactiveResult;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;

public final class LineupPredictionDaoImpl implements LineupPredictionDao {
    public final RoomDatabase database;
    public final LineupPredictionInsertAdapter insertionAdapter;
    public final LongListConverter converter = new LongListConverter();

    public LineupPredictionDaoImpl(final WbaDatabase database) {
        this.database = database;
        this.insertionAdapter = new LineupPredictionInsertAdapter(this, database);
        new DeleteLineupPredictionStatement(database);
    }

    @Override
    public final void insert(LineupPredictionData prediction) {
        // Room throws here if this blocking call is made from within a suspending transaction, and
        // the check runs before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(prediction);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; if the
            // adapter throws, the finally block rolls the insert back and the exception
            // propagates.
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<LineupPredictionData> predictionList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every element is written inside the one transaction opened above, so a failure on
            // any element undoes the whole list.
            this.insertionAdapter.insert(predictionList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ReactiveResult getLineupPredictions(String user_id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LineupPredictionData WHERE  user_id =(?)", 1);
        // A null id is bound as SQL NULL, and since user_id = NULL is never true, such a call
        // yields no rows rather than failing.
        if (user_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, user_id);
        }

        return io.reactivex.i_2.c(new LineupPredictionListQuery(this, _statement));
    }

    @Override
    public final ReactiveResult getLineupPrediction(String id, String user_id) {
        // The argument count 2 must match the two placeholders: id goes to index 1 and user_id to
        // index 2, in the order they appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LineupPredictionData WHERE id = (?) AND user_id =(?)", 2);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }

        if (user_id == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, user_id);
        }

        return io.reactivex.i_2.c(new LineupPredictionQuery(this, _statement));
    }
}
