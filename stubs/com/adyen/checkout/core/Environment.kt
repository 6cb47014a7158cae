// Stands in for the Adyen Checkout SDK's Environment (com.adyen.checkout:checkout-core, not on Maven
// Central): which Adyen platform, test or live, the components talk to.
package com.adyen.checkout.core

class Environment private constructor(val name: String) {
    companion object {
        @JvmField val TEST = Environment("test")
        @JvmField val EUROPE = Environment("live-europe")
    }
}
