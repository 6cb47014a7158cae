/*
 * Builds one MerchandiseFeed from the first row of a pooled SELECT on the MerchandiseFeed table.
 * call resolves all thirteen column positions by name and then copies each column into a setter.
 * Text columns pass through with NULL kept as null, and the promotion, merchandise and
 * fieldCcFeedItems strings go through their list converters. changed and created are read as
 * integers, and status goes from an integer to a Boolean. An empty result gives null, and finalize
 * hands the query back to Room's pool.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import app.converters.FeedItemListConverter;
import app.converters.MerchandiseListConverter;
import app.converters.PromotionListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.Merchandise;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.Promotion;

public final class MerchandiseFeedQuery implements Callable<MerchandiseFeed> {
  public final RoomSQLiteQuery query;

  public final MerchandiseFeedDaoImpl dao;

  public MerchandiseFeedQuery(MerchandiseFeedDaoImpl daoImpl, RoomSQLiteQuery query) {
    this.dao = daoImpl;
    this.query = query;
  }

  @Override
  public MerchandiseFeed call() throws Exception {
    final MerchandiseFeed _result;

    // Runs on the DAO's database with no cursor copy and no cancellation signal; the cursor is
    // closed in the finally block below.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Positions are looked up by name, so they follow whatever column order SELECT * returns; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
      final int _cursorIndexOfMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandise");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfFieldCcFeedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcFeedItems");
      final int _cursorIndexOfFieldCcMachineName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcMachineName");
      final int _cursorIndexOfLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "langcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // Only the first row is mapped, and any further rows in the table are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MerchandiseFeed();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmp;
        // A NULL promotion column reaches the converter as null, and what the converter returns
        // for that becomes the feed's promotion list.
        if (_cursor.isNull(_cursorIndexOfPromotion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPromotion);
        }
        final List<Promotion> _tmpPromotion;
        _tmpPromotion = PromotionListConverter.deserializeList(_tmp);
        _result.setPromotion(_tmpPromotion);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMerchandise)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMerchandise);
        }
        final List<Merchandise> _tmpMerchandise;
        _tmpMerchandise = MerchandiseListConverter.deserializeList(_tmp_1);
        _result.setMerchandise(_tmpMerchandise);
        final Integer _tmpChanged;
        // The isNull check keeps a NULL changed as null instead of the 0 that getInt would give.
        if (_cursor.isNull(_cursorIndexOfChanged)) {
          _tmpChanged = null;
        } else {
          _tmpChanged = _cursor.getInt(_cursorIndexOfChanged);
        }
        _result.setChanged(_tmpChanged);
        final Integer _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getInt(_cursorIndexOfCreated);
        }
        _result.setCreated(_tmpCreated);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFieldCcFeedItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFieldCcFeedItems);
        }
        final List<FieldCcFeedItem> _tmpFieldCcFeedItems;
        // As with promotion, the raw string or null is rebuilt into a FieldCcFeedItem list.
        _tmpFieldCcFeedItems = FeedItemListConverter.deserializeList(_tmp_2);
        _result.setFieldCcFeedItems(_tmpFieldCcFeedItems);
        final String _tmpFieldCcMachineName;
        if (_cursor.isNull(_cursorIndexOfFieldCcMachineName)) {
          _tmpFieldCcMachineName = null;
        } else {
          _tmpFieldCcMachineName = _cursor.getString(_cursorIndexOfFieldCcMachineName);
        }
        _result.setFieldCcMachineName(_tmpFieldCcMachineName);
        final String _tmpLangcode;
        if (_cursor.isNull(_cursorIndexOfLangcode)) {
          _tmpLangcode = null;
        } else {
          _tmpLangcode = _cursor.getString(_cursorIndexOfLangcode);
        }
        _result.setLangcode(_tmpLangcode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Boolean _tmpStatus;
        // For example, a stored 1 gives true, 0 gives false, and NULL stays null instead of
        // defaulting to false.
        _tmpStatus = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setStatus(_tmpStatus);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
      } else {
        // No row means no feed, so call returns null instead of an empty object.
        _result = null;
      }
    } finally {
        // Closing in finally frees the cursor even when a lookup or a converter throws.
        _cursor.close();
      }
    return _result;
  }


  @Override
  public final void finalize() {
    // The pooled query goes back only when this callable is garbage-collected, so it can run again
    // for as long as the callable is referenced.
    query.release();
  }
}
