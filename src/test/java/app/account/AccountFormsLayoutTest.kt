/*
 * Starts the app against a local content server, then builds the login, account info and shirt
 * activities in turn under Robolectric on a 411x891 dp screen. For each screen it checks that the
 * fields are visible and stacked top to bottom without overlap. Each step depends on the one
 * before: the registration tab needs the pager moved and the main looper drained, the account info
 * needs a signed-in session, and the shirt screen runs afterwards in that same session.
 */
package app.account

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.login2.LoginFragment2
import app.login2.RegisterFragment
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.accountView.customUserAvatar.CustomUserAvatarActivity
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** The login screen (both tabs), the account info and the shirt screen show their fields one under another below the toolbar, on a phone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class AccountFormsLayoutTest {
    /**
     * Started when the test instance is built, so each test method gets its own server, which stop
     * shuts down.
     */
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        // Clearing the shared session keeps this test's sign-in out of later tests in the same
        // process.
        AuthSession.instance = null
        server.stop()
    }

    /**
     * On-screen rectangle of a view, built from its top-left location plus its size; for example a
     * view at (0, 56) sized 411x48 gives Rect(0, 56, 411, 104).
     */
    private fun box(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Each view shows, below the one before it. */
    private fun assertStacked(vararg views: View) {
        views.forEach { assertTrue("${it.resources.getResourceEntryName(it.id)} not shown", it.isShown && it.height > 0) }
        // zipWithNext compares neighbours only, so the views must be passed in top-to-bottom
        // order; edges that touch (bottom equal to the next top) still pass.
        views.toList().zipWithNext { a, b -> assertTrue("${b.resources.getResourceEntryName(b.id)} overlaps", box(a).bottom <= box(b).top) }
    }

    @Test
    fun theAccountFormsShowTheirFieldsOneUnderAnother() {
        val app = TestStart.startApp(server.baseUrl())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        assertStacked(login.findViewById(de.galvovio.west_ham_united.R.id.toolbar), login.binding.tabs, page.binding.emailEditText, page.binding.continueButton)
        // Moving to page 1 and idling the main looper lets the pager create the registration
        // fragment before it is looked up.
        login.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().single()
        with(form.binding) { assertStacked(login.binding.tabs, firstNameInput, lastNameInput, emailInput, passwordInput, confirmPasswordInput, dobInput, containerSignupEmail) }

        TestStart.signIn(server)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java)).setup().get()
        // Waits until the signed-in account's data has filled the email field, so the layout is
        // checked on the loaded form.
        waitFor { !info.binding.emailInput.text.isNullOrEmpty() }
        assertEquals("fan@example.com", info.binding.emailInput.text.toString())
        with(info.binding) { assertStacked(toolbar, firstNameInput, familyNameInput, emailInput, nameInput, fieldsLayout) }

        val shirt = Robolectric.buildActivity(CustomUserAvatarActivity::class.java, Intent(app, CustomUserAvatarActivity::class.java)).setup().get()
        with(shirt.binding) {
            assertStacked(toolbar, shirtImage, saveButton)
            // The name and number labels sit over the shirt image, so they are checked for
            // containment inside it rather than for stacking.
            assertTrue(box(shirtImage).contains(box(labelName)) && box(shirtImage).contains(box(labelNumber)))
        }
    }
}
