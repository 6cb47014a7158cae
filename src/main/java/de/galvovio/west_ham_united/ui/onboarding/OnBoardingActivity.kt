/*
 * Runs the onboarding flow as a ViewPager2 of pages and implements the listener those pages call
 * to move forward, move back or finish. goToNextPage advances one page, and when the pager is
 * already on its last page it completes instead. completeOnBoarding stores the "onboard" flag
 * through CartStorage and closes the activity. onCreate must run before any listener call, because
 * binding is lateinit and every callback reads the pager from it.
 */
package de.galvovio.west_ham_united.ui.onboarding

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.viewbinding.OnBoardingBinding
import de.galvovio.west_ham_united.R
import app.onboarding.OnBoardingListener
import app.onboarding.OnBoardingPagerAdapter
import storage.CartStorage

class OnBoardingActivity : AppCompatActivity(), OnBoardingListener {

    private lateinit var binding: OnBoardingBinding

    override fun goToNextPage() {
        // Moving on from the final page (the account page's continue/skip) completes the section.
        val i = binding.pager.currentItem + 1
        // With five pages, being on index 4 gives i = 5, which equals itemCount, so the flow
        // completes. With no adapter, itemCount is null, never equals i, and the pager is just
        // moved.
        if (i == binding.pager.adapter?.itemCount) return completeOnBoarding()
        binding.pager.setCurrentItem(i, true)
    }

    override fun showPreviousSection() {
        // ViewPager2 clamps the target to the first page.
        val i = binding.pager.currentItem - 1
        binding.pager.setCurrentItem(i, true)
    }

    override fun completeOnBoarding() {
        CartStorage.saveFlag(this, "onboard", true)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated by hand with no parent, so a layout without view_pager fails here
        // with the resource name in the message, rather than later.
        val view = layoutInflater.inflate(R.layout.activity_on_boarding, null, false)
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager)
            )
        // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
        // otherwise.
        val layout = view as RelativeLayout
        binding = OnBoardingBinding(layout, pager)
        setContentView(layout)

        val adapter = OnBoardingPagerAdapter(this)
        binding.pager.run {
            this.adapter = adapter
            // Keeps up to five pages on each side of the current one alive, so nearby pages keep
            // their views and state while the user swipes.
            offscreenPageLimit = 5
        }

    }

}
