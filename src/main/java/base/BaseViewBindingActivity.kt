package base

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.checkout.FormPresenter
import app.contract.CheckoutView
import app.viewbinding.DeliveryDetailsFormBinding
import de.galvovio.west_ham_united.R
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * Base of the delivery and billing address forms: holds the form's binding and the presenter its
 * save button submits to (ClickListener2 case 14), and shows the presenter's loading and save
 * results. The form shows no cart, so the cart hooks do nothing.
 */
abstract class BaseViewBindingActivity : AppCompatActivity(), CheckoutView {

    lateinit var binding: DeliveryDetailsFormBinding

    var presenter: FormPresenter? = null

    fun requireBinding(): DeliveryDetailsFormBinding = binding

    override fun showLoading() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingSpinner.root.visibility = View.GONE
    }

    override fun showSaveError() {
        hideLoading()
        Toast.makeText(this, "The address could not be saved", Toast.LENGTH_SHORT).show()
    }

    /** The presenter's end of a save (FormPresenter.releaseView): the form closes. */
    override fun showConfirm() {
        finish()
    }

    // The field checks of FormPresenter.validateFields and ContactFormPresenter, a pair of hooks per
    // field (passed, refused): a refused field shows that it is required.
    private fun check(field: TextView, passed: Boolean) {
        field.error = if (passed) null else getString(R.string.shop_form_field_required)
    }

    override fun showEmptyState() = check(binding.firstNameInput, true)
    override fun showCouponError() = check(binding.firstNameInput, false)
    override fun showPaymentError() = check(binding.surnameInput, true)
    override fun showAddressForm() = check(binding.surnameInput, false)
    override fun showTotals() = check(binding.streetAddress1Input, true)
    override fun showPaymentForm() = check(binding.streetAddress1Input, false)
    override fun showTax() = check(binding.townCityInput, true)
    override fun showCheckoutDone() = check(binding.townCityInput, false)
    override fun showDiscount() = check(binding.postcodeInput, true)
    override fun showPromo() = check(binding.postcodeInput, false)
    override fun hideCart() = check(binding.countryInput, true)
    override fun hidePromo() = check(binding.countryInput, false)
    override fun showShippingOptions() = check(binding.emailInput, true)
    override fun showCartSummary() = check(binding.emailInput, false)

    override fun hideGiftCard() {}
    override fun renderCart(shoppingCart: ShoppingCart) {}
    override fun showCancel() {}
    override fun showGiftCard() {}
    override fun showRetry() {}
    override fun updateCart(shoppingCart: ShoppingCart) {}
}
