package app.shop.personalisation

import android.view.View
import android.widget.LinearLayout
import app.customization.input.OptionContainerView as FensatroRetailProductCustomizationOptionContainer
import retail.customization.RetailProductCustomizationOption

/**
 *  Removes the option container views whose option id is not
 *  among the ids of the given options.
 */
object OptionViewPruner {
    fun pruneOptionViews(
        containerLayout: LinearLayout,
        sourcedOptions: List<RetailProductCustomizationOption>
    ) {

        // Options without an id are skipped. If no ids remain, no view is removed at all.
        val sourcedOptionIds = sourcedOptions
            .mapNotNull { it.option_id }
            .toMutableList()

        val viewsToRemove = mutableListOf<View>()

        if (sourcedOptionIds.isNotEmpty()) {
            // Iterate through all the stored views and remove any no longer in the options
            for (i in 0 until containerLayout.childCount) {
                val child = containerLayout.getChildAt(i)

                if (child is FensatroRetailProductCustomizationOptionContainer) {
                    if (!sourcedOptionIds.contains(child.option_id)) {
                        // Views are only marked here, so indices stay stable during this scan.
                        // Views of other types are never marked.
                        child.tag = "toRemove"
                    }
                }
            }

            // The loop goes backwards so that a removal does not shift children not yet checked.
            // Any child already tagged "toRemove" is removed too.
            for (i in containerLayout.childCount - 1 downTo 0) {
                if (containerLayout.getChildAt(i).tag == "toRemove") {
                    containerLayout.removeViewAt(i)
                }
            }

        }
    }
}
