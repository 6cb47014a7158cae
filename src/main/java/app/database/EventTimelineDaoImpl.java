/*
 * Implements the event timeline DAO directly with Room's runtime classes. It inserts a batch of
 * feeds, empties the EventTimelineFeed table, and builds a load of all its rows. Both writes run
 * in a transaction on the given database, using an insertion adapter and a shared delete statement
 * built once in the constructor. The load acquires a pooled query and hands it, with this DAO, to
 * an EventTimelineQuery callable. Each instance creates its own converters and exposes them
 * through static accessors that take the DAO as their argument.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import app.converters.EventTimelineAdapter;
import app.converters.StringListConverter;
import app.converters.PollResultListConverter;
import app.converters.PollChoiceListConverter;
import app.converters.TagListConverter;
import app.converters.QuestionListConverter;
import app.converters.SizeListConverter;
import app.converters.SelectedContestantListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

import app.reactive.ReactiveResult;

public final class EventTimelineDaoImpl implements EventTimelineFeedDao {
  /**
   * The common room database implementation
   */
  public final RoomDatabase __db;

  public final EventTimelineInsertionAdapter __insertionAdapterOfEventTimelineFeed;

  public final EventTimelineFeedDeleteStatement __updateAdapterOfEventTimelineFeed;

  public final EventTimelineAdapter __eventTimelineAdapter = new EventTimelineAdapter();

  public final StringListConverter __stringListConverter = new StringListConverter();

  public final PollResultListConverter __pollResultListConverter = new PollResultListConverter();

  public final PollChoiceListConverter __pollChoiceListConverter = new PollChoiceListConverter();
  public final TagListConverter __tagListConverter = new TagListConverter();
  public final QuestionListConverter __questionListConverter = new QuestionListConverter();
  public final SizeListConverter __sizeListConverter = new SizeListConverter();
  public final SelectedContestantListConverter __selectedContestantListConverter = new SelectedContestantListConverter();

  /**
   * The insertion adapter receives this DAO as well as the database; the converter fields are
   * already set by then, because Java runs field initializers before the constructor body.
   */
  public EventTimelineDaoImpl(WbaDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventTimelineFeed = new EventTimelineInsertionAdapter(this, __db);
    this.__updateAdapterOfEventTimelineFeed = new EventTimelineFeedDeleteStatement(__db);
  }

  // Static accessors for the database and the type converters.

  public static RoomDatabase getDatabase(EventTimelineDaoImpl dao) {
    return dao.__db;
  }

  public static EventTimelineAdapter getEventTimelineAdapter(EventTimelineDaoImpl dao) {
    return dao.__eventTimelineAdapter;
  }

  public static QuestionListConverter getQuestionListConverter(EventTimelineDaoImpl dao) {
    return dao.__questionListConverter;
  }

  public static SelectedContestantListConverter getSelectedContestantListConverter(EventTimelineDaoImpl dao) {
    return dao.__selectedContestantListConverter;
  }

  public static TagListConverter getTagListConverter(EventTimelineDaoImpl dao) {
    return dao.__tagListConverter;
  }

  public static PollChoiceListConverter getPollChoiceListConverter(EventTimelineDaoImpl dao) {
    return dao.__pollChoiceListConverter;
  }

  public static PollResultListConverter getPollResultListConverter(EventTimelineDaoImpl dao) {
    return dao.__pollResultListConverter;
  }

  public static SizeListConverter getSizeListConverter(EventTimelineDaoImpl dao) {
    return dao.__sizeListConverter;
  }

  public static StringListConverter getStringListConverter(EventTimelineDaoImpl dao) {
    return dao.__stringListConverter;
  }

  @Override
  public void insertAll(List<EventTimelineFeed> feeds) {
    // Room fails fast here if called inside a suspending transaction. The begin, mark-successful,
    // end sequence then commits the whole list as one unit: if insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTimelineFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is acquired before the transaction and released in the finally
    // block after endTransaction, so it goes back for reuse even when the delete throws; the
    // affected-row count is ignored.
    final SupportSQLiteStatement _stmt = __updateAdapterOfEventTimelineFeed.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAdapterOfEventTimelineFeed.release(_stmt);
    }
  }

  @Override
  public ReactiveResult loadAll() {
    // The query has zero bind arguments; it is not released in this method but passed on, with the
    // DAO, to the callable whose wrapper is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EventTimelineFeed ", 0);
    return io.reactivex.i_2.c(new EventTimelineQuery(this, _statement));
  }
}
