package app.network4

import io.reactivex.l_2
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UpdateAvatarBody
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

    /** Sends a code to the identifier (identifier_type email_register, email_reset, email_migrate). */
    @o_2("sso/verification")
    fun sendVerificationCode(@vm.a_2 body: Any): l_2<EmailVerification>

    /** The code entered for the identifier; answers whether it matches and whether an account exists. */
    @o_2("sso/verify")
    fun verifyEmail(@vm.a_2 body: Any): l_2<EmailVerification>

    /** Profile update of the token's account (given_name, family_name, birthdate). */
    @o_2("sso/userinfo")
    fun register(@Header("Authorization") header: String, @vm.a_2 body: Any): l_2<UpdateProfile>

    /** Avatar update of the token's account. */
    @o_2("sso/userinfo/avatar")
    fun updateAvatar(@Header("Authorization") header: String, @vm.a_2 body: UpdateAvatarBody): l_2<UpdateProfile>
}
