/*
 * Lays out the cart's option buttons in rows once the grid's width is known, and does so a single
 * time just before the first draw. It builds a throwaway row, adds buttons to it one by one and
 * measures it to find how many fit across the grid. It then clears the grid and rebuilds the
 * values as rows of that many buttons. The throwaway row is never attached to the grid.
 */
package app.customization.input

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import othermedia.android.fensatro_lib.fensatro_retail.customViews.FensatroConfigurableOptionsContainerForCart
import othermedia.retail.apollo.fragment.CartProduct
import app.ui.layout.RowLayouts as ViewFactory

class CartOptionsPreDrawListener (
    val cartOptionsContainer: FensatroConfigurableOptionsContainerForCart
): ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val container = cartOptionsContainer
        val viewTreeObserver = container.viewTreeObserver
        // Unregistering first makes this run once; otherwise every later frame would clear and
        // rebuild the grid.
        viewTreeObserver.removeOnPreDrawListener(this)
        val width: Int = container.gridLayout!!.width
        val gridGroup: ViewGroup = container.gridLayout!!
        val values = container.optionButtons
        var index = 0
        val group = ViewFactory.createLayout(container.context, weightSum = 0, topMargin = 0, width = ViewGroup.LayoutParams.WRAP_CONTENT)
        // Count how many buttons fit into one row
        if (values != null) {
            for (value in values) {
                val button = container.createButton(value)
                group.addView(button)
                group.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Example: with a 600 px grid and 180 px buttons, the row measures 540 after three
                // buttons and 720 after the fourth, so the loop stops with index 3.
                if (group.measuredWidth > width) {
                    break
                }
                index+=1
            }
        }

        // Keeps at least one column, because chunked needs a positive size even when a single
        // button is wider than the grid.
        if (index == 0) {
            index = 1
        }
        gridGroup.removeAllViews()

        values?.let { list ->
            val rows = list.chunked(index)
            var firstTime = true;
            rows.forEach { row ->
                val rowValues = row as List<CartProduct.Value>
                var topMargin = container.spacing
                if (firstTime) {
                    topMargin = 0
                }
                val rowGroup = ViewFactory.createLayout(container.context, weightSum = index, topMargin = topMargin, gravity = Gravity.NO_GRAVITY)
                rowValues.forEach { inputOptions ->
                    run {
                        val button = container.createButton(inputOptions)
                        rowGroup.addView(button)
                    }
                }
                gridGroup.addView(rowGroup)
                firstTime = false
            }
        }

        return true
    }
}
