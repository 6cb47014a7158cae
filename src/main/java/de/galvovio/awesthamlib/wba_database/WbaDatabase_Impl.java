/*
 * Builds the SQLite store behind WbaDatabase for news, fixtures, matches, stats, polls,
 * predictions, streams, merchandise and profile data. createOpenHelper writes the schema and
 * routes open, create and destructive-drop events to the registered RoomDatabase callbacks through
 * the static accessors, while each DAO getter hands out one lazily built DAO bound to this
 * database. onOpen stores the connection and starts invalidation tracking before any user callback
 * runs. clearAllTables empties every table in one transaction and then compacts the file. The same
 * 28 table names appear, in the same order, in createAllTables, dropAllTables, clearAllTables and
 * createInvalidationTracker, so adding or removing a table means editing all four.
 */
package de.galvovio.awesthamlib.wba_database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.AppDatabaseImpl;
import app.database.EmptyDao;
import app.database.EventCommentaryFeedDao;
import app.database.EventCommentaryFeedDaoImpl;
import app.database.EventTimelineDaoImpl;
import app.database.EventTimelineFeedDao;
import app.database.FieldCcContentReferenceDao;
import app.database.LineupPredictionDao;
import app.database.LineupPredictionDaoImpl;
import app.database.LiveStreamDao;
import app.database.LiveStreamsFeedDaoImpl;
import app.database.MatchDao;
import app.database.MatchDaoImpl;
import app.database.MatchListDao;
import app.database.MatchListFeedDaoImpl;
import app.database.MerchandiseFeedDao;
import app.database.MerchandiseFeedDaoImpl;
import app.database.NewsDao;
import app.database.NewsDaoImpl;
import app.database.PlaceholderDao;
import app.database.PollDao;
import app.database.PollVoteDaoImpl;
import app.database.ScorePredictionDao;
import app.database.ScorePredictionDaoImpl;
import app.database.SeasonStatsDao;
import app.database.SeasonStatsDaoImpl;
import app.database.SpareDao;
import app.database.StreamingInfoDao;
import app.database.StreamingInfoDaoImpl;
import app.database.VideoSectionFeedDao;
import app.database.VideoSectionFeedDaoImpl;
import app.database.dao.AllowedContentFeedDao;
import app.database.dao.AllowedContentFeedDaoImpl;
import app.database.dao.EmptyDaoA;
import app.database.dao.EmptyDaoB;
import app.database.dao.EmptyDaoC;
import app.database.dao.EmptyDaoD;
import app.database.dao.FixtureListDao;
import app.database.dao.FensaTroProfileDao;
import app.database.dao.FensaTroProfileDaoImpl;
import app.database.dao.PlayersFeedDao;
import app.database.dao.PlayersFeedDaoImpl;
import app.database.dao.FixtureListDaoImpl;
import app.database.dao.MetaConfigurationDao;
import app.database.dao.MetaconfigurationFeedDaoImpl;
import app.database.dao.LeagueDao;
import app.database.dao.LeagueDaoImpl;
import app.database.dao.StatsFeedDao;
import app.database.dao.StatsFeedDaoImpl;

/**
 * Room database implementation, written as Room generates it, that lazily creates one instance of
 * each DAO on first request and then reuses it. Every DAO getter follows the same pattern, so a
 * change to one should be made to all of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WbaDatabase_Impl extends WbaDatabase {
    // Each cached DAO field starts null and is written once, inside a synchronized block, by its
    // getter; volatile makes the getter's unsynchronized first read see a fully built instance
    // rather than a half-constructed one. This one holds the StatsFeedDaoImpl returned by feedDao.
    public volatile StatsFeedDaoImpl cachedFeedDao;
    public volatile NewsDaoImpl cachedNewsDao;
    public volatile MerchandiseFeedDaoImpl cachedMerchandiseFeedDao;
    public volatile ScorePredictionDaoImpl cachedScorePredictionDao;
    // Holds a MetaconfigurationFeedDaoImpl, which timelineDao returns typed as
    // MetaConfigurationDao.
    public volatile MetaconfigurationFeedDaoImpl cachedTimelineDao;
    public volatile FixtureListDaoImpl cachedFixtureListDao;

    // Filled by leagueFeedDao, and read by it on every later call.
    public volatile LeagueDaoImpl cachedLeagueDao;
    public volatile AllowedContentFeedDaoImpl cachedAllowedContentFeedDao;
    // Holds the MatchListFeedDaoImpl that matchListDao returns.
    public volatile MatchListFeedDaoImpl cachedMatchListDao;
    // Holds a PollVoteDaoImpl, which pollDao returns typed as PollDao.
    public volatile PollVoteDaoImpl cachedPollDao;
    public volatile SeasonStatsDaoImpl cachedSeasonStatsDao;
    public volatile VideoSectionFeedDaoImpl cachedVideoSectionFeedDao;
    public volatile StreamingInfoDaoImpl cachedStreamingInfoDao;
    // Holds the LiveStreamsFeedDaoImpl that liveStreamDao returns as a LiveStreamDao.
    public volatile LiveStreamsFeedDaoImpl cachedLiveStreamDao;
    public volatile EventCommentaryFeedDaoImpl cachedEventCommentaryFeedDao;
    // Holds the EventTimelineDaoImpl that eventTimelineFeedDao returns.
    public volatile EventTimelineDaoImpl cachedEventTimelineFeedDao;
    public volatile LineupPredictionDaoImpl cachedLineupPredictionDao;
    // Holds an AppDatabaseImpl, which fieldCcContentReferenceDao returns typed as
    // FieldCcContentReferenceDao.
    public volatile AppDatabaseImpl cachedFieldCcContentReferenceDao;
    public volatile MatchDaoImpl cachedMatchDao;
    public volatile PlayersFeedDaoImpl cachedPlayersFeedDao;
    // Filled by fensaTroProfileDao; like the other fields, it is never reset to null by the code
    // here.
    public volatile FensaTroProfileDaoImpl cachedFensaTroProfileDao;

    // Accessors that let the open-helper callbacks reach the protected callback list and database.
    public static List callbacksForOpenGet(WbaDatabase_Impl impl) {
        // The open loop calls three accessors separately, for the null test, the size and each
        // element, and all three read this same mCallbacks field.
        return impl.mCallbacks;
    }

    // The drop loop uses this accessor for its null test before calling onDestructiveMigration on
    // each callback.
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
        // The create loop uses this accessor for its null test before calling onCreate on each
        // callback.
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

    public static void setDatabase(WbaDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Stores the connection that onOpen receives into the inherited mDatabase field; onOpen
        // calls this before initialising the invalidation tracker.
        impl.mDatabase = mDatabase;
    }

    public static List callbacksForOpenSize(WbaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Creates the tables of version 64 on a new file. A file of another version is dropped and
     * created again (fallbackToDestructiveMigration), since no migrations are given. The
     * AllowedContentFeed table serves the allowedContentFeedDao that this database inherits from
     * FensaTroDatabase. Columns of objects that the entity model neither embeds nor converts are not
     * stored.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Captured so the anonymous delegate can hand this database to the static callback
        // accessors and to setDatabase.
        final WbaDatabase_Impl impl = this;
        // The two equal hash strings passed after the delegate are RoomOpenHelper's identity hash
        // and legacy hash; both match the value createAllTables stores, so a file written by this
        // code passes either comparison.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(64) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Every statement uses IF NOT EXISTS, so running this on a file that already holds
                // some of these tables creates only the absent ones instead of failing.
                // NewsCategoryFeed and NewsCategoryFullListFeed are created with identical
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCategoryFeed` (`id` TEXT NOT NULL, `category` TEXT, `weight` INTEGER, `style` TEXT, `items` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCategoryFullListFeed` (`id` TEXT NOT NULL, `category` TEXT, `weight` INTEGER, `style` TEXT, `items` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsFeed` (`id` TEXT NOT NULL, `title` TEXT, `path_alias` TEXT, `fieldCategory_name` TEXT, `fieldContent` TEXT, PRIMARY KEY(`id`))");
                // Keyed by contestant_id alone, so the table holds at most one fixture list row
                // per contestant.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FixtureListFeed` (`contestant_id` TEXT NOT NULL, `current` TEXT, `currentExternalId` TEXT, `currentLegacyId` TEXT, `matches` TEXT, PRIMARY KEY(`contestant_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CompetitionsFeed` (`id` TEXT NOT NULL, `lastUpdated` TEXT, `competition` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LeagueFeed` (`id` TEXT NOT NULL, `lastUpdated` TEXT, `competition_id` TEXT, `competition_name` TEXT, `competition_externalId` TEXT, `tournamentCalendar_id` TEXT, `tournamentCalendar_name` TEXT, `tournamentCalendar_active` TEXT, `tournamentCalendar_includesStandings` TEXT, `tournamentCalendar_externalId` TEXT, `tournamentCalendar_tid` TEXT, `tournamentCalendar_startDate` TEXT, `tournamentCalendar_endDate` TEXT, `tournamentCalendar_weight` INTEGER, `tournamentCalendar_displayOrder` INTEGER, `stage` TEXT, PRIMARY KEY(`id`))");
                // Keyed by matchList_date, so there is one row per date and the id column is not
                // unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MatchListFeed` (`matchList_date` TEXT NOT NULL, `id` TEXT, `matches` TEXT, PRIMARY KEY(`matchList_date`))");
                // StatsFeed and Match at the later statement are created with the same column list
                // after the id key; a layout change made to one is not applied to the other.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StatsFeed` (`id` TEXT NOT NULL, `matchInfo_id` TEXT, `matchInfo_fensatro_id` TEXT, `matchInfo_externalId` TEXT, `matchInfo_legacyId` TEXT, `matchInfo_date` TEXT, `matchInfo_time` TEXT, `matchInfo_competition_id` TEXT, `matchInfo_competition_name` TEXT, `matchInfo_competition_externalId` TEXT, `matchInfo_contestant` TEXT, `matchInfo_tournamentCalendar_id` TEXT, `matchInfo_tournamentCalendar_name` TEXT, `matchInfo_tournamentCalendar_active` TEXT, `matchInfo_tournamentCalendar_includesStandings` TEXT, `matchInfo_tournamentCalendar_externalId` TEXT, `matchInfo_tournamentCalendar_tid` TEXT, `matchInfo_tournamentCalendar_startDate` TEXT, `matchInfo_tournamentCalendar_endDate` TEXT, `matchInfo_tournamentCalendar_weight` INTEGER, `matchInfo_tournamentCalendar_displayOrder` INTEGER, `matchInfo_venue_id` TEXT, `matchInfo_venue_longName` TEXT, `matchInfo_venue_shortName` TEXT, `matchInfo_matchReport` TEXT, `matchInfo_polls` TEXT, `matchInfo_firstcallToAction_icon` TEXT, `matchInfo_firstcallToAction_title` TEXT, `matchInfo_firstcallToAction_uri` TEXT, `matchInfo_secondCallToAction_icon` TEXT, `matchInfo_secondCallToAction_title` TEXT, `matchInfo_secondCallToAction_uri` TEXT, `liveData_matchStatus` TEXT, `liveData_matchDetails_matchStatus` TEXT, `liveData_matchDetails_periodId` INTEGER, `liveData_matchDetails_period` TEXT, `liveData_matchDetails_matchOfficial` TEXT, `liveData_goal` TEXT, `liveData_substitute` TEXT, `liveData_lineUp` TEXT, `liveData_card` TEXT, `liveData_homeScore` INTEGER, `liveData_awayScore` INTEGER, `liveData_scoreEntries_ft_homeScore` INTEGER, `liveData_scoreEntries_ft_awayScore` INTEGER, `liveData_scoreEntries_pen_homeScore` INTEGER, `liveData_scoreEntries_pen_awayScore` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlayersFeed` (`id` TEXT NOT NULL, `person` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EventCommentaryFeed` (`id` TEXT NOT NULL, `events` TEXT, `event_match_matchStatus` TEXT, `event_match_isLive` INTEGER, PRIMARY KEY(`id`))");
                // pos has no NOT NULL, so a row inserted with a null pos gets one assigned by
                // SQLite; with AUTOINCREMENT the new value is larger than any pos ever used, e.g.
                // after rows 1 to 3 are deleted the next row gets 4, not 1.
                // fieldCcContentReference_nid is NOT NULL, so each row needs a value for it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EventTimelineFeed` (`pos` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `type` TEXT, `name` TEXT, `changed` INTEGER, `created` INTEGER, `cc_article_collection` TEXT, `appFeature` TEXT, `fieldCcLink_uri` TEXT, `fieldCcLink_title` TEXT, `fieldCcContentReference_nid` INTEGER NOT NULL, `fieldCcContentReference_type` TEXT, `fieldCcContentReference_title` TEXT, `fieldCcContentReference_changed` INTEGER, `fieldCcContentReference_created` INTEGER, `fieldCcContentReference_promote` INTEGER, `fieldCcContentReference_path_alias` TEXT, `fieldCcContentReference_fieldCategory_name` TEXT, `fieldCcContentReference_fieldDisplayTitle` TEXT, `fieldCcContentReference_fieldSummary` TEXT, `fieldCcContentReference_fieldNewsDate` INTEGER, `fieldCcContentReference_fieldPromoteOnApp` INTEGER, `fieldCcContentReference_fieldShowRelatedNews` INTEGER, `fieldCcContentReference_fieldCcTargetingResult` TEXT, `fieldCcContentReference_fieldCcStatus` TEXT, `fieldCcContentReference_fieldCcPollsExpireTime` INTEGER, `fieldCcContentReference_fieldCcPollsChoices` TEXT, `fieldCcContentReference_pollResults` TEXT, `fieldCcContentReference_fixture_id_List` TEXT, `fieldCcContentReference_fieldCcQuestions` TEXT, `fieldCcContentReference_fieldCcSubmissionCta` TEXT, `fieldCcContentReference_fieldCcSubmissionTitle` TEXT, `fieldCcContentReference_fieldCcSubmissionSubtext` TEXT, `fieldCcContentReference_fieldCcSubmissionForm_targetId` TEXT, `fieldCcContentReference_submissionForm_optIn_title` TEXT, `fieldCcHeading` TEXT, `fieldCcPublishDate` INTEGER, `fieldCcQuoteStatement` TEXT, `fieldCcQuoteStatementAuthor` TEXT, `wscType` TEXT, `wscSrcType` TEXT, `wscOrdType` TEXT, `wscId` TEXT, `wscLabelPrior` TEXT, `wscLabel` TEXT, `uuid` TEXT, `userId` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MerchandiseFeed` (`id` TEXT NOT NULL, `promotion` TEXT, `merchandise` TEXT, `changed` INTEGER, `created` INTEGER, `fieldCcFeedItems` TEXT, `fieldCcMachineName` TEXT, `langcode` TEXT, `name` TEXT, `status` INTEGER, `type` TEXT, `userId` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))");
                // Keyed by pollid, so one PollEntity row per poll; every other column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PollEntity` (`pollid` INTEGER NOT NULL, `pollResults` TEXT, `cid` TEXT, `lastDataFetch` INTEGER, `error` TEXT, `uid` TEXT, `pollData_pollCCResults` TEXT, `pollData_pollResults` TEXT, `pollData_fieldCcPollsExpireTime` INTEGER, `pollData_nid` INTEGER, `pollData_fieldCcStatus` TEXT, `pollData_title` TEXT, `pollData_type` TEXT, `pollData_uuid` TEXT, `pollData_fieldCcPollsChoices` TEXT, `pollData_fieldAppearInNewsFeeds` INTEGER, `pollData_vid` INTEGER, `pollData_langcode` TEXT, `pollData_promote` INTEGER, `pollData_created` INTEGER, `pollData_defaultLangcode` INTEGER, `pollData_fieldDisplayTitle` TEXT, `pollData_sticky` INTEGER, `pollData_changed` INTEGER, `pollData_status` INTEGER, `pollData_fixture_id_List` TEXT, `pollData_fieldNewsDate` INTEGER, `pollData_path_alias` TEXT, PRIMARY KEY(`pollid`))");
                // auto_generate_id is assigned like pos in EventTimelineFeed, and there is no
                // unique constraint on pollid, choice_id or user_id, so the table itself accepts
                // several votes with the same values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PollVote` (`auto_generate_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pollid` INTEGER, `choice_id` INTEGER, `user_id` TEXT)");
                // ContentTaxonomyFeed, EventTickerFeed and ContentFeed each hold only an id
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentTaxonomyFeed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSectionFeed` (`id` TEXT NOT NULL, `sections` TEXT, `feedMetaData_id` TEXT, `feedMetaData_name` TEXT, `feedMetaData_title` TEXT, `feedMetaData_target` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EventTickerFeed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The key is a single text column, match_id_user_id, so uniqueness per match and
                // user depends on how that one value is built before insertion; user_id and id are
                // separate, unconstrained columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ScorePredictionData` (`match_id_user_id` TEXT NOT NULL, `user_id` TEXT, `id` TEXT, `cid` TEXT, `uid` TEXT, `prediction_home` INTEGER, `prediction_away` INTEGER, `prediction_winner` TEXT, `outcome_home` INTEGER, `outcome_away` INTEGER, `outcome_winner` TEXT, PRIMARY KEY(`match_id_user_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LineupPredictionData` (`match_id_user_id` TEXT NOT NULL, `user_id` TEXT, `id` TEXT, `cid` TEXT, `uid` TEXT, `prediction_lineup` TEXT, `prediction_formation` TEXT, `outcome_lineup` TEXT, `outcome_formation` TEXT, PRIMARY KEY(`match_id_user_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentFeed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `FieldCcContentReference` (`nid` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `changed` INTEGER, `created` INTEGER, `promote` INTEGER, `path_alias` TEXT, `fieldCategory_name` TEXT, `fieldDisplayTitle` TEXT, `fieldSummary` TEXT, `fieldNewsDate` INTEGER, `fieldPromoteOnApp` INTEGER, `fieldShowRelatedNews` INTEGER, `fieldCcTargetingResult` TEXT, `fieldCcStatus` TEXT, `fieldCcPollsExpireTime` INTEGER, `fieldCcPollsChoices` TEXT, `pollResults` TEXT, `fixture_id_List` TEXT, `fieldCcQuestions` TEXT, `fieldCcSubmissionCta` TEXT, `fieldCcSubmissionTitle` TEXT, `fieldCcSubmissionSubtext` TEXT, `fieldCcSubmissionForm_targetId` TEXT, PRIMARY KEY(`nid`))");
                // mediaId is NOT NULL and the key, so one row per media id; isLive and
                // metadata_requiresDrm are stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LiveStreamsFeed` (`isLive` INTEGER, `mediaId` INTEGER NOT NULL, `metadata_entryId` TEXT, `metadata_broadcastName` TEXT, `metadata_broadcastMeta` INTEGER, `metadata_broadcastType` TEXT, `metadata_entitlements` TEXT, `metadata_name` TEXT, `metadata_description` TEXT, `metadata_thumbnailUrl` TEXT, `metadata_requiresDrm` INTEGER, PRIMARY KEY(`mediaId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MetaconfigurationFeed` (`id` TEXT NOT NULL, `seasonStart` TEXT, `seasonAdvanceDays` TEXT, `primaryTeam` INTEGER, `ourTeams` TEXT, `tournamentCalendars` TEXT, `sponsors` TEXT, `crest_version` TEXT, `appConfiguration` TEXT, `default_identity_provider` TEXT, `identity_providers` TEXT, `default_language` TEXT, `supported_language` TEXT, `brivolix_roleBasedEntitlements` TEXT, `userUiSettings_disallowOwnDobChange` INTEGER, `userUiSettings_disallowOwnNameChange` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SeasonStatsFeed` (`id` TEXT NOT NULL, `category` TEXT, `weight` INTEGER, `style` TEXT, `news` TEXT, `date` TEXT, `opponentIcon` TEXT, `backgroundLeague` TEXT, `backgroundTeam` TEXT, `kickoff` TEXT, `opponent` TEXT, `lineupHome` TEXT, `lineupAway` TEXT, `stats` TEXT, PRIMARY KEY(`id`))");
                // Keyed by path, so storing info for a path already present can only replace or
                // conflict with the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StreamingInfo` (`path` TEXT NOT NULL, `streamUrl` TEXT, `isLive` INTEGER, PRIMARY KEY(`path`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Match` (`id` TEXT NOT NULL, `matchInfo_id` TEXT, `matchInfo_fensatro_id` TEXT, `matchInfo_externalId` TEXT, `matchInfo_legacyId` TEXT, `matchInfo_date` TEXT, `matchInfo_time` TEXT, `matchInfo_competition_id` TEXT, `matchInfo_competition_name` TEXT, `matchInfo_competition_externalId` TEXT, `matchInfo_contestant` TEXT, `matchInfo_tournamentCalendar_id` TEXT, `matchInfo_tournamentCalendar_name` TEXT, `matchInfo_tournamentCalendar_active` TEXT, `matchInfo_tournamentCalendar_includesStandings` TEXT, `matchInfo_tournamentCalendar_externalId` TEXT, `matchInfo_tournamentCalendar_tid` TEXT, `matchInfo_tournamentCalendar_startDate` TEXT, `matchInfo_tournamentCalendar_endDate` TEXT, `matchInfo_tournamentCalendar_weight` INTEGER, `matchInfo_tournamentCalendar_displayOrder` INTEGER, `matchInfo_venue_id` TEXT, `matchInfo_venue_longName` TEXT, `matchInfo_venue_shortName` TEXT, `matchInfo_matchReport` TEXT, `matchInfo_polls` TEXT, `matchInfo_firstcallToAction_icon` TEXT, `matchInfo_firstcallToAction_title` TEXT, `matchInfo_firstcallToAction_uri` TEXT, `matchInfo_secondCallToAction_icon` TEXT, `matchInfo_secondCallToAction_title` TEXT, `matchInfo_secondCallToAction_uri` TEXT, `liveData_matchStatus` TEXT, `liveData_matchDetails_matchStatus` TEXT, `liveData_matchDetails_periodId` INTEGER, `liveData_matchDetails_period` TEXT, `liveData_matchDetails_matchOfficial` TEXT, `liveData_goal` TEXT, `liveData_substitute` TEXT, `liveData_lineUp` TEXT, `liveData_card` TEXT, `liveData_homeScore` INTEGER, `liveData_awayScore` INTEGER, `liveData_scoreEntries_ft_homeScore` INTEGER, `liveData_scoreEntries_ft_awayScore` INTEGER, `liveData_scoreEntries_pen_homeScore` INTEGER, `liveData_scoreEntries_pen_awayScore` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllowedContentFeed` (`id` TEXT NOT NULL, `sport` TEXT, PRIMARY KEY(`id`))");
                // Keyed by an INTEGER uid rather than a text id, unlike most feed tables here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClubCastProfileFeed` (`uid` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `roles` TEXT, PRIMARY KEY(`uid`))");
                // room_master_table is not in the drop, delete or tracker lists, so the stored
                // hash survives clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed and the insert is OR REPLACE, so the table keeps a single
                // row and rerunning this overwrites the hash rather than adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf4665c2c72dd980a12a2213a1520bbb')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Drops the same tables in the same order as they are created; IF EXISTS lets this
                // run on a file that lacks some of them.
                db.execSQL("DROP TABLE IF EXISTS `NewsCategoryFeed`");
                db.execSQL("DROP TABLE IF EXISTS `NewsCategoryFullListFeed`");
                db.execSQL("DROP TABLE IF EXISTS `NewsFeed`");
                db.execSQL("DROP TABLE IF EXISTS `FixtureListFeed`");
                db.execSQL("DROP TABLE IF EXISTS `CompetitionsFeed`");
                db.execSQL("DROP TABLE IF EXISTS `LeagueFeed`");
                db.execSQL("DROP TABLE IF EXISTS `MatchListFeed`");
                db.execSQL("DROP TABLE IF EXISTS `StatsFeed`");
                db.execSQL("DROP TABLE IF EXISTS `PlayersFeed`");
                db.execSQL("DROP TABLE IF EXISTS `EventCommentaryFeed`");
                db.execSQL("DROP TABLE IF EXISTS `EventTimelineFeed`");
                db.execSQL("DROP TABLE IF EXISTS `MerchandiseFeed`");
                db.execSQL("DROP TABLE IF EXISTS `PollEntity`");
                db.execSQL("DROP TABLE IF EXISTS `PollVote`");
                db.execSQL("DROP TABLE IF EXISTS `ContentTaxonomyFeed`");
                db.execSQL("DROP TABLE IF EXISTS `VideoSectionFeed`");
                db.execSQL("DROP TABLE IF EXISTS `EventTickerFeed`");
                db.execSQL("DROP TABLE IF EXISTS `ScorePredictionData`");
                db.execSQL("DROP TABLE IF EXISTS `LineupPredictionData`");
                db.execSQL("DROP TABLE IF EXISTS `ContentFeed`");
                db.execSQL("DROP TABLE IF EXISTS `FieldCcContentReference`");
                db.execSQL("DROP TABLE IF EXISTS `LiveStreamsFeed`");
                db.execSQL("DROP TABLE IF EXISTS `MetaconfigurationFeed`");
                db.execSQL("DROP TABLE IF EXISTS `SeasonStatsFeed`");
                db.execSQL("DROP TABLE IF EXISTS `StreamingInfo`");
                db.execSQL("DROP TABLE IF EXISTS `Match`");
                db.execSQL("DROP TABLE IF EXISTS `AllowedContentFeed`");
                db.execSQL("DROP TABLE IF EXISTS `ClubCastProfileFeed`");
                // Callbacks hear of the destructive migration only after every table is gone; the
                // list is skipped when the accessor returns null.
                if (callbacksForDropCheck(impl) != null) {
                    // The size is read once before the loop, so a callback added while the loop
                    // runs is not visited in this pass.
                    for (int i = 0, size = callbacksForDropSize(impl).size(); i < size; i++) {
                        ((RoomDatabase.Callback) callbacksForDropGet(impl).get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this after createAllTables on a new file, so each
                // callback's onCreate sees the full schema.
                if (callbacksForCreateCheck(impl) != null) {
                    for (int i = 0, size = callbacksForCreateSize(impl).size(); i < size; i++) {
                        ((RoomDatabase.Callback) callbacksForCreateGet(impl).get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the connection first, so that both the invalidation tracker set up on the
                // next line and the user callbacks that follow run against a database whose
                // mDatabase is already set.
                setDatabase(impl, db);
                // Sets up change tracking on this connection before any callback can write, so
                // writes made in onOpen callbacks are also observed.
                impl.internalInitInvalidationTracker(db);
                if (callbacksForOpenCheck(impl) != null) {
                    for (int i = 0, size = callbacksForOpenSize(impl).size(); i < size; i++) {
                        ((RoomDatabase.Callback) callbacksForOpenGet(impl).get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes any triggers Room made to keep FTS tables in sync before migration steps
                // run; the schema here declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // No work is needed after migration, since no table here depends on triggers or
            // derived data to rebuild.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            // The identity hash in room_master_table, checked on every open, stands for the schema
            // that createAllTables writes.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Returns valid without reading any table, so a difference between the stored
                // columns and the entity model is not reported here.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cf4665c2c72dd980a12a2213a1520bbb", "cf4665c2c72dd980a12a2213a1520bbb");
        // Builds the helper configuration from the context, the database name and the
        // RoomOpenHelper callback; a null name gives an in-memory database under
        // SupportSQLiteOpenHelper's rules.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        // The factory carried in the DatabaseConfiguration decides which SupportSQLiteOpenHelper
        // implementation is returned.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override // othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
    public final MetaConfigurationDao timelineDao() {
        // Fast path without locking: after the first call this returns the cached instance
        // directly. If two threads both see null, the first to take the lock builds the DAO and
        // the second finds it set at the inner check, so both get the same object.
        if (this.cachedTimelineDao != null) {
            return this.cachedTimelineDao;
        }
        // Every getter locks on this database object, so the first creation of one DAO briefly
        // holds up the first creation of any other.
        synchronized (this) {
            // Checked again under the lock because another thread may have filled the field
            // between the unsynchronized read and acquiring the lock.
            if (this.cachedTimelineDao == null) {
                // The DAO is given this database, through which it reaches the connection and the
                // invalidation tracker.
                this.cachedTimelineDao = new MetaconfigurationFeedDaoImpl(this);
            }
            return this.cachedTimelineDao;
        }
    }

    @Override // othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
    public final StatsFeedDao feedDao() {
        // Same double-checked creation as timelineDao; the returned StatsFeedDao stays the same
        // instance for the life of this database object.
        if (this.cachedFeedDao != null) {
            return this.cachedFeedDao;
        }
        synchronized (this) {
            if (this.cachedFeedDao == null) {
                this.cachedFeedDao = new StatsFeedDaoImpl(this);
            }
            return this.cachedFeedDao;
        }
    }

    @Override // othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
    public final LeagueDao leagueFeedDao() {
        // Builds a LeagueDaoImpl once and reuses it on later calls.
        if (this.cachedLeagueDao != null) {
            return this.cachedLeagueDao;
        }
        synchronized (this) {
            if (this.cachedLeagueDao == null) {
                this.cachedLeagueDao = new LeagueDaoImpl(this);
            }
            return this.cachedLeagueDao;
        }
    }

    @Override // othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
    public final FixtureListDao fixtureDao() {
        // Builds a FixtureListDaoImpl once and reuses it on later calls.
        if (this.cachedFixtureListDao != null) {
            return this.cachedFixtureListDao;
        }
        synchronized (this) {
            if (this.cachedFixtureListDao == null) {
                this.cachedFixtureListDao = new FixtureListDaoImpl(this);
            }
            return this.cachedFixtureListDao;
        }
    }

    @Override // othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
    public final AllowedContentFeedDao allowedContentFeedDao() {
        // Serves the DAO for the AllowedContentFeed table with its id and sport columns.
        if (this.cachedAllowedContentFeedDao != null) {
            return this.cachedAllowedContentFeedDao;
        }
        synchronized (this) {
            if (this.cachedAllowedContentFeedDao == null) {
                this.cachedAllowedContentFeedDao = new AllowedContentFeedDaoImpl(this);
            }
            return this.cachedAllowedContentFeedDao;
        }
    }

    @Override // othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
    public final PlayersFeedDao playersFeedDao() {
        // Builds a PlayersFeedDaoImpl once and reuses it on later calls.
        if (this.cachedPlayersFeedDao != null) {
            return this.cachedPlayersFeedDao;
        }
        synchronized (this) {
            if (this.cachedPlayersFeedDao == null) {
                this.cachedPlayersFeedDao = new PlayersFeedDaoImpl(this);
            }
            return this.cachedPlayersFeedDao;
        }
    }

    @Override // othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
    public final FensaTroProfileDao fensaTroProfileDao() {
        // Builds a FensaTroProfileDaoImpl once and reuses it on later calls.
        if (this.cachedFensaTroProfileDao != null) {
            return this.cachedFensaTroProfileDao;
        }
        synchronized (this) {
            if (this.cachedFensaTroProfileDao == null) {
                this.cachedFensaTroProfileDao = new FensaTroProfileDaoImpl(this);
            }
            return this.cachedFensaTroProfileDao;
        }
    }

    @Override // de.galvovio.awesthamlib.wba_database.WbaDatabase
    public final VideoSectionFeedDao videoSectionFeedDao() {
        // One of the DAOs declared by WbaDatabase itself; created on first use like the rest.
        if (this.cachedVideoSectionFeedDao != null) {
            return this.cachedVideoSectionFeedDao;
        }
        synchronized (this) {
            if (this.cachedVideoSectionFeedDao == null) {
                this.cachedVideoSectionFeedDao = new VideoSectionFeedDaoImpl(this);
            }
            return this.cachedVideoSectionFeedDao;
        }
    }

    @Override
    public EventCommentaryFeedDao eventCommentaryFeedDao() {
        // Written with an explicit else branch, but it takes the same double-checked path as the
        // getters above.
        if (cachedEventCommentaryFeedDao != null) {
            return cachedEventCommentaryFeedDao;
        } else {
            synchronized(this) {
                if(cachedEventCommentaryFeedDao == null) {
                    cachedEventCommentaryFeedDao = new EventCommentaryFeedDaoImpl(this);
                }
                return cachedEventCommentaryFeedDao;
            }
        }
    }

    @Override
    public EventTimelineFeedDao eventTimelineFeedDao() {
        // Returns an EventTimelineDaoImpl typed as EventTimelineFeedDao.
        if (cachedEventTimelineFeedDao != null) {
            return cachedEventTimelineFeedDao;
        } else {
            synchronized(this) {
                if(cachedEventTimelineFeedDao == null) {
                    cachedEventTimelineFeedDao = new EventTimelineDaoImpl(this);
                }
                return cachedEventTimelineFeedDao;
            }
        }
    }

    @Override
    public LineupPredictionDao lineupPredictionDao() {
        // Builds a LineupPredictionDaoImpl once and reuses it on later calls.
        if (cachedLineupPredictionDao != null) {
            return cachedLineupPredictionDao;
        } else {
            synchronized(this) {
                if(cachedLineupPredictionDao == null) {
                    cachedLineupPredictionDao = new LineupPredictionDaoImpl(this);
                }
                return cachedLineupPredictionDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty fixed-size list, so Room has no auto migrations to run; adding to this
        // list throws UnsupportedOperationException.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set on each call, so no AutoMigrationSpec instances have to be supplied when
        // the database is built.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each listed DAO class maps to an empty list, meaning none of them needs a provided type
        // converter instance from the database builder; the map is built fresh on each call.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Entries are put into a HashMap, so their order here has no effect on lookups.
        _typeConvertersMap.put(EmptyDaoD.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MetaConfigurationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StatsFeedDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LeagueDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmptyDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmptyDaoA.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SpareDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MatchListDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmptyDaoB.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EventCommentaryFeedDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NewsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EventTimelineFeedDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MerchandiseFeedDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PollDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmptyDaoC.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScorePredictionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PlaceholderDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FieldCcContentReferenceDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LineupPredictionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SeasonStatsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StreamingInfoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MatchDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LiveStreamDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VideoSectionFeedDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FixtureListDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AllowedContentFeedDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    // Same lazy, single-instance pattern as eventCommentaryFeedDao, for the live stream DAO.
    @Override
    public LiveStreamDao liveStreamDao() {
        // Returns a LiveStreamsFeedDaoImpl typed as LiveStreamDao, built once under the shared
        // lock.
        if (cachedLiveStreamDao != null) {
            return cachedLiveStreamDao;
        } else {
            synchronized(this) {
                if(cachedLiveStreamDao == null) {
                    cachedLiveStreamDao = new LiveStreamsFeedDaoImpl(this);
                }
                return cachedLiveStreamDao;
            }
        }
    }

    @Override
    public MatchListDao matchListDao() {
        // Builds a MatchListFeedDaoImpl once and reuses it on later calls.
        if (cachedMatchListDao != null) {
            return cachedMatchListDao;
        } else {
            synchronized(this) {
                if(cachedMatchListDao == null) {
                    cachedMatchListDao = new MatchListFeedDaoImpl(this);
                }
                return cachedMatchListDao;
            }
        }
    }

    @Override
    public MerchandiseFeedDao merchandiseFeedDao() {
        // Builds a MerchandiseFeedDaoImpl once and reuses it on later calls.
        if (cachedMerchandiseFeedDao != null) {
            return cachedMerchandiseFeedDao;
        } else {
            synchronized(this) {
                if(cachedMerchandiseFeedDao == null) {
                    cachedMerchandiseFeedDao = new MerchandiseFeedDaoImpl(this);
                }
                return cachedMerchandiseFeedDao;
            }
        }
    }

    @Override
    public NewsDao newsDao() {
        // Builds a NewsDaoImpl once and reuses it on later calls.
        if (cachedNewsDao != null) {
            return cachedNewsDao;
        } else {
            synchronized(this) {
                if(cachedNewsDao == null) {
                    cachedNewsDao = new NewsDaoImpl(this);
                }
                return cachedNewsDao;
            }
        }
    }

    @Override
    public PollDao pollDao() {
        // Returns a PollVoteDaoImpl typed as PollDao.
        if (cachedPollDao != null) {
            return cachedPollDao;
        } else {
            synchronized(this) {
                if(cachedPollDao == null) {
                    cachedPollDao = new PollVoteDaoImpl(this);
                }
                return cachedPollDao;
            }
        }
    }

    @Override
    public FieldCcContentReferenceDao fieldCcContentReferenceDao() {
        // Returns an AppDatabaseImpl, constructed with this database, as the
        // FieldCcContentReferenceDao.
        if (cachedFieldCcContentReferenceDao != null) {
            return cachedFieldCcContentReferenceDao;
        } else {
            synchronized(this) {
                if(cachedFieldCcContentReferenceDao == null) {
                    cachedFieldCcContentReferenceDao = new AppDatabaseImpl(this);
                }
                return cachedFieldCcContentReferenceDao;
            }
        }
    }

    @Override
    public ScorePredictionDao scorePredictionDao() {
        // Builds a ScorePredictionDaoImpl once and reuses it on later calls.
        if (cachedScorePredictionDao != null) {
            return cachedScorePredictionDao;
        } else {
            synchronized(this) {
                if(cachedScorePredictionDao == null) {
                    cachedScorePredictionDao = new ScorePredictionDaoImpl(this);
                }
                return cachedScorePredictionDao;
            }
        }
    }

    @Override
    public SeasonStatsDao seasonStatsDao() {
        // Builds a SeasonStatsDaoImpl once and reuses it on later calls.
        if (cachedSeasonStatsDao != null) {
            return cachedSeasonStatsDao;
        } else {
            synchronized(this) {
                if(cachedSeasonStatsDao == null) {
                    cachedSeasonStatsDao = new SeasonStatsDaoImpl(this);
                }
                return cachedSeasonStatsDao;
            }
        }
    }

    @Override
    public StreamingInfoDao streamingInfoDao() {
        // Builds a StreamingInfoDaoImpl once and reuses it on later calls.
        if (cachedStreamingInfoDao != null) {
            return cachedStreamingInfoDao;
        } else {
            synchronized(this) {
                if(cachedStreamingInfoDao == null) {
                    cachedStreamingInfoDao = new StreamingInfoDaoImpl(this);
                }
                return cachedStreamingInfoDao;
            }
        }
    }

    @Override
    public MatchDao matchDao() {
        // The last DAO getter; it follows the same lazy, single-instance pattern as the others.
        if (cachedMatchDao != null) {
            return cachedMatchDao;
        } else {
            synchronized(this) {
                if(cachedMatchDao == null) {
                    cachedMatchDao = new MatchDaoImpl(this);
                }
                return cachedMatchDao;
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's check throws when called on the main thread unless main-thread queries were
        // allowed, since the deletes and VACUUM can take a while.
        super.assertNotMainThread();
        // Takes the writable connection before the transaction so the finally block can still
        // checkpoint and vacuum through it if a delete fails.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction: if any of them throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every delete back, leaving all tables as they
            // were.
            super.beginTransaction();
            // Removes rows only; the tables, and room_master_table with its hash, stay in place.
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
            writableDatabase.execSQL("DELETE FROM `AllowedContentFeed`");
            writableDatabase.execSQL("DELETE FROM `ClubCastProfileFeed`");
            // Reached only when all 28 deletes succeeded; this is what makes endTransaction commit
            // rather than roll back.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws; the exception then propagates after the checkpoint
            // and VACUUM steps below.
            super.endTransaction();
            // Forces a full WAL checkpoint so deleted pages are written back into the main file
            // before compaction; the returned cursor is closed straight away because only the side
            // effect is needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction; when the caller already holds an outer
            // transaction, endTransaction only closes the nested one, inTransaction stays true and
            // the vacuum is skipped.
            if (!writableDatabase.inTransaction()) {
                // Rebuilds the file to release the space freed by the deletes.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the names listed must match the
        // created tables exactly, because observers subscribe by these names and writes to a table
        // left out here would raise no change notification.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "NewsCategoryFeed", "NewsCategoryFullListFeed", "NewsFeed", "FixtureListFeed", "CompetitionsFeed", "LeagueFeed", "MatchListFeed", "StatsFeed", "PlayersFeed", "EventCommentaryFeed", "EventTimelineFeed", "MerchandiseFeed", "PollEntity", "PollVote", "ContentTaxonomyFeed", "VideoSectionFeed", "EventTickerFeed", "ScorePredictionData", "LineupPredictionData", "ContentFeed", "FieldCcContentReference", "LiveStreamsFeed", "MetaconfigurationFeed", "SeasonStatsFeed", "StreamingInfo", "Match", "AllowedContentFeed", "ClubCastProfileFeed");
    }
}
