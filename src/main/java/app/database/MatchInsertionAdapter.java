/*
 * Writes a Match into the Match table as one flat row of 47 columns. createQuery supplies the
 * INSERT OR REPLACE text, and bind fills its parameters from the Match. Plain fields go in
 * directly, nested objects are flattened under prefixed column names, and list or event fields are
 * turned into text by converters kept on the DAO. Every parameter index is bound on each path,
 * with NULL for any absent object or field. MatchByIdQuery reads the same column names back and
 * rebuilds nested objects only when at least one of their columns is non-NULL.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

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
 * Binds a Match, with its embedded match info and live data, to the insert statement. The
 * converters are those of MatchDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchInsertionAdapter extends EntityInsertionAdapter<Match> {
  // Supplies the converter fields used in bind; MatchByIdQuery decodes the same columns with the
  // same-named fields.
  public final MatchDaoImpl dao;

  // The database goes to EntityInsertionAdapter, which prepares the statement from createQuery and
  // calls bind for each entity it inserts.
  public MatchInsertionAdapter(MatchDaoImpl dao, WbaDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  // Position n in the column list is placeholder n, so adding a column means adding a placeholder
  // and a matching bind index, plus the same name in MatchByIdQuery. With OR REPLACE, SQLite
  // deletes any existing row that conflicts with this one on a uniqueness or key constraint and
  // then inserts, so a conflicting insert overwrites instead of failing.
  @NonNull
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Match` (`id`,`matchInfo_id`,`matchInfo_fensatro_id`,`matchInfo_externalId`,`matchInfo_legacyId`,`matchInfo_date`,`matchInfo_time`,`matchInfo_competition_id`,`matchInfo_competition_name`,`matchInfo_competition_externalId`,`matchInfo_contestant`,`matchInfo_tournamentCalendar_id`,`matchInfo_tournamentCalendar_name`,`matchInfo_tournamentCalendar_active`,`matchInfo_tournamentCalendar_includesStandings`,`matchInfo_tournamentCalendar_externalId`,`matchInfo_tournamentCalendar_tid`,`matchInfo_tournamentCalendar_startDate`,`matchInfo_tournamentCalendar_endDate`,`matchInfo_tournamentCalendar_weight`,`matchInfo_tournamentCalendar_displayOrder`,`matchInfo_venue_id`,`matchInfo_venue_longName`,`matchInfo_venue_shortName`,`matchInfo_matchReport`,`matchInfo_polls`,`matchInfo_firstcallToAction_icon`,`matchInfo_firstcallToAction_title`,`matchInfo_firstcallToAction_uri`,`matchInfo_secondCallToAction_icon`,`matchInfo_secondCallToAction_title`,`matchInfo_secondCallToAction_uri`,`liveData_matchStatus`,`liveData_matchDetails_matchStatus`,`liveData_matchDetails_periodId`,`liveData_matchDetails_period`,`liveData_matchDetails_matchOfficial`,`liveData_goal`,`liveData_substitute`,`liveData_lineUp`,`liveData_card`,`liveData_homeScore`,`liveData_awayScore`,`liveData_scoreEntries_ft_homeScore`,`liveData_scoreEntries_ft_awayScore`,`liveData_scoreEntries_pen_homeScore`,`liveData_scoreEntries_pen_awayScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // Fills placeholders 1 to 47 from value. Each branch binds every index in its range, including
  // an explicit NULL for each field of an absent object, because the statement is reused between
  // entities and an unbound index could keep the previous entity's value.
  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, Match value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    // Indices 2 to 32 belong to MatchInfo and its nested objects; when MatchInfo is null, the
    // final else branch covers all 31 of them.
    final MatchInfo _tmpMatchInfo0 = value.getMatchInfo();
    if (_tmpMatchInfo0 != null) {
      if (_tmpMatchInfo0.getId() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, _tmpMatchInfo0.getId());
      }
      if (_tmpMatchInfo0.getFensatro_id() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, _tmpMatchInfo0.getFensatro_id());
      }
      if (_tmpMatchInfo0.getExternalId() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, _tmpMatchInfo0.getExternalId());
      }
      if (_tmpMatchInfo0.getLegacyId() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, _tmpMatchInfo0.getLegacyId());
      }
      if (_tmpMatchInfo0.getDate() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, _tmpMatchInfo0.getDate());
      }
      if (_tmpMatchInfo0.getTime() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, _tmpMatchInfo0.getTime());
      }
      // Competition occupies indices 8 to 10; a null competition binds three NULLs, which
      // MatchByIdQuery turns back into no competition.
      final Competition _tmpCompetition1 = _tmpMatchInfo0.getCompetition();
      if (_tmpCompetition1 != null) {
        if (_tmpCompetition1.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpCompetition1.getId());
        }
        if (_tmpCompetition1.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpCompetition1.getName());
        }
        if (_tmpCompetition1.getExternalId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpCompetition1.getExternalId());
        }
      } else {
        stmt.bindNull(8);
        stmt.bindNull(9);
        stmt.bindNull(10);
      }
      // Contestant reaches dao.listConverter even when it is null, and the converter's result
      // decides the column: a null return is bound as NULL, and any string is stored as it is.
      final String _tmp2 = dao.listConverter.serializeList(_tmpMatchInfo0.getContestant());
      if (_tmp2 == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmp2);
      }
      // TournamentCalendar covers indices 12 to 21. Weight and displayOrder are Integers that are
      // unboxed and bound as 64-bit integers, so a weight of 5 is stored as 5.
      final TournamentCalendar _tmpTournamentCalendar3 = _tmpMatchInfo0.getTournamentCalendar();
      if (_tmpTournamentCalendar3 != null) {
        if (_tmpTournamentCalendar3.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpTournamentCalendar3.getId());
        }
        if (_tmpTournamentCalendar3.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpTournamentCalendar3.getName());
        }
        if (_tmpTournamentCalendar3.getActive() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpTournamentCalendar3.getActive());
        }
        if (_tmpTournamentCalendar3.getIncludesStandings() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpTournamentCalendar3.getIncludesStandings());
        }
        if (_tmpTournamentCalendar3.getExternalId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpTournamentCalendar3.getExternalId());
        }
        if (_tmpTournamentCalendar3.getTid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpTournamentCalendar3.getTid());
        }
        if (_tmpTournamentCalendar3.getStartDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpTournamentCalendar3.getStartDate());
        }
        if (_tmpTournamentCalendar3.getEndDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpTournamentCalendar3.getEndDate());
        }
        if (_tmpTournamentCalendar3.getWeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpTournamentCalendar3.getWeight());
        }
        if (_tmpTournamentCalendar3.getDisplayOrder() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmpTournamentCalendar3.getDisplayOrder());
        }
      } else {
        stmt.bindNull(12);
        stmt.bindNull(13);
        stmt.bindNull(14);
        stmt.bindNull(15);
        stmt.bindNull(16);
        stmt.bindNull(17);
        stmt.bindNull(18);
        stmt.bindNull(19);
        stmt.bindNull(20);
        stmt.bindNull(21);
      }
      // Venue takes indices 22 to 24 in id, longName, shortName order.
      final Venue _tmpVenue4 = _tmpMatchInfo0.getVenue();
      if (_tmpVenue4 != null) {
        if (_tmpVenue4.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpVenue4.getId());
        }
        if (_tmpVenue4.getLongName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpVenue4.getLongName());
        }
        if (_tmpVenue4.getShortName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpVenue4.getShortName());
        }
      } else {
        stmt.bindNull(22);
        stmt.bindNull(23);
        stmt.bindNull(24);
      }
      if (_tmpMatchInfo0.getMatchReport() == null) {
        stmt.bindNull(25);
      } else {
        stmt.bindString(25, _tmpMatchInfo0.getMatchReport());
      }
      // Polls is encoded by dao.lineUpConverter, the same field MatchByIdQuery uses to decode this
      // column.
      final String _tmp5 = dao.lineUpConverter.serializeList(_tmpMatchInfo0.getPolls());
      if (_tmp5 == null) {
        stmt.bindNull(26);
      } else {
        stmt.bindString(26, _tmp5);
      }
      // The two call-to-action objects take indices 27 to 29 and 30 to 32, each in icon, title,
      // uri order, and each is NULLed on its own when absent.
      final CallToAction _tmpFirstcallToAction6 = _tmpMatchInfo0.getFirstcallToAction();
      if (_tmpFirstcallToAction6 != null) {
        if (_tmpFirstcallToAction6.getIcon() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmpFirstcallToAction6.getIcon());
        }
        if (_tmpFirstcallToAction6.getTitle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpFirstcallToAction6.getTitle());
        }
        if (_tmpFirstcallToAction6.getUri() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmpFirstcallToAction6.getUri());
        }
      } else {
        stmt.bindNull(27);
        stmt.bindNull(28);
        stmt.bindNull(29);
      }
      final CallToAction _tmpSecondCallToAction7 = _tmpMatchInfo0.getSecondCallToAction();
      if (_tmpSecondCallToAction7 != null) {
        if (_tmpSecondCallToAction7.getIcon() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmpSecondCallToAction7.getIcon());
        }
        if (_tmpSecondCallToAction7.getTitle() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmpSecondCallToAction7.getTitle());
        }
        if (_tmpSecondCallToAction7.getUri() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmpSecondCallToAction7.getUri());
        }
      } else {
        stmt.bindNull(30);
        stmt.bindNull(31);
        stmt.bindNull(32);
      }
    } else {
      // With no MatchInfo, all 31 of its indices, nested ones included, are set to NULL; read
      // back, such a row leaves matchInfo unset.
      stmt.bindNull(2);
      stmt.bindNull(3);
      stmt.bindNull(4);
      stmt.bindNull(5);
      stmt.bindNull(6);
      stmt.bindNull(7);
      stmt.bindNull(8);
      stmt.bindNull(9);
      stmt.bindNull(10);
      stmt.bindNull(11);
      stmt.bindNull(12);
      stmt.bindNull(13);
      stmt.bindNull(14);
      stmt.bindNull(15);
      stmt.bindNull(16);
      stmt.bindNull(17);
      stmt.bindNull(18);
      stmt.bindNull(19);
      stmt.bindNull(20);
      stmt.bindNull(21);
      stmt.bindNull(22);
      stmt.bindNull(23);
      stmt.bindNull(24);
      stmt.bindNull(25);
      stmt.bindNull(26);
      stmt.bindNull(27);
      stmt.bindNull(28);
      stmt.bindNull(29);
      stmt.bindNull(30);
      stmt.bindNull(31);
      stmt.bindNull(32);
    }
    // Indices 33 to 47 belong to LiveData and follow the same rule for absent objects.
    final LiveData _tmpLiveData8 = value.getLiveData();
    if (_tmpLiveData8 != null) {
      if (_tmpLiveData8.getMatchStatus() == null) {
        stmt.bindNull(33);
      } else {
        stmt.bindString(33, _tmpLiveData8.getMatchStatus());
      }
      // MatchDetails uses indices 34 to 37: periodId is bound as a long, and period and
      // matchOfficial as converter text.
      final MatchDetails _tmpMatchDetails9 = _tmpLiveData8.getMatchDetails();
      if (_tmpMatchDetails9 != null) {
        if (_tmpMatchDetails9.getMatchStatus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmpMatchDetails9.getMatchStatus());
        }
        if (_tmpMatchDetails9.getPeriodId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmpMatchDetails9.getPeriodId());
        }
        final String _tmp10 = dao.pollConverter.serializeList(_tmpMatchDetails9.getPeriod());
        if (_tmp10 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp10);
        }
        final String _tmp11 = dao.userConverter.serializeList(_tmpMatchDetails9.getMatchOfficial());
        if (_tmp11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp11);
        }
      } else {
        stmt.bindNull(34);
        stmt.bindNull(35);
        stmt.bindNull(36);
        stmt.bindNull(37);
      }
      // Goals, substitutes, line-ups and cards are each turned into text by their own converter,
      // and a null result is bound as NULL at indices 38 to 41.
      final String _tmp12 = dao.streamingConverter.goalsToJson(_tmpLiveData8.getGoal());
      if (_tmp12 == null) {
        stmt.bindNull(38);
      } else {
        stmt.bindString(38, _tmp12);
      }
      final String _tmp13 = dao.choiceConverter.substitutesToJson(_tmpLiveData8.getSubstitute());
      if (_tmp13 == null) {
        stmt.bindNull(39);
      } else {
        stmt.bindString(39, _tmp13);
      }
      final String _tmp14 = dao.lineUpListConverter.lineUpsToJson(_tmpLiveData8.getLineUp());
      if (_tmp14 == null) {
        stmt.bindNull(40);
      } else {
        stmt.bindString(40, _tmp14);
      }
      final String _tmp15 = dao.metadataConverter.serializeList(_tmpLiveData8.getCard());
      if (_tmp15 == null) {
        stmt.bindNull(41);
      } else {
        stmt.bindString(41, _tmp15);
      }
      // Top-level scores go to indices 42 and 43 as integers; a score of 0 is bound as 0, which
      // stays distinct from NULL for a missing score.
      if (_tmpLiveData8.getHomeScore() == null) {
        stmt.bindNull(42);
      } else {
        stmt.bindLong(42, _tmpLiveData8.getHomeScore());
      }
      if (_tmpLiveData8.getAwayScore() == null) {
        stmt.bindNull(43);
      } else {
        stmt.bindLong(43, _tmpLiveData8.getAwayScore());
      }
      // ScoreEntries spans indices 44 to 47: ft home and away, then pen home and away. Example: ft
      // 2 and 1 with no pen binds 2, 1, NULL, NULL, which MatchByIdQuery reads back as
      // ScoreEntries with ft set and pen null.
      final ScoreEntries _tmpScoreEntries16 = _tmpLiveData8.getScoreEntries();
      if (_tmpScoreEntries16 != null) {
        final ScoreEntry _tmpFt17 = _tmpScoreEntries16.getFt();
        if (_tmpFt17 != null) {
          if (_tmpFt17.getHomeScore() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindLong(44, _tmpFt17.getHomeScore());
          }
          if (_tmpFt17.getAwayScore() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindLong(45, _tmpFt17.getAwayScore());
          }
        } else {
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
        final ScoreEntry _tmpPen18 = _tmpScoreEntries16.getPen();
        if (_tmpPen18 != null) {
          if (_tmpPen18.getHomeScore() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _tmpPen18.getHomeScore());
          }
          if (_tmpPen18.getAwayScore() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindLong(47, _tmpPen18.getAwayScore());
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
      } else {
        stmt.bindNull(44);
        stmt.bindNull(45);
        stmt.bindNull(46);
        stmt.bindNull(47);
      }
    } else {
      // With no LiveData, all 15 of its indices are NULL, and a later read leaves liveData unset
      // on the rebuilt Match.
      stmt.bindNull(33);
      stmt.bindNull(34);
      stmt.bindNull(35);
      stmt.bindNull(36);
      stmt.bindNull(37);
      stmt.bindNull(38);
      stmt.bindNull(39);
      stmt.bindNull(40);
      stmt.bindNull(41);
      stmt.bindNull(42);
      stmt.bindNull(43);
      stmt.bindNull(44);
      stmt.bindNull(45);
      stmt.bindNull(46);
      stmt.bindNull(47);
    }
  }
}
