package app.shop.personalisation

/**
 * The product description the product screen last showed, kept as plain text for the description
 * sheet that its menu item opens.
 */
object SearchPageMapper {
    var currentDescription: String? = null
}
