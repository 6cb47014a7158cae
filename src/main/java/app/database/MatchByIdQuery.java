/*
 * Reads one match from the Match table and rebuilds it as a Match object with its nested parts.
 * call() runs the prepared query on dao.database and looks up the index of each of the 47 expected
 * columns. If a first row exists, it copies plain columns through setters and hands the text
 * columns that hold lists or event collections to converters kept on dao. It builds each embedded
 * object only when at least one of that object's columns is non-NULL. The column names mirror the
 * ones MatchInsertionAdapter writes, so the two classes must change together; the cursor is closed
 * on every exit and the pooled query is released at finalization.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.CallToAction;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchDetails;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.ScoreEntries;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.ScoreEntry;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Venue;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

/**
 * Maps the first Match row, or returns null when no row has the id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchByIdQuery implements Callable<Match> {
  // Source of the database handle and of the eight converters used below; MatchInsertionAdapter
  // uses the same-named converter fields on the same columns, so a stored text value is decoded by
  // the field that encoded it.
  public final MatchDaoImpl dao;

  // Holds the SQL text and whatever arguments the caller bound; it comes from Room's shared pool,
  // and this object keeps it until finalize() hands it back.
  public final RoomSQLiteQuery query;

  // Only stores both references; nothing runs until call(), which may be invoked more than once
  // before finalization, each time re-reading the database with the same bound arguments.
  public MatchByIdQuery(MatchDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Returns the first result row as a fully built Match, or null when the query yields no rows;
  // any further rows are ignored. An exception from the database or from a converter reaches the
  // caller only after the cursor has been closed.
  @Override
  public Match call() throws Exception {
    // The null last argument means no cancellation signal, and false asks DBUtil not to make an
    // in-memory copy of the cursor.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Every index is resolved before any row is checked, so a projection missing one of these 47
      // names throws IllegalArgumentException even on an empty table; each name must equal a
      // column in MatchInsertionAdapter's insert text.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Columns prefixed matchInfo_ feed MatchInfo; a further segment such as competition_,
      // tournamentCalendar_ or venue_ marks an object embedded inside it.
      final int _cursorIndexOfMatchInfoid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_id");
      final int _cursorIndexOfMatchInfofensatroid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_fensatro_id");
      final int _cursorIndexOfMatchInfoexternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_externalId");
      final int _cursorIndexOfMatchInfolegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_legacyId");
      final int _cursorIndexOfMatchInfodate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_date");
      final int _cursorIndexOfMatchInfotime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_time");
      final int _cursorIndexOfMatchInfocompetitionid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_competition_id");
      final int _cursorIndexOfMatchInfocompetitionname = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_competition_name");
      final int _cursorIndexOfMatchInfocompetitionexternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_competition_externalId");
      // Contestant is a single text column holding the whole list, decoded later by
      // dao.listConverter.
      final int _cursorIndexOfMatchInfocontestant = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_contestant");
      final int _cursorIndexOfMatchInfotournamentCalendarid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_id");
      final int _cursorIndexOfMatchInfotournamentCalendarname = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_name");
      // Active and includesStandings are read back as text, not numbers, so the value returns
      // exactly in the form it was bound.
      final int _cursorIndexOfMatchInfotournamentCalendaractive = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_active");
      final int _cursorIndexOfMatchInfotournamentCalendarincludesStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_includesStandings");
      final int _cursorIndexOfMatchInfotournamentCalendarexternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_externalId");
      final int _cursorIndexOfMatchInfotournamentCalendartid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_tid");
      final int _cursorIndexOfMatchInfotournamentCalendarstartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_startDate");
      final int _cursorIndexOfMatchInfotournamentCalendarendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_endDate");
      // Weight and displayOrder, like periodId and every score column, are read with getInt; the
      // insert side writes them with bindLong.
      final int _cursorIndexOfMatchInfotournamentCalendarweight = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_weight");
      final int _cursorIndexOfMatchInfotournamentCalendardisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_tournamentCalendar_displayOrder");
      final int _cursorIndexOfMatchInfovenueid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_venue_id");
      final int _cursorIndexOfMatchInfovenuelongName = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_venue_longName");
      final int _cursorIndexOfMatchInfovenueshortName = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_venue_shortName");
      final int _cursorIndexOfMatchInfomatchReport = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_matchReport");
      // Polls is one text column, decoded later by dao.lineUpConverter.
      final int _cursorIndexOfMatchInfopolls = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_polls");
      final int _cursorIndexOfMatchInfofirstcallToActionicon = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_firstcallToAction_icon");
      final int _cursorIndexOfMatchInfofirstcallToActiontitle = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_firstcallToAction_title");
      final int _cursorIndexOfMatchInfofirstcallToActionuri = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_firstcallToAction_uri");
      final int _cursorIndexOfMatchInfosecondCallToActionicon = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_secondCallToAction_icon");
      final int _cursorIndexOfMatchInfosecondCallToActiontitle = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_secondCallToAction_title");
      final int _cursorIndexOfMatchInfosecondCallToActionuri = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo_secondCallToAction_uri");
      // Columns prefixed liveData_ feed LiveData; its matchDetails_ and scoreEntries_ groups
      // become nested objects, and scoreEntries splits again into ft_ and pen_ pairs.
      final int _cursorIndexOfLiveDatamatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_matchStatus");
      final int _cursorIndexOfLiveDatamatchDetailsmatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_matchDetails_matchStatus");
      final int _cursorIndexOfLiveDatamatchDetailsperiodId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_matchDetails_periodId");
      final int _cursorIndexOfLiveDatamatchDetailsperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_matchDetails_period");
      final int _cursorIndexOfLiveDatamatchDetailsmatchOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_matchDetails_matchOfficial");
      // Goal, substitute, lineUp and card each hold a serialized collection in one text column,
      // decoded by four different converters.
      final int _cursorIndexOfLiveDatagoal = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_goal");
      final int _cursorIndexOfLiveDatasubstitute = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_substitute");
      final int _cursorIndexOfLiveDatalineUp = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_lineUp");
      final int _cursorIndexOfLiveDatacard = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_card");
      final int _cursorIndexOfLiveDatahomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_homeScore");
      final int _cursorIndexOfLiveDataawayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_awayScore");
      final int _cursorIndexOfLiveDatascoreEntriesfthomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_scoreEntries_ft_homeScore");
      final int _cursorIndexOfLiveDatascoreEntriesftawayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_scoreEntries_ft_awayScore");
      final int _cursorIndexOfLiveDatascoreEntriespenhomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_scoreEntries_pen_homeScore");
      final int _cursorIndexOfLiveDatascoreEntriespenawayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData_scoreEntries_pen_awayScore");
      // moveToFirst returns false for an empty result, which jumps straight to the null return;
      // only the first row is ever mapped.
      if (_cursor.moveToFirst()) {
        final Match _item = new Match();
        // The isNull test comes before each read because the Cursor contract leaves getString on a
        // NULL column implementation-defined, so NULL is turned into null explicitly here and in
        // every similar pair below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfMatchInfoid) && _cursor.isNull(_cursorIndexOfMatchInfofensatroid) && _cursor.isNull(_cursorIndexOfMatchInfoexternalId) && _cursor.isNull(_cursorIndexOfMatchInfolegacyId) && _cursor.isNull(_cursorIndexOfMatchInfodate) && _cursor.isNull(_cursorIndexOfMatchInfotime) && _cursor.isNull(_cursorIndexOfMatchInfocompetitionid) && _cursor.isNull(_cursorIndexOfMatchInfocompetitionname) && _cursor.isNull(_cursorIndexOfMatchInfocompetitionexternalId) && _cursor.isNull(_cursorIndexOfMatchInfocontestant) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarid) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarname) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendaractive) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarincludesStandings) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarexternalId) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendartid) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarstartDate) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarendDate) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarweight) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendardisplayOrder) && _cursor.isNull(_cursorIndexOfMatchInfovenueid) && _cursor.isNull(_cursorIndexOfMatchInfovenuelongName) && _cursor.isNull(_cursorIndexOfMatchInfovenueshortName) && _cursor.isNull(_cursorIndexOfMatchInfomatchReport) && _cursor.isNull(_cursorIndexOfMatchInfopolls) && _cursor.isNull(_cursorIndexOfMatchInfofirstcallToActionicon) && _cursor.isNull(_cursorIndexOfMatchInfofirstcallToActiontitle) && _cursor.isNull(_cursorIndexOfMatchInfofirstcallToActionuri) && _cursor.isNull(_cursorIndexOfMatchInfosecondCallToActionicon) && _cursor.isNull(_cursorIndexOfMatchInfosecondCallToActiontitle) && _cursor.isNull(_cursorIndexOfMatchInfosecondCallToActionuri))) {
          // Reached when any of the 31 matchInfo_ columns, nested groups included, is non-NULL.
          // For example, a row whose only non-NULL matchInfo_ column is venue_longName still gets
          // a MatchInfo: its six plain fields are null, its venue is built, and its competition,
          // calendar and call-to-action objects stay unset.
          final MatchInfo _tmpMatchInfo0 = new MatchInfo();
          if (_cursor.isNull(_cursorIndexOfMatchInfoid)) {
            _tmpMatchInfo0.setId(null);
          } else {
            _tmpMatchInfo0.setId(_cursor.getString(_cursorIndexOfMatchInfoid));
          }
          if (_cursor.isNull(_cursorIndexOfMatchInfofensatroid)) {
            _tmpMatchInfo0.setFensatro_id(null);
          } else {
            _tmpMatchInfo0.setFensatro_id(_cursor.getString(_cursorIndexOfMatchInfofensatroid));
          }
          if (_cursor.isNull(_cursorIndexOfMatchInfoexternalId)) {
            _tmpMatchInfo0.setExternalId(null);
          } else {
            _tmpMatchInfo0.setExternalId(_cursor.getString(_cursorIndexOfMatchInfoexternalId));
          }
          if (_cursor.isNull(_cursorIndexOfMatchInfolegacyId)) {
            _tmpMatchInfo0.setLegacyId(null);
          } else {
            _tmpMatchInfo0.setLegacyId(_cursor.getString(_cursorIndexOfMatchInfolegacyId));
          }
          if (_cursor.isNull(_cursorIndexOfMatchInfodate)) {
            _tmpMatchInfo0.setDate(null);
          } else {
            _tmpMatchInfo0.setDate(_cursor.getString(_cursorIndexOfMatchInfodate));
          }
          if (_cursor.isNull(_cursorIndexOfMatchInfotime)) {
            _tmpMatchInfo0.setTime(null);
          } else {
            _tmpMatchInfo0.setTime(_cursor.getString(_cursorIndexOfMatchInfotime));
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfMatchInfocompetitionid) && _cursor.isNull(_cursorIndexOfMatchInfocompetitionname) && _cursor.isNull(_cursorIndexOfMatchInfocompetitionexternalId))) {
            // Built when the competition's id, name or externalId is non-NULL. A Competition saved
            // with all three null therefore reads back as no competition, so those two states
            // cannot be told apart after storage.
            final Competition _tmpCompetition1 = new Competition();
            if (_cursor.isNull(_cursorIndexOfMatchInfocompetitionid)) {
              _tmpCompetition1.setId(null);
            } else {
              _tmpCompetition1.setId(_cursor.getString(_cursorIndexOfMatchInfocompetitionid));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfocompetitionname)) {
              _tmpCompetition1.setName(null);
            } else {
              _tmpCompetition1.setName(_cursor.getString(_cursorIndexOfMatchInfocompetitionname));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfocompetitionexternalId)) {
              _tmpCompetition1.setExternalId(null);
            } else {
              _tmpCompetition1.setExternalId(_cursor.getString(_cursorIndexOfMatchInfocompetitionexternalId));
            }
            _tmpMatchInfo0.setCompetition(_tmpCompetition1);
          }
          // Unlike the plain fields, a NULL contestant column is not skipped: it is passed to the
          // converter as null, so the converter alone decides what the field holds for a missing
          // list.
          _tmpMatchInfo0.setContestant(dao.listConverter.deserializeList(_cursor.isNull(_cursorIndexOfMatchInfocontestant) ? null : _cursor.getString(_cursorIndexOfMatchInfocontestant)));
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarid) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarname) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendaractive) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarincludesStandings) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarexternalId) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendartid) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarstartDate) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarendDate) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarweight) && _cursor.isNull(_cursorIndexOfMatchInfotournamentCalendardisplayOrder))) {
            // Ten calendar columns decide whether this object exists. For example, a row with only
            // weight = 3 gives a TournamentCalendar with weight 3 and the other nine fields null.
            final TournamentCalendar _tmpTournamentCalendar2 = new TournamentCalendar();
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarid)) {
              _tmpTournamentCalendar2.setId(null);
            } else {
              _tmpTournamentCalendar2.setId(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendarid));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarname)) {
              _tmpTournamentCalendar2.setName(null);
            } else {
              _tmpTournamentCalendar2.setName(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendarname));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendaractive)) {
              _tmpTournamentCalendar2.setActive(null);
            } else {
              _tmpTournamentCalendar2.setActive(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendaractive));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarincludesStandings)) {
              _tmpTournamentCalendar2.setIncludesStandings(null);
            } else {
              _tmpTournamentCalendar2.setIncludesStandings(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendarincludesStandings));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarexternalId)) {
              _tmpTournamentCalendar2.setExternalId(null);
            } else {
              _tmpTournamentCalendar2.setExternalId(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendarexternalId));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendartid)) {
              _tmpTournamentCalendar2.setTid(null);
            } else {
              _tmpTournamentCalendar2.setTid(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendartid));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarstartDate)) {
              _tmpTournamentCalendar2.setStartDate(null);
            } else {
              _tmpTournamentCalendar2.setStartDate(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendarstartDate));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarendDate)) {
              _tmpTournamentCalendar2.setEndDate(null);
            } else {
              _tmpTournamentCalendar2.setEndDate(_cursor.getString(_cursorIndexOfMatchInfotournamentCalendarendDate));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendarweight)) {
              _tmpTournamentCalendar2.setWeight(null);
            } else {
              // The int from getInt is boxed for the Integer setter. Values written by
              // MatchInsertionAdapter come from Integer getters and so fit in an int; a stored 12
              // reads back as 12.
              _tmpTournamentCalendar2.setWeight(_cursor.getInt(_cursorIndexOfMatchInfotournamentCalendarweight));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfotournamentCalendardisplayOrder)) {
              _tmpTournamentCalendar2.setDisplayOrder(null);
            } else {
              _tmpTournamentCalendar2.setDisplayOrder(_cursor.getInt(_cursorIndexOfMatchInfotournamentCalendardisplayOrder));
            }
            _tmpMatchInfo0.setTournamentCalendar(_tmpTournamentCalendar2);
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfMatchInfovenueid) && _cursor.isNull(_cursorIndexOfMatchInfovenuelongName) && _cursor.isNull(_cursorIndexOfMatchInfovenueshortName))) {
            // Built when any of the venue's id, longName or shortName columns is non-NULL; the
            // missing ones are set to null.
            final Venue _tmpVenue3 = new Venue();
            if (_cursor.isNull(_cursorIndexOfMatchInfovenueid)) {
              _tmpVenue3.setId(null);
            } else {
              _tmpVenue3.setId(_cursor.getString(_cursorIndexOfMatchInfovenueid));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfovenuelongName)) {
              _tmpVenue3.setLongName(null);
            } else {
              _tmpVenue3.setLongName(_cursor.getString(_cursorIndexOfMatchInfovenuelongName));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfovenueshortName)) {
              _tmpVenue3.setShortName(null);
            } else {
              _tmpVenue3.setShortName(_cursor.getString(_cursorIndexOfMatchInfovenueshortName));
            }
            _tmpMatchInfo0.setVenue(_tmpVenue3);
          }
          if (_cursor.isNull(_cursorIndexOfMatchInfomatchReport)) {
            _tmpMatchInfo0.setMatchReport(null);
          } else {
            _tmpMatchInfo0.setMatchReport(_cursor.getString(_cursorIndexOfMatchInfomatchReport));
          }
          // Polls follows the contestant pattern: NULL becomes a null argument to
          // dao.lineUpConverter, and the result is set whatever it is.
          _tmpMatchInfo0.setPolls(dao.lineUpConverter.deserializeList(_cursor.isNull(_cursorIndexOfMatchInfopolls) ? null : _cursor.getString(_cursorIndexOfMatchInfopolls)));
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfMatchInfofirstcallToActionicon) && _cursor.isNull(_cursorIndexOfMatchInfofirstcallToActiontitle) && _cursor.isNull(_cursorIndexOfMatchInfofirstcallToActionuri))) {
            // The two call-to-action groups are tested separately, so a row can yield a first
            // call-to-action without a second one, or the reverse; each uses icon, title and uri
            // under its own prefix.
            final CallToAction _tmpFirstcallToAction4 = new CallToAction();
            if (_cursor.isNull(_cursorIndexOfMatchInfofirstcallToActionicon)) {
              _tmpFirstcallToAction4.setIcon(null);
            } else {
              _tmpFirstcallToAction4.setIcon(_cursor.getString(_cursorIndexOfMatchInfofirstcallToActionicon));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfofirstcallToActiontitle)) {
              _tmpFirstcallToAction4.setTitle(null);
            } else {
              _tmpFirstcallToAction4.setTitle(_cursor.getString(_cursorIndexOfMatchInfofirstcallToActiontitle));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfofirstcallToActionuri)) {
              _tmpFirstcallToAction4.setUri(null);
            } else {
              _tmpFirstcallToAction4.setUri(_cursor.getString(_cursorIndexOfMatchInfofirstcallToActionuri));
            }
            _tmpMatchInfo0.setFirstcallToAction(_tmpFirstcallToAction4);
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfMatchInfosecondCallToActionicon) && _cursor.isNull(_cursorIndexOfMatchInfosecondCallToActiontitle) && _cursor.isNull(_cursorIndexOfMatchInfosecondCallToActionuri))) {
            final CallToAction _tmpSecondCallToAction5 = new CallToAction();
            if (_cursor.isNull(_cursorIndexOfMatchInfosecondCallToActionicon)) {
              _tmpSecondCallToAction5.setIcon(null);
            } else {
              _tmpSecondCallToAction5.setIcon(_cursor.getString(_cursorIndexOfMatchInfosecondCallToActionicon));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfosecondCallToActiontitle)) {
              _tmpSecondCallToAction5.setTitle(null);
            } else {
              _tmpSecondCallToAction5.setTitle(_cursor.getString(_cursorIndexOfMatchInfosecondCallToActiontitle));
            }
            if (_cursor.isNull(_cursorIndexOfMatchInfosecondCallToActionuri)) {
              _tmpSecondCallToAction5.setUri(null);
            } else {
              _tmpSecondCallToAction5.setUri(_cursor.getString(_cursorIndexOfMatchInfosecondCallToActionuri));
            }
            _tmpMatchInfo0.setSecondCallToAction(_tmpSecondCallToAction5);
          }
          // MatchInfo is attached only after all its nested parts are set, so Match never refers
          // to a partly filled MatchInfo.
          _item.setMatchInfo(_tmpMatchInfo0);
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfLiveDatamatchStatus) && _cursor.isNull(_cursorIndexOfLiveDatamatchDetailsmatchStatus) && _cursor.isNull(_cursorIndexOfLiveDatamatchDetailsperiodId) && _cursor.isNull(_cursorIndexOfLiveDatamatchDetailsperiod) && _cursor.isNull(_cursorIndexOfLiveDatamatchDetailsmatchOfficial) && _cursor.isNull(_cursorIndexOfLiveDatagoal) && _cursor.isNull(_cursorIndexOfLiveDatasubstitute) && _cursor.isNull(_cursorIndexOfLiveDatalineUp) && _cursor.isNull(_cursorIndexOfLiveDatacard) && _cursor.isNull(_cursorIndexOfLiveDatahomeScore) && _cursor.isNull(_cursorIndexOfLiveDataawayScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriesfthomeScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriesftawayScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenhomeScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenawayScore))) {
          // Reached when any of the 15 liveData_ columns is non-NULL, counting the nested detail
          // and score columns.
          final LiveData _tmpLiveData6 = new LiveData();
          if (_cursor.isNull(_cursorIndexOfLiveDatamatchStatus)) {
            _tmpLiveData6.setMatchStatus(null);
          } else {
            _tmpLiveData6.setMatchStatus(_cursor.getString(_cursorIndexOfLiveDatamatchStatus));
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfLiveDatamatchDetailsmatchStatus) && _cursor.isNull(_cursorIndexOfLiveDatamatchDetailsperiodId) && _cursor.isNull(_cursorIndexOfLiveDatamatchDetailsperiod) && _cursor.isNull(_cursorIndexOfLiveDatamatchDetailsmatchOfficial))) {
            // Four columns decide MatchDetails. For example, a row where only period holds text
            // still builds it, with matchStatus and periodId null.
            final MatchDetails _tmpMatchDetails7 = new MatchDetails();
            if (_cursor.isNull(_cursorIndexOfLiveDatamatchDetailsmatchStatus)) {
              _tmpMatchDetails7.setMatchStatus(null);
            } else {
              _tmpMatchDetails7.setMatchStatus(_cursor.getString(_cursorIndexOfLiveDatamatchDetailsmatchStatus));
            }
            if (_cursor.isNull(_cursorIndexOfLiveDatamatchDetailsperiodId)) {
              _tmpMatchDetails7.setPeriodId(null);
            } else {
              // PeriodId is numeric; the NULL test keeps a missing id null instead of depending on
              // what getInt returns for NULL.
              _tmpMatchDetails7.setPeriodId(_cursor.getInt(_cursorIndexOfLiveDatamatchDetailsperiodId));
            }
            // Period and matchOfficial are text decoded by dao.pollConverter and
            // dao.userConverter, and they go through the converters even when NULL.
            _tmpMatchDetails7.setPeriod(dao.pollConverter.deserializeList(_cursor.isNull(_cursorIndexOfLiveDatamatchDetailsperiod) ? null : _cursor.getString(_cursorIndexOfLiveDatamatchDetailsperiod)));
            _tmpMatchDetails7.setMatchOfficial(dao.userConverter.deserializeList(_cursor.isNull(_cursorIndexOfLiveDatamatchDetailsmatchOfficial) ? null : _cursor.getString(_cursorIndexOfLiveDatamatchDetailsmatchOfficial)));
            _tmpLiveData6.setMatchDetails(_tmpMatchDetails7);
          }
          // Goals, substitutes, line-ups and cards each pass their raw text, or null when NULL, to
          // the converter paired with that column on the insert side. A converter that throws ends
          // call(), and the finally block still closes the cursor.
          _tmpLiveData6.setGoal(dao.streamingConverter.jsonToGoals(_cursor.isNull(_cursorIndexOfLiveDatagoal) ? null : _cursor.getString(_cursorIndexOfLiveDatagoal)));
          _tmpLiveData6.setSubstitute(dao.choiceConverter.jsonToSubstitutes(_cursor.isNull(_cursorIndexOfLiveDatasubstitute) ? null : _cursor.getString(_cursorIndexOfLiveDatasubstitute)));
          _tmpLiveData6.setLineUp(dao.lineUpListConverter.jsonToLineUps(_cursor.isNull(_cursorIndexOfLiveDatalineUp) ? null : _cursor.getString(_cursorIndexOfLiveDatalineUp)));
          _tmpLiveData6.setCard(dao.metadataConverter.deserializeList(_cursor.isNull(_cursorIndexOfLiveDatacard) ? null : _cursor.getString(_cursorIndexOfLiveDatacard)));
          // Top-level homeScore and awayScore are separate from the ft and pen pairs below; each
          // is a nullable Integer, so a stored 0 stays 0 and NULL stays null.
          if (_cursor.isNull(_cursorIndexOfLiveDatahomeScore)) {
            _tmpLiveData6.setHomeScore(null);
          } else {
            _tmpLiveData6.setHomeScore(_cursor.getInt(_cursorIndexOfLiveDatahomeScore));
          }
          if (_cursor.isNull(_cursorIndexOfLiveDataawayScore)) {
            _tmpLiveData6.setAwayScore(null);
          } else {
            _tmpLiveData6.setAwayScore(_cursor.getInt(_cursorIndexOfLiveDataawayScore));
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfLiveDatascoreEntriesfthomeScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriesftawayScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenhomeScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenawayScore))) {
            // ScoreEntries is created when any of the four score-entry columns is non-NULL, and
            // each pair is then tested again on its own. Example: ft_homeScore 2, ft_awayScore 1
            // and both pen columns NULL give a ScoreEntries whose ft is 2 and 1 and whose pen is
            // null.
            final ScoreEntries _tmpScoreEntries8 = new ScoreEntries();
            // The embedded object stays null when all of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfLiveDatascoreEntriesfthomeScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriesftawayScore))) {
              final ScoreEntry _tmpFt9 = new ScoreEntry();
              if (_cursor.isNull(_cursorIndexOfLiveDatascoreEntriesfthomeScore)) {
                _tmpFt9.setHomeScore(null);
              } else {
                _tmpFt9.setHomeScore(_cursor.getInt(_cursorIndexOfLiveDatascoreEntriesfthomeScore));
              }
              if (_cursor.isNull(_cursorIndexOfLiveDatascoreEntriesftawayScore)) {
                _tmpFt9.setAwayScore(null);
              } else {
                _tmpFt9.setAwayScore(_cursor.getInt(_cursorIndexOfLiveDatascoreEntriesftawayScore));
              }
              _tmpScoreEntries8.setFt(_tmpFt9);
            }
            // The embedded object stays null when all of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenhomeScore) && _cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenawayScore))) {
              // The penalty pair mirrors the ft pair, and one non-NULL side is enough. For
              // example, a pen home score of 4 with a NULL away score gives a ScoreEntry of 4 and
              // null.
              final ScoreEntry _tmpPen10 = new ScoreEntry();
              if (_cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenhomeScore)) {
                _tmpPen10.setHomeScore(null);
              } else {
                _tmpPen10.setHomeScore(_cursor.getInt(_cursorIndexOfLiveDatascoreEntriespenhomeScore));
              }
              if (_cursor.isNull(_cursorIndexOfLiveDatascoreEntriespenawayScore)) {
                _tmpPen10.setAwayScore(null);
              } else {
                _tmpPen10.setAwayScore(_cursor.getInt(_cursorIndexOfLiveDatascoreEntriespenawayScore));
              }
              _tmpScoreEntries8.setPen(_tmpPen10);
            }
            _tmpLiveData6.setScoreEntries(_tmpScoreEntries8);
          }
          _item.setLiveData(_tmpLiveData6);
        }
        // Returned from inside try, so the finally block still closes the cursor before the caller
        // receives the Match.
        return _item;
      }
      // No matching row: the Maybe completes empty.
      return null;
    } finally {
      // Closing here covers the mapped return, the empty-result null and any exception thrown
      // while mapping.
      _cursor.close();
    }
  }

  // The pooled query goes back to Room when this callable is collected, as in the other queries.
  @Override
  public void finalize() {
    // Java runs finalize at most once, when the collector finds this object unreachable, so there
    // is no fixed moment at which the query goes back to its pool.
    query.release();
  }
}
