/*
 * Turns a NewsFeed into the five bound values of an insert-or-replace statement that Room's
 * EntityInsertionAdapter runs, taking the SQL from createQuery and each row's values from bind.
 * The embedded Path and FieldCategory are flattened into one column each, and the content list is
 * turned into a string by the DAO's pollConverter, the same instance NewsFeedByIdCallable uses to
 * read it back.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * Binds a NewsFeed to the insert statement. The content list goes through the DAO's
 * ContentListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsFeedInsertAdapter extends EntityInsertionAdapter<NewsFeed> {
  // Used only for its pollConverter, so writes here and reads in NewsFeedByIdCallable share one
  // converter instance.
  public final NewsDaoImpl dao;

  public NewsFeedInsertAdapter(NewsDaoImpl dao, WbaDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  @Override
  public String createQuery() {
    // OR REPLACE makes an insert with a conflicting key overwrite the stored row rather than fail;
    // the placeholder order fixes the indices 1 to 5 used in bind.
    return "INSERT OR REPLACE INTO `NewsFeed` (`id`,`title`,`path_alias`,`fieldCategory_name`,`fieldContent`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, NewsFeed value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    // A null Path binds NULL to path_alias, just as a Path with a null alias does, so on reading
    // back both cases come out as a null Path.
    final Path _tmpPath0 = value.getPath();
    if (_tmpPath0 != null) {
      if (_tmpPath0.getAlias() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, _tmpPath0.getAlias());
      }
    } else {
      stmt.bindNull(3);
    }
    final FieldCategory _tmpFieldCategory1 = value.getFieldCategory();
    if (_tmpFieldCategory1 != null) {
      if (_tmpFieldCategory1.getName() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, _tmpFieldCategory1.getName());
      }
    } else {
      stmt.bindNull(4);
    }
    // Whatever string the converter returns is stored; a null return becomes SQL NULL in column 5.
    final String _tmp2 = dao.pollConverter.contentToJson(value.getFieldContent());
    if (_tmp2 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp2);
    }
  }
}
