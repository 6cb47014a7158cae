/*
 * Room DAO declaring SQL for three news tables. NewsFeed and full-list feeds are each read,
 * deleted and replaced by id; category feeds are inserted as a list and read or deleted as a
 * whole. Reads return a ReactiveResult, and every insert uses REPLACE, so saving an existing key
 * overwrites that row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

import app.reactive.ReactiveResult;

@Dao
public interface NewsDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertNewsFeed(NewsFeed newsFeed);

  @Query("SELECT * FROM NewsFeed WHERE id = (:id)")
  public ReactiveResult getNewsFeedById(String id);

  @Query("DELETE FROM NewsFeed WHERE id = (:id)")
  public void deleteNewsFeedById(String id);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertCategoryFeeds(List<NewsCategoryFeed> categoryFeed);

  @Query("SELECT * FROM NewsCategoryFeed")
  public ReactiveResult getCategoryFeeds();

  /**
   * Clears every category feed. REPLACE only overwrites rows with matching keys and leaves all
   * others, so refreshing the whole set needs this delete before insertCategoryFeeds.
   */
  @Query("DELETE  FROM NewsCategoryFeed")
  public void deleteAllCategoryFeeds();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertFullListFeed(NewsCategoryFullListFeed fullListFeed);

  @Query("SELECT * FROM NewsCategoryFullListFeed WHERE id = (:id)")
  public ReactiveResult getFullListFeedById(String id);

  @Query("DELETE  FROM NewsCategoryFullListFeed WHERE id = (:id)")
  public void deleteFullListFeedById(String id);
}
