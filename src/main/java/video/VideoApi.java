package video;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the video platform's viewing session: the user's credentials give a session
 * key (ks) and a status (-1: the user may watch).
 */
public interface VideoApi {

    @GET("api/v1/session")
    l_2<KSession> load(@Query("username") String username, @Query("password") String password);
}
