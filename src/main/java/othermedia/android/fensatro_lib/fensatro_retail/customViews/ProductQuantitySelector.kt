/*
 * A plus/minus stepper that keeps an integer quantity and shows it in a label. setupView inflates
 * the layout, binds the buttons and label, wires the clicks and sets the starting value of 1. Each
 * click changes quantity, whose setter refreshes the label, and then notifies listener.
 */
package othermedia.android.fensatro_lib.fensatro_retail.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import de.galvovio.west_ham_united.R
import app.customization.input.QuantityListener

class ProductQuantitySelector: LinearLayout {
    private var plusButton: View? = null
    private var minusButton: View? = null
    private var quantityLabel: TextView? = null
    var listener: QuantityListener? = null
    /**
     * The setter keeps the label in step with the value; the initial 1 here does not run it, which
     * is why setupView assigns the value again.
     */
    var quantity: Int = 1
        set(value) {
            field = value
            setLabel(value.toString())
        }

    companion object {
        const val ZERO_VALUE = 0
    }

    constructor(context: Context?) : super(context) {
        setupView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        setupView(context)
    }

    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setupView(context)
    }

    private fun setLabel(text: CharSequence?) {
        quantityLabel?.text = text
    }

    fun setupView(context: Context?) {
        val rootView = inflate(context, R.layout.retail_product_quantity_selector, null)
        setViews(rootView)

        plusButton?.setOnClickListener {
            // There is no upper bound; onQuantityChanged gets the new value before onIncrement is
            // called.
            quantity += 1
            listener?.onQuantityChanged(quantity)
            listener?.onIncrement()
        }
        minusButton?.setOnClickListener {
            // Stops at 1. From 2 the check is 1 <= 0, which is false, so the quantity drops to 1;
            // from 1 it is 0 <= 0, so nothing changes and no listener is called.
            if (quantity - 1 <= ZERO_VALUE) return@setOnClickListener
            quantity -= 1
            listener?.onQuantityChanged(quantity)
            listener?.onDecrement()
        }

        // Must come after setViews so that quantityLabel exists and shows 1; listener is not told
        // of this assignment.
        quantity = 1

        addView(
            rootView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun setViews(rootView: View) {
        plusButton = rootView.findViewById(R.id.plus_button)
        minusButton = rootView.findViewById(R.id.minus_button)
        quantityLabel = rootView.findViewById(R.id.quantity_label)
    }

}
