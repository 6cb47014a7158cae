package base

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.checkout.FormPresenter
import app.contract.CheckoutView
import app.viewbinding.DeliveryDetailsFormBinding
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

    override fun showCheckoutDone() {
        finish()
    }

    override fun hideCart() {}
    override fun hideGiftCard() {}
    override fun hidePromo() {}
    override fun renderCart(shoppingCart: ShoppingCart) {}
    override fun showAddressForm() {}
    override fun showCancel() {}
    override fun showCartSummary() {}
    override fun showConfirm() {}
    override fun showCouponError() {}
    override fun showDiscount() {}
    override fun showEmptyState() {}
    override fun showGiftCard() {}
    override fun showPaymentError() {}
    override fun showPaymentForm() {}
    override fun showPromo() {}
    override fun showRetry() {}
    override fun showShippingOptions() {}
    override fun showTax() {}
    override fun showTotals() {}
    override fun updateCart(shoppingCart: ShoppingCart) {}
}
