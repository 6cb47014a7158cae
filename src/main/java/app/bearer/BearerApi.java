package app.bearer;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The video platform's viewing session (as video.VideoApi) for a user signed in through the SSO:
 * the Authorization header carries "Bearer " and the video token (AuthToken.access_token_brivolix),
 * code the user's credentials; the answer is the session key (ks) and status (-1: the user may watch).
 */
public interface BearerApi {

    @GET("api/v1/session")
    l_2<KSession> fetchWithToken(@Header("Authorization") String authorization, @Query("code") String code);
}
