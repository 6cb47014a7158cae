package listing

/** A list whose entry taps are handed to [listener] (ClickListener kind 3). */
interface ListingAdapter {
    val listener: Listener?

    interface Listener {
        fun onEntrySelected(value: Any?)
    }
}
