package de.galvovio.awesthamlib.wba_widgets.numberPicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** The score predictor's vertical number wheel; the value snapped to the middle is the pick. */
class NumberPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface Listener {
        fun onValueSelected(id: String?)
    }

    interface OnValueSelectedListener : Listener

    /**
     * Counts positions in values (the blank row above them aside); a wheel moved to a value reports
     * it, as one turned to it does.
     */
    val linearLayoutManager = object : LinearLayoutManager(context) {
        override fun scrollToPositionWithOffset(position: Int, offset: Int) {
            super.scrollToPositionWithOffset(position + 1, offset)
            values.getOrNull(position)?.let { listener?.onValueSelected(it.toString()) }
        }
    }
    private val rowHeight = (36 * resources.displayMetrics.density).toInt()
    private val snapHelper = LinearSnapHelper()
    private var values: List<Int> = emptyList()
    private var homeSide = false
    private var listener: Listener? = null

    init {
        layoutManager = linearLayoutManager
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) return
                val view = snapHelper.findSnapView(linearLayoutManager) ?: return
                val position = linearLayoutManager.getPosition(view)
                values.getOrNull(position - 1)?.let { listener?.onValueSelected(it.toString()) }
            }
        })
    }

    fun setValuesRange(min: Int, max: Int) {
        values = (min..max).toList()
        adapter = NumberAdapter()
    }

    /** The home picker aligns its numbers to the right (towards the away one), the away one left. */
    fun setHomeSide(home: Boolean) {
        homeSide = home
        adapter?.notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** The values' rows, with a blank row above and below them so that the first and last can stop in the middle. */
    private inner class NumberAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val label = TextView(parent.context)
            label.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, rowHeight)
            return object : ViewHolder(label) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val label = holder.itemView as TextView
            val blank = position == 0 || position == values.size + 1
            label.layoutParams.height = if (blank) maxOf(0, (height - rowHeight) / 2) else rowHeight
            label.text = if (blank) "" else values[position - 1].toString()
            label.gravity = (if (homeSide) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        }

        override fun getItemCount() = values.size + 2
    }
}
