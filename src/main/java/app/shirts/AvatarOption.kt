package app.shirts

/**
 * One shirt in the personalisation carousel: its image (a file under assets/shirts), the shirt's
 * name, the name and number the user has printed on it, whether it takes the dark text colour, and
 * whether the add button may show (signed-in users only).
 */
data class AvatarOption(
    val avatar: String?,
    val shirtName: String?,
    val name: String?,
    val number: String?,
    val isDark: Boolean?,
    val isVisible: Boolean,
) {
    val imagePath: String?
        get() = avatar
}
