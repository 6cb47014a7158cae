/*
 * Writes FieldCcContentReference entities into a single flat table row through Room's insertion
 * adapter. createQuery gives the statement with 24 positional placeholders, and bind fills all of
 * them from one entity each time a row is inserted. The nested path, category and submission form
 * objects are flattened to one column each. The poll choice, poll result, fixture id and question
 * lists become strings through converters reached via dao. Any nullable value that is absent is
 * bound as SQL NULL, so a partly filled entity still produces a row.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.FieldCcSubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

/**
 * Binds a FieldCcContentReference to the insert statement of AppDatabaseImpl. Its hero, image and
 * opt-in objects have no converter in the entity model and are not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentReferenceInsertAdapter extends EntityInsertionAdapter<FieldCcContentReference> {
  // Gives bind access to the converter fields it uses for the list columns; these are read again
  // for every row bound.
  public final AppDatabaseImpl dao;

  // super(__db) ties the adapter to the database that compiles and runs the statement from
  // createQuery.
  public ContentReferenceInsertAdapter(AppDatabaseImpl dao, WbaDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  @Override
  public String createQuery() {
    // With OR REPLACE, a row whose key clashes with an existing row replaces that row instead of
    // failing. Values are matched by position: there are 24 columns and 24 "?", so adding a column
    // also needs a placeholder and a bind index of its own.
    return "INSERT OR REPLACE INTO `FieldCcContentReference` (`nid`,`type`,`title`,`changed`,`created`,`promote`,`path_alias`,`fieldCategory_name`,`fieldDisplayTitle`,`fieldSummary`,`fieldNewsDate`,`fieldPromoteOnApp`,`fieldShowRelatedNews`,`fieldCcTargetingResult`,`fieldCcStatus`,`fieldCcPollsExpireTime`,`fieldCcPollsChoices`,`pollResults`,`fixture_id_List`,`fieldCcQuestions`,`fieldCcSubmissionCta`,`fieldCcSubmissionTitle`,`fieldCcSubmissionSubtext`,`fieldCcSubmissionForm_targetId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, FieldCcContentReference value) {
    // Bind indexes start at 1 and follow the column list. getNid is a boxed Long and is tested for
    // null first, because unboxing null for bindLong would throw a NullPointerException.
    if (value.getNid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getNid());
    }
    if (value.getType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getType());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    if (value.getChanged() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getChanged());
    }
    if (value.getCreated() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getCreated());
    }
    if (value.getPromote() == null) {
      stmt.bindNull(6);
    } else {
      // Booleans are stored as integers, so all three states survive: true gives 1, false gives 0
      // and null gives NULL.
      stmt.bindLong(6, (value.getPromote() ? 1 : 0));
    }
    // A null Path and a Path whose alias is null both leave path_alias NULL. The same applies to
    // the category name and the submission form target id below.
    final Path _tmpPath0 = value.getPath();
    if (_tmpPath0 != null) {
      if (_tmpPath0.getAlias() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, _tmpPath0.getAlias());
      }
    } else {
      stmt.bindNull(7);
    }
    final FieldCategory _tmpFieldCategory1 = value.getFieldCategory();
    if (_tmpFieldCategory1 != null) {
      if (_tmpFieldCategory1.getName() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmpFieldCategory1.getName());
      }
    } else {
      stmt.bindNull(8);
    }
    if (value.getFieldDisplayTitle() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getFieldDisplayTitle());
    }
    if (value.getFieldSummary() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getFieldSummary());
    }
    if (value.getFieldNewsDate() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getFieldNewsDate());
    }
    if (value.getFieldPromoteOnApp() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, (value.getFieldPromoteOnApp() ? 1 : 0));
    }
    if (value.getFieldShowRelatedNews() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, (value.getFieldShowRelatedNews() ? 1 : 0));
    }
    if (value.getFieldCcTargetingResult() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getFieldCcTargetingResult());
    }
    if (value.getFieldCcStatus() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getFieldCcStatus());
    }
    if (value.getFieldCcPollsExpireTime() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, value.getFieldCcPollsExpireTime());
    }
    // Each list column stores whatever text its converter returns for the field. A null result
    // from the converter is bound as NULL rather than passed to bindString.
    final String _tmp2 = dao.pollChoiceConverter.pollChoicesToJson(value.getFieldCcPollsChoices());
    if (_tmp2 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, _tmp2);
    }
    final String _tmp3 = dao.contentReferenceConverter.serializeList(value.getPollResults());
    if (_tmp3 == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, _tmp3);
    }
    final String _tmp4 = dao.stringConverter.stringsToJson(value.getFixture_id_List());
    if (_tmp4 == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, _tmp4);
    }
    final String _tmp5 = dao.questionConverter.serializeList(value.getFieldCcQuestions());
    if (_tmp5 == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, _tmp5);
    }
    if (value.getFieldCcSubmissionCta() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getFieldCcSubmissionCta());
    }
    if (value.getFieldCcSubmissionTitle() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getFieldCcSubmissionTitle());
    }
    if (value.getFieldCcSubmissionSubtext() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getFieldCcSubmissionSubtext());
    }
    // Only the targetId of the submission form is kept, in the last column; all its other fields
    // are not written.
    final FieldCcSubmissionForm _tmpFieldCcSubmissionForm6 = value.getFieldCcSubmissionForm();
    if (_tmpFieldCcSubmissionForm6 != null) {
      if (_tmpFieldCcSubmissionForm6.getTargetId() == null) {
        stmt.bindNull(24);
      } else {
        stmt.bindString(24, _tmpFieldCcSubmissionForm6.getTargetId());
      }
    } else {
      stmt.bindNull(24);
    }
  }
}
