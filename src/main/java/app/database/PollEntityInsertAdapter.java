/*
 * Writes a PollEntity as one INSERT OR REPLACE row of 28 columns: six top-level fields, then the
 * nested PollData flattened into pollData_ columns. Room calls createQuery for the SQL and calls
 * bind for each entity. bind walks the columns in the same order as the column list. Booleans are
 * stored as 1 or 0, Long and Integer values as SQLite integers, and lists as JSON strings from the
 * converters held by the owning PollVoteDaoImpl. Any null field, or a missing PollData, is written
 * as NULL.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.PollChoiceListConverter;
import app.converters.PollResultListConverter;
import app.converters.StringListConverter;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult;

/**
 * Implements Databaseadapter to insert PollEntities
 */
public final class PollEntityInsertAdapter extends EntityInsertionAdapter<PollEntity> {
    /**
     * Owning DAO; bind reads its pollListConverter, pollVoteConverter and pollEntityConverter
     * fields.
     */
    public final PollVoteDaoImpl converter;

    public PollEntityInsertAdapter(PollVoteDaoImpl converter, WbaDatabase db) {
        super(db);
        this.converter = converter;
    }

    @Override
    public final String createQuery() {
        // Groups of ten, ten and eight placeholders give the 28 values, so adding or moving a
        // column means changing both this list and every bind index after it.
        return "INSERT OR REPLACE INTO `PollEntity` " +
                "(`pollid`," +
                "`pollResults`," +
                "`cid`," +
                "`lastDataFetch`," +
                "`error`," +
                "`uid`," +
                "`pollData_pollCCResults`," +
                "`pollData_pollResults`," +
                "`pollData_fieldCcPollsExpireTime`," +
                "`pollData_nid`," +
                "`pollData_fieldCcStatus`," +
                "`pollData_title`," +
                "`pollData_type`," +
                "`pollData_uuid`," +
                "`pollData_fieldCcPollsChoices`," +
                "`pollData_fieldAppearInNewsFeeds`," +
                "`pollData_vid`," +
                "`pollData_langcode`," +
                "`pollData_promote`," +
                "`pollData_created`," +
                "`pollData_defaultLangcode`," +
                "`pollData_fieldDisplayTitle`," +
                "`pollData_sticky`," +
                "`pollData_changed`," +
                "`pollData_status`," +
                "`pollData_fixture_id_List`," +
                "`pollData_fieldNewsDate`," +
                "`pollData_path_alias`" +
                ")" +
                " VALUES " +
                "(?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, PollEntity value) {
        Long pollid = value.getPollid();
        // Each nullable field follows the same pattern: NULL when absent, otherwise a value bound
        // with the matching type at its column index.
        if (value.getPollid() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, pollid.longValue());
        }

        PollResultListConverter pollResultListConverter = this.converter.pollListConverter;
        List<PollResult> pollResults = value.getPollResults();
        // getClass() throws NullPointerException if the DAO's converter field is null;
        // serializeList itself is static.
        pollResultListConverter.getClass();
        String pollResultsJson = PollResultListConverter.serializeList(pollResults);
        // NULL is chosen from the converter's output, so whatever the converter returns for an
        // empty or null list decides the stored value.
        if (pollResultsJson == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, pollResultsJson);
        }

        String stringValue = value.getCid();
        if (value.getCid() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, stringValue);
        }

        Long lastDataFetch = value.getLastDataFetch();
        if (value.getLastDataFetch() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, lastDataFetch.longValue());
        }

        stringValue = value.getError();
        if (value.getError() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, stringValue);
        }

        stringValue = value.getUid();
        if (value.getUid() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, stringValue);
        }

        PollData pollData = value.getPollData();
        // Without PollData, all 22 flattened columns, indices 7 to 28, are set to NULL so that
        // every placeholder has a value.
        if (pollData == null) {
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
        } else {
            pollResultListConverter = this.converter.pollListConverter;
            List<PollResult> pollCCResults = pollData.getPollCCResults();
            pollResultListConverter.getClass();
            stringValue = PollResultListConverter.serializeList(pollCCResults);
            if (stringValue == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, stringValue);
            }

            // serializeList is static, so this second call for pollData_pollResults relies on the
            // converter that was checked just above.
            String pollDataResultsJson = PollResultListConverter.serializeList(pollData.getPollResults());
            if (pollDataResultsJson == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, pollDataResultsJson);
            }

            // Long fields such as the expiry time are stored as SQLite integers without
            // conversion.
            if (pollData.getFieldCcPollsExpireTime() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindLong(9, pollData.getFieldCcPollsExpireTime().longValue());
            }

            if (pollData.getNid() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindLong(10, pollData.getNid().longValue());
            }

            if (pollData.getFieldCcStatus() == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, pollData.getFieldCcStatus());
            }

            if (pollData.getTitle() == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindString(12, pollData.getTitle());
            }

            if (pollData.getType() == null) {
                stmt.bindNull(13);
            } else {
                stmt.bindString(13, pollData.getType());
            }

            if (pollData.getUuid() == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindString(14, pollData.getUuid());
            }

            PollChoiceListConverter choiceConverter = this.converter.pollVoteConverter;
            List<FieldCcPollsChoice> choices = pollData.getFieldCcPollsChoices();
            choiceConverter.getClass();
            // The choice list becomes a JSON string in pollData_fieldCcPollsChoices, and a null
            // result is stored as NULL.
            stringValue = PollChoiceListConverter.pollChoicesToJson(choices);
            if (stringValue == null) {
                stmt.bindNull(15);
            } else {
                stmt.bindString(15, stringValue);
            }

            Boolean appearInNewsFeeds = pollData.getFieldAppearInNewsFeeds();
            Integer numericValue;
            // For example, fieldAppearInNewsFeeds false stores 0, true stores 1 and null stores
            // NULL; numericValue is reused for the later Boolean and Integer columns.
            if (appearInNewsFeeds == null) {
                numericValue = null;
            } else {
                numericValue = pollData.getFieldAppearInNewsFeeds() ? 1 : 0;
            }

            if (numericValue == null) {
                stmt.bindNull(16);
            } else {
                stmt.bindLong(16, (long)(int)numericValue);
            }

            // vid is an Integer, so it goes straight into numericValue and is widened to long; a
            // vid of 7 stores 7.
            numericValue = pollData.getVid();
            if (pollData.getVid() == null) {
                stmt.bindNull(17);
            } else {
                stmt.bindLong(17, (long)(int)numericValue);
            }

            stringValue = pollData.getLangcode();
            if (pollData.getLangcode() == null) {
                stmt.bindNull(18);
            } else {
                stmt.bindString(18, stringValue);
            }

            if (pollData.getPromote() == null) {
                numericValue = null;
            } else {
                numericValue = pollData.getPromote() ? 1 : 0;
            }

            if (numericValue == null) {
                stmt.bindNull(19);
            } else {
                stmt.bindLong(19, (long)(int)numericValue);
            }

            Long timestamp = pollData.getCreated();
            if (pollData.getCreated() == null) {
                stmt.bindNull(20);
            } else {
                stmt.bindLong(20, timestamp.longValue());
            }

            // defaultLangcode is a Boolean here and is stored as 1 or 0, like the other flags.
            if (pollData.getDefaultLangcode() == null) {
                numericValue = null;
            } else {
                numericValue = pollData.getDefaultLangcode() ? 1 : 0;
            }

            if (numericValue == null) {
                stmt.bindNull(21);
            } else {
                stmt.bindLong(21, (long)(int)numericValue);
            }

            stringValue = pollData.getFieldDisplayTitle();
            if (pollData.getFieldDisplayTitle() == null) {
                stmt.bindNull(22);
            } else {
                stmt.bindString(22, stringValue);
            }

            if (pollData.getSticky() == null) {
                numericValue = null;
            } else {
                numericValue = pollData.getSticky() ? 1 : 0;
            }

            if (numericValue == null) {
                stmt.bindNull(23);
            } else {
                stmt.bindLong(23, (long)(int)numericValue);
            }

            timestamp = pollData.getChanged();
            if (pollData.getChanged() == null) {
                stmt.bindNull(24);
            } else {
                stmt.bindLong(24, timestamp.longValue());
            }

            if (pollData.getStatus() == null) {
                numericValue = null;
            } else {
                numericValue = pollData.getStatus() ? 1 : 0;
            }

            if (numericValue == null) {
                stmt.bindNull(25);
            } else {
                stmt.bindLong(25, (long)(int)numericValue);
            }

            // Fixture ids go through the string-list converter taken from pollEntityConverter and
            // are stored as a JSON string.
            StringListConverter converters = this.converter.pollEntityConverter;
            List<String> fixtureIdList = pollData.getFixture_id_List();
            converters.getClass();
            stringValue = StringListConverter.stringsToJson(fixtureIdList);
            if (stringValue == null) {
                stmt.bindNull(26);
            } else {
                stmt.bindString(26, stringValue);
            }

            Long fieldNewsDate = pollData.getFieldNewsDate();
            if (pollData.getFieldNewsDate() == null) {
                stmt.bindNull(27);
            } else {
                stmt.bindLong(27, fieldNewsDate.longValue());
            }

            Path path = pollData.getPath();
            // Only the alias of Path is kept: a missing Path and a null alias both give NULL, and
            // the early return skips nothing because column 28 is the last one.
            if (path == null || path.getAlias() == null) {
                stmt.bindNull(28);
                return;
            }

            stmt.bindString(28, path.getAlias());
        }

    }
}
