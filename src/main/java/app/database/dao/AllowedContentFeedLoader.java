/*
 * Runs the prepared AllowedContentFeed query and maps its result to one entity. It resolves column
 * positions by name, reads only the first row, turns the sport text back into a list through the
 * owning DAO's converter, and closes the cursor in every case. An empty table yields null instead
 * of an entity.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed;

public final class  AllowedContentFeedLoader implements Callable<AllowedContentFeed> {
    public final RoomSQLiteQuery query;

    public final AllowedContentFeedDaoImpl dao;

    public AllowedContentFeedLoader(AllowedContentFeedDaoImpl dao,
                                    RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public AllowedContentFeed call() throws Exception {
        // false disables copying the cursor and null passes no cancellation signal; the finally
        // block below owns closing it.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each lookup throws when the named column is absent, so a column rename in the insert
            // query must be matched here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
            final AllowedContentFeed _result;
            // Only the first row is mapped; any further rows returned by the unfiltered select are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new AllowedContentFeed();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.setId(null);
                } else {
                    _result.setId(_cursor.getString(_cursorIndexOfId));
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSport)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getString(_cursorIndexOfSport);
                }
                _result.setSport(dao.sportConverter.deserializeList(_tmp));
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Gives the acquired query back to Room's pool when the garbage collector finalizes this
        // loader.
        query.release();
    }
}
