/*
 * Turns a LiveStreamsFeed into one INSERT OR REPLACE row of eleven columns. Room calls createQuery
 * for the SQL and calls bind for each entity. bind writes isLive and mediaId, then flattens the
 * nested Metadata into nine metadata_ columns. Booleans are stored as 1 or 0, and the entitlements
 * list is stored as a JSON string produced through the converters held by the owning
 * LiveStreamsFeedDaoImpl.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.StringListConverter;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.Metadata;

/**
 * Databaseadapter to insert LiveStreamsFeeds
 */
public final class LiveStreamInsertAdapter extends EntityInsertionAdapter<LiveStreamsFeed> {

    /**
     * Owning DAO; bind reads only its converters field, when entitlements are serialized.
     */
    public final LiveStreamsFeedDaoImpl converter;

    // Room will call this method to execute our query, with the given parameters
    @Override
    public final String createQuery() {
        // The column order here fixes the bind indices 1 to 11 used in bind; a row with the same
        // key is deleted and replaced instead of raising a conflict error.
        return "INSERT OR REPLACE INTO `LiveStreamsFeed` (`isLive`,`mediaId`,`metadata_entryId`,`metadata_broadcastName`,`metadata_broadcastMeta`,`metadata_broadcastType`,`metadata_entitlements`,`metadata_name`,`metadata_description`,`metadata_thumbnailUrl`,`metadata_requiresDrm`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public LiveStreamInsertAdapter(LiveStreamsFeedDaoImpl converter, WbaDatabase db) {
        super(db);
        this.converter = converter;
    }

    /**
     * Passes the fields of a LiveStreamsFeed and binds them to the insert query
     *
     * @param stmt the statement to bind the values to
     * @param value a LiveStreamFeed object containing the data to be bound
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, LiveStreamsFeed value) {
        Boolean isLiveValue = value.getIsLive();
        Integer _tmp;
        // SQLite has no boolean type, so null stays NULL, true becomes 1 and false becomes 0,
        // which keeps a stored 0 distinguishable from a missing value.
        if (isLiveValue == null) {
            _tmp = null;
        } else {
            _tmp = value.getIsLive().booleanValue() ? 1 : 0;
        }

        if (_tmp == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, (long) _tmp.intValue());
        }

        // mediaId is bound as a long with no null check.
        stmt.bindLong(2, (long) value.getMediaId());
        Metadata metadata = value.getMetadata();
        // Without Metadata, all nine flattened columns, indices 3 to 11, are written as NULL so
        // that every placeholder gets a value.
        if (metadata == null) {
            stmt.bindNull(3);
            stmt.bindNull(4);
            stmt.bindNull(5);
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
        } else {
            if (metadata.getEntryId() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, metadata.getEntryId());
            }

            if (metadata.getBroadcastName() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, metadata.getBroadcastName());
            }


            Integer broadcastMeta;
            if (metadata.getBroadcastMeta() == null) {
                broadcastMeta = null;
            } else {
                broadcastMeta = metadata.getBroadcastMeta() ? 1 : 0;
            }

            if (broadcastMeta == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindLong(5, broadcastMeta.longValue());
            }

            if (metadata.getBroadcastType() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, metadata.getBroadcastType());
            }

            StringListConverter listConverter = this.converter.converters;
            List<String> entitlementsJson = metadata.getEntitlements();
            // getClass() throws NullPointerException if the DAO's converter field is null; the
            // conversion itself is a static call.
            listConverter.getClass();
            String entitlementsJson2 = StringListConverter.stringsToJson(entitlementsJson);

            // The converter's result, not the input list, decides between NULL and a string.
            if (entitlementsJson2 == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, entitlementsJson2);
            }

            if (metadata.getName() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, metadata.getName());
            }

            if (metadata.getDescription() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, metadata.getDescription());
            }

            if (metadata.getThumbnailUrl() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, metadata.getThumbnailUrl());
            }

            // The Integer _tmp from isLive is reused here; for example, requiresDrm true stores 1
            // in metadata_requiresDrm and false stores 0.
            if (metadata.getRequiresDrm() != null) {
                _tmp = metadata.getRequiresDrm() ? 1 : 0;
            } else {
                _tmp = null;
            }

            if (_tmp == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindLong(11, (long) _tmp.intValue());
            }

        }
    }
}
