package app.auth

import android.content.Intent
import android.view.View
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonParser
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/** The account info screen saves a new first name through the SSO profile update, which the SSO user info then answers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class EditProfileTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
        server.stop()
    }

    @Test
    fun aNewFirstNameIsSavedAndReadBack() {
        val app = TestStart.startApp(server.baseUrl())

        TestStart.signIn(server)

        // The account info screen, as the settings' account details open it.
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java)).setup().get()
        waitFor { info.binding.firstNameInput.text.toString() == "Sam" }
        assertEquals("Sam", info.binding.firstNameInput.text.toString())
        info.binding.firstNameInput.setText("Samuel")
        assertEquals(View.VISIBLE, info.binding.container.visibility)
        info.binding.fieldsLayout.performClick()
        // The progress goes when the SSO has answered the update.
        waitFor { info.binding.container.visibility == View.GONE }
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast())

        // Read back from the SSO user info with the session's own token.
        val token = AuthSession.instance!!.getAuthToken().blockingFirst().getAccessToken()
        val connection = URL(server.baseUrl() + "sso/userinfo").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val info2 = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        assertEquals("Samuel", info2["given_name"].asString)
        assertEquals("Fan", info2["family_name"].asString)
    }
}
