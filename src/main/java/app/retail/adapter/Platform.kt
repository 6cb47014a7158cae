package app.retail.adapter

/** The parts of the club platform whose list binders an adapter's registry holds. */
enum class Platform {
    Retail
}
