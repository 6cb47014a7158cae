package app.network4

import android.content.Context
import app.environment.AppEnvironment
import app.net.ResponseHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.SSODatabase
import retrofit2.HttpException
import server.ContentServer
import storage.CartStorage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SSO token API as far as it is built: the app's ApiClient at the ApiHost setting (as
 * AuthSession builds it) with its response callback, the token and user info stored in the
 * SSODatabase under the uid saved as "user_id" (what SaveAuthTokenAction and SaveUserInfoAction do;
 * they wait for SsoRepository), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SsoTokenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit()
            .putString("ApiHost", server.baseUrl()).commit()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun signInStoresTokenRefreshReplacesExpiredTokenWrongPasswordReachesCallback() {
        val errors = CopyOnWriteArrayList<String>()
        val api = ApiClient(AppEnvironment.apiHost(context)).createService(ResponseHandler { response ->
            if (response.d != 200) errors.add("${response.d} ${response.real.peekBody(4096).string()}")
        })
        // Registration with the code the server "emails" (what the register screen sends).
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "sso/verification")
            .post("""{"identifier_type":"email_register","identifier":"ada@example.org"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()
        val code = server.kept("sso_codes").last().asJsonObject["code"].asString
        api.requestToken(hashMapOf("client_id" to "android", "grant_type" to "register", "email" to "ada@example.org",
            "password" to "s3cret", "first_name" to "Ada", "last_name" to "Lovelace", "birthdate" to "1990-12-10",
            "code" to code)).blockingFirst()

        // Sign-in with e-mail and password; the access token is issued already expired.
        server.ssoAccessLifetime(0)
        val token = api.requestToken(hashMapOf("client_id" to "android", "grant_type" to "password",
            "username" to "ada@example.org", "password" to "s3cret")).blockingFirst()
        val dao = SSODatabase.getInstance(context).sso_dao()
        CartStorage.saveData(context, "user_id", token.uid)
        dao.insert_updateAuthToken(token)
        val stored = dao.getAuthToken(CartStorage.getString(context, "user_id"))
        assertEquals(token.accessToken, stored.accessToken)
        assertFalse(LocalDateTime.now(ZoneOffset.UTC).isBefore(stored.access_token_expires_utc_LocalDateTime))

        // The refresh grant with the stored refresh token gives a new, valid token.
        server.ssoAccessLifetime(3600)
        val refreshed = api.requestAuthToken(hashMapOf("client_id" to "android", "grant_type" to "refresh_token",
            "refresh_token" to stored.refreshToken)).blockingFirst()
        dao.insert_updateAuthToken(refreshed)
        val current = dao.getAuthToken(token.uid)
        assertNotEquals(token.accessToken, current.accessToken)
        assertEquals(token.uid, current.uid)
        assertTrue(LocalDateTime.now(ZoneOffset.UTC).isBefore(current.access_token_expires_utc_LocalDateTime))

        // User info of the new token, stored and read back by its subject.
        val info = api.getUserInfo("Bearer " + current.accessToken).blockingFirst()
        dao.insert_updateUserInfo(info)
        assertEquals("Ada", dao.getUserInfo(token.uid).blockingGet().givenName)

        // A wrong password is refused; the error answer reaches the client's response callback.
        assertTrue(errors.isEmpty())
        val refused = runCatching {
            api.requestToken(hashMapOf("client_id" to "android", "grant_type" to "password",
                "username" to "ada@example.org", "password" to "wrong")).blockingFirst()
        }.exceptionOrNull()
        assertEquals(400, (refused as HttpException).code())
        assertEquals(1, errors.size)
        assertTrue(errors[0], errors[0].startsWith("400") && errors[0].contains("baduserpass"))
    }
}
