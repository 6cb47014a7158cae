/*
 * Stores and reads VideoSectionFeed rows. insertVideoSectionFeed writes one feed through the
 * insertion adapter inside a transaction, and observeVideoSectionFeed builds a one-argument query
 * that VideoSectionFeedQuery maps to an entity when it runs.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.converters.SectionListConverter;
import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class VideoSectionFeedDaoImpl implements VideoSectionFeedDao {
  public final RoomDatabase database;

  public final VideoSectionFeedInsertionAdapter insertAdapter;

  public final SectionListConverter sectionsConverter = new SectionListConverter();

  public VideoSectionFeedDaoImpl(WbaDatabase db) {
    this.database = db;
    this.insertAdapter = new VideoSectionFeedInsertionAdapter(this,db);
  }

  @Override
  public void insertVideoSectionFeed(VideoSectionFeed videoSectionFeed) {
    // Room throws if a suspending transaction is active, and the finally block commits only when
    // setTransactionSuccessful was reached.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(videoSectionFeed);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ReactiveResult<VideoSectionFeed> observeVideoSectionFeed(String id) {
    final String sql = "SELECT * FROM VideoSectionFeed WHERE id = (?)";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; in SQL `id = NULL` is never true, so the query then finds no row
    // and yields null.
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    return io.reactivex.i_2.c(new VideoSectionFeedQuery(this,statement));
  }
}
