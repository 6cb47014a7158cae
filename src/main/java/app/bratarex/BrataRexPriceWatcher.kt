/*
 * Reformats a price typed into the activity's search input once the user has stopped typing for
 * one second. Each text change cancels the pending Timer, and afterTextChanged starts a new one,
 * so only the last edit in a burst runs a FormatPriceTask. The task strips the text, cuts it to
 * two decimals, formats it as currency and posts the result back through the handler. lastText is
 * shared with the task so that text the task itself wrote back is not formatted again.
 */
package app.bratarex

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import de.galvovio.west_ham_united.ui.shop.brataRex.ShopBrataRexActivity

import java.text.NumberFormat
import java.util.Currency
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

import othermedia.retail.apollo.fragment.PriceMoney
import othermedia.retail.apollo.type.CurrencyEnum

class BrataRexPriceWatcher(private val separator: Char, val activity: ShopBrataRexActivity, private val currency: CurrencyEnum, val handler: Handler) : TextWatcher {
    private var debounceTimer = Timer()
    /**
     * Holds the formatted string last written back, so the task can tell its own output from new
     * user input.
     */
    private var lastText: String = ""

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        debounceTimer.cancel()
        debounceTimer.purge()
    }

    override fun afterTextChanged(s: Editable) {
        // A cancelled Timer cannot accept new tasks, so each edit gets a fresh one.
        debounceTimer = Timer()
        debounceTimer.schedule(FormatPriceTask(s, separator, activity, currency, handler, this), 1000)
    }

    class FormatPriceTask(
            private val s: Editable?,
            private val separator: Char,
            private val activity: ShopBrataRexActivity,
            private val currency: CurrencyEnum,
            private val handler: Handler,
            private val watcher: BrataRexPriceWatcher
    ): TimerTask() {
        override fun run() {
            val value = s.toString()
            val numberSeparator = separator
            // Keeps only digits and the separator. With ',' as the separator, "€ 12,345" becomes
            // "12,345".
            val patterN = Pattern.compile("[^\\d$numberSeparator]")
            val matcher = patterN.matcher(value)
            val resultS = matcher.replaceAll("")
            activity.presenter?.apply {
                // Inside apply, return leaves run itself, so an empty result shows the currency
                // picker and writes nothing back.
                if (resultS.isEmpty()) {
                    view?.showCurrencyPicker()
                    return
                } else {
                    view?.showCurrencyError()
                }
            }
            // Set when the input had more than two decimal places and was cut down
            var truncated = false
            val valueD = if (resultS.contains(numberSeparator)) {
                val segment = resultS.substringBefore(numberSeparator)
                val segmentR = resultS.substringAfter(numberSeparator)
                // Extra decimals are cut, not rounded: "12,345" gives 12.34 and sets truncated.
                // Text that doesn't parse becomes 0.0.
                if (segmentR.length > 2) {
                    truncated = true
                    val endSegment = segmentR.take(2)
                    val result = segment + numberSeparator + endSegment
                    result.replace(numberSeparator, '.').toDoubleOrNull() ?: 0.0
                } else {
                    resultS.replace(numberSeparator, '.').toDoubleOrNull() ?: 0.0
                }
            } else {
                resultS.replace(numberSeparator, '.').toDoubleOrNull() ?: 0.0
            }
            val formattedPrice = PriceMoney(currency, valueD).run {
                val decimal = this.value
                val prefixS = currency?.rawValue
                var decimalFormatted = ""
                // If the currency code is rejected, the value's toString is used instead of a
                // currency string.
                try {
                    val format = NumberFormat.getCurrencyInstance()
                    format.maximumFractionDigits = 2
                    format.currency = Currency.getInstance(prefixS)
                    decimal?.let {
                        decimalFormatted = format.format(it.toDouble())
                    }
                } catch (e: Exception) {
                    decimalFormatted = decimal.toString()
                }
                decimalFormatted
            }
            if (truncated) {
                handler.post { activity.binding.searchInput.setText(formattedPrice) }
                return
            }
            // The setText below calls this watcher again. On that run the text equals lastText, so
            // nothing is written and the loop ends.
            if (value != watcher.lastText) {
                watcher.lastText = formattedPrice
                handler.post { activity.binding.searchInput.setText(formattedPrice) }
            }
        }
    }
}
