/*
 * Shows a full-height bottom sheet whose container holds a stack of FilterFragment pages, each
 * added as a child fragment with its own back-stack entry. The main page, tagged "filter_main", is
 * added when the view is created, and showEmailError pushes a page tagged by its argument.
 * showLoginError steps back one page, or from the main page tells onFiltering to hide.
 * showLoginForm asks onFiltering to show, and collapsing the sheet also hides it. filterSource is
 * passed to every page.
 */
package app.calteza

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.contract.LocalStore
import app.contract.LoginView
import app.contract.SplashView
import app.viewbinding.CalteZaBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galvovio.west_ham_united.R

class FilterBottomSheetFragment(private val filterSource: LocalStore,
                                private val onFiltering: SplashView) : BottomSheetDialogFragment(), LoginView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: CalteZaBinding? = null

    override fun showLoginError(email: String?) {
        // A single entry means only the main page is open. With the main page plus one sub-page
        // the count is 2 and the sub-page is popped; with 1 the whole sheet is hidden instead.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            // The sub-page is found by the tag it was added under in showFilterPage, so email must
            // be that page's filter type.
            val nextFrag = childFragmentManager.findFragmentByTag(email)
            if (nextFrag != null) {
                val ft = childFragmentManager.beginTransaction()
                ft.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                ft.remove(nextFrag)
                ft.commit()
            }
            val ff = childFragmentManager.findFragmentByTag("filter_main")
            if(ff is FilterFragment) {
                // Back on the main page, the current filter selection is cleared and its title
                // redrawn.
                ff.currentFilter = null
                ff.refreshFilterTitle()
            }
        } else {
            onFiltering.hideSplash()
        }
    }

    fun showFilterPage(filterType: String?) {
        val fragmentManager: FragmentManager = childFragmentManager
        val filterFragment = FilterFragment(filterSource, filterType, this)
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
        // A null filterType means the main page, so both the tag and the back-stack name fall back
        // to "filter_main". showLoginError later finds pages by these tags.
        fragmentTransaction.add(R.id.fragment_container, filterFragment, filterType ?: "filter_main")
        fragmentTransaction.addToBackStack(filterType ?: "filter_main")
        fragmentTransaction.commit()
    }

    override fun showLoginForm() {
        onFiltering.showSplash()
    }

    override fun showEmailError(email: String?) {
        showFilterPage(email)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments;
        if(args != null && args.containsKey("AttributeCode")){
            args.getString("AttributeCode");
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        // With a peek height of 0, a collapsed sheet has no visible part. The sheet therefore
        // opens fully expanded, and the callback in onViewCreated treats a collapse as closing.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 0

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.fragment_shop_filters_bottom_sheet_dialog, null, false)
        val root = view as ConstraintLayout
        // The container is required; if the layout lacks it, a NullPointerException names the
        // missing resource.
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container))
        binding = CalteZaBinding(root, fragmentContainer)
        // Each newly created view starts with the main filter page.
        showFilterPage(null)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the sheet's container, and stretching that parent to
        // MATCH_PARENT makes the sheet fill the screen height. Without a ViewGroup parent, nothing
        // changes.
        val bottomSheet: ViewGroup = requireView().parent as? ViewGroup ?: return
        val layout = bottomSheet.layoutParams
        layout.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    onFiltering.hideSplash()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
