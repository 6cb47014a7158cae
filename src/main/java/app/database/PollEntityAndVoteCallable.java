/*
 * Runs one prepared poll query inside a database transaction and turns its first row into a
 * PollEntityAndVote holding the poll, its vote list and a single vote. call first reads every
 * row's pollid into two keyed maps and hands those maps to the DAO implementation's
 * fetchPollVoteLists and fetchPollVotes. It then builds the result from the first row and looks
 * that row's votes up in the same maps. Text columns holding lists or JSON go through the DAO's
 * converters, and integer flag columns become Booleans. The bound query belongs to this object and
 * is released only when the object is finalized, so call can run more than once before that.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

public final class PollEntityAndVoteCallable implements Callable<PollEntityAndVote> {

    /**
     * Bound query whose result must contain every column looked up in call; it is released to
     * Room's query pool in finalize.
     */
    public final RoomSQLiteQuery sqlQuery;
    /**
     * Supplies the database the query runs on, the converters that decode stored text columns, and
     * the two fetch methods that fill the vote maps.
     */
    public final PollVoteDaoImpl pollDao;

    public PollEntityAndVoteCallable(PollVoteDaoImpl pollDao, RoomSQLiteQuery _statement) {
        this.pollDao = pollDao;
        this.sqlQuery = _statement;
    }

    /**
     * Returns null when the query yields no rows; otherwise builds the result from the first row
     * only. Any exception, such as a missing column or a converter failure, leaves the transaction
     * unmarked, so endTransaction rolls it back and the exception reaches the caller.
     */
    @Override
    public final PollEntityAndVote call() throws Exception {
        PollEntityAndVote _result;

        final RoomDatabase abstractPollListDatabase = this.pollDao.database;
        // The main query and the two vote fetches run in one transaction so the poll row and its
        // votes are read from the same state of the database.
        abstractPollListDatabase.beginTransaction();
        try {
            // The cursor is closed in the inner finally before the outer finally ends the
            // transaction, so it never stays open past the transaction.
            final Cursor cursor = DBUtil.query(abstractPollListDatabase, sqlQuery, true, null);
            try {

                final int pollIdIndex;
                final int pollResultsIndex;
                final int cidIndex;
                final int lastDataFetchIndex;
                final int errorIndex;
                final int uidIndex;
                final int fieldCcPollsChoicesIndex;
                final int changedIndex;
                final int createdIndex;
                final int statusIndex;
                final int fieldCcPollsExpireTimeIndex;
                final int fieldCcPollCcResultsIndex;
                final int fieldPollResultsIndex;
                final int nidIndex;
                final int fieldCcStatusIndex;
                final int titleIndex;
                final int typeIndex;
                final int uuidIndex;
                final int vidIndex;

                final int langcodeIndex;
                final int pathAliasIndex;
                final int fieldAppearInNewsFeedsIndex;
                final int promoteIndex;
                final int defaultLangcodeIndex;
                final int fieldDisplayTitleIndex;
                final int fieldStickyIndex;
                final int fieldFixtureIdListIndex;
                final int fieldNewsDateIndex;

                // Each lookup throws if the result has no column of that name. The SQL in sqlQuery
                // must therefore select all of them, including the pollData_ prefixed columns that
                // make up the nested PollData and its path alias.
                pollIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollid");
                pollResultsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollResults");
                cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                lastDataFetchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDataFetch");
                errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error");
                uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                fieldCcPollCcResultsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_pollCCResults");
                fieldPollResultsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_pollResults");
                fieldCcPollsExpireTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_fieldCcPollsExpireTime");
                nidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_nid");
                fieldCcStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_fieldCcStatus");
                titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_title");
                typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_type");
                uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_uuid");
                fieldCcPollsChoicesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_fieldCcPollsChoices");
                fieldAppearInNewsFeedsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_fieldAppearInNewsFeeds");
                vidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_vid");
                langcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_langcode");
                promoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_promote");
                createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_created");
                defaultLangcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_defaultLangcode");
                fieldDisplayTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_fieldDisplayTitle");
                fieldStickyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_sticky");
                changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_changed");
                statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_status");
                fieldFixtureIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_fixture_id_List");
                fieldNewsDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_fieldNewsDate");
                pathAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pollData_path_alias");
                // Both maps are keyed by pollid: the first will hold each poll's list of votes,
                // the second a single vote per poll.
                final LongSparseArray<ArrayList<PollVote>> _collectionTransactionVoteList = new LongSparseArray<ArrayList<PollVote>>();
                final LongSparseArray<PollVote> _collectionTransactionVoteEntity = new LongSparseArray<PollVote>();
                // This first pass over all rows only registers keys. A row whose pollid is NULL
                // adds nothing, and a repeated pollid keeps its first list. For example, rows with
                // pollid 5, 5 and 7 leave keys 5 and 7, each with one empty list.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(pollIdIndex)) {
                        final long _key = cursor.getLong(pollIdIndex);
                        if (_collectionTransactionVoteList.get(_key) == null) {
                            _collectionTransactionVoteList.put(_key, new ArrayList<PollVote>());
                        }
                    }
                    if (!cursor.isNull(pollIdIndex)) {
                        // The key is registered with a null value. If it is still null after
                        // fetchPollVotes, pollVote in the result is null.
                        _collectionTransactionVoteEntity.put(cursor.getLong(pollIdIndex), null);
                    }

                }

                cursor.moveToPosition(-1);
                // The result reads each poll's list and vote back out of these same maps after
                // these calls, so whatever the fetches leave in them is what the result holds.
                pollDao.fetchPollVoteLists(_collectionTransactionVoteList);
                pollDao.fetchPollVotes(_collectionTransactionVoteEntity);
                // Only the first row is turned into the result. An empty cursor yields null, and
                // later rows do not appear in the result even though their keys were gathered
                // above.
                if (cursor.moveToFirst()) {
                    PollEntity _tempPollEntityTransaction;
                    // The PollEntity is null only when every one of its 28 columns is NULL on this
                    // row: the six top-level ones and all pollData_ columns. A single non-NULL
                    // value is enough to build it, with the other fields left null.
                    if (!(cursor.isNull(pollIdIndex) && cursor.isNull(pollResultsIndex) && cursor.isNull(cidIndex) && cursor.isNull(lastDataFetchIndex) && cursor.isNull(errorIndex) && cursor.isNull(uidIndex) && cursor.isNull(fieldCcPollCcResultsIndex) && cursor.isNull(fieldPollResultsIndex) && cursor.isNull(fieldCcPollsExpireTimeIndex) && cursor.isNull(nidIndex) && cursor.isNull(fieldCcStatusIndex) && cursor.isNull(titleIndex) && cursor.isNull(typeIndex) && cursor.isNull(uuidIndex) && cursor.isNull(fieldCcPollsChoicesIndex) && cursor.isNull(fieldAppearInNewsFeedsIndex) && cursor.isNull(vidIndex) && cursor.isNull(langcodeIndex) && cursor.isNull(promoteIndex) && cursor.isNull(createdIndex) && cursor.isNull(defaultLangcodeIndex) && cursor.isNull(fieldDisplayTitleIndex) && cursor.isNull(fieldStickyIndex) && cursor.isNull(changedIndex) && cursor.isNull(statusIndex) && cursor.isNull(fieldFixtureIdListIndex) && cursor.isNull(fieldNewsDateIndex) && cursor.isNull(pathAliasIndex))) {
                        final PollData _tempPollDataTransaction;
                        // Likewise the nested PollData is built unless every pollData_ column,
                        // path alias included, is NULL. Otherwise the entity gets a null pollData.
                        if (!(cursor.isNull(fieldCcPollCcResultsIndex) && cursor.isNull(fieldPollResultsIndex) && cursor.isNull(fieldCcPollsExpireTimeIndex) && cursor.isNull(nidIndex) && cursor.isNull(fieldCcStatusIndex) && cursor.isNull(titleIndex) && cursor.isNull(typeIndex) && cursor.isNull(uuidIndex) && cursor.isNull(fieldCcPollsChoicesIndex) && cursor.isNull(fieldAppearInNewsFeedsIndex) && cursor.isNull(vidIndex) && cursor.isNull(langcodeIndex) && cursor.isNull(promoteIndex) && cursor.isNull(createdIndex) && cursor.isNull(defaultLangcodeIndex) && cursor.isNull(fieldDisplayTitleIndex) && cursor.isNull(fieldStickyIndex) && cursor.isNull(changedIndex) && cursor.isNull(statusIndex) && cursor.isNull(fieldFixtureIdListIndex) && cursor.isNull(fieldNewsDateIndex) && cursor.isNull(pathAliasIndex))) {
                            final Path _tempPathTransaction;
                            // A Path is created only for a non-NULL path alias, so a row that has
                            // poll data but no alias gives PollData a null path.
                            if (!cursor.isNull(pathAliasIndex)) {
                                _tempPathTransaction = new Path();
                                final String _tmpAlias;
                                if (cursor.isNull(pathAliasIndex)) {
                                    _tmpAlias = null;
                                } else {
                                    _tmpAlias = cursor.getString(pathAliasIndex);
                                }
                                _tempPathTransaction.setAlias(_tmpAlias);
                            } else {
                                _tempPathTransaction = null;
                            }
                            _tempPollDataTransaction = new PollData();
                            final String _tmpPollCCResults;
                            // pollCCResults and pollResults are stored as serialized text and
                            // decoded by the DAO's list converter. A NULL column is passed to the
                            // converter as a null string, so whatever the converter returns for
                            // null is what gets stored.
                            if (cursor.isNull(fieldCcPollCcResultsIndex)) {
                                _tmpPollCCResults = null;
                            } else {
                                _tmpPollCCResults = cursor.getString(fieldCcPollCcResultsIndex);
                            }
                            _tempPollDataTransaction.setPollCCResults(pollDao.pollListConverter.deserializeList(_tmpPollCCResults));
                            final String _tmpPollResults;
                            if (cursor.isNull(fieldPollResultsIndex)) {
                                _tmpPollResults = null;
                            } else {
                                _tmpPollResults = cursor.getString(fieldPollResultsIndex);
                            }
                            _tempPollDataTransaction.setPollResults(pollDao.pollListConverter.deserializeList(_tmpPollResults));
                            final Long _tmpFieldCcPollsExpireTime;
                            // Numeric columns are read into a boxed Long or Integer so that NULL
                            // stays null instead of turning into 0.
                            if (cursor.isNull(fieldCcPollsExpireTimeIndex)) {
                                _tmpFieldCcPollsExpireTime = null;
                            } else {
                                _tmpFieldCcPollsExpireTime = cursor.getLong(fieldCcPollsExpireTimeIndex);
                            }
                            _tempPollDataTransaction.setFieldCcPollsExpireTime(_tmpFieldCcPollsExpireTime);
                            final Long _tmpNid;
                            if (cursor.isNull(nidIndex)) {
                                _tmpNid = null;
                            } else {
                                _tmpNid = cursor.getLong(nidIndex);
                            }
                            _tempPollDataTransaction.setNid(_tmpNid);
                            final String _tmpFieldCcStatus;
                            if (cursor.isNull(fieldCcStatusIndex)) {
                                _tmpFieldCcStatus = null;
                            } else {
                                _tmpFieldCcStatus = cursor.getString(fieldCcStatusIndex);
                            }
                            _tempPollDataTransaction.setFieldCcStatus(_tmpFieldCcStatus);
                            final String _tmpTitle;
                            if (cursor.isNull(titleIndex)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(titleIndex);
                            }
                            _tempPollDataTransaction.setTitle(_tmpTitle);
                            final String _tmpType;
                            if (cursor.isNull(typeIndex)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(typeIndex);
                            }
                            _tempPollDataTransaction.setType(_tmpType);
                            final String _tmpUuid;
                            if (cursor.isNull(uuidIndex)) {
                                _tmpUuid = null;
                            } else {
                                _tmpUuid = cursor.getString(uuidIndex);
                            }
                            _tempPollDataTransaction.setUuid(_tmpUuid);
                            final String _tmpFieldCcPollsChoices;
                            if (cursor.isNull(fieldCcPollsChoicesIndex)) {
                                _tmpFieldCcPollsChoices = null;
                            } else {
                                _tmpFieldCcPollsChoices = cursor.getString(fieldCcPollsChoicesIndex);
                            }
                            // The choices column is decoded from JSON by the vote converter, not
                            // by the list converter used for the results columns.
                            _tempPollDataTransaction.setFieldCcPollsChoices(pollDao.pollVoteConverter.jsonToPollChoices(_tmpFieldCcPollsChoices));
                            final Integer _tmpFieldAppearInNewsFeeds;
                            if (cursor.isNull(fieldAppearInNewsFeedsIndex)) {
                                _tmpFieldAppearInNewsFeeds = null;
                            } else {
                                _tmpFieldAppearInNewsFeeds = cursor.getInt(fieldAppearInNewsFeedsIndex);
                            }
                            final Boolean _tmpFieldAppearInNewsFeeds1;
                            // Flags are stored as integers: NULL maps to null, 0 to false and any
                            // other value to true, so a stored 2 reads as true. promote,
                            // defaultLangcode, sticky and status below use the same mapping.
                            if (_tmpFieldAppearInNewsFeeds == null) {
                                _tmpFieldAppearInNewsFeeds1 = null;
                            } else {
                                _tmpFieldAppearInNewsFeeds1 = _tmpFieldAppearInNewsFeeds != 0;
                            }
                            _tempPollDataTransaction.setFieldAppearInNewsFeeds(_tmpFieldAppearInNewsFeeds1);
                            final Integer _tmpVid;
                            if (cursor.isNull(vidIndex)) {
                                _tmpVid = null;
                            } else {
                                _tmpVid = cursor.getInt(vidIndex);
                            }
                            _tempPollDataTransaction.setVid(_tmpVid);
                            final String _tmpLangcode;
                            if (cursor.isNull(langcodeIndex)) {
                                _tmpLangcode = null;
                            } else {
                                _tmpLangcode = cursor.getString(langcodeIndex);
                            }
                            _tempPollDataTransaction.setLangcode(_tmpLangcode);
                            final Integer _tmpPromote;
                            if (cursor.isNull(promoteIndex)) {
                                _tmpPromote = null;
                            } else {
                                _tmpPromote = cursor.getInt(promoteIndex);
                            }
                            final Boolean _tmpPromote1;
                            if (_tmpPromote == null) {
                                _tmpPromote1 = null;
                            } else {
                                _tmpPromote1 = _tmpPromote != 0;
                            }
                            _tempPollDataTransaction.setPromote(_tmpPromote1);
                            final Long _tmpCreated;
                            if (cursor.isNull(createdIndex)) {
                                _tmpCreated = null;
                            } else {
                                _tmpCreated = cursor.getLong(createdIndex);
                            }
                            _tempPollDataTransaction.setCreated(_tmpCreated);
                            final Integer _tmpDefaultLangcode;
                            if (cursor.isNull(defaultLangcodeIndex)) {
                                _tmpDefaultLangcode = null;
                            } else {
                                _tmpDefaultLangcode = cursor.getInt(defaultLangcodeIndex);
                            }
                            final Boolean _tmpDefaultLangcode1;
                            if (_tmpDefaultLangcode == null) {
                                _tmpDefaultLangcode1 = null;
                            } else {
                                _tmpDefaultLangcode1 = _tmpDefaultLangcode != 0;
                            }
                            _tempPollDataTransaction.setDefaultLangcode(_tmpDefaultLangcode1);
                            final String _tmpFieldDisplayTitle;
                            if (cursor.isNull(fieldDisplayTitleIndex)) {
                                _tmpFieldDisplayTitle = null;
                            } else {
                                _tmpFieldDisplayTitle = cursor.getString(fieldDisplayTitleIndex);
                            }
                            _tempPollDataTransaction.setFieldDisplayTitle(_tmpFieldDisplayTitle);
                            final Integer _tmpSticky;
                            if (cursor.isNull(fieldStickyIndex)) {
                                _tmpSticky = null;
                            } else {
                                _tmpSticky = cursor.getInt(fieldStickyIndex);
                            }
                            final Boolean _tmpSticky1;
                            if (_tmpSticky == null) {
                                _tmpSticky1 = null;
                            } else {
                                _tmpSticky1 = _tmpSticky != 0;
                            }
                            _tempPollDataTransaction.setSticky(_tmpSticky1);
                            final Long _tmpChanged;
                            if (cursor.isNull(changedIndex)) {
                                _tmpChanged = null;
                            } else {
                                _tmpChanged = cursor.getLong(changedIndex);
                            }
                            _tempPollDataTransaction.setChanged(_tmpChanged);
                            final Integer _tmpStatus;
                            if (cursor.isNull(statusIndex)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getInt(statusIndex);
                            }
                            final Boolean _tmpStatus1;
                            if (_tmpStatus == null) {
                                _tmpStatus1 = null;
                            } else {
                                _tmpStatus1 = _tmpStatus != 0;
                            }
                            _tempPollDataTransaction.setStatus(_tmpStatus1);
                            final String _tmpFixture_id_List;
                            if (cursor.isNull(fieldFixtureIdListIndex)) {
                                _tmpFixture_id_List = null;
                            } else {
                                _tmpFixture_id_List = cursor.getString(fieldFixtureIdListIndex);
                            }
                            // The fixture id list is stored as JSON text and decoded into strings
                            // by the entity converter.
                            _tempPollDataTransaction.setFixture_id_List(pollDao.pollEntityConverter.jsonToStrings(_tmpFixture_id_List));
                            final Long _tmpFieldNewsDate;
                            if (cursor.isNull(fieldNewsDateIndex)) {
                                _tmpFieldNewsDate = null;
                            } else {
                                _tmpFieldNewsDate = cursor.getLong(fieldNewsDateIndex);
                            }
                            _tempPollDataTransaction.setFieldNewsDate(_tmpFieldNewsDate);
                            // The Path built earlier is attached last and may be null.
                            _tempPollDataTransaction.setPath(_tempPathTransaction);
                        } else {
                            _tempPollDataTransaction = null;
                        }
                        // These are the top-level poll columns. pollResults here is a separate
                        // column from the pollData_pollResults decoded above, although both use
                        // the same list converter.
                        _tempPollEntityTransaction = new PollEntity();
                        final Long _tmpPollid;
                        if (cursor.isNull(pollIdIndex)) {
                            _tmpPollid = null;
                        } else {
                            _tmpPollid = cursor.getLong(pollIdIndex);
                        }
                        _tempPollEntityTransaction.setPollid(_tmpPollid);
                        final String _tmpPollResults1;
                        if (cursor.isNull(pollResultsIndex)) {
                            _tmpPollResults1 = null;
                        } else {
                            _tmpPollResults1 = cursor.getString(pollResultsIndex);
                        }
                        _tempPollEntityTransaction.setPollResults(pollDao.pollListConverter.deserializeList(_tmpPollResults1));
                        final String _tmpCid;
                        if (cursor.isNull(cidIndex)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = cursor.getString(cidIndex);
                        }
                        _tempPollEntityTransaction.setCid(_tmpCid);
                        final Long _tmpLastDataFetch;
                        if (cursor.isNull(lastDataFetchIndex)) {
                            _tmpLastDataFetch = null;
                        } else {
                            _tmpLastDataFetch = cursor.getLong(lastDataFetchIndex);
                        }
                        _tempPollEntityTransaction.setLastDataFetch(_tmpLastDataFetch);
                        final String _tmpError;
                        if (cursor.isNull(errorIndex)) {
                            _tmpError = null;
                        } else {
                            _tmpError = cursor.getString(errorIndex);
                        }
                        _tempPollEntityTransaction.setError(_tmpError);
                        final String _tmpUid;
                        if (cursor.isNull(uidIndex)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = cursor.getString(uidIndex);
                        }
                        _tempPollEntityTransaction.setUid(_tmpUid);
                        // pollData may be null when every pollData_ column was NULL, even though
                        // the entity itself exists.
                        _tempPollEntityTransaction.setPollData(_tempPollDataTransaction);
                    } else {
                        _tempPollEntityTransaction = null;
                    }
                    // The vote list comes from the map filled above. When pollid is NULL or its
                    // key holds no list, an empty list is used instead, so pollVoteList is never
                    // set to null.
                    final ArrayList<PollVote> _tempVoteListCollection;
                    if (!cursor.isNull(pollIdIndex)) {
                        final long _tmpKey = cursor.getLong(pollIdIndex);
                        _tempVoteListCollection = _collectionTransactionVoteList.get(_tmpKey);
                    } else {
                        _tempVoteListCollection = null;
                    }
                    ArrayList<PollVote> _tempVoteListCollection1;
                    if (_tempVoteListCollection == null) {
                        _tempVoteListCollection1 = new ArrayList<PollVote>();
                    } else {
                        _tempVoteListCollection1 = _tempVoteListCollection;
                    }
                    // The single vote has no fallback. It is null when pollid is NULL or when the
                    // fetch left that key's value null.
                    final PollVote _tempVoteEntityCollection;
                    if (!cursor.isNull(pollIdIndex)) {
                        final long _tmpKey_1 = cursor.getLong(pollIdIndex);
                        _tempVoteEntityCollection = _collectionTransactionVoteEntity.get(_tmpKey_1);
                    } else {
                        _tempVoteEntityCollection = null;
                    }
                    // The wrapper is created whenever a row exists, even when its entity is null
                    // because all of the row's columns were NULL.
                    _result = new PollEntityAndVote();
                    _result.setPollEntity(_tempPollEntityTransaction);
                    _result.setPollVoteList(_tempVoteListCollection1);
                    _result.setPollVote(_tempVoteEntityCollection);

                } else {
                    _result = null;
                }
                // The transaction is marked successful only after the result is fully built. If
                // anything above throws, endTransaction in the outer finally rolls back instead of
                // committing.
                abstractPollListDatabase.setTransactionSuccessful();
                return _result;
            } finally {
                cursor.close();
            }
        } finally {
            abstractPollListDatabase.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Returns the bound query to Room's shared pool only when this callable is
        // garbage-collected, so the same query stays usable for every call until then.
        sqlQuery.release();
    }
}
