/*
 * Declares the POST endpoint that stores a user's notification preferences, sending the token as
 * the Authorization header and the preferences object as the body; both methods target one path.
 */
package app.fensatro.api;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.notification.NotificationPreferences;

import tf.g0_2;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PreferencesApi {

    @POST("api/v2/user/update_preferences")
    l_2<g0_2> getBorder(@Header("Authorization") String token,
                                              @Body NotificationPreferences notificationPreferences);

    /** The same call under the name app.league.NotificationPreferencesSubmitter uses. */
    @POST("api/v2/user/update_preferences")
    l_2<g0_2> updatePreferences(@Header("Authorization") String token,
                                @Body NotificationPreferences notificationPreferences);
}
