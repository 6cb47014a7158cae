package productdialogs

/**
 * A product options dialog: its close button closes the dialog through [actionHandler]'s view and
 * then tells the handler's finish listener (ClickDispatcher case 12).
 */
interface ProductOptionsDialog {
    val actionHandler: ActionHandler?

    interface ActionHandler {
        val view: DialogView
        val finishListener: FinishListener?
    }

    interface DialogView {
        fun closeDialog()
    }

    interface FinishListener {
        fun onFinish()
    }
}
