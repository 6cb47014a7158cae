package de.galvovio.awesthamlib.wba_database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.MatchListDao;
import app.database.PlaceholderDao;
import app.database.EventCommentaryFeedDao;
import app.database.PollVoteDaoImpl;
import app.database.StreamingInfoDaoImpl;
import app.database.FieldCcContentReferenceDao;
import app.database.VideoSectionFeedDao;
import app.database.MatchListFeedDaoImpl;
import app.database.MerchandiseFeedDao;
import app.database.EventCommentaryFeedDaoImpl;
import app.database.VideoSectionFeedDaoImpl;
import database.PlaceholderDao4;
import app.database.AppDatabaseImpl;
import app.database.EventTimelineFeedDao;
import app.database.ScorePredictionDao;
import app.database.MerchandiseFeedDaoImpl;
import app.database.NewsDao;
import app.database.EventTimelineDaoImpl;
import app.database.PlaceholderDao2;
import app.database.ScorePredictionDaoImpl;
import app.database.SpareDao;
import app.database.SeasonStatsDao;
import app.database.LineupPredictionDao;
import app.database.SeasonStatsDaoImpl;
import app.database.MatchDao;
import app.database.LineupPredictionDaoImpl;
import app.database.NewsDaoImpl;
import app.database.LiveStreamDao;
import app.database.PollDao;
import app.database.MatchDaoImpl;
import app.database.StreamingInfoDao;
import app.database.LiveStreamsFeedDaoImpl;
import database.ConfigDao;
import database.PollAdapter;

import app.database.dao.StatsFeedDao;
import dao.CategoryDao;
import app.database.dao.MetaConfigurationDao;
import app.database.dao.EmptyDaoD;

/**
 * Database implementation that lazily creates one instance of each DAO on first request and then
 * reuses it. Every DAO getter follows the same pattern, so a change to one should be made to all
 * of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WbaDatabase_Impl extends WbaDatabase {
  // Each cached field starts null and is assigned at most once, under the lock on this object. The
  // fields are volatile so that a thread reading one outside the lock sees either null or a fully
  // constructed DAO.
  public volatile EventCommentaryFeedDaoImpl cachedEventCommentaryFeedDao;

  public volatile EventTimelineDaoImpl cachedEventTimelineFeedDao;

  public volatile LineupPredictionDaoImpl cachedLineupPredictionDao;

  public volatile MatchListFeedDaoImpl cachedMatchListDao;

  public volatile LiveStreamsFeedDaoImpl cachedLiveStreamDao;

  public volatile MerchandiseFeedDaoImpl cachedMerchandiseFeedDao;

  public volatile NewsDaoImpl cachedNewsDao;

  public volatile PollVoteDaoImpl cachedPollDao;

  public volatile AppDatabaseImpl cachedFieldCcContentReferenceDao;

  public volatile CategoryDao cachedCategoryDao;

  public volatile ScorePredictionDaoImpl cachedScorePredictionDao;

  public volatile SeasonStatsDaoImpl cachedSeasonStatsDao;

  public volatile StreamingInfoDaoImpl cachedStreamingInfoDao;

  public volatile MatchDaoImpl cachedMatchDao;

  public volatile VideoSectionFeedDaoImpl cachedVideoSectionFeedDao;

  @Override
  public EventCommentaryFeedDao getEventCommentaryFeedDao() {
    // Once the DAO exists, it is returned without taking the lock.
    if (cachedEventCommentaryFeedDao != null) {
      return cachedEventCommentaryFeedDao;
    } else {
      synchronized(this) {
        // Check again inside the lock, because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Skipping this would build a second instance.
        if(cachedEventCommentaryFeedDao == null) {
          cachedEventCommentaryFeedDao = new EventCommentaryFeedDaoImpl(this);
        }
        // Returning the field inside the lock means every caller gets the one instance that was
        // stored.
        return cachedEventCommentaryFeedDao;
      }
    }
  }

  @Override
  public EventTimelineFeedDao getEventTimelineFeedDao() {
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
  public LineupPredictionDao getLineupPredictionDao() {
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

  // The spec map is not read, since no automatic migrations are declared.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments gives an empty, fixed-size list, so adding to or removing
    // from the result throws UnsupportedOperationException.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is built on every call, so a caller may modify it without affecting later
    // calls.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO type is listed with an empty list, meaning none of them requires a type converter
    // class. A new map is built on each call.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmptyDaoD.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MetaConfigurationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StatsFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaceholderDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SpareDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollAdapter.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventCommentaryFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NewsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventTimelineFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MerchandiseFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaceholderDao4.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScorePredictionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaceholderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FieldCcContentReferenceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LineupPredictionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SeasonStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StreamingInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveStreamDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoSectionFeedDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Same lazy, single-instance pattern as getEventCommentaryFeedDao, for the live stream DAO.
  @Override
  public LiveStreamDao getLiveStreamDao() {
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
  public MatchListDao getMatchListDao() {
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
  public MerchandiseFeedDao getMerchandiseFeedDao() {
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
  public NewsDao getNewsDao() {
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
  public PollDao getPollDao() {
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

  // The cached instance has type AppDatabaseImpl and is returned as the
  // FieldCcContentReferenceDao. The field type, the constructor call and the return type must stay
  // compatible.
  @Override
  public FieldCcContentReferenceDao getFieldCcContentReferenceDao() {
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
  public ScorePredictionDao getScorePredictionDao() {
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
  public SeasonStatsDao getSeasonStatsDao() {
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
  public MatchDao getMatchDao() {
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

  @Override
  public VideoSectionFeedDao getVideoSectionFeedDao() {
    if (cachedVideoSectionFeedDao != null) {
      return cachedVideoSectionFeedDao;
    } else {
      synchronized(this) {
        if(cachedVideoSectionFeedDao == null) {
          cachedVideoSectionFeedDao = new VideoSectionFeedDaoImpl(this);
        }
        return cachedVideoSectionFeedDao;
      }
    }
  }
}
