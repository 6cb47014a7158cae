/*
 * Uses one click listener for many screens. The id given at construction picks the action to run
 * and the type that target is cast to. A target whose type does not match its id throws
 * ClassCastException only when the view is clicked. The actions include resetting card-brand
 * logos, closing sheets and pickers, clearing a search, toggling an animated notification button,
 * opening login screens or account links, and ending onboarding. Any id outside 0 to 16 falls to
 * the else branch.
 */
package app.checkout.view

import android.content.Intent
import android.util.Log
import android.view.View
import app.analytics.AnalyticsConfig
import animation.ViewMargins
import app.environment.AppEnvironment
import app.garbefen.GarbeFenFragment
import app.onboarding.AccountPersonalisationFragment
import app.shop.personalisation.ProductDescriptionSheet
import app.calteza.FilterFragment
import app.tracking.UtmTracker
import app.ui.ContextHolder2
import app.ui.actions.AddressLookupHost as AddressFragment
import app.ui.click.FullVoucherView
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.appcompat.widget.SearchView
import de.galvovio.awesthamlib.wba_widgets.Wba_notification_button
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity

internal class ClickHandler(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(id) {
            0 -> {
                val pair = target as ContinuePresenter
                val cardDelegate = pair.cardDelegate
                val binding = pair.binding

                // After the card state is reset, the primary logo is shown at full alpha and the
                // secondary logo is dimmed to 0.2, using the companion constants.
                cardDelegate.onEvent(CardResetEvent)

                binding.brandLogoPrimary.alpha = Opaque
                binding.brandLogoSecondary.alpha = Translucent
            }
            1 -> {
                val fragment = target as AddressFragment
                val delegate = fragment.addressLookupDelegate

                delegate.hideProgress()
            }
            2 -> {
                val view = target as FullVoucherView
                // Inside apply, delegate and context resolve against the voucher view, so the
                // voucher opens with the view's own context.
                view.apply {
                    val d = delegate

                    d.openVoucher(context)
                }
            }
            3 -> {
                (target as MaterialDatePicker<*>).dismiss()
            }
            4 -> {
                (target as SearchView).setQuery("", false)
            }
            5 -> {
                // This target has no click action; only its type is checked.
                target as com.kaltura.android.exoplayer2.ui.c
            }
            6 -> {
                (target as View.OnClickListener).onClick(v)
            }
            7 -> {
                val button = target as Wba_notification_button
                // The new state is the inverse of the current selection. It is written back before
                // the animation, so the listener at the end receives the updated value.
                val isChecked = !button.selected_
                val animationDuration = button.animationDuration
                var heightDefault: Int
                var height: Int

                button.selected_ = isChecked

                // Selecting fades the white icon in and the plain icon out over animationDuration.
                // Deselecting does the reverse.
                if (isChecked) {

                    button.iw_icon_white?.animate()
                        ?.alpha(1F)
                        ?.setDuration(/* durationMillis = */ animationDuration)

                    button.iw_icon?.animate()
                        ?.alpha(0F)
                        ?.setDuration(/* durationMillis = */ animationDuration)

                    // v_slide must be non-null here, because !! throws otherwise. Both branches
                    // start the animation from the current layout height.
                    heightDefault = button.v_slide!!.layoutParams.height

                    height = button.notification_button_height

                } else {
                    button.iw_icon?.animate()
                        ?.alpha(1F)
                        ?.setDuration(/* durationMillis = */ animationDuration)
                    button.iw_icon_white?.animate()
                        ?.alpha(0F)
                        ?.setDuration(/* durationMillis = */ animationDuration)

                    heightDefault = button.v_slide!!.layoutParams.height
                    // Collapsing ends at a height of 1 rather than 0. Expanding ends at
                    // notification_button_height.
                    height = 1

                }

                // For example, a selecting click animates v_slide from its current height up to
                // notification_button_height.
                ViewMargins.animateHeight(
                    view = button.v_slide,
                    heightStart = heightDefault,
                    heightEnd = height,
                    animationDuration = button.animationDuration,
                    null
                )


                // The listener is optional. It is told the new state right after the animations
                // are started.
                button.onButtonListener?.onChecked(button.selected_)
            }
            8 -> {
                val fragment = target as HammerFragment

                // requireContext throws IllegalStateException if the fragment is not attached.
                val context = fragment.requireContext()

                // Opens a fixed account page through UtmTracker.
                UtmTracker(context).openLink("https://shop.example/myaccount.php#order-history")
            }
            9 -> {
                val view = target as AccountPersonalisationView

                val event = AnalyticsConfig.tracker

                // The login start is logged before LoginActivity is launched with the register
                // flag set to false.
                event.logLoginStarted()

                val intent = Intent(view.context, LoginActivity::class.java)

                intent.putExtra("ARG_IS_OPEN_REGISTER", false)

                view.context.startActivity(intent)
            }
            10 -> {
                val listenerWrapper = target as GarbeFenFragment

                val bindingHolder = listenerWrapper.binding

                val recyclerView = bindingHolder.recyclerView

                // Scrolls to the position stored on the fragment at the moment of the click.
                recyclerView.smoothScrollToPosition(listenerWrapper.scrollPosition)
            }
            11 -> {
                val fragment = target as AccountPersonalisationFragment

                // Without an attached controller this throws IllegalStateException, so onboarding
                // completes only while a controller is set.
                val controller = fragment.controller ?: error("SectionPagerController is not attached")

                controller.completeOnBoarding()
            }
            12 -> {
                val context = target as ShopCartActivity
                // Starts LoginActivity with no extras; case 14 does the same from the checkout
                // screen.
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
            13 -> {
                val fragment = target as FilterFragment

                Log.d("aaa", "setApplyFiltersButton")

                fragment.onFiltering.showLoginForm()

            }
            14 -> {
                val context = target as ShopCheckoutActivity
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
            15 -> {
                val fragment = target as ProductDescriptionSheet

                fragment.dismiss()
            }
            16 -> {
                val wrapper = target as ContextHolder2
                // Opens a fixed profile page through UtmTracker, using the holder's context.
                UtmTracker(wrapper.context).openLink("https://vm.example/profile/")
            }

            else -> {
                // Reached for every other id, negative ones included.
                val activity = target as TestingOptionsActivity

                activity.savePushEnvironment(AppEnvironment.EnvironmentMode.Production)
            }
        }
    }

    /**
     * These are the same alpha values the logo list uses, so the reset in case 0 matches the
     * list's disabled and enabled look.
     */
    companion object {

        const val Translucent = 0.2F;

        const val Opaque = 1F;
    }
}
