/*
 * Writes a VideoSectionFeed into its table by binding its fields to a six-parameter
 * insert-or-replace statement. The sections list becomes one string through the sections converter
 * held by the owning DAO. The embedded FeedMetaData is flattened into four columns for its id,
 * name, title and target.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import app.converters.SectionListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.FeedMetaData;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.Section;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class VideoSectionFeedInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Owning DAO, read only for its sectionsConverter when binding the sections column.
     */
    public final VideoSectionFeedDaoImpl converters;

    public VideoSectionFeedInsertionAdapter(VideoSectionFeedDaoImpl videoSectionFeedDaoImpl, WbaDatabase wbaDatabase) {
        super(wbaDatabase);
        this.converters = videoSectionFeedDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `VideoSectionFeed` (`id`,`sections`,`feedMetaData_id`,`feedMetaData_name`,`feedMetaData_title`,`feedMetaData_target`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        VideoSectionFeed videoSectionFeed = (VideoSectionFeed) obj;
        // Indices follow createQuery's column order: 1 id, 2 sections, and 3 to 6 the metadata id,
        // name, title and target.
        if (videoSectionFeed.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, videoSectionFeed.getId());
        }
        SectionListConverter sectionsConverter = this.converters.sectionsConverter;
        List<Section> sections = videoSectionFeed.getSections();
        // Fails with NullPointerException if the converter is null; serializeList itself is
        // static.
        sectionsConverter.getClass();
        String serializeList = SectionListConverter.serializeList(sections);
        if (serializeList == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, serializeList);
        }
        // Metadata columns are bound one by one, and each null field binds NULL.
        FeedMetaData feedMetaData = videoSectionFeed.getFeedMetaData();
        if (feedMetaData != null) {
            if (feedMetaData.getId() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, feedMetaData.getId());
            }
            if (feedMetaData.getName() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, feedMetaData.getName());
            }
            if (feedMetaData.getTitle() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, feedMetaData.getTitle());
            }
            if (feedMetaData.getTarget() != null) {
                supportSQLiteStatement.bindString(6, feedMetaData.getTarget());
                // Returning skips the trailing bindNull(6), which runs only when the metadata or
                // its target is null.
                return;
            }
        } else {
            // With no metadata, columns 3 to 5 are set to NULL here and column 6 is set by the
            // fall-through below.
            supportSQLiteStatement.bindNull(3); supportSQLiteStatement.bindNull(4); supportSQLiteStatement.bindNull(5);
        }
        supportSQLiteStatement.bindNull(6);
    }
}
