/*
 * Binds a LineupPredictionData into a nine-column INSERT OR REPLACE, so a row with a clashing key
 * is overwritten. The five string fields map one-to-one to positions 1 to 5. The nested Prediction
 * and Outcome are each flattened into two columns: a lineup column serialized through the owning
 * dao's converter, and a formation column. A missing Prediction or Outcome writes NULL to both of
 * its columns, and the read queries turn such a pair back into a null object.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;

public final class LineupPredictionInsertAdapter extends EntityInsertionAdapter<LineupPredictionData> {
    /**
     * The owning dao, used here only for its converter when lineups are serialized.
     */
    public final LineupPredictionDaoImpl database;


    public LineupPredictionInsertAdapter(LineupPredictionDaoImpl database, WbaDatabase __db) {
        super(__db);
        this.database = database;

    }

    @Override
    public String createQuery() {
        // Placeholder order fixes the bind positions below, so a new column needs a change in both
        // places.
        final String _query = "INSERT OR REPLACE INTO `LineupPredictionData` (`match_id_user_id`,`user_id`,`id`,`cid`,`uid`,`prediction_lineup`,`prediction_formation`,`outcome_lineup`,`outcome_formation`) VALUES (?,?,?,?,?,?,?,?,?)";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, LineupPredictionData entity) {
        if (entity.getMatch_id_user_id()  == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getMatch_id_user_id());
        }
        if (entity.getUser_id() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getUser_id());
        }
        if (entity.getId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getId());
        }
        if (entity.getCid() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getCid());
        }

        if (entity.getUid() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getUid());
        }


        Prediction prediction = entity.getPrediction();

        // Both columns of each pair are bound on every path, so all nine placeholders get a value.
        if (prediction != null) {

            String lineup = database.converter.serializeList(prediction.getLineup());

            // A null from the converter is written as SQL NULL instead of reaching bindString.
            if (lineup== null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, lineup);
            }


            if (prediction.getFormation() == null) { stmt.bindNull(7); } else { stmt.bindString(7, prediction.getFormation()); }
        } else {
            stmt.bindNull(6);
            stmt.bindNull(7);
        }

        Outcome outcome = entity.getOutcome();

        if (outcome != null) {


            String lineup = database.converter.serializeList(outcome.getLineup());

            if (lineup== null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, lineup);
            }

            if (outcome.getFormation() == null) { stmt.bindNull(9); } else { stmt.bindString(9, outcome.getFormation()); }
        } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
        }

    }

}
