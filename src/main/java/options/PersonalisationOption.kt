package options

/** One entry of the account card's options dialog: its shown title and the action id it stands for. */
data class PersonalisationOption(val title: String, val id: String)
