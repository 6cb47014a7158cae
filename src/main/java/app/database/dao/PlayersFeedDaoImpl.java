/*
 * Implements PlayersFeed storage by hand: an insertion adapter writes the id and the person list,
 * serialized to text by personConverter, and PlayersFeedLoader reads one feed back by id. Deletion
 * by id reuses one shared statement, binding the id afresh on each call. Each insert and delete
 * runs in its own transaction, and the shared statement is released after every delete.
 */
package app.database.dao;

import app.converters.PersonListConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

import io.reactivex.i_2;
import app.reactive.ReactiveResult;

public final class PlayersFeedDaoImpl implements PlayersFeedDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PlayersFeed> insertionAdapter;

    /**
     * Turns the person list into the text stored in column 2 of the insert.
     */
    public final PersonListConverter personConverter = new PersonListConverter();

    /**
     * Holds the delete-by-id statement, which removes only the row matching the bound id.
     */
    public final PlayersFeedDeleteStatement clearStatement;

    public PlayersFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PlayersFeed>(database) {
            // Binds id to placeholder 1 and the serialized person list to placeholder 2; a null on
            // either side is stored as SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement statement,
                             PlayersFeed entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getId());
                }
                final String _tmp;
                _tmp = personConverter.serializeList(entity.getPerson());
                if (_tmp == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, _tmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PlayersFeed` (`id`,`person`) VALUES (?,?)";
            }
        };
        this.clearStatement = new PlayersFeedDeleteStatement(database);
    }

    @Override
    public void insert(PlayersFeed feed) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(feed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = clearStatement.acquire();
        // A null id binds SQL NULL, and because id = NULL is never true in SQL, such a call
        // deletes nothing.
        if (id == null) {
            stmt.bindNull(1);
        }
        else {
            stmt.bindString(1, id);
        }
        // The id is bound before the transaction begins; finally commits or rolls back, then
        // releases the statement so the next call can reuse it.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(stmt);
        }
    }

    @Override
    public ReactiveResult<PlayersFeed> getById(final String id) {
        final String _sql = "SELECT * FROM PlayersFeed  WHERE id = (?)";
        // One bind slot for the id; a null id binds NULL, which matches no row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, id);
        }
        Callable<PlayersFeed> callable = new PlayersFeedLoader(this, _statement);
        // The select runs in PlayersFeedLoader's call rather than here; i_2.c receives that
        // callable to build the returned result.
        return i_2.c(callable);
    }
}
