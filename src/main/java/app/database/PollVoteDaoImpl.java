/*
 * Room DAO for polls and their votes. Writes for PollEntity and PollVote each run inside their own
 * transaction through the matching insertion adapter. The single-vote and poll-with-user-vote
 * lookups bind their parameters up front and hand the prepared query to a callable that executes
 * it later. The two fetch helpers load votes for a batch of poll ids in one IN query. Batches
 * larger than 999 ids are split into recursive calls, so no single query binds more than 999
 * parameters.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.List;

import app.converters.PollChoiceListConverter;
import app.converters.PollResultListConverter;
import app.converters.StringListConverter;
import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

public final class PollVoteDaoImpl implements PollDao {
    public final RoomDatabase database;
    public final PollVoteInsertionAdapter pollVoteInsertionAdapter;
    public final PollEntityInsertAdapter pollEntityInsertionAdapter;
    /**
     * Converters for list-valued columns, held as public fields so the adapters and callables
     * given this DAO can reach them.
     */
    public final PollResultListConverter pollListConverter = new PollResultListConverter();
    public final PollChoiceListConverter pollVoteConverter = new PollChoiceListConverter();
    public final StringListConverter pollEntityConverter = new StringListConverter();

    public PollVoteDaoImpl(WbaDatabase wbaDatabase) {
        this.database = wbaDatabase;
        this.pollEntityInsertionAdapter = new PollEntityInsertAdapter(this, wbaDatabase);
        this.pollVoteInsertionAdapter = new PollVoteInsertionAdapter(wbaDatabase);
        new PollDeleteStatement(wbaDatabase);
    }

    // Fills each list in the array with the votes whose pollid matches its key, in chunks of at most 999 keys.
    public final void fetchPollVoteLists(LongSparseArray<ArrayList<PollVote>> longSparseArray) {
        // An empty array needs no query.
        if (longSparseArray.isEmpty()) {
            return;
        }
        // Example: 2500 keys are copied into chunks of 999, 999 and 502, each fetched by a
        // recursive call. The chunks share the caller's ArrayList values, so votes added for a
        // chunk land directly in the caller's lists and nothing is copied back.
        if (longSparseArray.size() > 999) {
            int size = longSparseArray.size();
            LongSparseArray<ArrayList<PollVote>> longSparseArray2 = new LongSparseArray(999);
            int i2 = 0;
            int i3 = 0;
            while (i2 < size) {
                // The same key and list object are copied into the chunk.
                longSparseArray2.put(longSparseArray.keyAt(i2), longSparseArray.valueAt(i2));
                i2++;
                i3++;
                if (i3 == 999) {
                    fetchPollVoteLists(longSparseArray2);
                    longSparseArray2 = new LongSparseArray(999);
                    i3 = 0;
                }
            }
            // Fetches the final partial chunk; when size is an exact multiple of 999 the counter
            // is 0 and this is skipped.
            if (i3 > 0) {
                fetchPollVoteLists(longSparseArray2);
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `auto_generate_id`,`pollid`,`choice_id`,`user_id` FROM `PollVote` WHERE `pollid` IN (");
        int size2 = longSparseArray.size();
        StringUtil.appendPlaceholders(stringBuilder, size2);
        stringBuilder.append(")");
        // One placeholder per key, so the bound argument count equals the key count; binding
        // starts at index 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(stringBuilder.toString(), size2 + 0);
        int i4 = 1;
        for (int i5 = 0; i5 < longSparseArray.size(); i5++) {
            acquire.bindLong(i4, longSparseArray.keyAt(i5));
            i4++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "pollid");
            // Without a pollid column no row can be matched to a key, so the lists are left
            // unchanged.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // Rows with a NULL pollid, or one that is not a key, are skipped; column indices 0
                // to 3 are fixed by the explicit SELECT column order.
                if (!query.isNull(columnIndex)) {
                    ArrayList<PollVote> arrayList = longSparseArray.get(query.getLong(columnIndex));
                    if (arrayList != null) {
                        PollVote pollVote = new PollVote();
                        pollVote.setAuto_generate_id(query.isNull(0) ? null : Long.valueOf(query.getLong(0)));
                        pollVote.setPollid(query.isNull(1) ? null : Long.valueOf(query.getLong(1)));
                        pollVote.setChoice_id(query.isNull(2) ? null : Long.valueOf(query.getLong(2)));
                        pollVote.setUser_id(query.isNull(3) ? null : query.getString(3));
                        arrayList.add(pollVote);
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    // Puts into the array the vote whose pollid matches each key, in chunks of at most 999 keys.
    public final void fetchPollVotes(LongSparseArray<PollVote> longSparseArray) {
        if (longSparseArray.isEmpty()) {
            return;
        }
        if (longSparseArray.size() > 999) {
            int size = longSparseArray.size();
            LongSparseArray<PollVote> longSparseArray2 = new LongSparseArray(999);
            int i2 = 0;
            int i3 = 0;
            while (i2 < size) {
                // Chunks start with null values. Unlike the list version, results here are new
                // objects stored by put, so putAll copies each chunk's results back into the
                // caller's array.
                longSparseArray2.put(longSparseArray.keyAt(i2), null);
                i2++;
                i3++;
                if (i3 == 999) {
                    fetchPollVotes(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    longSparseArray2 = new LongSparseArray(999);
                    i3 = 0;
                }
            }
            if (i3 > 0) {
                fetchPollVotes(longSparseArray2);
                longSparseArray.putAll(longSparseArray2);
            }
            return;
        }
        int i4;
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `auto_generate_id`,`pollid`,`choice_id`,`user_id` FROM `PollVote` WHERE `pollid` IN (");
        int size2 = longSparseArray.size();
        StringUtil.appendPlaceholders(stringBuilder, size2);
        stringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(stringBuilder.toString(), size2 + 0);
        int i5 = 1;
        // Placeholders are bound in the array's key order, which is ascending for a
        // LongSparseArray.
        for (i4 = 0; i4 < longSparseArray.size(); i4++) {
            acquire.bindLong(i5, longSparseArray.keyAt(i4));
            i5++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "pollid");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                if (!query.isNull(columnIndex)) {
                    long j = query.getLong(columnIndex);
                    // If several votes share a pollid, each put overwrites the previous one, so
                    // the last row read wins; keys with no rows keep their existing value.
                    if (longSparseArray.containsKey(j)) {
                        PollVote pollVote = new PollVote();
                        pollVote.setAuto_generate_id(query.isNull(0) ? null : Long.valueOf(query.getLong(0)));
                        pollVote.setPollid(query.isNull(1) ? null : Long.valueOf(query.getLong(1)));
                        pollVote.setChoice_id(query.isNull(2) ? null : Long.valueOf(query.getLong(2)));
                        pollVote.setUser_id(query.isNull(3) ? null : query.getString(3));
                        longSparseArray.put(j, pollVote);
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    @Override
    public final void insertPolls(List<PollEntity> list) {
        // Each insert method runs in its own transaction, committed only if the adapter call
        // returns without throwing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.pollEntityInsertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertPoll(PollEntity pollEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.pollEntityInsertionAdapter.insert(pollEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertPollVote(PollVote pollVote) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.pollVoteInsertionAdapter.insert(pollVote);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ReactiveResult getPollVotesByPollId(Long l) {
        // A null id binds NULL, and since NULL = NULL is not true in SQL, no row matches.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PollVote WHERE pollid = (?)", 1);
        if (l == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, l.longValue());
        }
        return io.reactivex.i_2.c(new PollVoteQuery(this, acquire));
    }

    @Override
    public final ReactiveResult getPollWithVoteByUser(String str, Long l) {
        // The placeholders are in the opposite order to the arguments: parameter 1 takes the poll
        // id l and parameter 2 the user id str.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *   FROM PollEntity JOIN PollVote ON PollEntity.pollid  = PollVote.pollid WHERE PollEntity.pollid = (?) AND PollVote.user_id = (?) ", 2);
        if (l == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, l.longValue());
        }
        acquire.bindString(2, str);
        // The JOIN keeps only polls that have a vote from that user, so a poll without one yields
        // no joined row.
        return io.reactivex.i_2.c(new PollEntityAndVoteCallable(this, acquire));
    }
}
