/*
 * Supplies the login pager's fragments; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page
 * on screen is resumed, the other stays started.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.login2.LoginFragment2
import app.login2.RegisterFragment

/** The login screen's two pages: sign-in (0) and registration (1). */
class LoginPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * Any position other than 0 gets RegisterFragment; the pager reuses fragments it already
     * created, so this runs once per page.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) LoginFragment2() else RegisterFragment()

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Login" else "Register"
}
