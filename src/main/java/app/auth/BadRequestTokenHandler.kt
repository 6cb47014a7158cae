/*
 * Only an HTTP 400 from retrofit sends tokenError. Any other throwable, including other HTTP
 * codes, is ignored.
 */
package app.auth

import retrofit2.HttpException as HttpStatusException

class BadRequestTokenHandler(private val manager: AuthTokenManager) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is HttpStatusException && throwable.code() == 400) {
            manager.authStatusSubject.b("tokenError")
        }
    }
}
