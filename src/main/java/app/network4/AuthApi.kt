package app.network4

import io.reactivex.l_2
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import retrofit2.http.GET
import retrofit2.http.Header
import tf.g0_2
import vm.o_2

/**
 * The SSO token API that ApiClient.createService builds. Each body is the map of fields the
 * caller fills (client_id, grant_type and the grant's own fields), sent as JSON.
 */
interface AuthApi {

    /** Token grants: password, refresh_token, reset_password, user_migrate, ... */
    @o_2("sso/token")
    fun requestToken(@vm.a_2 body: Any): l_2<AuthToken>

    /** The same token endpoint, as the refresh step names it. */
    @o_2("sso/token")
    fun requestAuthToken(@vm.a_2 body: Any): l_2<AuthToken>

    /** Whether an identifier (identifier_type, identifier) has an account. */
    @o_2("sso/identifier")
    fun lookupIdentifier(@vm.a_2 body: Any): l_2<g0_2>

    /** The account behind the access token, the header being "Bearer {access_token}". */
    @GET("sso/userinfo")
    fun getUserInfo(@Header("Authorization") header: String): l_2<UserInfo>
}
