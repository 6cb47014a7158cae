/*
 * Tracks option choices for a configurable product and works out which attribute value uids stay
 * selectable. Choices come from optionsByCode, whose models report a selected key.
 * getAvailableUids compares those choices with the variants in item. getCompleteSelection stores
 * them in selectedUids once every option has one.
 */
package cart

import app.product.options.ProductOptionModel
import othermedia.retail.apollo.ProductQuery
import othermedia.retail.apollo.fragment.ConfigurableProductVariant

class VariantSelector {
    var item: ProductQuery.Item? = null
    var optionsByCode: HashMap<String, ProductOptionModel>? = null
    var selectedCode: String? = null
    var selectedUids: ArrayList<String>? = null
    var resultUids: List<String>? = null
    var selectedSku: String? = null
    var quantity = 1.0

    // Uids of the attribute values that can still be picked for the current selection
    fun getAvailableUids(): List<String> {
        val resultUids = ArrayList<String>()

        // Holds one attribute list per variant; a null variant gives a null entry, which adds
        // nothing below.
        val allAttributes = item?.productDetails?.configurableProductDetails?.variants?.map { it?.configurableProductVariant?.attributes }

        val selections = collectSelectedValues()

        // Adds all uids of a variant that contains one of the selected uids
        fun collectMatchingUids(
            selections: ArrayList<String>,
            attributes: List<ConfigurableProductVariant.Attribute?>?,
            result: ArrayList<String>
        ) {
            selections.forEach { selectedUid ->
                val matches = attributes?.mapNotNull { it?.uid }
                if (matches != null && matches.contains(selectedUid)) {
                    result.addAll(matches)
                }
            }
        }

        allAttributes?.forEach { attributes ->
            when {
                // With nothing selected, the first loop pass returns every distinct uid across all
                // variants. A null or empty variant list skips the loop and yields an empty list.
                selections.isEmpty() -> {
                    return item?.productDetails?.configurableProductDetails?.variants
                        ?.flatMap { it?.configurableProductVariant?.attributes.orEmpty() }
                        ?.mapNotNull { it?.uid }
                        ?.toSet()
                        ?.toList().orEmpty()
                }
                // With one selection, each variant also adds its uids that share the selected
                // value's code, so sibling values stay pickable. Example: variants A{red,S},
                // B{red,M}, C{blue,S} with red selected give red,red,S,red,red,M,blue, which
                // covers red, S, M and blue; duplicates are kept.
                selections.size == 1 -> {
                    val selectedUid = selections.first()
                    val allAttrs = item?.productDetails?.configurableProductDetails?.variants?.flatMap {
                        it?.configurableProductVariant?.attributes.orEmpty()
                    }.orEmpty()

                    val selectedCode = allAttrs.find { it?.uid == selectedUid }?.code

                    attributes?.groupBy { it?.code }
                        ?.filterKeys { it == selectedCode }
                        ?.values?.flatten()
                        ?.forEach { resultUids.add(it?.uid.orEmpty()) }
                }
            }

            // Two or more selections skip both branches, so a variant's uids are added once per
            // selected uid it contains.
            collectMatchingUids(selections, attributes, resultUids)
        }

        return resultUids
    }


    fun getCompleteSelection(): List<String>? {
        selectedUids = collectSelectedValues()
        // Every option must have a selection. An empty map returns an empty list, and a null map
        // never matches, giving null.
        if (selectedUids!!.size == optionsByCode?.size) {
            return selectedUids
        }
        return null
    }

    private fun collectSelectedValues(): ArrayList<String> {
        val selectedValues = ArrayList<String>()
        // The order follows HashMap key iteration, and options without a selected key are skipped.
        optionsByCode?.keys?.forEach { code ->
            optionsByCode?.get(code)?.getSelectedKey()?.let { selectedValues.add(it) }
        }
        return ArrayList(selectedValues)
    }

    val attributeCodes = HashMap<String, String>()
}
