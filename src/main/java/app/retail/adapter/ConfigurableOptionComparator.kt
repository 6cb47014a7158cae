package app.retail.adapter

import othermedia.retail.apollo.fragment.CartProduct

/**
 * Orders a cart product's configurable options by position, so their chosen values show in the
 * product's own order. A missing option or position sorts last.
 */
class ConfigurableOptionComparator : Comparator<CartProduct.Configurable_option?> {
    override fun compare(first: CartProduct.Configurable_option?, second: CartProduct.Configurable_option?): Int =
        (first?.position ?: Int.MAX_VALUE).compareTo(second?.position ?: Int.MAX_VALUE)
}
