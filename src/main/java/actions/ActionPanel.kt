package actions

/** A panel whose action button goes to [listener] (ClickDispatcher case 4). */
interface ActionPanel {
    val listener: Listener

    interface Listener {
        fun onAction()
    }
}
