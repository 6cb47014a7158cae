/*
 * Fills an OptionContainerView's grid on the first pre-draw, when its width is known, using either
 * rows of buttons or a spinner. It first measures buttons created through the container in an
 * unattached row to count how many fit across the grid, then clears the grid. Multiple-selection
 * and input options, and options with no values or at most three values, go through the
 * container's addOptionButtons with that column count. The rest get a themed spinner whose entries
 * are a "-" placeholder followed by the value titles, handled by OptionSpinnerListener.
 */
package app.customization.input

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.contract.ProductListView
import app.ui.layout.RowLayouts as ViewFactory
import app.util.DensityUtils
import retail.customization.OptionGroup
import retail.customization.RetailProductCustomizationOption

class OptionsContainerPreDrawListener (
    val container: OptionContainerView,
    val option: RetailProductCustomizationOption?,
    val listener: ProductListView?
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val container = container
        val viewTreeObserver = container.viewTreeObserver
        // Runs once: without removal, each frame would clear and rebuild the grid.
        viewTreeObserver.removeOnPreDrawListener(this)
        val width = container.grid!!.width
        val option = option

        val inputType = option?.retailProductCustomizationOptionType
        val listener = listener

        if (option != null) {
            val grid = container.grid!!
            val group = ViewFactory.createLayout(
                container.context,
                weightSum = 0,
                topMargin = 0,
                width = ViewGroup.LayoutParams.WRAP_CONTENT)
            val values = option.productCustomizationOptionValues
            val iterator = values?.iterator()
            var index = 0
            val optionId = option.option_id
            // Count how many buttons fit into one row
            while (iterator != null && iterator.hasNext()) {
                val button = container.createButton(optionId, list = iterator.next(), inputOptionsType = inputType, callback = listener)
                group.addView(button)
                group.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Example: a 500 px grid and 150 px buttons give 450 after three buttons and 600
                // after four, so the grid gets three columns.
                if (group.measuredWidth > width) {
                    break
                }
                index+=1
            }
            // chunked in addOptionButtons needs a positive size, hence the floor of one column
            // even when the first button overflows.
            val columns = if (index == 0) 1 else index
            grid.removeAllViews()
            // A single-selection option with four or more values takes the spinner branch, as does
            // any other type with more than three values.
            if (inputType == OptionGroup.MultipleSelection || values == null || values.size <= 3 || inputType == OptionGroup.Input) {
                container.addOptionButtons(columns, grid, listener, option, inputType)
            } else {
                // More than three single-selection values are shown in a spinner
                val context = container.context ?: return true

                val spinnerContainer = LinearLayout(context)
                val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
                val layoutParams = LinearLayout.LayoutParams(matchParent, -2)
                val margin = DensityUtils.dpToPx(10f).toInt()
                layoutParams.setMargins(margin, margin, margin, margin)
                spinnerContainer.layoutParams = layoutParams
                spinnerContainer.orientation = LinearLayout.VERTICAL
                val backgroundRes = container.backgroundRes
                if (backgroundRes != null) {
                    spinnerContainer.background = ContextCompat.getDrawable(context, backgroundRes)
                }
                val themeResId = container.themeResId
                // The optional theme wraps the context so the spinner's styling comes from that
                // theme rather than the activity's.
                val spinner =
                    Spinner(if (themeResId != null) ContextThemeWrapper(context, themeResId) else context)
                val spinnerWidth = ViewGroup.LayoutParams.MATCH_PARENT
                val spinnerHeight = DensityUtils.dpToPx(40f).toInt()
                val spinnerParams = LinearLayout.LayoutParams(spinnerWidth, spinnerHeight)
                val horizontalMargin = DensityUtils.dpToPx(6f).toInt()
                spinnerParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
                spinner.layoutParams = spinnerParams
                spinner.setLayoutMode(1)
                spinnerContainer.addView(spinner)
                grid.addView(spinnerContainer)

                val titles = values.map { it.title }.toMutableList()
                // The placeholder shifts every value one position down, which
                // OptionSpinnerListener undoes by subtracting one.
                titles.add(0, "-")
                val arrayAdapter =
                    ArrayAdapter(context, android.R.layout.simple_spinner_item, titles)
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = arrayAdapter
                // The spinner starts on the placeholder, so the first selection callback reports
                // showItemCount.
                spinner.onItemSelectedListener = OptionSpinnerListener(values, listener, optionId)
            }
        }

        return true
    }
}
