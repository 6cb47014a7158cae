/*
 * On a first start, the first activity MainActivity starts is the onboarding. The test pages
 * through it by clicking each page's button. On every page it checks that the pager sits at that
 * index, the "onboard" flag is still unset, the text is readable and the button has a height and a
 * single non-blank text. After the last page the flag is set and the onboarding finishes, and a
 * second MainActivity then starts nothing.
 */
package app.more

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.start.TestStart
import app.start.TestStart.texts
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import storage.CartStorage

/**
 * The first run's onboarding, paged to its last page and continued, saves the "onboard" flag, so the next start opens none.
 * Each page reads (its views lay on one spot) and its next/continue button has a size and a word.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class OnBoardingTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theOnboardingPagedToTheEndSavesTheOnboardFlag() {
        val app = TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, intent.component?.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.view_pager)
        // Each intro page's "next", then the account page's continue/skip button.
        for (page in 0 until pager.adapter!!.itemCount) {
            // Idling lets the pager settle on the page that the previous click moved to.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            assertFalse(CartStorage.isChecked(app, "onboard"))
            // "f" followed by the position is the tag ViewPager2's FragmentStateAdapter gives each
            // page's fragment when item ids are the positions.
            val shown = onboarding.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            // The last page uses the continue button and the others use next; with four pages,
            // pages 0 to 2 press next and page 3 presses continue.
            val button = shown.findViewById<View>(if (page < pager.adapter!!.itemCount - 1) R.id.buttonNext else R.id.button_continue)
            // The message argument is evaluated before waitFor runs, so a failure reports the
            // problems found before the wait began.
            assertTrue(TestStart.unreadable(shown).toString(), TestStart.waitFor(clock = true) { TestStart.unreadable(shown).isEmpty() })
            // Matching the pager's height shows that the page fills the pager rather than
            // collapsing.
            assertTrue(texts(button).toString(), button.height > 0 && texts(button).single().isNotBlank() && shown.height == pager.height)
            button.performClick()
        }

        assertTrue(CartStorage.isChecked(app, "onboard"))
        assertTrue(onboarding.isFinishing)
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A null here means the second start opened nothing, so the stored flag keeps the
        // onboarding from showing again.
        assertNull(shadowOf(next).nextStartedActivity)
    }
}
