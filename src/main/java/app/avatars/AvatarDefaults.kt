package app.avatars

import template.AvatarTemplate

/** The shirts offered for personalisation; the home shirt is the default. */
object AvatarDefaults {
    @JvmField
    val ALL: List<AvatarTemplate> = listOf(
        AvatarTemplate("home.png", "Home", false),
        AvatarTemplate("away.png", "Away", true),
        AvatarTemplate("third.png", "Third", false),
    )

    @JvmField
    val DEFAULT: AvatarTemplate = ALL[0]

    /** The shirt a stored avatar names, the default when it names none of them. */
    @JvmStatic
    fun templateOf(avatar: String?): AvatarTemplate = ALL.firstOrNull { it.avatar == avatar } ?: DEFAULT
}
