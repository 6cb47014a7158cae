/*
 * Binds a StreamingInfo to an insert-or-replace into StreamingInfo, so a row with a conflicting
 * key is overwritten instead of causing a failure.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

public final class StreamingInfoInsertAdapter extends EntityInsertionAdapter<StreamingInfo> {
  public StreamingInfoInsertAdapter(WbaDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `StreamingInfo` (`path`,`streamUrl`,`isLive`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, StreamingInfo value) {
    // Positions 1 to 3 match path, streamUrl and isLive in the column list, and each null is bound
    // as SQL NULL.
    if (value.getPath() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getPath());
    }
    if (value.getStreamUrl() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getStreamUrl());
    }
    // The Boolean isLive is stored as an integer: true binds 1, false binds 0, and null binds SQL
    // NULL.
    final Integer _tmp;
    if (value.getIsLive() == null) {
      _tmp = null;
    } else {
      _tmp = value.getIsLive() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
  }
}
