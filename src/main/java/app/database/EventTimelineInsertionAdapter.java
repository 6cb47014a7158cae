/*
 * Writes EventTimelineFeed entities into the EventTimelineFeed table for Room. The feed's link and
 * content reference objects are flattened into prefixed columns next to the feed's own fields.
 * createQuery gives a 46-column statement, and bind fills every position for one entity; the list
 * fields are turned into text by converters held in dao. EventTimelineQuery reads the same column
 * names back, so a change to a column here has to be matched there.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.FieldCcSubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.SubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

/**
 * Binds an EventTimelineFeed to the insert statement. pos is AUTOINCREMENT, so a row with pos 0
 * gets the next free key instead of replacing an existing one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventTimelineInsertionAdapter extends EntityInsertionAdapter<EventTimelineFeed> {
  // Holds the converter fields used for the list columns. EventTimelineQuery reads through the
  // same dao fields, so the text written here is parsed by the matching converter methods on the
  // way back.
  public final EventTimelineDaoImpl dao;

  public EventTimelineInsertionAdapter(EventTimelineDaoImpl dao, WbaDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  @Override
  public String createQuery() {
    // Only the first placeholder is wrapped in nullif, so only pos turns 0 into NULL. A 0 in any
    // other column is stored as 0. Columns and placeholders are both 46 and are matched by
    // position.
    return "INSERT OR REPLACE INTO `EventTimelineFeed` (`pos`,`id`,`type`,`name`,`changed`,`created`,`appFeature`,`fieldCcLink_uri`,`fieldCcLink_title`,`fieldCcContentReference_nid`,`fieldCcContentReference_type`,`fieldCcContentReference_title`,`fieldCcContentReference_changed`,`fieldCcContentReference_created`,`fieldCcContentReference_promote`,`fieldCcContentReference_path_alias`,`fieldCcContentReference_fieldCategory_name`,`fieldCcContentReference_fieldDisplayTitle`,`fieldCcContentReference_fieldSummary`,`fieldCcContentReference_fieldNewsDate`,`fieldCcContentReference_fieldPromoteOnApp`,`fieldCcContentReference_fieldShowRelatedNews`,`fieldCcContentReference_fieldCcTargetingResult`,`fieldCcContentReference_fieldCcStatus`,`fieldCcContentReference_fieldCcPollsExpireTime`,`fieldCcContentReference_fieldCcPollsChoices`,`fieldCcContentReference_pollResults`,`fieldCcContentReference_fixture_id_List`,`fieldCcContentReference_fieldCcQuestions`,`fieldCcContentReference_fieldCcSubmissionCta`,`fieldCcContentReference_fieldCcSubmissionTitle`,`fieldCcContentReference_fieldCcSubmissionSubtext`,`fieldCcContentReference_fieldCcSubmissionForm_targetId`,`fieldCcHeading`,`fieldCcPublishDate`,`fieldCcQuoteStatement`,`fieldCcQuoteStatementAuthor`,`wscType`,`wscSrcType`,`wscOrdType`,`wscId`,`wscLabelPrior`,`wscLabel`,`uuid`,`userId`,`fieldCcContentReference_submissionForm_optIn_title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, EventTimelineFeed value) {
    // pos is a primitive and is always bound. For example, pos 0 becomes NULL and receives a new
    // key, while pos 12 replaces the existing row whose pos is 12 under OR REPLACE.
    stmt.bindLong(1, value.getPos());
    if (value.getId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getId());
    }
    if (value.getType() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getType());
    }
    if (value.getName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getName());
    }
    if (value.getChanged() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getChanged());
    }
    if (value.getCreated() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getCreated());
    }
    if (value.getAppFeature() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getAppFeature());
    }
    // A null link writes NULL to both of its columns. A link whose uri and title are both null
    // writes the same values, so both cases read back as a null link.
    final FieldCcLink _tmpFieldCcLink0 = value.getFieldCcLink();
    if (_tmpFieldCcLink0 != null) {
      if (_tmpFieldCcLink0.getUri() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmpFieldCcLink0.getUri());
      }
      if (_tmpFieldCcLink0.getTitle() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmpFieldCcLink0.getTitle());
      }
    } else {
      stmt.bindNull(8);
      stmt.bindNull(9);
    }
    // Columns 10 to 33 and column 46 belong to the content reference. Column 46 is last in the
    // column list but is bound in this branch because its value comes from the reference's
    // submission form.
    final FieldCcContentReference _tmpFieldCcContentReference1 = value.getFieldCcContentReference();
    if (_tmpFieldCcContentReference1 != null) {
      if (_tmpFieldCcContentReference1.getNid() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindLong(10, _tmpFieldCcContentReference1.getNid());
      }
      if (_tmpFieldCcContentReference1.getType() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmpFieldCcContentReference1.getType());
      }
      if (_tmpFieldCcContentReference1.getTitle() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, _tmpFieldCcContentReference1.getTitle());
      }
      if (_tmpFieldCcContentReference1.getChanged() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindLong(13, _tmpFieldCcContentReference1.getChanged());
      }
      if (_tmpFieldCcContentReference1.getCreated() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindLong(14, _tmpFieldCcContentReference1.getCreated());
      }
      if (_tmpFieldCcContentReference1.getPromote() == null) {
        stmt.bindNull(15);
      } else {
        // true is stored as 1 and false as 0; a null Boolean stays NULL. The same rule applies to
        // fieldPromoteOnApp and fieldShowRelatedNews.
        stmt.bindLong(15, (_tmpFieldCcContentReference1.getPromote() ? 1 : 0));
      }
      final Path _tmpPath2 = _tmpFieldCcContentReference1.getPath();
      if (_tmpPath2 != null) {
        if (_tmpPath2.getAlias() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpPath2.getAlias());
        }
      } else {
        stmt.bindNull(16);
      }
      final FieldCategory _tmpFieldCategory3 = _tmpFieldCcContentReference1.getFieldCategory();
      if (_tmpFieldCategory3 != null) {
        if (_tmpFieldCategory3.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpFieldCategory3.getName());
        }
      } else {
        stmt.bindNull(17);
      }
      if (_tmpFieldCcContentReference1.getFieldDisplayTitle() == null) {
        stmt.bindNull(18);
      } else {
        stmt.bindString(18, _tmpFieldCcContentReference1.getFieldDisplayTitle());
      }
      if (_tmpFieldCcContentReference1.getFieldSummary() == null) {
        stmt.bindNull(19);
      } else {
        stmt.bindString(19, _tmpFieldCcContentReference1.getFieldSummary());
      }
      if (_tmpFieldCcContentReference1.getFieldNewsDate() == null) {
        stmt.bindNull(20);
      } else {
        stmt.bindLong(20, _tmpFieldCcContentReference1.getFieldNewsDate());
      }
      if (_tmpFieldCcContentReference1.getFieldPromoteOnApp() == null) {
        stmt.bindNull(21);
      } else {
        stmt.bindLong(21, (_tmpFieldCcContentReference1.getFieldPromoteOnApp() ? 1 : 0));
      }
      if (_tmpFieldCcContentReference1.getFieldShowRelatedNews() == null) {
        stmt.bindNull(22);
      } else {
        stmt.bindLong(22, (_tmpFieldCcContentReference1.getFieldShowRelatedNews() ? 1 : 0));
      }
      if (_tmpFieldCcContentReference1.getFieldCcTargetingResult() == null) {
        stmt.bindNull(23);
      } else {
        stmt.bindString(23, _tmpFieldCcContentReference1.getFieldCcTargetingResult());
      }
      if (_tmpFieldCcContentReference1.getFieldCcStatus() == null) {
        stmt.bindNull(24);
      } else {
        stmt.bindString(24, _tmpFieldCcContentReference1.getFieldCcStatus());
      }
      if (_tmpFieldCcContentReference1.getFieldCcPollsExpireTime() == null) {
        stmt.bindNull(25);
      } else {
        stmt.bindLong(25, _tmpFieldCcContentReference1.getFieldCcPollsExpireTime());
      }
      // Converter output is bound as text, or as NULL when the converter returns null.
      // EventTimelineQuery passes this column to jsonToPollChoices, the reverse method on the same
      // converter field.
      final String _tmp4 = dao.__pollChoiceListConverter.pollChoicesToJson(_tmpFieldCcContentReference1.getFieldCcPollsChoices());
      if (_tmp4 == null) {
        stmt.bindNull(26);
      } else {
        stmt.bindString(26, _tmp4);
      }
      final String _tmp5 = dao.__pollResultListConverter.serializeList(_tmpFieldCcContentReference1.getPollResults());
      if (_tmp5 == null) {
        stmt.bindNull(27);
      } else {
        stmt.bindString(27, _tmp5);
      }
      final String _tmp6 = dao.__stringListConverter.stringsToJson(_tmpFieldCcContentReference1.getFixture_id_List());
      if (_tmp6 == null) {
        stmt.bindNull(28);
      } else {
        stmt.bindString(28, _tmp6);
      }
      final String _tmp7 = dao.__questionListConverter.serializeList(_tmpFieldCcContentReference1.getFieldCcQuestions());
      if (_tmp7 == null) {
        stmt.bindNull(29);
      } else {
        stmt.bindString(29, _tmp7);
      }
      if (_tmpFieldCcContentReference1.getFieldCcSubmissionCta() == null) {
        stmt.bindNull(30);
      } else {
        stmt.bindString(30, _tmpFieldCcContentReference1.getFieldCcSubmissionCta());
      }
      if (_tmpFieldCcContentReference1.getFieldCcSubmissionTitle() == null) {
        stmt.bindNull(31);
      } else {
        stmt.bindString(31, _tmpFieldCcContentReference1.getFieldCcSubmissionTitle());
      }
      if (_tmpFieldCcContentReference1.getFieldCcSubmissionSubtext() == null) {
        stmt.bindNull(32);
      } else {
        stmt.bindString(32, _tmpFieldCcContentReference1.getFieldCcSubmissionSubtext());
      }
      final FieldCcSubmissionForm _tmpFieldCcSubmissionForm8 = _tmpFieldCcContentReference1.getFieldCcSubmissionForm();
      if (_tmpFieldCcSubmissionForm8 != null) {
        if (_tmpFieldCcSubmissionForm8.getTargetId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmpFieldCcSubmissionForm8.getTargetId());
        }
      } else {
        stmt.bindNull(33);
      }
      // The opt-in title is reached through the chain submission form, then optIn, then title. A
      // null at any step stores NULL, and the reading side rebuilds only the opt-in title from
      // this column.
      final SubmissionForm _tmpSubmissionForm9 = _tmpFieldCcContentReference1.getSubmissionForm();
      if (_tmpSubmissionForm9 == null || _tmpSubmissionForm9.getOptIn() == null || _tmpSubmissionForm9.getOptIn().getTitle() == null) {
        stmt.bindNull(46);
      } else {
        stmt.bindString(46, _tmpSubmissionForm9.getOptIn().getTitle());
      }
    } else {
      // With no content reference, each of its 25 columns is still bound, as NULL. Every index
      // therefore gets a value on each call, whichever branch runs, and the reading side sees all
      // reference columns NULL and keeps the reference null.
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
      stmt.bindNull(33);
      stmt.bindNull(46);
    }
    // The feed's own fields resume at index 34 after the reference block. Indexes are column
    // positions, not the order in which bind is called.
    if (value.getFieldCcHeading() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getFieldCcHeading());
    }
    if (value.getFieldCcPublishDate() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindLong(35, value.getFieldCcPublishDate());
    }
    if (value.getFieldCcQuoteStatement() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getFieldCcQuoteStatement());
    }
    if (value.getFieldCcQuoteStatementAuthor() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getFieldCcQuoteStatementAuthor());
    }
    if (value.getWscType() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getWscType());
    }
    if (value.getWscSrcType() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, value.getWscSrcType());
    }
    if (value.getWscOrdType() == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindString(40, value.getWscOrdType());
    }
    // wscId and wscLabelPrior use the same string-list converter method as the fixture ids, and
    // are read back with jsonToStrings.
    final String _tmp9 = dao.__stringListConverter.stringsToJson(value.getWscId());
    if (_tmp9 == null) {
      stmt.bindNull(41);
    } else {
      stmt.bindString(41, _tmp9);
    }
    final String _tmp10 = dao.__stringListConverter.stringsToJson(value.getWscLabelPrior());
    if (_tmp10 == null) {
      stmt.bindNull(42);
    } else {
      stmt.bindString(42, _tmp10);
    }
    if (value.getWscLabel() == null) {
      stmt.bindNull(43);
    } else {
      stmt.bindString(43, value.getWscLabel());
    }
    // uuid and userId fill positions 44 and 45. Position 46 has already been set in the content
    // reference branch.
    if (value.getUuid() == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindString(44, value.getUuid());
    }
    if (value.getUserId() == null) {
      stmt.bindNull(45);
    } else {
      stmt.bindString(45, value.getUserId());
    }
  }
}
