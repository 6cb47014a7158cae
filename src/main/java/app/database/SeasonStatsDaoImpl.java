/*
 * Implements SeasonStatsDao on a Room database with a lookup, an insert and a delete, each keyed
 * by id. The constructor creates the converters, an insert adapter given this dao, and a reusable
 * delete statement, and each of the two writes runs in its own transaction. The lookup binds the
 * id into a pooled RoomSQLiteQuery and passes a SeasonStatsQuery wrapping it to
 * io.reactivex.i_2.c, returning that result. SeasonStatsQuery maps the first row to a
 * SeasonStatsFeed, decodes news, lineups and stats through this dao's converters, and then gives
 * every news item the feed's style.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.concurrent.Callable;

import app.converters.PlayerListConverter;
import app.converters.NewsItemListConverter;
import app.converters.StatListConverter;
import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

public final class SeasonStatsDaoImpl implements SeasonStatsDao {

    /**
     * The reads below fix which converter serves which column. lineupConverter handles both
     * lineups, statsConverter handles stats and newsConverter handles news.
     */
    private final PlayerListConverter lineupConverter;
    private final StatListConverter statsConverter;
    private final StatListConverter styleConverter;
    private final NewsItemListConverter newsConverter;

    /**
     * Also read by SeasonStatsQuery, which runs the lookup through its dao reference.
     */
    private final RoomDatabase database;

    /**
     * Built with this dao and the same database. insertSeasonStats calls its insert only inside a
     * transaction.
     */
    private final SeasonStatsInsertAdapter insertAdapter;

    /**
     * A shared delete statement, acquired and released around each delete.
     */
    private final DeleteSeasonStatsFeedStatement deleteStatement;

    /**
     * The converters are assigned before this dao is handed to SeasonStatsInsertAdapter, so the
     * adapter finds them set whenever it reads them.
     */
    public SeasonStatsDaoImpl(final WbaDatabase __db) {
        this.lineupConverter = new PlayerListConverter();;
        this.statsConverter = new StatListConverter();;
        this.styleConverter = new StatListConverter();;
        this.newsConverter = new NewsItemListConverter();;
        this.database = __db;
        this.insertAdapter = new SeasonStatsInsertAdapter(this, __db);
        this.deleteStatement = new DeleteSeasonStatsFeedStatement(__db);
    }


    @Override
    public ReactiveResult getSeasonStatsById(final String id) {
        final String _sql = "SELECT * FROM SeasonStatsFeed WHERE id = (?)";
        // A pooled query sized for one argument, matching the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL. Because id = NULL is never true in SQL, no row matches and the
        // read yields null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        // The statement is not released here. The SeasonStatsQuery keeps it and releases it in
        // finalize.
        return io.reactivex.i_2.c(new SeasonStatsQuery(this, _statement));
    }

    @Override
    public void insertSeasonStats(final SeasonStatsFeed data) {
        // Throws when called inside a suspending transaction, before any work starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        try {
            insertAdapter.insert(data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteSeasonStatsById(final String id) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The same commit rule as the insert applies: success is marked only after
        // executeUpdateDelete returns.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction in finally, so a failed delete still hands the
            // statement back.
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Reads one SeasonStatsFeed for the bound query. Being static, it reaches the converters and
     * the database only through the dao it is given.
     */
    public static final class SeasonStatsQuery implements Callable<SeasonStatsFeed> {
        private final RoomSQLiteQuery query;

        private  final  SeasonStatsDaoImpl dao;

        public SeasonStatsQuery(SeasonStatsDaoImpl dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public SeasonStatsFeed call() throws Exception {
            // No cursor copy and no cancellation signal; the query runs on the dao's database.
            final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
            try {
                // All fourteen columns are looked up by name up front, and any one missing throws
                // before a row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _cursorIndexOfOpponentIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentIcon");
                final int _cursorIndexOfBackgroundLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundLeague");
                final int _cursorIndexOfBackgroundTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundTeam");
                final int _cursorIndexOfKickoff = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff");
                final int _cursorIndexOfOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent");
                final int _cursorIndexOfLineupHome = CursorUtil.getColumnIndexOrThrow(_cursor, "lineupHome");
                final int _cursorIndexOfLineupAway = CursorUtil.getColumnIndexOrThrow(_cursor, "lineupAway");
                final int _cursorIndexOfStats = CursorUtil.getColumnIndexOrThrow(_cursor, "stats");
                final SeasonStatsFeed _result;
                // Only the first row is mapped. When there is no row, the result stays null.
                if (_cursor.moveToFirst()) {
                    _result = new SeasonStatsFeed();
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _result.setId(_tmpId);
                    final String _tmpCategory;
                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                    }
                    _result.setCategory(_tmpCategory);
                    final Integer _tmpWeight;
                    // isNull is checked before getInt, so a NULL weight stays null instead of
                    // becoming 0.
                    if (_cursor.isNull(_cursorIndexOfWeight)) {
                        _tmpWeight = null;
                    } else {
                        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                    }
                    _result.setWeight(_tmpWeight);
                    final String _tmpStyle;
                    if (_cursor.isNull(_cursorIndexOfStyle)) {
                        _tmpStyle = null;
                    } else {
                        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                    }
                    _result.setStyle(_tmpStyle);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfNews)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfNews);
                    }

                    // News is decoded now, but its items get the feed's style only after every
                    // column has been read.
                    _result.setNews(dao.newsConverter.jsonToNewsItems(_tmp));

                    // Date and kickoff are copied as stored text; no parsing happens here.
                    final String _tmpDate;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                    }
                    _result.setDate(_tmpDate);
                    final String _tmpOpponentIcon;
                    if (_cursor.isNull(_cursorIndexOfOpponentIcon)) {
                        _tmpOpponentIcon = null;
                    } else {
                        _tmpOpponentIcon = _cursor.getString(_cursorIndexOfOpponentIcon);
                    }
                    _result.setOpponentIcon(_tmpOpponentIcon);
                    final String _tmpBackgroundLeague;
                    if (_cursor.isNull(_cursorIndexOfBackgroundLeague)) {
                        _tmpBackgroundLeague = null;
                    } else {
                        _tmpBackgroundLeague = _cursor.getString(_cursorIndexOfBackgroundLeague);
                    }
                    _result.setBackgroundLeague(_tmpBackgroundLeague);
                    final String _tmpBackgroundTeam;
                    if (_cursor.isNull(_cursorIndexOfBackgroundTeam)) {
                        _tmpBackgroundTeam = null;
                    } else {
                        _tmpBackgroundTeam = _cursor.getString(_cursorIndexOfBackgroundTeam);
                    }
                    _result.setBackgroundTeam(_tmpBackgroundTeam);
                    final String _tmpKickoff;
                    if (_cursor.isNull(_cursorIndexOfKickoff)) {
                        _tmpKickoff = null;
                    } else {
                        _tmpKickoff = _cursor.getString(_cursorIndexOfKickoff);
                    }
                    _result.setKickoff(_tmpKickoff);
                    final String _tmpOpponent;
                    if (_cursor.isNull(_cursorIndexOfOpponent)) {
                        _tmpOpponent = null;
                    } else {
                        _tmpOpponent = _cursor.getString(_cursorIndexOfOpponent);
                    }
                    _result.setOpponent(_tmpOpponent);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfLineupHome)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfLineupHome);
                    }

                    _result.setLineupHome(dao.lineupConverter.deserializeList(_tmp_1));

                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfLineupAway)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfLineupAway);
                    }

                    _result.setLineupAway(dao.lineupConverter.deserializeList(_tmp_2));

                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfStats)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfStats);
                    }

                    // The stats text goes through statsConverter's jsonToStats, which receives
                    // null for a NULL column.
                    _result.setStats(dao.statsConverter.jsonToStats(_tmp_3));

                } else {
                    _result = null;
                }

                // Skipped when no row matched or news decoded to null. For a feed whose style is
                // NULL, every item's style becomes null too.
                if (_result != null  && _result.getNews() != null) {
                    for (Item newsItem : _result.getNews()) {

                        // Every news item gets the feed's style. Any style an item carried before
                        // is replaced.
                        newsItem.setStyle(_result.getStyle());
                    }
                }

                return _result;
            } finally {
                // Closed in finally, so a converter error or column lookup failure still frees the
                // cursor.
                _cursor.close();
            }
        }

        @Override
        public void finalize() {
            // Returns the pooled query from getSeasonStatsById once this callable is collected.
            query.release();
        }
    }
}
