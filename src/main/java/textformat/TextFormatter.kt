package textformat

/** Texts of the match cards: a lower-cased status label shown with its first letter capital ("cancelled" -> "Cancelled"). */
object TextFormatter {
    @JvmStatic
    fun format(text: String): String = text.replaceFirstChar { it.titlecase() }
}
