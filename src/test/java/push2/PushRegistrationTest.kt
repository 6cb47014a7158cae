/*
 * Checks that starting the app registers the device for push with the tags already saved in secure
 * preferences. Before the app starts, the test writes an encrypted tags entry into
 * secure_prefs.xml in SecurePrefs' format. It then waits until the server has kept a registration.
 * The posted registration must carry the tag wh, the device's messaging token as deviceIdentifier,
 * and the saved tags in their order.
 */
package push2

import app.start.TestStart
import app.start.TestStart.waitFor
import com.google.firebase.messaging.FirebaseMessaging
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import security.SecurePrefs
import server.ContentServer
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.spec.SecretKeySpec

/** The app's start (with no token given) registers the device for push (PushInit → PushRegistrar → PushManager) with its token and tags. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class PushRegistrationTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    /** As SecurePrefs.putString does, in the preferences file that the Application reads once it starts. */
    private fun storeSecurely(key: String, value: String) {
        // The AES key is the SHA-256 of the package name, 32 bytes, and the entry's name is the
        // Base64 of the key name's SHA-256.
        fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        val encrypted = SecurePrefs.encrypt(SecretKeySpec(sha256("de.galvovio.west_ham_united"), "AES"), value.toByteArray())
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.galvovio.west_ham_united-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        // writeText replaces the whole file, so the tags entry is the only secure preference
        // present at start.
        File(prefs, "secure_prefs.xml").writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "    <string name=\"${Base64.getEncoder().encodeToString(sha256(key))}\">${Base64.getEncoder().encodeToString(encrypted)}</string>\n</map>\n")
    }

    @Test
    fun theStartRegistersTheTokenAndStoredTags() {
        // Stored as a JSON array string; the body's tags below must come out in the same order.
        storeSecurely("tags", "[\"news\",\"goals\"]")
        TestStart.startApp(server.baseUrl())

        // The first lambda supplies the failure message, listing the requests the server saw.
        waitFor({ server.requests().toString() }) { server.kept("registrations").isNotEmpty() }
        val posted = server.kept("registrations")[0].asJsonObject
        // The tag sits beside the body in the kept registration, not inside it.
        assertEquals("wh", posted["tag"].asString)
        val body = posted["body"].asJsonObject
        // The install's own token, the same on each later call.
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, body["deviceIdentifier"].asString)
        assertEquals(token, FirebaseMessaging.getInstance().token.result)
        assertEquals(listOf("news", "goals"), body["tags"].asJsonArray.map { it.asString })
    }
}
