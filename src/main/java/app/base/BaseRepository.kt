package app.base

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.PublicationData

/** Base of the shared repositories (FensaTroRepository, VideoRepository). */
open class BaseRepository {

    companion object {
        /**
         * Whether a video may be listed: one without publication data, or whose release time has
         * come (a release in the future keeps it out of the lists).
         */
        @JvmStatic
        fun isPublishable(publicationData: PublicationData?): Boolean {
            val releaseFrom = publicationData?.releaseFrom_localDateTime ?: return true
            return !releaseFrom.isAfter(LocalDateTime.now(ZoneOffset.UTC))
        }
    }
}
