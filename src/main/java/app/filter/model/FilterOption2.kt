package app.filter.model

/** One option of a filter group; selected is what the user ticked. */
data class FilterOption2(
    val attributeCode: String?,
    val count: Int?,
    val label: String?,
    val value: String?,
    var selected: Boolean? = false
)
