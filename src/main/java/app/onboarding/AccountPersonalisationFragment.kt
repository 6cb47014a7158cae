/*
 * Onboarding page that shows the account personalisation widget in onboarding mode, with a button
 * that asks the host for the next page. onAttach takes the host as OnBoardingListener, and
 * onCreateView builds the binding and wires the button. onPause and onResume forward to the
 * widget's own customLifecycle. onResume also creates the shared AuthSession when needed and
 * rereads the login state on every resume, so the visible rows and the button label follow the
 * current session. The binding and the controller are cleared in onDestroyView and onDetach.
 */
package app.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.account.personalisation.Lifecycle2
import app.session.AuthSession
import app.viewbinding.AccountDetailsBinding
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class AccountPersonalisationFragment : Fragment(), Lifecycle2 {

    companion object

    /**
     * Set only in onAttach and cleared in onDetach; the click handler reads it with a safe call,
     * so a click after detach does nothing.
     */
    var controller: OnBoardingListener? = null
    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: AccountDetailsBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement OnBoardingListener fails at once with
        // IllegalStateException.
        if (context is OnBoardingListener) {
            controller = context
        } else {
            throw IllegalStateException("Parent must implement OnboardingContract.SectionPagerController")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_on_boarding_account_personalisation, container, false)

        // Bind the views, remembering the id of the first missing one
        var missingId = R.id.accountPersonalisationView
        // Each lookup runs only if the previous one succeeded, and missingId is set just before
        // it. When the chain stops, missingId therefore names the first absent view. For example,
        // if button_continue is absent, the throw at the end reports R.id.button_continue.
        val personalisationView = ViewBindings.findChildViewById<AccountPersonalisationView>(view, R.id.accountPersonalisationView)
        if (personalisationView != null) {
            missingId = R.id.bottom_section
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.bottom_section) != null) {
                missingId = R.id.button_continue
                val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.button_continue)
                if (contentLayout != null) {
                    missingId = R.id.button_continue_label
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.button_continue_label)
                    if (titleView != null) {
                        // The inflated root must be a RelativeLayout; any other top element makes
                        // this cast throw ClassCastException.
                        val root = view as RelativeLayout
                        missingId = androidx.navigation.ui.R.id.container
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, androidx.navigation.ui.R.id.container) != null) {
                            missingId = R.id.container_bottom
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_bottom) != null) {
                                missingId = R.id.container_title_inner
                                val rowLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_title_inner)
                                if (rowLayout != null) {
                                    missingId = R.id.container_user
                                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_user) != null) {
                                        missingId = R.id.description
                                        val badgeLabel = ViewBindings.findChildViewById<LabelView>(view, R.id.description)
                                        if (badgeLabel != null) {
                                            missingId = R.id.title_new
                                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.title_new)
                                            if (subtitleView != null) {
                                                missingId = R.id.top_section
                                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.top_section) != null) {
                                                    // Only the views used later are kept; the ids that
                                                    // are only checked for presence still make the page
                                                    // fail if they are absent.
                                                    binding = AccountDetailsBinding(root, personalisationView, contentLayout,
                                                        titleView, rowLayout, badgeLabel, subtitleView)

                                                    binding!!.personalisationView.setOnBoardingMode()
                                                    binding!!.badgeLabel.text = getString(R.string.onBoardingDescriptionAccountPersonalisation)
                                                    binding!!.subtitleView.text = getString(R.string.onBoardingTitleAccountPersonalisation)
                                                    // The button only asks the host for the next page
                                                    // and never ends onboarding itself.
                                                    binding!!.contentLayout.setOnClickListener { controller?.goToNextPage() }

                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views of the destroyed hierarchy; the next onCreateView builds a fresh
        // binding.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        controller = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the widget's own lifecycle object; this needs the binding, which
        // exists while the fragment's view does.
        binding!!.personalisationView.customLifecycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The widget is resumed before the session is read and the visibilities below are changed.
        binding!!.personalisationView.customLifecycle.onResume()

        // Create the session once, then check whether the user is logged in
        val context = requireContext()
        // Double-checked creation: the outer test skips the lock once a session exists. The inner
        // test, made under the lock, stops two threads that both saw null from each creating a
        // session.
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        // If no session exists even after this, the page treats the user as logged out.
        val loggedIn = AuthSession.instance?.isLoggedIn2() ?: false

        // Show proper layout
        val resId = if (loggedIn) {
            // The user info container and rowLayout are always toggled as a pair, so exactly one
            // of them is visible.
            binding!!.personalisationView.binding.userInfoContainer.visibility = View.VISIBLE
            binding!!.rowLayout.visibility = View.GONE
            R.string.continueLabel
        } else {
            binding!!.personalisationView.binding.userInfoContainer.visibility = View.GONE
            binding!!.rowLayout.visibility = View.VISIBLE
            R.string.skip
        }
        // resId comes from the branch above: continueLabel when logged in, skip otherwise. Only
        // the label changes; the button still just calls goToNextPage.
        binding!!.titleView.text = getString(resId)
    }

}
