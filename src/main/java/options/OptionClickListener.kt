package options

/** Told which entry of the options dialog was picked. */
interface OptionClickListener {
    fun onOptionClick(option: PersonalisationOption)
}
