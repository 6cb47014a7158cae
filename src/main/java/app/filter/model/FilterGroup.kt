package app.filter.model

/** One filter of a product list (an aggregation of the retail API) with its options. */
data class FilterGroup(
    val attributeCode: String?,
    val count: Int?,
    val label: String?,
    val options: List<FilterOption2?>?,
    val position: Int?
)
