package livescores

/** A live-score row whose update button goes to [listener] (ClickDispatcher case 2). */
interface LiveScoreItemView {
    val listener: Listener?

    interface Listener {
        fun onUpdateClick()
    }
}
