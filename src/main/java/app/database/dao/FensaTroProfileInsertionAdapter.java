/*
 * Writes one profile feed entity into an insert-or-replace statement for Room's
 * EntityInsertionAdapter. Room takes the SQL from createQuery and fills it for each insert through
 * bind. Roles are stored as a single text column produced by the DAO's string list converter.
 */
package app.database.dao;

import app.converters.StringListConverter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase;
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FensaTroProfileInsertionAdapter extends EntityInsertionAdapter<ClubCastProfileFeed> {
  public final FensaTroProfileDaoImpl dao;

  public FensaTroProfileInsertionAdapter(FensaTroProfileDaoImpl dao_Impl, FensaTroDatabase __db) {
    super(__db);
    this.dao = dao_Impl;
  }

  @NonNull
  @Override
  public String createQuery() {
    // The placeholder order uid, name, email, roles must match the 1-based indexes used in bind.
    return "INSERT OR REPLACE INTO `ClubCastProfileFeed` (`uid`,`name`,`email`,`roles`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, ClubCastProfileFeed value) {
    // A null field binds SQL NULL. When uid is present, it is bound as a long.
    if (value.getUid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getUid());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getEmail());
    }
    StringListConverter _stringListConverter = this.dao.converters;
    // The roles list becomes one JSON text value. A null result from the converter stores NULL in
    // the roles column.
    final String _tmp = _stringListConverter.stringsToJson(value.getRoles());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp);
    }
  }
}
