package androidx.media3.common

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import garbefen.GarbeFenAdapter

/**
 * The app's own small functions that R8 merged under a media3 name, chosen by [kind]: 15 is the
 * football tab's title strategy (each tab gets its page's title from the GarbeFenAdapter in [b]).
 */
class t_2(@JvmField val b: Any?, @JvmField val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (b as GarbeFenAdapter).getPageTitle(position)
    }
}
