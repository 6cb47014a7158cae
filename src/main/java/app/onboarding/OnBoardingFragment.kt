/*
 * Builds one onboarding page whose content is chosen by an OnBoardingScreen ordinal stored in its
 * arguments. newInstance writes the ordinal. onCreateView inflates and binds the views, reads the
 * ordinal back, and calls the matching OnBoardingView methods to set the title, description, image
 * and extras. It then wires the next and continue buttons to the host OnBoardingListener. The show
 * and hide methods write straight into the binding, so they work only while the view exists. Only
 * the Welcome page shows the crest, the continue button, the gradient and the tour label; the
 * other pages hide the first two and leave the rest at layout defaults.
 */
package app.onboarding

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.viewbinding.ItemCardBinding
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class OnBoardingFragment : Fragment(), OnBoardingView {

    companion object {

        /**
         * The ordinal under the key onBoardingScreens is the only argument. A fragment made with
         * the bare constructor has no arguments and falls back to page 1 in onCreateView.
         */
        fun newInstance(onBoardingScreen: OnBoardingScreen): OnBoardingFragment {
            return OnBoardingFragment().apply {
                arguments = Bundle().apply {
                    putInt("onBoardingScreens", onBoardingScreen.ordinal)
                }
            }
        }

    }

    // Controller of the section
    var controller: OnBoardingListener? = null

    // Binding
    private var binding: ItemCardBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnBoardingListener aborts attachment with
        // IllegalStateException.
        if (context is OnBoardingListener) {
            controller = context
        } else {
            throw IllegalStateException("Parent must implement OnboardingContract.SectionPagerController")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Get binding, remembering the id of the first missing view
        val view = inflater.inflate(R.layout.fragment_on_boarding, container, false)
        // Same chain as on the account page: missingId is set to each id just before its lookup,
        // so the throw at the end names the first view that is absent. For example, if club_crest
        // is missing, the message reports club_crest and later ids are never tried.
        var missingId = R.id.bottom_section
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.bottom_section) != null) {
            missingId = R.id.button_continue
            val leftLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.button_continue)
            if (leftLayout != null) {
                missingId = R.id.buttonNext
                val rightLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.buttonNext)
                if (rightLayout != null) {
                    missingId = R.id.buttonNextLabel
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.buttonNextLabel)
                    if (titleView != null) {
                        missingId = R.id.club_crest
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.club_crest)
                        if (imageView != null) {
                            // The layout's top element must be a RelativeLayout or this cast
                            // throws ClassCastException.
                            val root = view as RelativeLayout
                            missingId = R.id.container_image
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_image) != null) {
                                missingId = R.id.container_title
                                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_title) != null) {
                                    missingId = R.id.description
                                    val labelView = ViewBindings.findChildViewById<LabelView>(view, R.id.description)
                                    if (labelView != null) {
                                        missingId = com.appsflyer.R.id.image
                                        val secondImage = ViewBindings.findChildViewById<ImageView>(view, com.appsflyer.R.id.image)
                                        if (secondImage != null) {
                                            missingId = com.appsflyer.R.id.title
                                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                                            if (subtitleView != null) {
                                                missingId = R.id.top_section
                                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.top_section) != null) {
                                                    missingId = R.id.view_gradient
                                                    val dividerView = ViewBindings.findChildViewById<View>(view, R.id.view_gradient)
                                                    if (dividerView != null) {
                                                        // Nine views are kept. bottom_section,
                                                        // container_image, container_title and top_section
                                                        // are only checked for presence.
                                                        binding = ItemCardBinding(root, leftLayout, rightLayout, titleView,
                                                            imageView, labelView, secondImage, subtitleView, dividerView)

                                                        // Page
                                                        val page = arguments?.getInt("onBoardingScreens") ?: 1

                                                        // UI
                                                        if (page == OnBoardingScreen.Welcome.ordinal) {
                                                            // Reached when the stored ordinal equals Welcome's.
                                                            // A missing arguments bundle yields page 1, which is
                                                            // compared like any stored value. A page matching
                                                            // none of the four branches sets no content and
                                                            // keeps the layout defaults, but both buttons are
                                                            // still wired. The scale type is set only on this
                                                            // page; the others keep the layout's.
                                                            setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                                                            setTakeATourLabel()
                                                            showWelcomeTitle()
                                                            showWelcomeDescription()
                                                            setGradientBackground()
                                                            showClubCrest()
                                                            showContinueButton()
                                                            // The image is loaded after the text and visibility
                                                            // changes, so a failed load still leaves a usable
                                                            // page with its text.
                                                            loadImage("images/onboarding/onboarding1.JPG")
                                                        } else if (page == OnBoardingScreen.LiveGarreMex.ordinal) {
                                                            // Pages other than Welcome hide the crest and the
                                                            // continue button explicitly, and set no tour label,
                                                            // gradient or scale type.
                                                            hideClubCrest()
                                                            hideContinueButton()
                                                            showLiveGarreMexTitle()
                                                            showLiveGarreMexDescription()
                                                            loadImage("images/onboarding/onboarding2.png")
                                                        } else if (page == OnBoardingScreen.LatestNews.ordinal) {
                                                            hideClubCrest()
                                                            hideContinueButton()
                                                            showLatestNewsTitle()
                                                            showLatestNewsDescription()
                                                            loadImage("images/onboarding/onboarding3.png")
                                                        } else if (page == OnBoardingScreen.WhuTv.ordinal) {
                                                            hideClubCrest()
                                                            hideContinueButton()
                                                            showWhuTvTitle()
                                                            showWhuTvDescription()
                                                            loadImage("images/onboarding/onboarding4.png")
                                                        }

                                                        // Actions
                                                        binding!!.rightLayout.setOnClickListener {
                                                            // The next button lets the host move the pager; the
                                                            // safe call makes a click after onDetach a no-op.
                                                            controller?.goToNextPage()
                                                        }
                                                        binding!!.leftLayout.setOnClickListener {
                                                            // The continue button, visible only on Welcome, ends
                                                            // onboarding through the host instead of paging.
                                                            controller?.completeOnBoarding()
                                                        }

                                                        // Returned only after every lookup succeeded; any
                                                        // failure falls through to the throw below.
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
        }
        // getResourceName turns the first missing id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any show or hide call throws on binding!! until onCreateView runs again.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so button clicks arriving after detach reach no host.
        controller = null
    }

    // Show UI

    override fun setTakeATourLabel() {
        // titleView is the next button's label, not the page title. Each show and hide method here
        // writes one string, drawable, scale type or visibility into the binding. Each throws
        // NullPointerException if called while the view does not exist.
        binding!!.titleView.text = getString(R.string.takeatoour)
    }

    override fun setGradientBackground() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        binding!!.dividerView.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_onboarding_gradient_first)
    }

    override fun loadImage(assetPath: String) {
        // The local copy reads the fragment's context once; context!! below sits inside the try,
        // so a detached fragment is logged like a failed load instead of crashing.
        val context = context
        val imageView = binding!!.secondImage
        try {
            // use closes the asset stream even if decoding throws. decodeStream returns null for
            // data it cannot decode, and setImageBitmap(null) then clears the image.
            imageView.setImageBitmap(context!!.assets.open(assetPath).use { BitmapFactory.decodeStream(it) })
        } catch (e: Exception) {
            // Any failure, such as an IOException for a missing asset, is only printed; the image
            // view keeps its earlier content.
            e.printStackTrace()
        }
    }

    override fun setImageScaleType(scaleType: ImageView.ScaleType) {
        // Applies to secondImage, the view that loadImage fills, not to the crest view.
        binding!!.secondImage.scaleType = scaleType
    }

    override fun showWelcomeTitle() {
        // Page titles go to subtitleView and descriptions to labelView; each pair of show methods
        // below sets both for one screen.
        binding!!.subtitleView.text = getString(R.string.onBoardingTitleWelcome)
    }

    override fun showWelcomeDescription() {
        binding!!.labelView.text = getString(R.string.onBoardingDescriptionWelcome)
    }

    override fun showLiveGarreMexTitle() {
        binding!!.subtitleView.text = getString(R.string.onBoardingTitleLiveGarreMex)
    }

    override fun showLiveGarreMexDescription() {
        binding!!.labelView.text = getString(R.string.onBoardingDescriptionLiveGarreMex)
    }

    override fun showLatestNewsTitle() {
        binding!!.subtitleView.text = getString(R.string.onBoardingTitleLatestNews)
    }

    override fun showLatestNewsDescription() {
        binding!!.labelView.text = getString(R.string.onBoardingDescriptionLatestNews)
    }

    override fun showWhuTvTitle() {
        binding!!.subtitleView.text = getString(R.string.onBoardingTitleWhuTv)
    }

    override fun showWhuTvDescription() {
        binding!!.labelView.text = getString(R.string.onBoardingDescriptionWhuTv)
    }

    override fun showClubCrest() {
        // imageView is the club_crest view; only Welcome shows it, the other pages hide it.
        binding!!.imageView.visibility = View.VISIBLE
    }

    override fun hideClubCrest() {
        binding!!.imageView.visibility = View.GONE
    }

    override fun showContinueButton() {
        // leftLayout is the button_continue view, whose click calls completeOnBoarding.
        binding!!.leftLayout.visibility = View.VISIBLE
    }

    override fun hideContinueButton() {
        binding!!.leftLayout.visibility = View.GONE
    }

}
