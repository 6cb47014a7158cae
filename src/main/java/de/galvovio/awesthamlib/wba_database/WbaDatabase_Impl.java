package de.galvovio.awesthamlib.wba_database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import dao.CompetitionsDao_Impl;
import dao.FixtureListDao_Impl;
import dao.LeagueDao_Impl;
import dao.LiveStreamsDao_Impl;
import dao.MatchListDao_Impl;
import dao.MerchandiseDao_Impl;
import dao.NewsDao_Impl;
import dao.PlayersDao_Impl;
import dao.PollDao_Impl;
import dao.PredictionDao_Impl;
import dao.SeasonStatsDao_Impl;
import dao.StatsDao_Impl;
import dao.StreamingInfoDao_Impl;
import dao.VideoSectionDao;
import dao.VideoSectionDao_Impl;
import java.util.HashMap;
import java.util.List;
import storage.FeedDao;
import storage.FeedDao_Impl;
import storage.TimelineDao;
import storage.TimelineDao_Impl;

/**
 * Room database with one lazily created, cached DAO per field.
 */
public final class WbaDatabase_Impl extends WbaDatabase {
    public volatile FeedDao_Impl cachedFeedDao;
    public volatile NewsDao_Impl cachedNewsDao;
    public volatile PlayersDao_Impl cachedPlayersDao;
    public volatile MerchandiseDao_Impl cachedMerchandiseDao;
    public volatile PredictionDao_Impl cachedPredictionDao;
    public volatile TimelineDao_Impl cachedTimelineDao;
    public volatile CompetitionsDao_Impl cachedCompetitionsDao;
    public volatile FixtureListDao_Impl cachedFixtureListDao;
    public volatile MatchListDao_Impl cachedMatchListDao;
    public volatile PollDao_Impl cachedPollDao;
    public volatile StatsDao_Impl cachedStatsDao;
    public volatile LeagueDao_Impl cachedLeagueDao;
    public volatile SeasonStatsDao_Impl cachedSeasonStatsDao;
    public volatile VideoSectionDao_Impl cachedVideoSectionDao;
    public volatile StreamingInfoDao_Impl cachedStreamingInfoDao;
    public volatile LiveStreamsDao_Impl cachedLiveStreamsDao;

    // Accessors that let the open-helper callbacks reach the protected callback list and database.
    public static List callbacksForOpenGet(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForDropCheck(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForDropSize(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForDropGet(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForCreateCheck(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForCreateSize(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForCreateGet(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForOpenCheck(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the open-helper callbacks store the opened database in the protected field.
     */
    public static void setDatabase(WbaDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List callbacksForOpenSize(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // de.galvovio.awesthamlib.wba_database.WbaDatabase
    public final TimelineDao timelineDao() {
        // The volatile read lets callers skip the lock once the DAO exists. The other DAO getters
        // follow the same pattern.
        if (this.cachedTimelineDao != null) {
            return this.cachedTimelineDao;
        }
        synchronized (this) {
            // This is checked again under the lock because another thread may have created the DAO
            // while this one waited. It ensures only one instance per database.
            if (this.cachedTimelineDao == null) {
                this.cachedTimelineDao = new TimelineDao_Impl(this);
            }
            return this.cachedTimelineDao;
        }
    }

    @Override // de.galvovio.awesthamlib.wba_database.WbaDatabase
    public final FeedDao feedDao() {
        if (this.cachedFeedDao != null) {
            return this.cachedFeedDao;
        }
        synchronized (this) {
            if (this.cachedFeedDao == null) {
                this.cachedFeedDao = new FeedDao_Impl(this);
            }
            return this.cachedFeedDao;
        }
    }

    @Override // de.galvovio.awesthamlib.wba_database.WbaDatabase
    public final VideoSectionDao videoSectionDao() {
        if (this.cachedVideoSectionDao != null) {
            return this.cachedVideoSectionDao;
        }
        synchronized (this) {
            if (this.cachedVideoSectionDao == null) {
                this.cachedVideoSectionDao = new VideoSectionDao_Impl(this);
            }
            return this.cachedVideoSectionDao;
        }
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Clearing blocks on disk I/O, so calling it from the main thread throws.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any statement throws, setTransactionSuccessful
            // is never reached and endTransaction rolls every table back, so a partial clear never
            // persists.
            super.beginTransaction();
            // These table names match the list given to the invalidation tracker; a table added to
            // one list belongs in both.
            writableDatabase.execSQL("DELETE FROM `NewsCategoryFeed`");
            writableDatabase.execSQL("DELETE FROM `NewsCategoryFullListFeed`");
            writableDatabase.execSQL("DELETE FROM `NewsFeed`");
            writableDatabase.execSQL("DELETE FROM `FixtureListFeed`");
            writableDatabase.execSQL("DELETE FROM `CompetitionsFeed`");
            writableDatabase.execSQL("DELETE FROM `LeagueFeed`");
            writableDatabase.execSQL("DELETE FROM `MatchListFeed`");
            writableDatabase.execSQL("DELETE FROM `StatsFeed`");
            writableDatabase.execSQL("DELETE FROM `PlayersFeed`");
            writableDatabase.execSQL("DELETE FROM `EventCommentaryFeed`");
            writableDatabase.execSQL("DELETE FROM `EventTimelineFeed`");
            writableDatabase.execSQL("DELETE FROM `MerchandiseFeed`");
            writableDatabase.execSQL("DELETE FROM `PollEntity`");
            writableDatabase.execSQL("DELETE FROM `PollVote`");
            writableDatabase.execSQL("DELETE FROM `ContentTaxonomyFeed`");
            writableDatabase.execSQL("DELETE FROM `VideoSectionFeed`");
            writableDatabase.execSQL("DELETE FROM `EventTickerFeed`");
            writableDatabase.execSQL("DELETE FROM `ScorePredictionData`");
            writableDatabase.execSQL("DELETE FROM `LineupPredictionData`");
            writableDatabase.execSQL("DELETE FROM `ContentFeed`");
            writableDatabase.execSQL("DELETE FROM `FieldCcContentReference`");
            writableDatabase.execSQL("DELETE FROM `LiveStreamsFeed`");
            writableDatabase.execSQL("DELETE FROM `MetaconfigurationFeed`");
            writableDatabase.execSQL("DELETE FROM `SeasonStatsFeed`");
            writableDatabase.execSQL("DELETE FROM `StreamingInfo`");
            writableDatabase.execSQL("DELETE FROM `Match`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in the finally block, so it happens even after a failed DELETE. It copies
            // the write-ahead log into the main file and closes the cursor at once, since only the
            // side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                // SQLite refuses VACUUM inside a transaction, so it runs only when no caller still
                // holds an outer transaction open. When skipped, the rows are gone but the file is
                // not shrunk.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked. Only the named tables
        // raise change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "NewsCategoryFeed", "NewsCategoryFullListFeed", "NewsFeed", "FixtureListFeed", "CompetitionsFeed", "LeagueFeed", "MatchListFeed", "StatsFeed", "PlayersFeed", "EventCommentaryFeed", "EventTimelineFeed", "MerchandiseFeed", "PollEntity", "PollVote", "ContentTaxonomyFeed", "VideoSectionFeed", "EventTickerFeed", "ScorePredictionData", "LineupPredictionData", "ContentFeed", "FieldCcContentReference", "LiveStreamsFeed", "MetaconfigurationFeed", "SeasonStatsFeed", "StreamingInfo", "Match");
    }
}
