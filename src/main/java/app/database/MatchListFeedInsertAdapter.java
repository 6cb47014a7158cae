/*
 * Binds a MatchListFeed to an insert-or-replace statement, so saving a feed whose key already
 * exists overwrites the stored row. The matches list is turned into text by the converter held on
 * the DAO implementation passed in.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

public final class MatchListFeedInsertAdapter extends EntityInsertionAdapter<MatchListFeed> {

	/**
	 * Used only for its matchListConverter while binding.
	 */
	public final MatchListFeedDaoImpl database;

	public MatchListFeedInsertAdapter(MatchListFeedDaoImpl matchListFeedDao, WbaDatabase __db) {
		super(__db);
		this.database = matchListFeedDao;
	}

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `MatchListFeed` (`matchList_date`,`id`,`matches`) VALUES (?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement stmt, MatchListFeed value) {
		// Bind positions 1 to 3 follow the column order in the query: matchList_date, id, then the
		// serialized matches. Each null value becomes SQL NULL.
		if (value.getMatchList_date() == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindString(1, value.getMatchList_date());
		}
		if (value.getId() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, value.getId());
		}
		final String _tmp;
		_tmp = database.matchListConverter.serializeList(value.getMatches());
		if (_tmp == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, _tmp);
		}
	}
}
