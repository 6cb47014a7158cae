/*
 * Hosts a tabbed pager of video pages and can open a notification prompt. Tabs are built from the
 * pager adapter. An optional "screen-position" argument picks the starting tab. On Android 13 and
 * later, the prompt activity starts when notifications are not allowed and the prompt has not been
 * dismissed.
 */
package de.galvovio.west_ham_united.ui.video

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.time.VideoPagerAdapter
import com.google.android.material.tabs.TabLayout
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.notifications.NotificationPromptActivity
import storage.CartStorage

class VideoListTabFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_tv, container, false)
        // Uses `childFragmentManager` because the pages are fragments nested inside this fragment.
        val videoPagerAdapter = VideoPagerAdapter(rootView.context, childFragmentManager)
        val viewPager: ViewPager = rootView.findViewById(R.id.view_pager)
        viewPager.adapter = videoPagerAdapter
        val tabs: TabLayout = rootView.findViewById(R.id.tabs)
        // The tabs are created here from the adapter, so `getTabAt` below only works after this
        // call.
        tabs.setupWithViewPager(viewPager)

        if (arguments != null) {
            // A missing key gives 0, the first tab. An index outside the tab range gives a null
            // tab, so nothing is selected.
            val activeTabPosition = requireArguments().getInt("screen-position")
            val tab = tabs.getTabAt(activeTabPosition)
            tab?.select()
        }

        // `&&` short-circuits. The permission is checked only on API 33 and above, where
        // `POST_NOTIFICATIONS` is a runtime permission. The prompt starts again on every view
        // creation while all three conditions hold.
        if (!CartStorage.isNotificationPromptDismissed(requireContext()) && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            this.startActivity(
                Intent(
                    this.requireContext(),
                    NotificationPromptActivity::class.java
                )
            )
        }
        return rootView
    }
}
