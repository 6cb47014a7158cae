/*
 * Runs a supplied Room query against the database held by AppDatabaseImpl and turns each row of
 * the cursor into a FieldCcContentReference. The work happens in call(), so the query can run on
 * whatever thread invokes the Callable. It first looks up every column index by name, then walks
 * the cursor row by row and copies each column into the matching setter. Simple columns are copied
 * directly. Four JSON-like columns go through converters owned by AppDatabaseImpl. Three prefixed
 * columns build small embedded objects. The cursor is closed before call() returns or throws.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.FieldCcSubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

/**
 * Maps every FieldCcContentReference row into a list, through the converters of AppDatabaseImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldCcContentReferenceQuery implements Callable<List<FieldCcContentReference>> {
  // Gives access to the database that is queried and to the four converters used for list-valued
  // columns, so those converters are shared with the rest of AppDatabaseImpl.
  public final AppDatabaseImpl dao;

  // The prepared statement run by every call(); it is released only in finalize, so call() can run
  // more than once on the same instance until then.
  public final RoomSQLiteQuery query;

  // Only stores the two references; nothing is queried until call() runs.
  public FieldCcContentReferenceQuery(AppDatabaseImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Returns one object per cursor row, in cursor order, and returns an empty list rather than null
  // when the query yields no rows. Any exception from the query, a missing column or a converter
  // propagates to the caller after the cursor is closed.
  @Override
  public List<FieldCcContentReference> call() throws Exception {
    // The false argument asks Room not to copy the cursor into memory first, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    // The finally block closes the cursor on both the normal and the exception path, including
    // when a column lookup below throws.
    try {
      // Indexes are resolved once before the loop instead of per row. getColumnIndexOrThrow throws
      // if the result set lacks a column, so the supplied query must select every column named
      // here, including the prefixed ones such as path_alias.
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
      final int _cursorIndexOfPathalias = CursorUtil.getColumnIndexOrThrow(_cursor, "path_alias");
      final int _cursorIndexOfFieldCategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCategory_name");
      final int _cursorIndexOfFieldDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldDisplayTitle");
      final int _cursorIndexOfFieldSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSummary");
      final int _cursorIndexOfFieldNewsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldNewsDate");
      final int _cursorIndexOfFieldPromoteOnApp = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldPromoteOnApp");
      final int _cursorIndexOfFieldShowRelatedNews = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldShowRelatedNews");
      final int _cursorIndexOfFieldCcTargetingResult = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcTargetingResult");
      final int _cursorIndexOfFieldCcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcStatus");
      final int _cursorIndexOfFieldCcPollsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcPollsExpireTime");
      final int _cursorIndexOfFieldCcPollsChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcPollsChoices");
      final int _cursorIndexOfPollResults = CursorUtil.getColumnIndexOrThrow(_cursor, "pollResults");
      final int _cursorIndexOfFixtureidList = CursorUtil.getColumnIndexOrThrow(_cursor, "fixture_id_List");
      final int _cursorIndexOfFieldCcQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuestions");
      final int _cursorIndexOfFieldCcSubmissionCta = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcSubmissionCta");
      final int _cursorIndexOfFieldCcSubmissionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcSubmissionTitle");
      final int _cursorIndexOfFieldCcSubmissionSubtext = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcSubmissionSubtext");
      final int _cursorIndexOfFieldCcSubmissionFormtargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcSubmissionForm_targetId");
      // Sizing the list with getCount avoids regrowth. A cursor with 0 rows yields an empty list
      // of capacity 0.
      final List<FieldCcContentReference> _result = new ArrayList<FieldCcContentReference>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0. The loop
      // ends when moveToNext returns false.
      while (_cursor.moveToNext()) {
        final FieldCcContentReference _item = new FieldCcContentReference();
        // Numeric columns are checked for NULL first, because getLong on a NULL value would give 0
        // instead of the null that the boxed setter can hold.
        if (_cursor.isNull(_cursorIndexOfNid)) {
          _item.setNid(null);
        } else {
          _item.setNid(_cursor.getLong(_cursorIndexOfNid));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfChanged)) {
          _item.setChanged(null);
        } else {
          _item.setChanged(_cursor.getLong(_cursorIndexOfChanged));
        }
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _item.setCreated(null);
        } else {
          _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfPromote)) {
          _item.setPromote(null);
        } else {
          // Booleans are stored as integers, and any non-zero value maps to true: 1 or 2 becomes
          // true and 0 becomes false. A NULL column stays null rather than false.
          _item.setPromote(_cursor.getInt(_cursorIndexOfPromote) != 0);
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfPathalias))) {
          final Path _tmpPath0 = new Path();
          if (_cursor.isNull(_cursorIndexOfPathalias)) {
            _tmpPath0.setAlias(null);
          } else {
            _tmpPath0.setAlias(_cursor.getString(_cursorIndexOfPathalias));
          }
          // Because the block is entered only when path_alias is non-NULL, getPath() returns null
          // for rows without an alias instead of an empty Path.
          _item.setPath(_tmpPath0);
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfFieldCategoryname))) {
          final FieldCategory _tmpFieldCategory1 = new FieldCategory();
          if (_cursor.isNull(_cursorIndexOfFieldCategoryname)) {
            _tmpFieldCategory1.setName(null);
          } else {
            _tmpFieldCategory1.setName(_cursor.getString(_cursorIndexOfFieldCategoryname));
          }
          // The category object is attached only when fieldCategory_name has a value, so readers
          // must handle a null FieldCategory.
          _item.setFieldCategory(_tmpFieldCategory1);
        }
        if (_cursor.isNull(_cursorIndexOfFieldDisplayTitle)) {
          _item.setFieldDisplayTitle(null);
        } else {
          _item.setFieldDisplayTitle(_cursor.getString(_cursorIndexOfFieldDisplayTitle));
        }
        if (_cursor.isNull(_cursorIndexOfFieldSummary)) {
          _item.setFieldSummary(null);
        } else {
          _item.setFieldSummary(_cursor.getString(_cursorIndexOfFieldSummary));
        }
        if (_cursor.isNull(_cursorIndexOfFieldNewsDate)) {
          _item.setFieldNewsDate(null);
        } else {
          _item.setFieldNewsDate(_cursor.getLong(_cursorIndexOfFieldNewsDate));
        }
        if (_cursor.isNull(_cursorIndexOfFieldPromoteOnApp)) {
          _item.setFieldPromoteOnApp(null);
        } else {
          _item.setFieldPromoteOnApp(_cursor.getInt(_cursorIndexOfFieldPromoteOnApp) != 0);
        }
        if (_cursor.isNull(_cursorIndexOfFieldShowRelatedNews)) {
          _item.setFieldShowRelatedNews(null);
        } else {
          _item.setFieldShowRelatedNews(_cursor.getInt(_cursorIndexOfFieldShowRelatedNews) != 0);
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcTargetingResult)) {
          _item.setFieldCcTargetingResult(null);
        } else {
          _item.setFieldCcTargetingResult(_cursor.getString(_cursorIndexOfFieldCcTargetingResult));
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcStatus)) {
          _item.setFieldCcStatus(null);
        } else {
          _item.setFieldCcStatus(_cursor.getString(_cursorIndexOfFieldCcStatus));
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcPollsExpireTime)) {
          _item.setFieldCcPollsExpireTime(null);
        } else {
          _item.setFieldCcPollsExpireTime(_cursor.getLong(_cursorIndexOfFieldCcPollsExpireTime));
        }
        // The four list-valued columns skip the setter-level NULL branch and pass null straight to
        // their converter. What a NULL column becomes on the item is therefore decided by the
        // converter, not by this method.
        _item.setFieldCcPollsChoices(dao.pollChoiceConverter.jsonToPollChoices(_cursor.isNull(_cursorIndexOfFieldCcPollsChoices) ? null : _cursor.getString(_cursorIndexOfFieldCcPollsChoices)));
        _item.setPollResults(dao.contentReferenceConverter.deserializeList(_cursor.isNull(_cursorIndexOfPollResults) ? null : _cursor.getString(_cursorIndexOfPollResults)));
        // The fixture ids come from fixture_id_List through the string converter, in the same way
        // as the other list columns.
        _item.setFixture_id_List(dao.stringConverter.jsonToStrings(_cursor.isNull(_cursorIndexOfFixtureidList) ? null : _cursor.getString(_cursorIndexOfFixtureidList)));
        _item.setFieldCcQuestions(dao.questionConverter.deserializeList(_cursor.isNull(_cursorIndexOfFieldCcQuestions) ? null : _cursor.getString(_cursorIndexOfFieldCcQuestions)));
        if (_cursor.isNull(_cursorIndexOfFieldCcSubmissionCta)) {
          _item.setFieldCcSubmissionCta(null);
        } else {
          _item.setFieldCcSubmissionCta(_cursor.getString(_cursorIndexOfFieldCcSubmissionCta));
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcSubmissionTitle)) {
          _item.setFieldCcSubmissionTitle(null);
        } else {
          _item.setFieldCcSubmissionTitle(_cursor.getString(_cursorIndexOfFieldCcSubmissionTitle));
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcSubmissionSubtext)) {
          _item.setFieldCcSubmissionSubtext(null);
        } else {
          _item.setFieldCcSubmissionSubtext(_cursor.getString(_cursorIndexOfFieldCcSubmissionSubtext));
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfFieldCcSubmissionFormtargetId))) {
          final FieldCcSubmissionForm _tmpFieldCcSubmissionForm2 = new FieldCcSubmissionForm();
          if (_cursor.isNull(_cursorIndexOfFieldCcSubmissionFormtargetId)) {
            _tmpFieldCcSubmissionForm2.setTargetId(null);
          } else {
            _tmpFieldCcSubmissionForm2.setTargetId(_cursor.getString(_cursorIndexOfFieldCcSubmissionFormtargetId));
          }
          // As with the other embedded objects, a NULL fieldCcSubmissionForm_targetId leaves the
          // item's submission form unset.
          _item.setFieldCcSubmissionForm(_tmpFieldCcSubmissionForm2);
        }
        // Each row yields a new item object, so items in the list never share state with one
        // another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing here releases the cursor's resources; the returned objects hold copied values and
      // stay usable afterwards.
      _cursor.close();
    }
  }

  // The pooled query goes back to Room when this callable is collected, as in the other queries.
  @Override
  public void finalize() {
    query.release();
  }
}
