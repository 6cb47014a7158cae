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

    val linearLayoutManager = LinearLayoutManager(context)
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
                values.getOrNull(position)?.let { listener?.onValueSelected(it.toString()) }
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

    private inner class NumberAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val label = TextView(parent.context)
            label.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return object : ViewHolder(label) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val label = holder.itemView as TextView
            label.text = values[position].toString()
            label.gravity = if (homeSide) Gravity.END else Gravity.START
        }

        override fun getItemCount() = values.size
    }
}
