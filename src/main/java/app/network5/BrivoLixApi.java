package app.network5;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the video platform's sections: path is the feed's path under the client's
 * base URL ("api/v1/.../{feed}").
 */
public interface BrivoLixApi {

    @GET
    l_2<VideoSectionFeed> fetchSections(@Url String path);

    /** The video entry with its metadata (the entitlements that may watch it), for the player. */
    @GET("api/v1/search")
    l_2<VideoSearch> searchEntry(@Query("entryId") String entryId);
}
