/*
 * Turns the rows returned by a Room query into EventTimelineFeed objects. call runs the query on
 * dao's database and looks up every column index by name once. It then walks the cursor row by
 * row, rebuilding the link, content reference, path, category, submission form and opt-in objects
 * from their prefixed columns. List columns are parsed by the converter fields in dao, the same
 * ones EventTimelineInsertionAdapter writes with, so both classes depend on one table layout. The
 * cursor is closed whether mapping finishes or throws, and the pooled query is released when this
 * object is finalized.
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
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.FieldCcSubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.OptIn;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.SubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

/**
 * Maps every EventTimelineFeed row, in table order, into the list the club feed reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventTimelineQuery implements Callable<List<EventTimelineFeed>> {
  // Supplies the database that call queries through __db and the converters that parse the list
  // columns.
  public final EventTimelineDaoImpl dao;

  // The query is kept for the life of this object. Each call runs it again with a fresh cursor,
  // and finalize releases it back to Room.
  public final RoomSQLiteQuery query;

  public EventTimelineQuery(EventTimelineDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<EventTimelineFeed> call() throws Exception {
    // false asks DBUtil not to copy the cursor into memory first, and null passes no cancellation
    // signal, so rows are read straight from the open cursor.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Every index is resolved once, before the loop, so each row reads by int position. A column
      // absent from the result throws IllegalArgumentException here, before any row is read or any
      // object is built.
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfAppFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "appFeature");
      final int _cursorIndexOfFieldCcLinkuri = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcLink_uri");
      final int _cursorIndexOfFieldCcLinktitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcLink_title");
      final int _cursorIndexOfFieldCcContentReferencenid = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_nid");
      final int _cursorIndexOfFieldCcContentReferencetype = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_type");
      final int _cursorIndexOfFieldCcContentReferencetitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_title");
      final int _cursorIndexOfFieldCcContentReferencechanged = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_changed");
      final int _cursorIndexOfFieldCcContentReferencecreated = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_created");
      final int _cursorIndexOfFieldCcContentReferencepromote = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_promote");
      final int _cursorIndexOfFieldCcContentReferencepathalias = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_path_alias");
      final int _cursorIndexOfFieldCcContentReferencefieldCategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCategory_name");
      final int _cursorIndexOfFieldCcContentReferencefieldDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldDisplayTitle");
      final int _cursorIndexOfFieldCcContentReferencefieldSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldSummary");
      final int _cursorIndexOfFieldCcContentReferencefieldNewsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldNewsDate");
      final int _cursorIndexOfFieldCcContentReferencefieldPromoteOnApp = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldPromoteOnApp");
      final int _cursorIndexOfFieldCcContentReferencefieldShowRelatedNews = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldShowRelatedNews");
      final int _cursorIndexOfFieldCcContentReferencefieldCcTargetingResult = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcTargetingResult");
      final int _cursorIndexOfFieldCcContentReferencefieldCcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcStatus");
      final int _cursorIndexOfFieldCcContentReferencefieldCcPollsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcPollsExpireTime");
      final int _cursorIndexOfFieldCcContentReferencefieldCcPollsChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcPollsChoices");
      final int _cursorIndexOfFieldCcContentReferencepollResults = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_pollResults");
      final int _cursorIndexOfFieldCcContentReferencefixtureidList = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fixture_id_List");
      final int _cursorIndexOfFieldCcContentReferencefieldCcQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcQuestions");
      final int _cursorIndexOfFieldCcContentReferencefieldCcSubmissionCta = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcSubmissionCta");
      final int _cursorIndexOfFieldCcContentReferencefieldCcSubmissionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcSubmissionTitle");
      final int _cursorIndexOfFieldCcContentReferencefieldCcSubmissionSubtext = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcSubmissionSubtext");
      final int _cursorIndexOfFieldCcContentReferencefieldCcSubmissionFormtargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_fieldCcSubmissionForm_targetId");
      // This index is used only for the opt-in block near the end of the content reference.
      final int _cursorIndexOfFieldCcContentReferencesubmissionFormoptIntitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference_submissionForm_optIn_title");
      final int _cursorIndexOfFieldCcHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcHeading");
      final int _cursorIndexOfFieldCcPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcPublishDate");
      final int _cursorIndexOfFieldCcQuoteStatement = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuoteStatement");
      final int _cursorIndexOfFieldCcQuoteStatementAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuoteStatementAuthor");
      final int _cursorIndexOfWscType = CursorUtil.getColumnIndexOrThrow(_cursor, "wscType");
      final int _cursorIndexOfWscSrcType = CursorUtil.getColumnIndexOrThrow(_cursor, "wscSrcType");
      final int _cursorIndexOfWscOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "wscOrdType");
      final int _cursorIndexOfWscId = CursorUtil.getColumnIndexOrThrow(_cursor, "wscId");
      final int _cursorIndexOfWscLabelPrior = CursorUtil.getColumnIndexOrThrow(_cursor, "wscLabelPrior");
      final int _cursorIndexOfWscLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "wscLabel");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // The list is pre-sized to the row count. A query that returns no rows gives an empty list,
      // never null.
      final List<EventTimelineFeed> _result = new ArrayList<EventTimelineFeed>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext moves onto row one, and
      // the loop stops when no row is left.
      while (_cursor.moveToNext()) {
        final EventTimelineFeed _item = new EventTimelineFeed();
        // pos has no null test; it is read as a plain int straight into the entity.
        _item.setPos(_cursor.getInt(_cursorIndexOfPos));
        // getLong has no way to return null, so isNull is tested first to keep the boxed field
        // null. The same pattern is used for every nullable column below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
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
        if (_cursor.isNull(_cursorIndexOfAppFeature)) {
          _item.setAppFeature(null);
        } else {
          _item.setAppFeature(_cursor.getString(_cursorIndexOfAppFeature));
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfFieldCcLinkuri) && _cursor.isNull(_cursorIndexOfFieldCcLinktitle))) {
          // Reached when uri or title is non-NULL. A row with only a title gives a link whose uri
          // is null.
          final FieldCcLink _tmpFieldCcLink0 = new FieldCcLink();
          if (_cursor.isNull(_cursorIndexOfFieldCcLinkuri)) {
            _tmpFieldCcLink0.setUri(null);
          } else {
            _tmpFieldCcLink0.setUri(_cursor.getString(_cursorIndexOfFieldCcLinkuri));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcLinktitle)) {
            _tmpFieldCcLink0.setTitle(null);
          } else {
            _tmpFieldCcLink0.setTitle(_cursor.getString(_cursorIndexOfFieldCcLinktitle));
          }
          _item.setFieldCcLink(_tmpFieldCcLink0);
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfFieldCcContentReferencenid) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencetype) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencetitle) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencechanged) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencecreated) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencepromote) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencepathalias) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCategoryname) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldDisplayTitle) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldSummary) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldNewsDate) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldPromoteOnApp) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldShowRelatedNews) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcTargetingResult) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcStatus) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcPollsExpireTime) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcPollsChoices) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencepollResults) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefixtureidList) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcQuestions) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionCta) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionTitle) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionSubtext) && _cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionFormtargetId))) {
          // Reached when at least one reference column is non-NULL. A row holding only nid 42, for
          // example, yields a reference with nid 42 and every other field null. A feed inserted
          // with no reference has all these columns NULL and comes back with no reference.
          final FieldCcContentReference _tmpFieldCcContentReference1 = new FieldCcContentReference();
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencenid)) {
            _tmpFieldCcContentReference1.setNid(null);
          } else {
            _tmpFieldCcContentReference1.setNid(_cursor.getLong(_cursorIndexOfFieldCcContentReferencenid));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencetype)) {
            _tmpFieldCcContentReference1.setType(null);
          } else {
            _tmpFieldCcContentReference1.setType(_cursor.getString(_cursorIndexOfFieldCcContentReferencetype));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencetitle)) {
            _tmpFieldCcContentReference1.setTitle(null);
          } else {
            _tmpFieldCcContentReference1.setTitle(_cursor.getString(_cursorIndexOfFieldCcContentReferencetitle));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencechanged)) {
            _tmpFieldCcContentReference1.setChanged(null);
          } else {
            _tmpFieldCcContentReference1.setChanged(_cursor.getLong(_cursorIndexOfFieldCcContentReferencechanged));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencecreated)) {
            _tmpFieldCcContentReference1.setCreated(null);
          } else {
            _tmpFieldCcContentReference1.setCreated(_cursor.getLong(_cursorIndexOfFieldCcContentReferencecreated));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencepromote)) {
            _tmpFieldCcContentReference1.setPromote(null);
          } else {
            // Any non-zero integer reads as true: 1 gives true and 0 gives false, while NULL was
            // handled above as null.
            _tmpFieldCcContentReference1.setPromote(_cursor.getInt(_cursorIndexOfFieldCcContentReferencepromote) != 0);
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfFieldCcContentReferencepathalias))) {
            // A Path is created only when path_alias is non-NULL. A Path stored with a null alias
            // therefore comes back as a null Path.
            final Path _tmpPath2 = new Path();
            if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencepathalias)) {
              _tmpPath2.setAlias(null);
            } else {
              _tmpPath2.setAlias(_cursor.getString(_cursorIndexOfFieldCcContentReferencepathalias));
            }
            _tmpFieldCcContentReference1.setPath(_tmpPath2);
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCategoryname))) {
            // The category follows the same rule as the path: it is created only for a non-NULL
            // name.
            final FieldCategory _tmpFieldCategory3 = new FieldCategory();
            if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCategoryname)) {
              _tmpFieldCategory3.setName(null);
            } else {
              _tmpFieldCategory3.setName(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCategoryname));
            }
            _tmpFieldCcContentReference1.setFieldCategory(_tmpFieldCategory3);
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldDisplayTitle)) {
            _tmpFieldCcContentReference1.setFieldDisplayTitle(null);
          } else {
            _tmpFieldCcContentReference1.setFieldDisplayTitle(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldDisplayTitle));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldSummary)) {
            _tmpFieldCcContentReference1.setFieldSummary(null);
          } else {
            _tmpFieldCcContentReference1.setFieldSummary(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldSummary));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldNewsDate)) {
            _tmpFieldCcContentReference1.setFieldNewsDate(null);
          } else {
            _tmpFieldCcContentReference1.setFieldNewsDate(_cursor.getLong(_cursorIndexOfFieldCcContentReferencefieldNewsDate));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldPromoteOnApp)) {
            _tmpFieldCcContentReference1.setFieldPromoteOnApp(null);
          } else {
            _tmpFieldCcContentReference1.setFieldPromoteOnApp(_cursor.getInt(_cursorIndexOfFieldCcContentReferencefieldPromoteOnApp) != 0);
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldShowRelatedNews)) {
            _tmpFieldCcContentReference1.setFieldShowRelatedNews(null);
          } else {
            _tmpFieldCcContentReference1.setFieldShowRelatedNews(_cursor.getInt(_cursorIndexOfFieldCcContentReferencefieldShowRelatedNews) != 0);
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcTargetingResult)) {
            _tmpFieldCcContentReference1.setFieldCcTargetingResult(null);
          } else {
            _tmpFieldCcContentReference1.setFieldCcTargetingResult(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcTargetingResult));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcStatus)) {
            _tmpFieldCcContentReference1.setFieldCcStatus(null);
          } else {
            _tmpFieldCcContentReference1.setFieldCcStatus(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcStatus));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcPollsExpireTime)) {
            _tmpFieldCcContentReference1.setFieldCcPollsExpireTime(null);
          } else {
            _tmpFieldCcContentReference1.setFieldCcPollsExpireTime(_cursor.getLong(_cursorIndexOfFieldCcContentReferencefieldCcPollsExpireTime));
          }
          // Each list column is passed to its converter as the stored text, or as null for a NULL
          // column. What the converter returns for null becomes the field's value.
          _tmpFieldCcContentReference1.setFieldCcPollsChoices(dao.__pollChoiceListConverter.jsonToPollChoices(_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcPollsChoices) ? null : _cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcPollsChoices)));
          _tmpFieldCcContentReference1.setPollResults(dao.__pollResultListConverter.deserializeList(_cursor.isNull(_cursorIndexOfFieldCcContentReferencepollResults) ? null : _cursor.getString(_cursorIndexOfFieldCcContentReferencepollResults)));
          _tmpFieldCcContentReference1.setFixture_id_List(dao.__stringListConverter.jsonToStrings(_cursor.isNull(_cursorIndexOfFieldCcContentReferencefixtureidList) ? null : _cursor.getString(_cursorIndexOfFieldCcContentReferencefixtureidList)));
          _tmpFieldCcContentReference1.setFieldCcQuestions(dao.__questionListConverter.deserializeList(_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcQuestions) ? null : _cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcQuestions)));
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionCta)) {
            _tmpFieldCcContentReference1.setFieldCcSubmissionCta(null);
          } else {
            _tmpFieldCcContentReference1.setFieldCcSubmissionCta(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionCta));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionTitle)) {
            _tmpFieldCcContentReference1.setFieldCcSubmissionTitle(null);
          } else {
            _tmpFieldCcContentReference1.setFieldCcSubmissionTitle(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionTitle));
          }
          if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionSubtext)) {
            _tmpFieldCcContentReference1.setFieldCcSubmissionSubtext(null);
          } else {
            _tmpFieldCcContentReference1.setFieldCcSubmissionSubtext(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionSubtext));
          }
          // The embedded object stays null when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionFormtargetId))) {
            // Only targetId is restored. All other fields of the submission form keep the defaults
            // of a newly constructed object.
            final FieldCcSubmissionForm _tmpFieldCcSubmissionForm4 = new FieldCcSubmissionForm();
            if (_cursor.isNull(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionFormtargetId)) {
              _tmpFieldCcSubmissionForm4.setTargetId(null);
            } else {
              _tmpFieldCcSubmissionForm4.setTargetId(_cursor.getString(_cursorIndexOfFieldCcContentReferencefieldCcSubmissionFormtargetId));
            }
            _tmpFieldCcContentReference1.setFieldCcSubmissionForm(_tmpFieldCcSubmissionForm4);
          }
          // This block runs only inside a rebuilt content reference. getString needs no second
          // null test because the condition already excludes NULL.
          if (!(_cursor.isNull(_cursorIndexOfFieldCcContentReferencesubmissionFormoptIntitle))) {
            // A fresh SubmissionForm is built around an OptIn that carries only this title,
            // matching the single column the insert side stores for it.
            final OptIn _tmpOptIn = new OptIn();
            _tmpOptIn.setTitle(_cursor.getString(_cursorIndexOfFieldCcContentReferencesubmissionFormoptIntitle));
            final SubmissionForm _tmpSubmissionForm5 = new SubmissionForm();
            _tmpSubmissionForm5.setOptIn(_tmpOptIn);
            _tmpFieldCcContentReference1.setSubmissionForm(_tmpSubmissionForm5);
          }
          // The reference is attached only after all its nested objects have been set.
          _item.setFieldCcContentReference(_tmpFieldCcContentReference1);
        }
        // From here on, the columns belong to the feed itself again, outside the content
        // reference.
        if (_cursor.isNull(_cursorIndexOfFieldCcHeading)) {
          _item.setFieldCcHeading(null);
        } else {
          _item.setFieldCcHeading(_cursor.getString(_cursorIndexOfFieldCcHeading));
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcPublishDate)) {
          _item.setFieldCcPublishDate(null);
        } else {
          _item.setFieldCcPublishDate(_cursor.getLong(_cursorIndexOfFieldCcPublishDate));
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcQuoteStatement)) {
          _item.setFieldCcQuoteStatement(null);
        } else {
          _item.setFieldCcQuoteStatement(_cursor.getString(_cursorIndexOfFieldCcQuoteStatement));
        }
        if (_cursor.isNull(_cursorIndexOfFieldCcQuoteStatementAuthor)) {
          _item.setFieldCcQuoteStatementAuthor(null);
        } else {
          _item.setFieldCcQuoteStatementAuthor(_cursor.getString(_cursorIndexOfFieldCcQuoteStatementAuthor));
        }
        if (_cursor.isNull(_cursorIndexOfWscType)) {
          _item.setWscType(null);
        } else {
          _item.setWscType(_cursor.getString(_cursorIndexOfWscType));
        }
        if (_cursor.isNull(_cursorIndexOfWscSrcType)) {
          _item.setWscSrcType(null);
        } else {
          _item.setWscSrcType(_cursor.getString(_cursorIndexOfWscSrcType));
        }
        if (_cursor.isNull(_cursorIndexOfWscOrdType)) {
          _item.setWscOrdType(null);
        } else {
          _item.setWscOrdType(_cursor.getString(_cursorIndexOfWscOrdType));
        }
        // A NULL wscId or wscLabelPrior column is passed to jsonToStrings as null, as with the
        // fixture id list above.
        _item.setWscId(dao.__stringListConverter.jsonToStrings(_cursor.isNull(_cursorIndexOfWscId) ? null : _cursor.getString(_cursorIndexOfWscId)));
        _item.setWscLabelPrior(dao.__stringListConverter.jsonToStrings(_cursor.isNull(_cursorIndexOfWscLabelPrior) ? null : _cursor.getString(_cursorIndexOfWscLabelPrior)));
        if (_cursor.isNull(_cursorIndexOfWscLabel)) {
          _item.setWscLabel(null);
        } else {
          _item.setWscLabel(_cursor.getString(_cursorIndexOfWscLabel));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.setUuid(null);
        } else {
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        // Items are added in the order the cursor returns them; no sorting is done here, so any
        // ordering has to come from the query itself.
        _result.add(_item);
      }
      // The return happens inside try, so the finally block closes the cursor after the list is
      // built. It also closes the cursor when a converter or column lookup throws.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The pooled query goes back to Room when this callable is collected, as in the other queries.
  @Override
  public void finalize() {
    // After release the query object goes back to Room, so call has to be finished with it before
    // this object is collected.
    query.release();
  }
}
