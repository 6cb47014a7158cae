/*
 * Arranges a configurable product option's value buttons into rows sized to the grid, then
 * preselects a value, once, just before the first draw. The usable width is the grid width minus
 * the container's maxWidth. Buttons are added to an unattached trial row until it overflows that
 * width, which gives the column count. The grid is then cleared and refilled with rows of that
 * many buttons, unless there is exactly one value. Finally the first value not marked Unavailable
 * is passed to the callback's selectAttributeValue.
 */
package app.customization.input

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.contract.AttributeSelectionView
import app.product.options.ProductOptionModel
import app.ui.layout.RowLayouts as ViewFactory
import othermedia.android.fensatro_lib.fensatro_retail.customViews.ConfigurableOptionView
import othermedia.android.fensatro_lib.fensatro_retail.customViews.OptionItemView
import othermedia.retail.apollo.fragment.ConfigurableProductDetails

class ConfigurableOptionsPreDrawListener (
    val container: ConfigurableOptionView,
    val option: ProductOptionModel?,
    val callback: AttributeSelectionView?
): ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val container = container
        val viewTreeObserver = container.viewTreeObserver
        // Removed straight away so the rows are built only on the first pre-draw.
        viewTreeObserver.removeOnPreDrawListener(this)
        val width = container.optionGrid!!.width

        val configurableOption = option?.configurableOption
        val swatchTypename = option?.typeName

        // Without a configurable option or a type name nothing is laid out or selected, and the
        // grid keeps whatever it held.
        if (configurableOption != null && swatchTypename != null) {
            val grid = container.optionGrid!!
            val group = ViewFactory.createLayout(
                container.context,
                weightSum = 0,
                topMargin = 0,
                width = ViewGroup.LayoutParams.WRAP_CONTENT)
            val iterator = configurableOption.values?.iterator()

            val maxWidth = width - container.maxWidth
            val optionUid = configurableOption.uid
            var index = 0

            // Count how many buttons fit into one row
            while (iterator != null && iterator.hasNext()) {
                val value = iterator.next()
                val button = container.createOptionButton(optionUid, swatchTypename, callback, value)
                group.addView(button)
                group.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                if (group.measuredWidth > maxWidth){
                    break
                }
                index+=1
            }

            // Keeps the chunk size positive when even the first button overflows, since chunked
            // rejects 0.
            if (index == 0) {
                index = 1
            }

            grid.removeAllViews()

            val values = configurableOption.values
            val uid = configurableOption.uid
            // With exactly one value the grid is left empty after being cleared, but that value
            // can still be preselected below.
            val skip = values != null && values.size == 1
            if (!skip) {
                val rows = values?.chunked(index)
                val rowIterator = rows?.iterator()
                var currentOuterIndex = 0
                while (rowIterator != null && rowIterator.hasNext()) {
                    val rowValues = rowIterator.next() as List<ConfigurableProductDetails.Value>
                    // Only rows after the first get the container's spacing as a top margin, so
                    // the grid starts flush.
                    val topMargin = if (currentOuterIndex == 0) 0 else container.spacing
                    val innerGroup = ViewFactory.createLayout(
                        container.context,
                        weightSum = index,
                        topMargin = topMargin,
                        gravity = Gravity.NO_GRAVITY)
                    for (value in rowValues) {
                        val button = container.createOptionButton(uid, swatchTypename, callback, value)
                        innerGroup.addView(button)
                    }
                    grid.addView(innerGroup)
                    currentOuterIndex += 1
                }
            }

            // Preselect the first value that is not unavailable
            if (!values.isNullOrEmpty()) {
                for (value in values) {

                    // A value counts as available unless its status is explicitly Unavailable, so
                    // a missing status map or uid preselects the first non-null value.
                    val isAvailable = (container.statusByUid?.get(value?.uid) != OptionItemView.OptionStatus.Unavailable)
                    if (isAvailable && value != null) {
                        callback?.selectAttributeValue(uid, swatchTypename, value)
                        return true
                    }
                }
            }
        }

        return true
    }
}
