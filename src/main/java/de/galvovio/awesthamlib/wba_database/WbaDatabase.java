/*
 * Defines the app's Room database: the annotation names the cached feed tables and schema version,
 * getInstance builds one process-wide instance on the first call, and the abstract DAO accessors
 * are how callers read and write those tables. Callers obtain the database through getInstance and
 * then take DAOs from that instance, so they all work on the same database file.
 */
package de.galvovio.awesthamlib.wba_database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Ignore;
import androidx.room.Room;

import app.database.MatchListDao;
import app.database.EventCommentaryFeedDao;
import app.database.FieldCcContentReferenceDao;
import app.database.VideoSectionFeedDao;
import app.database.MerchandiseFeedDao;
import app.database.EventTimelineFeedDao;
import app.database.ScorePredictionDao;
import app.database.NewsDao;
import app.database.SeasonStatsDao;
import app.database.LineupPredictionDao;
import app.database.MatchDao;
import app.database.LiveStreamDao;
import app.database.PollDao;
import app.database.StreamingInfoDao;

import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase;
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed.ContentTaxonomyFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_ticker.EventTickerFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.tournaments.CompetitionsFeed;

/**
 * Room checks each DAO query against these entity tables at compile time, so any entity a DAO
 * queries must be listed here. Any change to the list or to an entity's fields needs the version
 * raised above 64, or Room rejects the stored schema on open. With exportSchema false, no schema
 * JSON is written to track those changes.
 */
@Database(
        entities = {
                NewsCategoryFeed.class,
                NewsCategoryFullListFeed.class,
                NewsFeed.class,
                FixtureListFeed.class,
                CompetitionsFeed.class,
                LeagueFeed.class,
                MatchListFeed.class,
                StatsFeed.class,
                PlayersFeed.class,
                EventCommentaryFeed.class,
                EventTimelineFeed.class,
                MerchandiseFeed.class,
                PollEntity.class,
                PollVote.class,
                ContentTaxonomyFeed.class,
                VideoSectionFeed.class,
                EventTickerFeed.class,
                ScorePredictionData.class,
                LineupPredictionData.class,
                ContentFeed.class,
                FieldCcContentReference.class,
                LiveStreamsFeed.class,
                MetaconfigurationFeed.class,
                SeasonStatsFeed.class,
                StreamingInfo.class,
                Match.class,
                ClubCastProfileFeed.class
        }, version = 64, exportSchema = false)
public abstract class WbaDatabase extends FensaTroDatabase {
    // Volatile, so a thread that sees a non-null value also sees the fully built database; without
    // it, the unlocked check in getInstance could hand out a partly constructed object.
    public static volatile WbaDatabase instance;

    @Ignore
    public static WbaDatabase getInstance(Context context) {
        // Fast path: after the first build, calls return without taking the lock.
        if (instance == null) {
            synchronized (WbaDatabase.class) {
                // Checked again inside the lock because another thread may have built the instance
                // between the first check and acquiring the lock; skipping this check would build
                // a second database.
                if (instance == null) {
                    // The application context keeps the static singleton from holding an activity,
                    // and the context given to later calls is ignored. With destructive fallback,
                    // a version bump with no migration drops and recreates the tables, losing
                    // cached data instead of failing to open. build() does not open the file; that
                    // happens on first access.
                    instance = Room.databaseBuilder(context.getApplicationContext(), WbaDatabase.class, "wau-db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    // Room generates the implementations of these abstract accessors; each returns a DAO bound to
    // this database instance.
    public abstract StreamingInfoDao streamingInfoDao();

    public abstract EventCommentaryFeedDao eventCommentaryFeedDao();

    public abstract EventTimelineFeedDao eventTimelineFeedDao();

    public abstract LineupPredictionDao lineupPredictionDao();

    public abstract LiveStreamDao liveStreamDao();

    public abstract MatchListDao matchListDao();

    public abstract MerchandiseFeedDao merchandiseFeedDao();

    public abstract NewsDao newsDao();

    public abstract PollDao pollDao();

    public abstract FieldCcContentReferenceDao fieldCcContentReferenceDao();

    public abstract ScorePredictionDao scorePredictionDao();

    public abstract SeasonStatsDao seasonStatsDao();

    public abstract MatchDao matchDao();

    // A new DAO is exposed by adding another abstract method here, and its tables must also appear
    // in the entities list.
    public abstract VideoSectionFeedDao videoSectionFeedDao();
}
