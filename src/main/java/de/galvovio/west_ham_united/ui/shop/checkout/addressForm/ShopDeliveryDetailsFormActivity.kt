/*
 * Shows the delivery address form with the same DeliveryDetailsFormBinding as the billing form,
 * but with a ContactFormPresenter and its own toolbar title. The shared ClubcastRetail is created
 * first if it is absent, since the presenter is built from it. After that the toolbar becomes the
 * action bar with an up arrow, and the save button gets a ClickListener2.
 */
package de.galvovio.west_ham_united.ui.shop.checkout.addressForm

import android.os.Bundle
import app.checkout.ContactFormPresenter
import app.ui.actions.ClickListener2
import app.viewbinding.DeliveryDetailsFormBinding
import base.BaseViewBindingActivity
import retail.ClubcastRetail

class ShopDeliveryDetailsFormActivity : BaseViewBindingActivity() {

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
        presenter = ContactFormPresenter(this, ClubcastRetail.sharedInstance!!)

        binding.toolbar.title = "Delivery address"

        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        binding.saveFormButton.setOnClickListener(ClickListener2(this, 14))

    }

}
