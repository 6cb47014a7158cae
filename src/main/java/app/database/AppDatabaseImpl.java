/*
 * Gives callers access to the FieldCcContentReference table: getAll builds a parameterless SELECT
 * of every row and wraps it, together with this object, in a FieldCcContentReferenceQuery callable
 * that is passed on to build the returned ReactiveResult. The constructor stores the database and
 * builds an insertion adapter and a delete statement against it. The converter fields are created
 * with the object and live as long as it does.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.converters.PollChoiceListConverter;
import app.converters.PollResultListConverter;
import app.converters.QuestionListConverter;
import app.converters.SizeListConverter;
import app.converters.StringListConverter;
import app.converters.TagListConverter;
import app.reactive.ReactiveResult;

public final class AppDatabaseImpl implements FieldCcContentReferenceDao {
  public final RoomDatabase database;

  public final PollResultListConverter contentReferenceConverter = new PollResultListConverter();

  public final PollChoiceListConverter pollChoiceConverter = new PollChoiceListConverter();

  public final TagListConverter tagConverter = new TagListConverter();

  public final QuestionListConverter questionConverter = new QuestionListConverter();

  public final StringListConverter stringConverter = new StringListConverter();

  public final SizeListConverter sizeConverter = new SizeListConverter();

  public AppDatabaseImpl(WbaDatabase db) {
    this.database = db;
    new ContentReferenceInsertAdapter(this, db);
    new FieldCcContentReferenceDeleteStatement(db);
  }

  @Override
  public ReactiveResult getAll() {
    final String sql = "SELECT * FROM FieldCcContentReference ";
    // acquire takes the number of bind arguments, which is zero here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return io.reactivex.i_2.c(new FieldCcContentReferenceQuery(this,statement));
  }
}
