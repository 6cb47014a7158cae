/*
 * Tracks one configurable product option together with a status for each of its values, keyed by
 * uid. Every value starts as Unavailable. applyAvailability turns the values in a given list into
 * Unselected, keeping any that are already Selected, and marks all the others Unavailable.
 * getSelectedKey looks up the uid that is Selected. typeName holds the first non-empty swatch
 * __typename, or "" when no value has one.
 */
package app.product.options

import java.util.HashMap
import othermedia.android.fensatro_lib.fensatro_retail.customViews.OptionItemView
import othermedia.retail.apollo.fragment.ConfigurableProductDetails

class ProductOptionModel(
    val optionName: String,
    val position: Int,
    val configurableOption: ConfigurableProductDetails.Configurable_option
) {

    // status of each option value, keyed by its uid
    val optionValue: HashMap<String, OptionItemView.OptionStatus> = hashMapOf()

    var typeName: String = ""

    var optionValues = configurableOption.values

    init {
        typeName = ""
        optionValues?.let { values ->
            for(option in values) {
                typeName = option?.swatch_data?.swatch?.__typename?:""
                if(typeName.isNotEmpty()) {
                    break
                }
            }
        }
        // Values with a null uid get no entry, and a repeated uid shares a single entry.
        val dataList: List<String> = optionValues?.mapNotNull { it?.uid } ?: emptyList()

        if(dataList.isNotEmpty()){
            for(data in dataList) {
                optionValue[data] = OptionItemView.OptionStatus.Unavailable
            }
        }
    }

    fun getSelectedKey(): String? {
        if(optionValue.keys?.isNotEmpty() == true) {
            optionValue.keys.forEach { k ->
                var d = optionValue[k]
                // If more than one key is Selected, the one the HashMap visits first is returned,
                // since its order is not defined.
                if(d == OptionItemView.OptionStatus.Selected) {
                    return k
                }
            }
        }
        return null
    }

    fun applyAvailability(availableOptions: List<String>) {
        // Only existing keys are visited, so uids in availableOptions with no entry are ignored.
        // Replacing values during the loop adds or removes no key, so iterating over keys stays
        // valid.
        if(optionValue.keys?.isNotEmpty() == true) {
            optionValue.keys.forEach { k ->
                var isAvailable = availableOptions.contains(k)
                if(optionValue.containsKey(k)) {
                    // For example, with ["a"], a Selected "a" stays Selected, an Unavailable "a"
                    // becomes Unselected, and every other key becomes Unavailable, even one that
                    // was Selected.
                    var value: OptionItemView.OptionStatus = OptionItemView.OptionStatus.Selected
                    if(isAvailable) {
                        var d = optionValue[k]
                        if(d != OptionItemView.OptionStatus.Selected) {
                            value = OptionItemView.OptionStatus.Unselected
                        }
                    }
                    else {
                        value = OptionItemView.OptionStatus.Unavailable
                    }
                    optionValue[k] = value
                }
            }

        }
    }
}
