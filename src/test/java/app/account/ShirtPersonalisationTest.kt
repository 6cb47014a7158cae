/*
 * Drives the whole shirt-personalisation flow against a local content server: it seeds the avatar
 * store with another account's shirt, signs in, opens the More tab, swipes the account card's
 * carousel, then opens the shirt editor through the card's edit dialog and saves a name and
 * number. It then checks the result in three places: the local avatar store, the server's user
 * info for the signed-in token, and the card's carousel after the main activity resumes. The main
 * looper is idled after UI steps so that posted work has run before the next lookup.
 */
package app.account

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.AlertDialog
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.storage.AvatarStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView
import de.galvovio.west_ham_united.ui.hammer.accountView.customUserAvatar.CustomUserAvatarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A signed-in fan personalises the shirt from the More tab's account card (edit, then
 * personalise shirt): the name and number saved go to the SSO avatar update, and the card's shirt
 * carousel shows them when the fan is back on the tab. The shirt of another fan who used the device
 * stays stored beside the fan's own.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShirtPersonalisationTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        // Clearing the session keeps this sign-in from reaching later tests.
        AuthSession.instance = null
        server.stop()
    }

    @Test
    fun aShirtNameAndNumberAreSavedToTheSsoAndShownOnTheCard() {
        val app = TestStart.startApp(server.baseUrl())
        // The store is keyed by user id; this entry under "sso-other" has to come through the
        // signed-in fan's save unchanged, as checked after the swipe.
        val otherFan = UserAvatar("third.png", "OTHER", "7", "1")
        AvatarStore(app).save(hashMapOf("sso-other" to otherFan))
        TestStart.signIn(server)
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_hammer
        shadowOf(Looper.getMainLooper()).idle()
        // The More tab's fragment is the single child of the primary navigation fragment, reached
        // after the idle above lets the tab switch complete.
        val more = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HammerFragment
        val card = more.requireView().findViewById<AccountPersonalisationView>(R.id.accountPersonalisationView)
        // The first lambda builds the failure message from the card's texts; the wait ends once
        // the profile name is shown, so the signed-in user's data has reached the card.
        waitFor({ texts(card).toString() }) { card.binding.fullName.text.toString() == "Sam Fan" }

        // A swipe on the card's carousel settles on the home shirt, which is stored as the fan's.
        val carousel = card.binding.recyclerview
        // All events share one down time; the five samples move left 50 px every 20 ms, from x=250
        // to x=50, with ACTION_DOWN first and then ACTION_MOVE, at the carousel's vertical middle.
        val time = SystemClock.uptimeMillis()
        listOf(250f, 200f, 150f, 100f, 50f).forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            carousel.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * i, action, x, carousel.height / 2f, 0))
        }
        // The lift at 100 ms ends the drag 200 px left of where it began; the two-second idle
        // gives the carousel time to settle and store the shirt it lands on.
        carousel.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 50f, carousel.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The settled shirt is stored under the signed-in user's id.
        assertEquals("home.png", AvatarStore(app).get(AuthSession.instance!!.getUserId())?.avatar)
        assertEquals(otherFan, AvatarStore(app).get("sso-other"))

        card.binding.buttonEdit.performClick()
        // The edit button opens an AlertDialog that lists its options in a RecyclerView; the idle
        // lets that list lay out its rows before they are read.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(Looper.getMainLooper()).idle()
        val options = dialog.findViewById<RecyclerView>(R.id.recyclerview)!!
        (0 until options.childCount).map { options.getChildAt(it) as TextView }
            .single { it.text == app.getString(R.string.personaliseShirt) }.performClick()
        // nextStartedActivity hands out the started intents one at a time, so other intents are
        // skipped until the shirt editor's; if none matches, the sequence ends on null and first
        // throws.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == CustomUserAvatarActivity::class.java.name }
        // Pausing the main activity plays it going behind the shirt editor, so the resume below
        // plays the return to the tab.
        mainController.pause()

        val shirt = Robolectric.buildActivity(CustomUserAvatarActivity::class.java, intent).setup().get()
        shirt.binding.labelName.setText("noble")
        shirt.binding.labelNumber.setText("16")
        shirt.binding.saveButton.performClick()
        // The wait ends when the editor finishes after saving; if it never does, the server's
        // request log becomes the failure message.
        waitFor({ server.requests().toString() }) { shirt.isFinishing }

        // The SSO keeps the shirt on the account, as its user info answers it.
        val token = AuthSession.instance!!.getAuthToken().blockingFirst().getAccessToken()
        // The user info is read straight from the server with the session's bearer token, outside
        // the app, so it shows what the SSO stored.
        val connection = URL(server.baseUrl() + "sso/userinfo").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val avatar = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["userAvatar"].asJsonObject
        // The label typed in lower case comes back upper-cased, the same form the carousel is then
        // expected to show.
        assertEquals("NOBLE", avatar["label"].asString)
        assertEquals("16", avatar["number"].asString)

        // Back on the More tab, the card's shirt carries the name and number.
        mainController.resume()
        // texts gathers the carousel's visible strings; the wait passes once both the name and the
        // number appear among them.
        waitFor({ texts(card.binding.recyclerview).toString() }) { texts(card.binding.recyclerview).containsAll(listOf("NOBLE", "16")) }
    }
}
