/*
 * Builds the view for one product customization option. It inflates a layout holding a label, a
 * value text and a grid, sets the label, and registers an OptionsContainerPreDrawListener that
 * fills the grid once its width is known. That listener calls back into createButton to measure
 * buttons and into addOptionButtons to place the values in rows. addOptionButtons uses buttons for
 * selection types and CustomizationInputView for free input.
 */
package app.customization.input

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.contract.ProductListView
import app.ui.layout.RowLayouts as ViewFactory
import app.util.DensityUtils
import de.galvovio.west_ham_united.R
import retail.customization.OptionGroup
import retail.customization.RetailProductCustomizationOption
import retail.customization.RetailProductCustomizationOptionValue

class OptionContainerView(
    context: Context,
    option: RetailProductCustomizationOption,
    listener: ProductListView?,
    themeResId: Int?,
    backgroundRes: Int?,
) : LinearLayout(context) {
    /**
     * Vertical gap in pixels between rows after the first; 8 dp is converted once at construction.
     */
    private val spacing: Int
    var option_id: Int?
    var optionLabel: TextView? = null
    var optionValue: TextView? = null
    lateinit var view: View
    var backgroundRes: Int?
    var grid: LinearLayout? = null
    var themeResId: Int?

    init {
        DensityUtils.dpToPx(10f)
        spacing = DensityUtils.dpToPx(8f).toInt()
        option_id = 0
        val from = inflate(context, R.layout.retail_buttons_customization_option_container, null as ViewGroup?)
        view = from
        this.themeResId = themeResId
        this.backgroundRes = backgroundRes
        option_id = option.option_id
        optionLabel = from.findViewById<TextView>(R.id.option_label)
        optionValue = view.findViewById<TextView>(R.id.option_value)
        grid = view.findViewById<LinearLayout>(R.id.grid)
        val viewTreeObserver = viewTreeObserver
        // The grid's width is zero until layout, so the button rows are built later in the
        // pre-draw pass rather than here.
        viewTreeObserver?.addOnPreDrawListener(app.customization.input.OptionsContainerPreDrawListener(this, option, listener))

        setOptionLabel(option)
        addView(view, ViewGroup.LayoutParams(-1, -1))
    }

    /**
     * Zero width with weight 1 makes the views in a row share the row's width by weight, whatever
     * their own content size.
     */
    private fun setLayoutParams(view: LinearLayout) {
        val params = LinearLayout.LayoutParams(0, -2)
        params.weight = 1f
        params.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = params
    }

    private fun setOptionLabel(option: RetailProductCustomizationOption?) {
        // Example: a required option titled Size gives "Size: *"; when the option is not required
        // the label ends with ": ".
        val s = option?.title + ": " + (if (option != null && option.optionRulesRequired) { "*" } else {""})
        val spannableString = SpannableString("$s *")
        spannableString.setSpan(RelativeSizeSpan(0.7f), s.length, s.length + 1, 33)
        val label = optionLabel
        label?.text = s
    }

    fun createButton(optionId: Int?, list: RetailProductCustomizationOptionValue?, inputOptionsType: OptionGroup?, callback: ProductListView?): OptionValueButton {
        val button = OptionValueButton(context, list)
        setLayoutParams(button)
        // A null value gets a button with no click listener, so tapping it does nothing.
        if (list != null) {
            button.setOnClickListener(OptionButtonClickListener(optionId, callback, button, inputOptionsType, list))
        }
        return button
    }

    fun addOptionButtons(i: Int, layout: LinearLayout, callback: ProductListView?, productCustomizationOption: RetailProductCustomizationOption, inputOptionsType: OptionGroup?) {
        // Each chunk of i values becomes one horizontal row with weightSum i; for example, 5
        // values with i = 2 give rows of 2, 2 and 1 values.
        val rows = productCustomizationOption.productCustomizationOptionValues?.chunked(i)
        val iterator = rows?.iterator()
        var isFirst = true
        while (iterator != null) {
            if (!iterator.hasNext()) break
            val next = iterator.next()
            val topMargin = if (isFirst) 0 else spacing
            val group = ViewFactory.createLayout(context, weightSum = i, topMargin = topMargin, gravity = Gravity.NO_GRAVITY)
            for (value in next) {
                // Values of any other option type are skipped, and their row is added without that
                // child.
                if (inputOptionsType == OptionGroup.MultipleSelection ||
                    inputOptionsType == OptionGroup.SingleSelection
                    ) {
                    val button = createButton(productCustomizationOption.option_id, value, inputOptionsType, callback)
                    group.addView(button)
                }
                else if (inputOptionsType == OptionGroup.Input) {
                        val customOptionInput = CustomizationInputView(
                            context,
                            value,
                                productCustomizationOption.productCustomizationOptionRule,
                                callback
                        )
                        setLayoutParams(customOptionInput)
                    group.addView(customOptionInput)
                }
            }
            layout.addView(group)
            isFirst = false
        }
    }
}
