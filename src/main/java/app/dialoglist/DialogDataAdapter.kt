/*
 * Supplies a RecyclerView with one full-width TextView row per option, built in code; binding
 * reads the option at the row's position, so the item count must equal the list size for those
 * lookups to stay in range.
 */
package app.dialoglist

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import options.OptionClickListener
import options.PersonalisationOption

/**
 * The rows of the account card's options dialog: one text row a [PersonalisationOption], showing its
 * title; a tap hands the option to [listener].
 */
class DialogDataAdapter(
    val context: Context,
    val options: List<PersonalisationOption>,
    val listener: OptionClickListener,
) : RecyclerView.Adapter<DialogDataAdapter.OptionViewHolder>() {

    class OptionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val textView = TextView(context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return OptionViewHolder(textView)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.textView.text = option.title
        // Setting the listener on every bind replaces the one from the row's previous position, so
        // a reused row never reports a stale option.
        holder.textView.setOnClickListener { listener.onOptionClick(option) }
    }

    override fun getItemCount(): Int = options.size
}
