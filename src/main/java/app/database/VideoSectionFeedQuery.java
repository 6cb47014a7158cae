/*
 * Maps the first row of a pooled VideoSectionFeed query to one entity. The id and sections columns
 * fill the feed, with the sections string going through SectionListConverter, and four
 * feedMetaData_ columns rebuild an embedded FeedMetaData. An empty result gives null, and finalize
 * returns the query to Room's pool once the callable is collected.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.converters.SectionListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.FeedMetaData;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class VideoSectionFeedQuery implements Callable<VideoSectionFeed> {
  public final RoomSQLiteQuery query;

  public final VideoSectionFeedDaoImpl dao;

  public VideoSectionFeedQuery(VideoSectionFeedDaoImpl daoImpl,
    RoomSQLiteQuery query) {
    this.dao = daoImpl;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public VideoSectionFeed call() throws Exception {
    final VideoSectionFeed _result;
    // Runs on the DAO's database without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Columns are resolved by name before reading, and a missing one throws before any row is
      // touched.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfFeedMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_id");
      final int _cursorIndexOfFeedMetaDataName = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_name");
      final int _cursorIndexOfFeedMetaDataTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_title");
      final int _cursorIndexOfFeedMetaDataTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_target");
      if(_cursor.moveToFirst()) {
        final FeedMetaData _tmpFeedMetaData;
        // FeedMetaData is created when any of its four columns is non-null. A row with all four
        // NULL leaves feedMetaData null, while a row with only a title gives an object whose id,
        // name and target are null.
        if (!(_cursor.isNull(_cursorIndexOfFeedMetaDataId) && _cursor.isNull(_cursorIndexOfFeedMetaDataName) && _cursor.isNull(_cursorIndexOfFeedMetaDataTitle) && _cursor.isNull(_cursorIndexOfFeedMetaDataTarget))) {
          _tmpFeedMetaData = new FeedMetaData();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfFeedMetaDataId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfFeedMetaDataId);
          }
          _tmpFeedMetaData.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfFeedMetaDataName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfFeedMetaDataName);
          }
          _tmpFeedMetaData.setName(_tmpName);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfFeedMetaDataTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfFeedMetaDataTitle);
          }
          _tmpFeedMetaData.setTitle(_tmpTitle);
          final String _tmpTarget;
          if (_cursor.isNull(_cursorIndexOfFeedMetaDataTarget)) {
            _tmpTarget = null;
          } else {
            _tmpTarget = _cursor.getString(_cursorIndexOfFeedMetaDataTarget);
          }
          _tmpFeedMetaData.setTarget(_tmpTarget);
        } else {
          _tmpFeedMetaData = null;
        }
        _result = new VideoSectionFeed();
        final String _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId_1);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSections);
        }
        // The raw sections string, or null when the column is NULL, is turned into a list by
        // SectionListConverter.
        _result.setSections(SectionListConverter.deserializeList(_tmp));
        _result.setFeedMetaData(_tmpFeedMetaData);
      } else {
        // When no row has the given id, the result is null.
        _result = null;
      }
    } finally {
      // Closing in finally frees the cursor even when a lookup or the converter throws.
      _cursor.close();
    }
    return _result;
  }
}
