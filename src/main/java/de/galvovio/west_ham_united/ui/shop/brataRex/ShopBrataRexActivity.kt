/*
 * Runs a screen for redeeming Club Cash against the shopping cart, acting as the CurrencyView that
 * a PriceSummaryPresenter drives. onCreate checks the layout, wraps chosen views in a
 * SearchToolbarBinding, makes sure the shared ClubcastRetail exists and builds the presenter from
 * it. On each resume with a logged-in router, a cart request runs on the I/O scheduler and hands
 * results to presenter-bound handlers on the main thread; onPause drops that subscription. The
 * presenter then calls the view methods, which toggle the redeem container, spinner and labels,
 * attach a price watcher to the amount field, or show toasts and non-cancelable dialogs.
 */
package de.galvovio.west_ham_united.ui.shop.brataRex

import app.common.LoadingSpinnerBinding
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.checkout.CartSubtotalHandler
import app.checkout.BrataRexErrorHandler
import app.checkout.PriceSummaryPresenter
import app.bratarex.BrataRexPriceWatcher
import app.contract.CurrencyView
import app.feed3.ConsumerDelegate2
import app.feed3.FunctionConsumer
import app.rx.ConsumerObserver
import app.ui.actions.ClickHandler
import app.viewbinding.SearchToolbarBinding
import de.galvovio.west_ham_united.R
import dialogs.DismissClickListener
import functions.Actions
import mainthread.MainScheduler
import retail.ClubcastRetail
import rxschedulers.RxSchedulers
import java.text.DecimalFormatSymbols
import java.util.Locale
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.retail.apollo.type.CurrencyEnum
import othermedia.retail.apollo.fragment.ShoppingCart

class ShopBrataRexActivity:AppCompatActivity(), CurrencyView {
    /**
     * Set once in onCreate; onPause and onResume do nothing while it is still null.
     */
    var presenter: PriceSummaryPresenter? = null
    /**
     * Built by hand in onCreate, so any view method that runs before that throws for an
     * uninitialized lateinit property.
     */
    lateinit var binding: SearchToolbarBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_shop_bratarex, null, false)

        // looks up a view of the layout, the first missing one is reported by its resource name
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val balanceDescription = requireChildView<LabelView>(R.id.balanceDescription)
        // The result is thrown away; the lookup only makes onCreate fail at once if the layout
        // lacks this view, as with the other discarded lookups below.
        requireChildView<LabelView>(R.id.balanceLabel)
        val balanceValue = requireChildView<LabelView>(R.id.balanceValue)
        requireChildView<CardView>(R.id.card)
        requireChildView<RelativeLayout>(R.id.club_cash_balance_container)
        requireChildView<RelativeLayout>(R.id.club_cash_container)
        requireChildView<LabelView>(R.id.club_cash_label)
        requireChildView<ImageView>(R.id.bratarexIcon)
        requireChildView<RelativeLayout>(R.id.container)
        requireChildView<RelativeLayout>(R.id.container_toolbar)
        // The spinner's view is bound into its own LoadingSpinnerBinding before being passed to
        // the screen binding.
        val loadingSpinner = LoadingSpinnerBinding.bind(requireChildView<View>(R.id.loading_spinner))
        val redeemButton = requireChildView<RelativeLayout>(R.id.redeem_button)
        requireChildView<TextView>(R.id.redeem_club_cash_title)
        val redeemValue = requireChildView<EditText>(R.id.redeem_club_cash_value)
        val toolbar = requireChildView<Toolbar>(R.id.toolbar)
        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as RelativeLayout
        binding = SearchToolbarBinding(root, balanceDescription, balanceValue, loadingSpinner, redeemButton, redeemValue, toolbar)
        setContentView(root)

        // there is always only one shared instance per application
        if (ClubcastRetail.sharedInstance == null) {
            // The null check is repeated under the class lock so that two threads that both saw
            // null cannot each create an instance.
            synchronized(ClubcastRetail::class.java) {
                if (ClubcastRetail.sharedInstance == null) {
                    ClubcastRetail.sharedInstance = ClubcastRetail(this)
                }
            }
        }

        // create presenter
        this.presenter = PriceSummaryPresenter(this, ClubcastRetail.sharedInstance!!)

        binding.toolbar.title = "Redeem Club Cash"


        // Once the toolbar is the action bar, the up arrow enabled below reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbar)

        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        }

        // The redeem button starts half transparent with no click listener; only
        // showCurrencyError enables it.
        showCurrencyPicker()

    }


    /**
     * The up arrow closes the screen without setting a result, and the item is still passed to the
     * superclass, whose return value is used.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * The result is set before finish so that the calling activity receives RESULT_OK.
     */
    override fun onFinish() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showCurrencyPicker() {
        // Half alpha together with a null listener makes the container look and act disabled.
        binding.searchContainer.alpha = (0.5F)
        binding.searchContainer.setOnClickListener(null)
    }

    override fun onPause() {
        super.onPause()
        // onResume adds a new observer on every resume, so clearing here keeps subscriptions from
        // piling up across pause and resume cycles.
        if (this.presenter != null) {
            // remove all subscriptions of this activity
            this.presenter!!.disposables.clear()
        }
    }

    override fun onResume() {
        super.onResume()

        if (this.presenter != null) {

            val router = this.presenter!!.router
            val activity = router.getSchedulerProvider()
            // A null scheduler provider counts as logged out; otherwise its isLoggedIn result
            // decides.
            val isAuthenticated = activity != null && activity!!.isLoggedIn()


            // The presenter's view may be absent, so each call on it is guarded.
            val currencyView = this.presenter!!.view
            if (isAuthenticated != null && isAuthenticated) {
                if (currencyView != null)
                    // hideCurrencyLoading makes the spinner visible here, while the cart request
                    // runs.
                    currencyView!!.hideCurrencyLoading()
                val apolloClient = router.getApolloClient()
                if (apolloClient != null) {
                    val request = apolloClient!!.subscribeOn(RxSchedulers.IO)// run on I/O thread
                        .observeOn(MainScheduler.mainThread())// show results on main thread
                    // Cart results go to CartSubtotalHandler and errors to BrataRexErrorHandler,
                    // both bound to the presenter; completion runs an empty action.
                    val observer = ConsumerObserver<ShoppingCart?>(
                        FunctionConsumer(26, CartSubtotalHandler(presenter!!) as (Any?) -> Unit),
                        ConsumerDelegate2(26, BrataRexErrorHandler(presenter!!) as (Any?) -> Unit),
                        Actions.EMPTY_ACTION
                    )
                    request.subscribe(observer)
                    // Registering the observer lets onPause cancel it with disposables.clear().
                    presenter!!.disposables.add(observer)
                }
            } else {
                // When not logged in, an error toast is shown and onFinish closes the screen with
                // RESULT_OK.
                if (currencyView != null)
                    currencyView!!.showCurrencyEmpty()
                if (currencyView != null)
                    currencyView!!.onFinish()
            }
        }

        Log.d("aaa", "onResume")
    }

    override fun setCurrency(currency: CurrencyEnum?) {
        // A null currency falls back to GBP.
        val defaultCurrency = (currency ?: CurrencyEnum.GBP)
        // The separator follows the device locale, for example ',' under Locale.GERMANY and '.'
        // under Locale.UK, and is passed to the watcher.
        val decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator()
        val mainHandler = Handler(Looper.getMainLooper())
        val currencyWatcher = BrataRexPriceWatcher(decimalSeparator, this, defaultCurrency, mainHandler)
        // Each call adds one more watcher; watchers added earlier stay attached to the field.
        binding.searchInput.addTextChangedListener(currencyWatcher)
    }

    override fun showLocale(locale: String) {
        // setText also runs any attached text watchers, including the ones added by setCurrency.
        binding.searchInput.setText(locale)
    }

    override fun showCurrencyError() {
        binding.searchContainer.alpha = (1F)
        // Full alpha plus a ClickHandler built with this activity and the code 9 make the
        // container active again.
        binding.searchContainer.setOnClickListener(ClickHandler(this, 9))
    }

    override fun showCurrencyLabel(currencyInitialLabel: String) {
       // A label of "£20.00", for example, yields "Max amount redeemable: £20.00".
       binding.titleLabel.text = "Max amount redeemable: ".plus(currencyInitialLabel)
    }

    override fun showSelectedCurrency(locale: String) {
        binding.subtitleLabel.text = locale
    }

    override fun showCurrencyLoading() {
        Log.d("aaa", "hideProgress")
        // GONE hides the spinner and frees the space it took in the layout.
        binding.searchSpinner.root.visibility = View.GONE
    }

    override fun hideCurrencyLoading() {
        Log.d("aaa", "showProgress")
        binding.searchSpinner.root.visibility = View.VISIBLE
    }

    override fun showCurrencyEmpty() {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
    }

    override fun hideCurrencyPicker() {
        // The presenter's hideCurrencyPicker call opens the order-total dialog.
        showAlertDialog()
    }

    override fun showCurrencyList() {
        // The presenter's showCurrencyList call opens the insufficient-balance dialog.
        showErrorDialog()
    }

    override fun showCurrencyHint() {
        Toast.makeText(this, getText(R.string.retailErrorNoNetwork), Toast.LENGTH_SHORT).show()
    }

    /**
     * A new builder is made on each call, so repeated calls show separate dialogs.
     */
    private fun showErrorDialog() {
        val errorDialog: AlertDialog.Builder = AlertDialog.Builder(this)

        errorDialog.setTitle("Insufficient Club Cash")
        errorDialog.setMessage("Your available Club Cash is not sufficient for this redemption. Please check your balance and try again.")

        // Set the "Dismiss" button click listener
        errorDialog.setPositiveButton(this.getString(R.string.dismiss), DismissClickListener())

        errorDialog.setCancelable(false) // the dialog can only be dismissed via the "Dismiss" button

        // Show the error dialog
        errorDialog.show()
    }

    private fun showAlertDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)

        alertDialog.setTitle("Redemption Exceeds Order Total")
        alertDialog.setMessage("The amount of Club Cash entered exceeds the total order value. Please adjust the amount and try again.")

        // Set the "Dismiss" button click listener
        alertDialog.setPositiveButton(this.getString(R.string.dismiss), DismissClickListener())

        alertDialog.setCancelable(false) // the dialog can only be dismissed via the "Dismiss" button

        // Show the error dialog
        alertDialog.show()
    }

    override fun refreshCurrency() {
        // Clearing the field also runs any attached text watchers with the empty text.
        binding.searchInput.setText("")
    }
}
