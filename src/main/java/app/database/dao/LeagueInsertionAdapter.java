/*
 * Writes a LeagueFeed as one row of sixteen columns through Room's insert-or-replace machinery.
 * bind walks the columns in createQuery's order, using two helpers that bind NULL for a null value
 * and otherwise the text or the integer. The embedded Competition and TournamentCalendar are
 * spread over columns 3 to 5 and 6 to 15, which LeagueQueryCallable reads back by offset from each
 * group's first column. The stage list is stored as a string made by the DAO's leagueConverter.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;

/**
 * Binds a LeagueFeed, with its embedded competition and tournament calendar, to the insert
 * statement; the stages go as JSON through the DAO's StageListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LeagueInsertionAdapter extends EntityInsertionAdapter<LeagueFeed> {
  // Kept for its leagueConverter, which LeagueQueryCallable also uses to read the stage column
  // back.
  public final LeagueDaoImpl dao;

  public LeagueInsertionAdapter(LeagueDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `LeagueFeed` (`id`,`lastUpdated`,`competition_id`,`competition_name`,`competition_externalId`,`tournamentCalendar_id`,`tournamentCalendar_name`,`tournamentCalendar_active`,`tournamentCalendar_includesStandings`,`tournamentCalendar_externalId`,`tournamentCalendar_tid`,`tournamentCalendar_startDate`,`tournamentCalendar_endDate`,`tournamentCalendar_weight`,`tournamentCalendar_displayOrder`,`stage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // A null value becomes SQL NULL instead of being passed to bindString.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Unboxes a non-null Integer to the long that bindLong takes; for example, a weight of 3 binds
  // as 3L.
  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, LeagueFeed value) {
    bindText(stmt, 1, value.getId());
    bindText(stmt, 2, value.getLastUpdated());
    final Competition _tmpCompetition = value.getCompetition();
    // A null competition binds NULL to all three of its columns, which the reader treats as no
    // competition at all.
    bindText(stmt, 3, _tmpCompetition != null ? _tmpCompetition.getId() : null);
    bindText(stmt, 4, _tmpCompetition != null ? _tmpCompetition.getName() : null);
    bindText(stmt, 5, _tmpCompetition != null ? _tmpCompetition.getExternalId() : null);
    final TournamentCalendar _tmpCalendar = value.getTournamentCalendar();
    if (_tmpCalendar != null) {
      bindText(stmt, 6, _tmpCalendar.getId());
      bindText(stmt, 7, _tmpCalendar.getName());
      bindText(stmt, 8, _tmpCalendar.getActive());
      bindText(stmt, 9, _tmpCalendar.getIncludesStandings());
      bindText(stmt, 10, _tmpCalendar.getExternalId());
      bindText(stmt, 11, _tmpCalendar.getTid());
      bindText(stmt, 12, _tmpCalendar.getStartDate());
      bindText(stmt, 13, _tmpCalendar.getEndDate());
      bindInteger(stmt, 14, _tmpCalendar.getWeight());
      bindInteger(stmt, 15, _tmpCalendar.getDisplayOrder());
    } else {
      // With no calendar, its ten columns 6 to 15 are all NULL, so the allNull check in
      // LeagueQueryCallable leaves the calendar null on reading back.
      for (int i = 6; i <= 15; i++) {
        stmt.bindNull(i);
      }
    }
    // The converter's output goes through bindText, so a null string from it stores NULL.
    bindText(stmt, 16, dao.leagueConverter.stagesToJson(value.getStage()));
  }
}
