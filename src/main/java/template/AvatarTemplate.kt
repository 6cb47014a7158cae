package template

/**
 * One of the club's shirts a user can personalise: its image (a file under assets/shirts, also
 * named path), its name, and whether its printed name and number take the dark text colour.
 */
data class AvatarTemplate(val avatar: String, val name: String, val isDark: Boolean) {
    val path: String
        get() = avatar
}
