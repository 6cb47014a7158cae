/*
 * Round-trips entities through the app's Room databases: each test writes with the DAO calls a
 * repository uses and reads back through the query that repository reads with, then checks that
 * the fields came through storage unchanged. Writes go through save, which runs the block on the
 * io scheduler and blocks until it finishes. Reads go through read, which subscribes the DAO's
 * reactive result on io, blocks for its value and casts it, giving null when no row matches. All
 * tests share the WbaDatabase singleton taken when the test object is built, and closeDatabase
 * closes it and clears the static field after each test.
 */
package app.database

import android.content.Context
import androidx.room.Room
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.UserUiSettings
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.SSODatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import othermedia.android.fensatro_lib.videoProviders.endeavor.dataBase.EndeavorDatabase
import app.reactive.ReactiveResult

/**
 * The feed databases as the app builds them (WbaDatabase.getInstance, FensaTroDatabase.getInstance,
 * SSODatabase.getInstance): each repository's save calls, then the query it reads with.
 */
@RunWith(RobolectricTestRunner::class)
class FeedDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test object for each test method, so this getInstance call runs after the
     * previous test's closeDatabase has closed the old database and cleared the field.
     */
    private val db: WbaDatabase = WbaDatabase.getInstance(context)

    @After
    fun closeDatabase() {
        // Closes before clearing, so the open database is released rather than only dropped from
        // the static field.
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
    }

    /** The repositories save on the io scheduler; Room refuses writes on the main thread. */
    private fun save(block: () -> Unit) = Completable.fromAction(block).subscribeOn(Schedulers.io()).blockingAwait()

    /** The repositories read with subscribeOn(io) (the i_2 member f). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(result: ReactiveResult<*>): T? = result.f(Schedulers.io()).blockingGet() as T?

    private fun fixtures(contestant: String, vararg matchIds: String) = FixtureListFeed().apply {
        // fixtures gives each id one Match, in the order passed; the checks on matches.map { it.id
        // } therefore also need storage to keep the list order.
        contestant_id = contestant
        current = "2024"
        // With no ids the vararg is empty and matches becomes an empty list.
        matches = matchIds.map { Match().apply { id = it } }
    }

    @Test
    fun fixturesAndMetaconfigurationReadBackThroughTheFensaTroDatabase() {
        val fensaTro = FensaTroDatabase.getInstance(context)
        // Checks identity, not equality: both getInstance calls return the same object, so DAO
        // calls through fensaTro and db touch one database, and closeDatabase also closes the one
        // fensaTro used.
        assertTrue(fensaTro === db)
        // FixturesRepository: deleteByContestantId then insert, read with getByContestantId.
        save {
            // The delete and the insert run in one save block, so the read below starts only after
            // both have finished.
            fensaTro.fixtureDao().deleteByContestantId("t1")
            fensaTro.fixtureDao().insert(fixtures("t1", "m1", "m2"))
        }
        // The !! turns a missing row into a NullPointerException here, before any assertEquals
        // runs.
        val stored = read<FixtureListFeed>(fensaTro.fixtureDao().getByContestantId("t1"))!!
        assertEquals(listOf("m1", "m2"), stored.matches.map { it.id })
        assertEquals("2024", stored.current)

        // MetaconfigurationRepository: the feed through timelineDao.
        save {
            // Clearing the table first leaves the row inserted below as the only one that the all
            // query can return.
            db.timelineDao().deleteAll()
            db.timelineDao().insert(MetaconfigurationFeed().apply {
                id = "0"
                seasonStart = "2024-08-01"
                // The list and the nested UserUiSettings are both checked after the read, so
                // storage has to keep the list's order and the nested object's field.
                identity_providers = listOf("google", "apple")
                userUiSettings = UserUiSettings().apply { disallowOwnDobChange = true }
            })
        }
        val meta = read<MetaconfigurationFeed>(db.timelineDao().all)!!
        assertEquals("2024-08-01", meta.seasonStart)
        assertEquals(listOf("google", "apple"), meta.identity_providers)
        assertEquals(true, meta.userUiSettings.disallowOwnDobChange)
    }

    @Test
    fun newsByCategoryReadsBackTheCategoryAndItsFullList() {
        val category = NewsCategoryFeed().apply {
            id = "c1"; category = "First team"; weight = 2
            items = listOf(Item().apply { title = "Match report" })
        }
        // ListSaveTask and NewsCategorySaveTask.
        save {
            db.newsDao().deleteAllCategoryFeeds()
            // The category feed and the full-list feed share the id "c1"; the full list is stored
            // and then read back by that id.
            db.newsDao().insertCategoryFeeds(listOf(category))
            db.newsDao().deleteFullListFeedById("c1")
            db.newsDao().insertFullListFeed(NewsCategoryFullListFeed().apply {
                id = "c1"; style = "grid"; items = listOf(Item().apply { title = "A" }, Item().apply { title = "B" })
            })
        }
        val categories = read<List<NewsCategoryFeed>>(db.newsDao().categoryFeeds)!!
        assertEquals(listOf("First team"), categories.map { it.category })
        assertEquals(listOf("Match report"), categories[0].items.map { it.title })
        val fullList = read<NewsCategoryFeed>(db.newsDao().getFullListFeedById("c1"))!!
        // The query is read as NewsCategoryFeed, but the row has to come back as the subclass so
        // that style and its own items survive.
        assertTrue(fullList is NewsCategoryFullListFeed)
        assertEquals("grid", fullList.style)
        assertEquals(listOf("A", "B"), fullList.items.map { it.title })
    }

    @Test
    fun aPollComesBackWithTheVoteOfTheUserWhoAsks() {
        // PollIdInsertRunnable stores the poll; the vote is stored by the poll screen.
        save {
            db.pollDao().insertPoll(PollEntity().apply { pollid = 7L; cid = "poll-card" })
            // The asserts below read the three arguments back as pollid 7, choice_id 2 and user_id
            // "user-a".
            db.pollDao().insertPollVote(PollVote(7L, 2L, "user-a"))
        }
        // PollItemBinder asks with (user id, poll id).
        val mine = read<PollEntityAndVote>(db.pollDao().getPollWithVoteByUser("user-a", 7L))!!
        assertEquals(7L, mine.pollEntity.pollid)
        assertEquals(2L, mine.pollVote.choice_id)
        // user-b has no vote on poll 7, so the query matches no row and read returns null; the
        // poll is not returned on its own without a vote.
        assertNull(read<PollEntityAndVote>(db.pollDao().getPollWithVoteByUser("user-b", 7L)))
        // Only one vote was stored for poll 7, so the result is read as a single PollVote.
        assertEquals("user-a", read<PollVote>(db.pollDao().getPollVotesByPollId(7L))!!.user_id)
    }

    @Test
    fun predictionsReadBackByMatchAndByUser() {
        fun score(match: String, user: String, home: Int) = ScorePredictionData().apply {
            // The key joins match and user, so "m1" and "u1" give "m1u1"; each pair gets its own
            // row, and u1 and u2 can both predict m1.
            match_id_user_id = "$match$user"; id = match; user_id = user
            // away is always 1, so home alone tells the three rows apart.
            prediction = Prediction().apply { this.home = home; away = 1 }
        }
        save {
            db.scorePredictionDao().insertAll(listOf(score("m1", "u1", 3), score("m2", "u1", 0), score("m1", "u2", 5)))
            db.lineupPredictionDao().insert(LineupPredictionData().apply {
                match_id_user_id = "m1u1"; id = "m1"; user_id = "u1"
                // The full name is needed because Prediction is already imported from the
                // score_prediction package.
                prediction = othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction()
                    .apply { lineup = listOf(4L, 9L); formation = "4-3-3" }
            })
        }
        // Of the two m1 rows, only u1's has home 3; u2's has 5.
        assertEquals(3, read<ScorePredictionData>(db.scorePredictionDao().loadByMatchAndUser("m1", "u1"))!!.prediction.home)
        // u1 has rows for m1 and m2; comparing as a set leaves out the order the query returns
        // them in.
        assertEquals(setOf("m1", "m2"), read<List<ScorePredictionData>>(db.scorePredictionDao().getScorePredictions("u1"))!!.map { it.id }.toSet())
        val lineup = read<LineupPredictionData>(db.lineupPredictionDao().getLineupPrediction("m1", "u1"))!!
        assertEquals(listOf(4L, 9L), lineup.prediction.lineup)
        assertEquals("4-3-3", lineup.prediction.formation)
    }

    @Test
    fun deleteThenInsertReplacesTheStoredRows() {
        // This first save is separate, so the "old" row is committed before the delete below runs.
        save { db.fixtureDao().insert(fixtures("t1", "old")) }
        save {
            db.fixtureDao().deleteByContestantId("t1")
            db.fixtureDao().insert(fixtures("t1", "new1", "new2"))
        }
        // Only the new ids remain: deleteByContestantId removed "old" before the insert.
        assertEquals(listOf("new1", "new2"), read<FixtureListFeed>(db.fixtureDao().getByContestantId("t1"))!!.matches.map { it.id })

        save { db.newsDao().insertCategoryFeeds(listOf(NewsCategoryFeed().apply { id = "old" })) }
        save {
            db.newsDao().deleteAllCategoryFeeds()
            db.newsDao().insertCategoryFeeds(listOf(NewsCategoryFeed().apply { id = "a" }, NewsCategoryFeed().apply { id = "b" }))
        }
        // sorted() keeps the check independent of row order; "old" must be gone after
        // deleteAllCategoryFeeds.
        assertEquals(listOf("a", "b"), read<List<NewsCategoryFeed>>(db.newsDao().categoryFeeds)!!.map { it.id }.sorted())
    }

    @Test
    fun aMaybeQueryOnAnEmptyTableCompletesEmpty() {
        // await blocks until the query ends; an id with no row has to complete with no value and
        // no error.
        db.matchDao().findById("none").f(Schedulers.io()).test().await().assertComplete().assertNoValues()
        db.newsDao().getNewsFeedById("none").f(Schedulers.io()).test().await().assertComplete().assertNoValues()
    }

    @Test
    fun theSignInAndTokenDatabasesOpenWithTheirTables() {
        // The database opens and the raw SQL run inside save, on the io scheduler, like the writes
        // above.
        save {
            assertTrue(SSODatabase.getInstance(context).openHelper.writableDatabase.isOpen)
            // Built here with its own file name instead of through a shared instance, so the test
            // closes it itself at the end of the block.
            val tokens = Room.databaseBuilder(context, EndeavorDatabase::class.java, "endeavor-db").build()
            val sqlite = tokens.openHelper.writableDatabase
            // INSERT OR REPLACE replaces any row whose key conflicts instead of failing, so the
            // insert works even if the file already has a row with id 0.
            sqlite.execSQL("INSERT OR REPLACE INTO EndeavorTokenInfo (id, authorisationToken, missingInformationStatus, tokenStatus) VALUES (0, 't', 'none', 'valid')")
            // moveToFirst is false when the cursor has no rows; use closes the cursor even when an
            // assertion throws.
            sqlite.query("SELECT authorisationToken FROM EndeavorTokenInfo").use { assertTrue(it.moveToFirst()); assertEquals("t", it.getString(0)) }
            tokens.close()
        }
    }
}
