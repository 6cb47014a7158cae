/*
 * A LinearLayout that inflates an account card with a horizontal shirt carousel, and implements
 * AccountViewContract so a session object can switch the card between guest and logged-in layouts.
 * Each constructor calls inflateLayout, which builds the binding, creates the SessionState around
 * this view and a presenter, and wires up the carousel, pager indicator and buttons. The host
 * drives customLifecycle. Its onResume subscribes for user-info updates and calls the show/hide
 * contract methods. Its onPause clears pending work through the session's disposables and saves
 * the avatar. Avatar taps and personalisation options each start an activity.
 */
package de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.hammer.accountView.customUserAvatar.CustomUserAvatarActivity
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import viewutils.RoundedOutlineProvider as CornerOutlineProvider
import app.util.DensityUtils
import app.checkout.view.ButtonClickListener
import app.checkout.view.ClickHandler
import app.checkout.view.MenuClickListener
import options.OptionClickListener
import options.PersonalisationOption
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.account.personalisation.AccountPersonalisationPresenter
import app.account.personalisation.AccountViewContract
import app.account.personalisation.Lifecycle2 as CustomLifecycle
import app.account.personalisation.IgnoreErrorHandler
import app.account.personalisation.SaveErrorHandler
import app.account.personalisation.SessionState
import app.account.personalisation.ShirtCarouselScrollListener
import app.account.personalisation.UserInfoSaveHandler
import app.account.personalisation.UserNameUpdater
import app.profile.AvatarClickListener
import app.shirts.AvatarOption
import app.shirts.ShirtPersonalisationAdapter
import app.viewbinding.AccountPersonalisationBinding

class AccountPersonalisationView : LinearLayout, AccountViewContract {
    /**
     * Kotlin runs the property initializers after the super call and before this body, so
     * avatarListener and the other fields are already set when inflateLayout uses them.
     */
    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    /**
     * Assigned only in inflateLayout, and every contract method reads it, so no contract method
     * may run before inflation.
     */
    lateinit var binding: AccountPersonalisationBinding

    /**
     * Holds this view together with its presenter; both lifecycle callbacks do nothing while it is
     * null.
     */
    var sessionState: SessionState? = null
    var shirtAdapter: ShirtPersonalisationAdapter? = null

    var dialog: AlertDialog? = null
    /**
     * These ids are the keys that optionListener matches on. Each entry in options pairs one id
     * with its label, which is read from resources when the view is constructed.
     */
    val editProfileAction = "actionEditProfile"
    val personaliseAction = "actionPersonaliseShirt"
    val options = listOf(
        PersonalisationOption(
            context.getString(R.string.editProfile),
            editProfileAction
        ),
        PersonalisationOption(
            context.getString(R.string.personaliseShirt),
            personaliseAction
        )
    )

    /**
     * All work happens inside sessionState?.apply, so nothing runs until inflateLayout has created
     * the SessionState.
     */
    var customLifecycle: CustomLifecycle = object :
        CustomLifecycle {
        override fun onPause() {
            sessionState?.apply {
                // Drops pending requests, then saves the user info
                disposables.f()
                // Subscribes only when saveUserAvatar returns a non-null stream; the result goes
                // to UserInfoSaveHandler and failures go to SaveErrorHandler.
                view.saveUserAvatar()?.let {
                    it.subscribeOn(td.a_2.b).observeOn(fc.a_2.a()).subscribe(
                        mc.h_2<UserInfo>(
                            UserInfoSaveHandler(this),
                            SaveErrorHandler,
                            kc.a_2.c
                        )
                    )
                }
            }
        }

        override fun onResume() {
            sessionState?.apply {
                // Comparing with true means a null or false value takes the guest branch.
                val loggedIn = view.isEnabled == true
                val contract = session
                if (loggedIn) {
                    // The value named observer is the subscriber itself, returned from let so it
                    // can be registered for disposal. With no session stream it stays null and
                    // nothing is registered.
                    val observer = view.session?.let {
                        val userInfoUpdates = it.subscribeOn(td.a_2.b).observeOn(fc.a_2.a())
                        val userNameObserver = mc.h_2<UserInfo>(
                            UserNameUpdater(this),
                            IgnoreErrorHandler,
                            kc.a_2.c
                        )
                        userInfoUpdates.subscribe(userNameObserver)
                        userNameObserver
                    }
                    if (observer != null) {
                        // Registering it with disposables lets onPause drop it along with the
                        // other pending requests.
                        disposables.c(observer)
                    }
                    // Every contract call is null-safe, so with no session the subscription still
                    // happens but the layout is left as it was.
                    contract?.showUserInfo()
                    contract?.hideLoginContainer()
                    contract?.showEditButton()
                    contract?.hideGlobalUserIcon()
                    contract?.setCardTitleInLoggedInMode()
                } else {
                    contract?.setCardTitleInGuestMode()
                    contract?.showGlobalUserIcon()
                    contract?.hideEditButton()
                    contract?.hideUserInfo()
                    contract?.showLoginContainer()
                    // Guest mode also fills the carousel from view.tabs, which the logged-in
                    // branch never does.
                    contract?.showShirtOptions(view.tabs)
                }
            }
        }
    }

    val avatarListener = object : AvatarClickListener {
        override fun onAvatarClick() {
            // Wired into the shirt adapter in inflateLayout, so tapping an avatar in the carousel
            // opens the avatar editor.
            Intent(
                context,
                CustomUserAvatarActivity::class.java
            ).apply {
                context.startActivity(
                    this
                )
            }
        }
    }

    val optionListener = object : OptionClickListener {
        override fun onOptionClick(option: PersonalisationOption) {
            // Routing matches on the id string, not the label, so changing the label resources
            // does not affect it. An unknown id starts nothing.
            when (option.id) {
                editProfileAction -> {
                    // go to edit profile
                    Intent(
                        context,
                        UserInfoActivity::class.java
                    ).apply {
                        context.startActivity(
                            this
                        )
                    }
                }

                personaliseAction -> {
                    // go to personalise shirt
                    Intent(
                        context,
                        CustomUserAvatarActivity::class.java
                    ).apply {
                        context.startActivity(
                            this
                        )
                    }
                }
            }
            // Runs for every option, whether or not its id matched.
            dialog?.dismiss()
        }
    }

    override fun showLoginContainer() {
        binding.loginContainer.visibility = View.VISIBLE
    }

    override fun hideLoginContainer() {
        binding.loginContainer.visibility = View.GONE
    }

    override fun setCardTitleInLoggedInMode() {
        binding.title.setText("Welcome back")
    }

    override fun setCardTitleInGuestMode() {
        binding.title.setText("Northgate Account")
    }

    override fun scrollCarouselToPosition(position: Int) {
        // scrollToPosition jumps without animation; nothing happens if no layout manager is set.
        binding.recyclerview.layoutManager?.scrollToPosition(
            position
        )
    }

    override fun showShirtOptions(items: List<AvatarOption>) {
        // Replaces the adapter's list contents in place and redraws all rows, so the adapter keeps
        // its own list instance.
        shirtAdapter?.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        // The indicator is shown only for two or more shirts. For example, a single item or an
        // empty list hides it. This check runs even when shirtAdapter is null.
        if (items.size > 1) {
            binding.pagerIndicator.visibility = View.VISIBLE
        } else {
            binding.pagerIndicator.visibility = View.GONE
        }
    }

    override fun showEditButton() {
        binding.buttonEdit.visibility = View.VISIBLE
    }

    override fun hideEditButton() {
        binding.buttonEdit.visibility = View.GONE
    }

    override fun showUserInfo() {
        binding.userInfoContainer.visibility = View.VISIBLE
    }

    override fun hideUserInfo() {
        binding.userInfoContainer.visibility = View.GONE
    }

    override fun showGlobalUserIcon() {
        binding.globalUserIconContainer.visibility = View.VISIBLE
    }

    override fun hideGlobalUserIcon() {
        binding.globalUserIconContainer.visibility = View.GONE
    }

    override fun updateFullName(fullName: String) {
        binding.fullName.text = fullName
    }

    fun setOnBoardingMode() {
        // INVISIBLE keeps the card background's space in the layout, so the rest of the card does
        // not shift while the gradient switches to the onboarding drawable.
        binding.cardBackground.visibility = View.INVISIBLE
        binding.viewGradient.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_onboarding_gradient_first
        )
    }

    fun inflateLayout(context: Context) {
        // Inflated without a parent, so the root's XML layout params are dropped; addView at the
        // end supplies MATCH_PARENT params instead.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_account_personalisation,
            null,
            false
        )

        // Looks up a required child view or fails naming the missing resource
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Lookups whose result is not kept only confirm that the view exists in the layout. A
        // missing one throws before the binding is built.
        requireChild<RelativeLayout>(R.id.bottom_container)
        val buttonEdit = requireChild<RelativeLayout>(R.id.button_edit)
        val card = requireChild<RelativeLayout>(R.id.card)
        val cardBackground = requireChild<View>(R.id.card_background)
        requireChild<RelativeLayout>(R.id.container_pager_indicator)
        val fullName = requireChild<LabelView>(R.id.full_name)
        val globalUserIconContainer = requireChild<RelativeLayout>(R.id.global_user_icon_container)
        val loginContainer = requireChild<RelativeLayout>(R.id.login_container)
        val pagerIndicator = requireChild<IndefinitePagerIndicator>(R.id.pager_indicator)
        requireChild<ImageView>(R.id.pencil)
        val recyclerview = requireChild<RecyclerView>(R.id.recyclerview)
        val registerButton = requireChild<LabelView>(R.id.register_button)
        val signInButton = requireChild<LabelView>(R.id.sign_in_button)
        val title = requireChild<LabelView>(R.id.title)
        requireChild<ImageView>(R.id.user)
        val userInfoContainer = requireChild<RelativeLayout>(R.id.user_info_container)
        val viewGradient = requireChild<View>(R.id.view_gradient)

        // The cast requires the layout's root to be a RelativeLayout; anything else throws
        // ClassCastException.
        binding = AccountPersonalisationBinding(
            view as RelativeLayout,
            buttonEdit,
            card,
            cardBackground,
            fullName,
            globalUserIconContainer,
            loginContainer,
            pagerIndicator,
            recyclerview,
            registerButton,
            signInButton,
            title,
            userInfoContainer,
            viewGradient
        )

        // Must exist before the host calls customLifecycle, which checks it for null.
        sessionState = SessionState(
            this,
            AccountPersonalisationPresenter(
                context
            )
        )

        // Starts with an empty list that showShirtOptions fills later. avatarListener is already
        // initialized here because property initializers ran first.
        shirtAdapter = ShirtPersonalisationAdapter(
            this.context,
            ArrayList<AvatarOption>(),
            avatarListener
        )

        binding.recyclerview.apply {
            // HORIZONTAL is the inherited LinearLayout constant, which has the same value as
            // RecyclerView's. Passing false keeps the item order unreversed.
            layoutManager = LinearLayoutManager(
                this@AccountPersonalisationView.context,
                HORIZONTAL,
                false
            )
            // Tells RecyclerView that its own size does not depend on the adapter contents.
            setHasFixedSize(true)
            adapter = shirtAdapter
        }

        binding.pagerIndicator.apply {
            // The indicator follows the carousel's scroll to mark the current shirt.
            attachToRecyclerView(
                binding.recyclerview
            )
        }

        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener
        // is already set, so it is attached only when none exists. Once attached, it settles the
        // carousel on the item nearest the center.
        if (binding.recyclerview.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(
                binding.recyclerview
            )
        }

        // Passes the carousel's scroll events back to this view.
        binding.recyclerview.addOnScrollListener(
            ShirtCarouselScrollListener(
                this
            )
        )

        // Each of the three buttons gets its own listener type, and each listener is built around
        // this view.
        binding.buttonEdit.setOnClickListener(
            MenuClickListener(
                this, 8
            )
        )

        binding.signInButton.setOnClickListener(
            ClickHandler(
                this, 9
            )
        )

        binding.registerButton.setOnClickListener(
            ButtonClickListener(
                this, 7
            )
        )

        // A corner radius of 8 dp, converted to pixels by DensityUtils.
        val cardCornerRadius = DensityUtils.dpToPx(8.0f)
        binding.card.apply {
            outlineProvider = CornerOutlineProvider(
                cardCornerRadius
            )
            // Without clipToOutline the rounded outline would only shape the shadow; with it, the
            // card's children are clipped to the rounded corners.
            clipToOutline = true
        }

        // Attaches the inflated tree to this LinearLayout, filling it in both directions.
        addView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
