/*
 * Turns the user's chosen filter options into a Apollo ProductAttributeFilterInput for the product
 * query. Options are grouped by attribute code, each group's type is looked up in
 * FilterConfig.typeByCode, and equality-type groups become an "in" list of their non-null values.
 * The results are kept in the shared inputs map, which each build clears first. Only seven fixed
 * attribute codes are then read back into the returned input.
 */
package app.filter

import app.filter.model.FilterOption2
import com.apollographql.apollo3.api.Optional
import othermedia.retail.apollo.type.FilterEqualTypeInput
import othermedia.retail.apollo.type.ProductAttributeFilterInput

object FilterInputBuilder {
    /**
     * Keyed by attribute code (null is allowed as a key) and holds only the inputs from the most
     * recent build.
     */
    private val inputs = mutableMapOf<String?, FilterEqualTypeInput>()

    fun buildFilterInput(options: ArrayList<FilterOption2>): ProductAttributeFilterInput {
        // Clearing first stops groups from an earlier call from leaking into this result.
        inputs.clear()
        val groups = options.groupBy { it.attributeCode }
        for (key in groups.keys) {
            val optionsInGroups = groups[key]
            // A code missing from typeByCode maps to an empty string, which matches no branch, so
            // that group adds no input.
            val type = FilterConfig.typeByCode[key] ?: ""
            // If every option in a group has a null value, this is an empty list, and the group
            // still gets an input whose "in" is present but empty.
            val optionsValue = optionsInGroups?.filter{it.value!=null}?.map { it.value }

            when(type) {
                "FilterEqualTypeInput" -> {
                    if (optionsValue != null) {
                        val input = FilterEqualTypeInput(
                            eq = Optional.absent(),
                            `in` = Optional.presentIfNotNull(optionsValue)
                        )
                        inputs[key] = input
                    }
                }
                "FilterRangeTypeInput" -> {

                }
            }
        }

        // Codes other than these seven, including a null code, are built but never sent.
        return ProductAttributeFilterInput(
            category_uid = getInput("category_uid"),
            color = getInput("color"),
            format = getInput("format"),
            gender = getInput("gender"),
            material = getInput("material"),
            sale = getInput("sale"),
            size = getInput("size"),
        )
    }

    /**
     * Present only when this build stored an input for the code; otherwise absent, so the query
     * sends no condition for that attribute.
     */
    private fun getInput(code:String): Optional<FilterEqualTypeInput?> {

        return if(inputs.containsKey(code)) Optional.present(inputs[code]) else Optional.absent()

    }
}
