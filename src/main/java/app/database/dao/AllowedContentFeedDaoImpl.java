/*
 * Implements AllowedContentFeed storage by hand on top of Room: writes go through an insertion
 * adapter and reads through AllowedContentFeedLoader. The sport list is turned into one text
 * column by sportConverter on write and parsed back on read, with the loader reaching that same
 * converter through this object. Each insert and clear runs in its own transaction, and the clear
 * reuses one shared statement that is released after every call.
 */
package app.database.dao;

import app.converters.SportListConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed;

import io.reactivex.i_2;
import app.reactive.ReactiveResult;

public final class AllowedContentFeedDaoImpl implements AllowedContentFeedDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AllowedContentFeed> insertionAdapter;

    /**
     * Also read by AllowedContentFeedLoader through its dao reference, so the text written here is
     * parsed by the same converter instance.
     */
    public final SportListConverter sportConverter = new SportListConverter();

    public final AllowedContentFeedClearStatement clearStatement;

    public AllowedContentFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds entity fields to the insert query's placeholders in column order, 1 for id and 2
        // for the serialized sport list; a null id or a null converter result is stored as SQL
        // NULL.
        this.insertionAdapter = new EntityInsertionAdapter<AllowedContentFeed>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                             AllowedContentFeed entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getId());
                }
                final String _tmp;
                _tmp = sportConverter.serializeList(entity.getSport());
                if (_tmp == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, _tmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AllowedContentFeed` (`id`,`sport`) VALUES (?,?)";
            }
        };
        this.clearStatement = new AllowedContentFeedClearStatement(database);
    }

    @Override
    public void insert(AllowedContentFeed feed) {
        // Throws if the caller is inside a suspending transaction, where this blocking call is not
        // allowed, before any work starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(feed);
            database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; if the insert threw, the
            // transaction is rolled back here.
            database.endTransaction();
        }
    }

    @Override
    public ReactiveResult<AllowedContentFeed> getAll() {
        final String _sql = "SELECT * FROM AllowedContentFeed";
        // The select has no bind arguments, so the statement is acquired with zero slots; the
        // loader gives it back to Room in its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Callable<AllowedContentFeed> callable = new AllowedContentFeedLoader(this, _statement);
        // No query runs in this method; the select lives in the loader's call, which is handed to
        // i_2.c to build the returned result.
        return i_2.c(callable);
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // is freed whether the delete succeeds or throws.
        final SupportSQLiteStatement stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(stmt);
        }
    }
}
