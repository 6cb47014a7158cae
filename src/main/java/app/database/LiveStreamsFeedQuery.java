/*
 * Runs the prepared select over LiveStreamsFeed and turns each cursor row into a LiveStreamsFeed
 * with an embedded Metadata. Column positions are looked up once by name before the loop. Each row
 * is then read field by field, with SQL NULL kept as Java null and integer flags turned into
 * Booleans. The query comes from LiveStreamsFeedDaoImpl.getAllLiveStreams and runs against that
 * DAO's database. It is handed back to Room's pool only in finalize, so call does not consume it.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.Metadata;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamsFeedQuery implements Callable {
    public final RoomSQLiteQuery query;

    public final LiveStreamsFeedDaoImpl dao;

    public LiveStreamsFeedQuery(final LiveStreamsFeedDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }


    @Override
    public Object call() throws Exception {
        // The cursor is closed in finally, so it is released even if a column lookup or a
        // conversion throws.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the result set lacks an expected column, so a
            // renamed column errors here instead of reading wrong positions. The Metadata fields
            // live in columns with the metadata_ prefix.
            final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_entryId");
            final int _cursorIndexOfBroadcastName = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_broadcastName");
            final int _cursorIndexOfBroadcastMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_broadcastMeta");
            final int _cursorIndexOfBroadcastType = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_broadcastType");
            final int _cursorIndexOfEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_entitlements");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_description");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_thumbnailUrl");
            final int _cursorIndexOfRequiresDrm = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_requiresDrm");
            // Sized to the row count as a capacity hint; an empty table yields an empty list, not
            // null.
            final List<LiveStreamsFeed> _result = new ArrayList<LiveStreamsFeed>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Metadata _tmpMetadata;
                // Metadata is left null only when all nine of its columns are NULL. If even one
                // has a value, a Metadata is built and its other NULL columns become null fields.
                final boolean _tmp_isNull_1 = (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfBroadcastName) && _cursor.isNull(_cursorIndexOfBroadcastMeta) && _cursor.isNull(_cursorIndexOfBroadcastType) && _cursor.isNull(_cursorIndexOfEntitlements) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfRequiresDrm));
                if (_tmp_isNull_1) {
                    _tmpMetadata = null;
                } else {
                    _tmpMetadata = new Metadata();
                    final String _tmpEntryId;
                    if (_cursor.isNull(_cursorIndexOfEntryId)) {
                        _tmpEntryId = null;
                    } else {
                        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
                    }
                    _tmpMetadata.setEntryId(_tmpEntryId);
                    final String _tmpBroadcastName;
                    if (_cursor.isNull(_cursorIndexOfBroadcastName)) {
                        _tmpBroadcastName = null;
                    } else {
                        _tmpBroadcastName = _cursor.getString(_cursorIndexOfBroadcastName);
                    }
                    _tmpMetadata.setBroadcastName(_tmpBroadcastName);
                    final Integer _tmp_isNull_2;
                    // Booleans are stored as integers: NULL stays null, 0 becomes false, and any
                    // other value, such as 1 or 2, becomes true.
                    if (_cursor.isNull(_cursorIndexOfBroadcastMeta)) {
                        _tmp_isNull_2 = null;
                    } else {
                        _tmp_isNull_2 = _cursor.getInt(_cursorIndexOfBroadcastMeta);
                    }
                    final Boolean _tmpBroadcastMeta;
                    if (_tmp_isNull_2 == null) {
                        _tmpBroadcastMeta = null;
                    } else {
                        _tmpBroadcastMeta = _tmp_isNull_2 != 0;
                    }
                    _tmpMetadata.setBroadcastMeta(_tmpBroadcastMeta);
                    final String _tmpBroadcastType;
                    if (_cursor.isNull(_cursorIndexOfBroadcastType)) {
                        _tmpBroadcastType = null;
                    } else {
                        _tmpBroadcastType = _cursor.getString(_cursorIndexOfBroadcastType);
                    }
                    _tmpMetadata.setBroadcastType(_tmpBroadcastType);
                    final String _tmp_fromJsonArray;
                    if (_cursor.isNull(_cursorIndexOfEntitlements)) {
                        _tmp_fromJsonArray = null;
                    } else {
                        _tmp_fromJsonArray = _cursor.getString(_cursorIndexOfEntitlements);
                    }
                    final List<String> _tmpEntitlements;
                    // The entitlements text may be null here and is passed as is. How a null or
                    // malformed JSON array maps to a list depends on
                    // StringListConverter.jsonToStrings, not on this loop.
                    _tmpEntitlements = StringListConverter.jsonToStrings(_tmp_fromJsonArray);
                    _tmpMetadata.setEntitlements(_tmpEntitlements);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _tmpMetadata.setName(_tmpName);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _tmpMetadata.setDescription(_tmpDescription);
                    final String _tmpThumbnailUrl;
                    if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null;
                    } else {
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                    }
                    _tmpMetadata.setThumbnailUrl(_tmpThumbnailUrl);
                    final Integer _tmp_isNull_3;
                    if (_cursor.isNull(_cursorIndexOfRequiresDrm)) {
                        _tmp_isNull_3 = null;
                    } else {
                        _tmp_isNull_3 = _cursor.getInt(_cursorIndexOfRequiresDrm);
                    }
                    final Boolean _tmpRequiresDrm;
                    if (_tmp_isNull_3 == null) {
                        _tmpRequiresDrm = null;
                    } else {
                        _tmpRequiresDrm = _tmp_isNull_3 != 0;
                    }
                    _tmpMetadata.setRequiresDrm(_tmpRequiresDrm);
                }
                final LiveStreamsFeed _item;
                _item = new LiveStreamsFeed();
                final Integer _tmp_isNull_4;
                // isLive uses the same three-way mapping, so a NULL column yields isLive null
                // rather than false.
                if (_cursor.isNull(_cursorIndexOfIsLive)) {
                    _tmp_isNull_4 = null;
                } else {
                    _tmp_isNull_4 = _cursor.getInt(_cursorIndexOfIsLive);
                }
                final Boolean _tmpIsLive;
                if (_tmp_isNull_4 == null) {
                    _tmpIsLive = null;
                } else {
                    _tmpIsLive = _tmp_isNull_4 != 0;
                }
                _item.setIsLive(_tmpIsLive);
                final long _tmpMediaId;
                // mediaId is read as a primitive long with no NULL check, unlike the boxed fields
                // around it.
                _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.setMediaId(_tmpMediaId);
                // Attached after the scalar fields; it is null when the all-NULL check above
                // matched.
                _item.setMetadata(_tmpMetadata);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool only when this callable is garbage-collected, since
        // call never releases it.
        query.release();
    }
}
