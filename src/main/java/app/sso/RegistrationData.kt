package app.sso

/**
 * An e-mail registration as the sign-in flow keeps it (also named EmailRequest): the e-mail, the
 * password, first and last name and the birth date ("yyyy-MM-dd", or "").
 */
data class RegistrationData(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val birthdate: String
)
