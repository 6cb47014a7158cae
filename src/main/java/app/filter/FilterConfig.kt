package app.filter

/** The product filters the shop offers and the input type each one is sent as. */
object FilterConfig {
    val allowedCodes = listOf("color", "format", "gender", "material", "sale", "size")

    val typeByCode = mapOf(
        "category_uid" to "FilterEqualTypeInput",
        "color" to "FilterEqualTypeInput",
        "format" to "FilterEqualTypeInput",
        "gender" to "FilterEqualTypeInput",
        "material" to "FilterEqualTypeInput",
        "sale" to "FilterEqualTypeInput",
        "size" to "FilterEqualTypeInput",
        "price" to "FilterRangeTypeInput"
    )
}
