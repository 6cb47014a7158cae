/*
 * Binds a PollVote's fields to the positional parameters of an insert-or-replace into the PollVote
 * table, for Room's EntityInsertionAdapter.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

public final class PollVoteInsertionAdapter extends EntityInsertionAdapter<PollVote> {
  public PollVoteInsertionAdapter(WbaDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE deletes any row that conflicts on a unique or primary-key constraint and inserts
    // the new one, instead of aborting.
    return "INSERT OR REPLACE INTO `PollVote` (`auto_generate_id`,`pollid`,`choice_id`,`user_id`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PollVote value) {
    // Indexes are 1-based and follow the column order in createQuery; each absent field binds
    // NULL.
    if (value.getAuto_generate_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getAuto_generate_id());
    }

    if (value.getPollid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getPollid());
    }

    if (value.getChoice_id() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getChoice_id());
    }

    if (value.getUser_id() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUser_id());
    }
  }
}
