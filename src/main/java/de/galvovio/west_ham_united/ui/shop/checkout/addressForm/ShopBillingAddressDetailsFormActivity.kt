/*
 * Shows the billing address form by inflating DeliveryDetailsFormBinding into the binding
 * inherited from BaseViewBindingActivity. onCreate first makes sure the shared ClubcastRetail
 * exists, then sets a ShippingFormPresenter built from it as the presenter, makes the toolbar the
 * action bar with an up arrow, and gives the save button a ClickListener2. Pressing the up arrow
 * closes the form.
 */
package de.galvovio.west_ham_united.ui.shop.checkout.addressForm

import android.os.Bundle
import android.view.MenuItem
import app.checkout.ShippingFormPresenter
import app.ui.actions.ClickListener2
import app.viewbinding.DeliveryDetailsFormBinding
import base.BaseViewBindingActivity
import retail.ClubcastRetail

class ShopBillingAddressDetailsFormActivity : BaseViewBindingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DeliveryDetailsFormBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)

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
        presenter = ShippingFormPresenter(this, ClubcastRetail.sharedInstance!!)

        binding.toolbar.title = "Billing address"

        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        binding.saveFormButton.setOnClickListener(ClickListener2(this, 14))

    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up closes the form without a result, and the item is still passed to the superclass.
            finish()
        }

        return super.onOptionsItemSelected(menuItem)
    }
}
