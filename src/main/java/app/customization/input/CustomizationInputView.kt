/*
 * Builds one EditText for a product customization option and shapes it from the option's rule.
 * Rule type "number" gives a numeric keyboard with range and length filters, and "text" gives a
 * text keyboard with a character-pattern filter and a length filter. Every edit goes through
 * OptionTextWatcher, which reports the option's uid and the new text to the ProductListView
 * listener. The rule and the listener must be set before inflateInput runs, because the input type
 * and filters are chosen only once, at construction.
 */
package app.customization.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import app.contract.ProductListView
import de.galvovio.west_ham_united.R
import listeners.FocusChangeListener
import othermedia.retail.apollo.fragment.ProductCustomizationOptionRule
import app.util.NumberParser
import retail.customization.RetailProductCustomizationOptionValue

class CustomizationInputView : LinearLayout {
    val inputTypeText = "text"
    val inputTypeNumber = "number"
    var optionName: String? = null
    private var inputView: EditText? = null
    private var rule: ProductCustomizationOptionRule? = null
    var listener: ProductListView? = null

    constructor(context: Context) : super(context) {
        inflateInput(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateInput(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateInput(context)
    }

    /**
     * Only this constructor receives a rule, so only views built through it get an input type and
     * filters; the other three constructors inflate with rule still null.
     */
    constructor(
        context: Context,
        customizationOption: RetailProductCustomizationOptionValue?,
        rule: ProductCustomizationOptionRule?,
        listener: ProductListView?
    ) : super(context) {
        val optionId: Int? = customizationOption?.option_type_id?.toInt()
        optionName = customizationOption?.uid
        // Assigned before inflateInput, which reads rule?.type to pick the keyboard and the
        // filters.
        this.rule = rule
        this.listener = listener
        inflateInput(context)

    }

    private fun inflateInput(context: Context) {
        // Inflated without a parent and added below with MATCH_PARENT in both directions; the
        // inflated layout must contain an EditText with id input.
        val inputView = inflate(context, R.layout.retail_input_product_text, null)
        this.inputView = inputView.findViewById(R.id.input)
        this.inputView?.addTextChangedListener(OptionTextWatcher(this))
        this.inputView?.onFocusChangeListener = FocusChangeListener(this, 1)
        val type = rule?.type
        // A null rule, or a type other than number and text, leaves the layout's own input type
        // and filters unchanged.
        if (type == inputTypeNumber) {
            this.inputView?.inputType = InputType.TYPE_CLASS_NUMBER
            //add filter for min max value if set
            val filterList = arrayListOf<InputFilter>()
            getNumberRangeFilter()?.let { filterList.add(it) }
            getLengthFilter()?.let { filterList.add(it) }
            // Replaces any filters from the layout, and the range filter comes before the length
            // filter in the array.
            this.inputView?.filters = filterList.toTypedArray()
        } else if (type == inputTypeText) {
            this.inputView?.inputType = InputType.TYPE_CLASS_TEXT
            //add filter for allowed characters and max length if set
            val filterList = arrayListOf<InputFilter>()
            getOnRegexPatternFilter()?.let { filterList.add(it) }
            getLengthFilter()?.let { filterList.add(it) }
            this.inputView?.filters = filterList.toTypedArray()
        }
        addView(inputView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    private fun getLengthFilter(): InputFilter? {
        return rule?.max_characters?.let { InputFilter.LengthFilter(it) }
    }

    private fun getNumberRangeFilter(): InputFilter? {
        val maxValue = rule?.max
        val minValue = rule?.min
        // Both bounds must be set and in order, so min 5 with max 1, or a missing max, adds no
        // range filter at all.
        return if (minValue != null && maxValue != null && minValue <= maxValue) {
            NumberRangeFilter(minValue, maxValue)
        } else {
            null
        }
    }

    private fun getOnRegexPatternFilter(): InputFilter? {
        val pattern = getRegexPattern()
        return if (pattern != null) {
            RegexInputFilter(pattern)
        } else {
            null
        }
    }

    private fun getRegexPattern(): String? {
        val validCharacters = rule?.characters
        // For characters "abc" this yields [^\(abc)]; null characters give no pattern and so no
        // regex filter.
        return validCharacters?.let {
            "[^\\($validCharacters)]"
        }
    }

    /**
     * Under the InputFilter contract, returning null keeps the edit as typed and returning an
     * empty string drops the inserted text.
     */
    private class NumberRangeFilter(private val min: Int, private val max: Int) : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Joins the text before the edit point, the inserted text and the text after the
            // replaced part, e.g. dest "1", dstart 1, source "5" gives "15".
            val prefix = dest?.subSequence(0, dstart)
            val suffix = source?.subSequence(start, end)
            val rest = dest?.subSequence(dend, dest.length)
            val input = NumberParser.parseIntOrNull("$prefix$suffix$rest")
            // The whole resulting text must parse and lie in min..max, so each intermediate value
            // is checked as well: with min 1 and max 10, typing 5 after 1 gives 15 and the 5 is
            // dropped.
            if (input != null && input in min..max) return null
            return ""
        }
    }

}
