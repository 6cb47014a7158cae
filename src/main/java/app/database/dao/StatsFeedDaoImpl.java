/*
 * Implements the StatsFeed data access. insert goes through a StatsFeedInsertionAdapter, and
 * deleteById uses a shared DELETE statement that it takes from its pool and gives back on each
 * call. getById binds the id into a pooled SELECT query, wraps it in a StatsFeedQuery and passes
 * that to i_2.c to get the ReactiveResult. Both writes commit only when their statement finishes
 * without throwing.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

import io.reactivex.i_2;
import app.reactive.ReactiveResult;

/**
 * Implements StatsFeedDao. Each write runs in its own transaction; getById reads through
 * StatsFeedQuery.
 */
public final class StatsFeedDaoImpl implements StatsFeedDao {
    public final RoomDatabase database;

    /**
     * Created once with the database and reused for every insert.
     */
    public final StatsFeedInsertionAdapter insertionAdapter;

    public final StatsFeedDeleteStatement deleteStatement;

    public StatsFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new StatsFeedInsertionAdapter(database);
        this.deleteStatement = new StatsFeedDeleteStatement(database);
    }

    @Override
    public void insert(StatsFeed statsFeed) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(statsFeed);
            // Without this mark, endTransaction rolls the insert back; an exception from insert
            // skips the mark for exactly that reason.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken from the pool here and returned in the finally block,
        // after the transaction has ended.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public ReactiveResult getById(String id) {
        // Acquires a pooled query with room for one argument, which is bound just below before the
        // query is handed on.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StatsFeed WHERE id = (?)", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return i_2.c(new StatsFeedQuery(this, _statement));
    }
}
