package app.sso

/**
 * The user name and password of a login (also named MigrationRequest): kept for a later account
 * migration, whose e-mail is the user name.
 */
data class Credentials(val username: String, val password: String)
