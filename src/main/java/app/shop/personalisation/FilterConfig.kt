package app.shop.personalisation

import app.product.options.ProductOptionModel

/** Orders a product's configurable options by their position, so their rows keep one order. */
class FilterConfig : Comparator<ProductOptionModel> {
    override fun compare(first: ProductOptionModel, second: ProductOptionModel): Int =
        first.position.compareTo(second.position)
}
