/*
 * Implements NewsDao for three tables: NewsCategoryFullListFeed, NewsCategoryFeed and NewsFeed.
 * The constructor builds one insertion adapter and one shared delete statement per table on the
 * same database, and it also hands this DAO to each adapter. Every write first asserts that it is
 * not inside a suspending transaction, then runs between beginTransaction and endTransaction and
 * commits only after the adapter or statement finishes. Every read binds into a pooled
 * RoomSQLiteQuery and passes a query object built from this DAO and the statement to
 * io.reactivex.i_2.c, returning the resulting ReactiveResult.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.ContentListConverter;
import app.converters.ExtraListConverter;
import app.converters.ImageMediaListConverter;
import app.converters.NewsItemListConverter;
import app.converters.SizeListConverter;
import app.converters.TagListConverter;
import app.reactive.ReactiveResult;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

public final class NewsDaoImpl implements NewsDao {
    public final RoomDatabase                        database;
    public final NewsCategoryFullListFeedInsertionAdapter categoryFullListInsertAdapter;
    public final NewsCategoryFeedInsertionAdapter  categoryInsertAdapter;
    public final NewsFeedInsertAdapter             newsFeedInsertAdapter;
    public final DeleteFullListFeedStatement         categoryDeleteStatement;
    public final DeleteNewsCategoryFeedStatement   deleteAllCategoriesStatement;
    public final DeleteNewsFeedStatement             newsFeedDeleteStatement;
    /**
     * Converters are built once per DAO instance and exposed as public fields.
     */
    public final NewsItemListConverter newsCategoryConverter = new NewsItemListConverter();
    public final ContentListConverter pollConverter          = new ContentListConverter();
    public final ImageMediaListConverter listConverter            = new ImageMediaListConverter();
    public final TagListConverter fixtureConverter           = new TagListConverter();
    public final ExtraListConverter stringConverter           = new ExtraListConverter();
    public final SizeListConverter resultConverter          = new SizeListConverter();

    public NewsDaoImpl(final WbaDatabase database) {
        this.database = database;
        this.categoryFullListInsertAdapter = new NewsCategoryFullListFeedInsertionAdapter(this, database);
        this.categoryInsertAdapter = new NewsCategoryFeedInsertionAdapter(this, database);
        this.newsFeedInsertAdapter = new NewsFeedInsertAdapter(this, database);
        this.categoryDeleteStatement = new DeleteFullListFeedStatement(database);
        this.deleteAllCategoriesStatement = new DeleteNewsCategoryFeedStatement(database);
        this.newsFeedDeleteStatement = new DeleteNewsFeedStatement(database);
    }

     @Override
     public final void insertFullListFeed(final NewsCategoryFullListFeed category) {
         this.database.assertNotSuspendingTransaction();
         this.database.beginTransaction();
         try {
             // This inserts a single entity; if the insert throws, setTransactionSuccessful is
             // skipped and endTransaction rolls back.
             this.categoryFullListInsertAdapter.insert(category);
             this.database.setTransactionSuccessful();
         } finally {
             this.database.endTransaction();
         }
     }

     @Override
     public final void insertCategoryFeeds(final List<NewsCategoryFeed> categories) {
         this.database.assertNotSuspendingTransaction();
         this.database.beginTransaction();
         try {
             // The whole list is inserted under one transaction, so a failure on any element
             // leaves the table as it was.
             this.categoryInsertAdapter.insert(categories);
             this.database.setTransactionSuccessful();
         } finally {
             this.database.endTransaction();
         }
     }

    @Override
    public final void insertNewsFeed(final NewsFeed newsFeed) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.newsFeedInsertAdapter.insert(newsFeed);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

     @Override
     public final void deleteFullListFeedById(final String id) {
         this.database.assertNotSuspendingTransaction();
         // The shared statement is acquired and bound before the transaction starts, with the id
         // as parameter 1; a null id binds NULL, which matches no row because id = NULL is never
         // true.
         final SupportSQLiteStatement _stmt = this.categoryDeleteStatement.acquire();
         if (id == null) {
             _stmt.bindNull(1);
         } else {
             _stmt.bindString(1, id);
         }
         this.database.beginTransaction();
         try {
             // The count of deleted rows returned here is discarded.
             _stmt.executeUpdateDelete();
             this.database.setTransactionSuccessful();
         } finally {
             this.database.endTransaction();
             // The statement is released inside finally, after endTransaction, so it becomes
             // available again even when the delete throws.
             this.categoryDeleteStatement.release(_stmt);
         }
     }

     @Override
     public final void deleteAllCategoryFeeds() {
        this.database.assertNotSuspendingTransaction();
        // This statement has no parameters, so nothing is bound before it executes.
        final SupportSQLiteStatement _stmt = this.deleteAllCategoriesStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllCategoriesStatement.release(_stmt);
        }
    }

    @Override
    public final void deleteNewsFeedById(final String id) {
        this.database.assertNotSuspendingTransaction();
        // This follows the same acquire, bind, execute and release order as
        // deleteFullListFeedById, but uses the NewsFeed delete statement.
        final SupportSQLiteStatement _stmt = this.newsFeedDeleteStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.newsFeedDeleteStatement.release(_stmt);
        }
    }

     @Override
     public final ReactiveResult getFullListFeedById(final String id) {
         final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NewsCategoryFullListFeed WHERE id = (?)", 1);
         if (id == null) {
             _statement.bindNull(1);
         } else {
             _statement.bindString(1, id);
         }
         return io.reactivex.i_2.c(new FullListFeedQuery(this, _statement));
     }

     @Override
     public final ReactiveResult getCategoryFeeds() {
         // The argument count is zero because the query has no placeholders; every
         // NewsCategoryFeed row is selected.
         final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NewsCategoryFeed", 0);
         return io.reactivex.i_2.c(new NewsCategoryFeedListQuery(this, _statement));
     }

     @Override
     public final ReactiveResult getNewsFeedById(final String id) {
         // A null id binds NULL and so finds no row, as in getFullListFeedById.
         final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NewsFeed WHERE id = (?)", 1);
         if (id == null) {
             _statement.bindNull(1);
         } else {
             _statement.bindString(1, id);
         }
         return io.reactivex.i_2.c(new NewsFeedByIdCallable(this, _statement));
     }
}
