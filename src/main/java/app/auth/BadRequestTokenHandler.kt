package app.auth

import app.errors.HttpStatusException

class BadRequestTokenHandler(private val manager: AuthTokenManager) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Only an HTTP 400 maps to tokenError. Other failures publish no status.
        if (throwable is HttpStatusException && throwable.statusCode == 400) {
            manager.authStatusSubject.b("tokenError")
        }
    }
}
