/*
 * Holds the session's current auth token and the token stream callers wait on. The constructor
 * attaches TokenStateHandler and NeedLoginHandler to authStatusSubject. fetchAuthToken loads the
 * stored token for the saved user and hands it to TokenUpdateHandler, which classifies it and
 * sends a status string to authStatusSubject; TokenStateHandler turns that string into
 * tokenSubject values or errors. Callers read tokens through the chain fetchAuthToken returns,
 * built on tokenSubject.
 */
package app.auth

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import storage.CartStorage as PreferenceStore
import app.sso.SsoRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class AuthTokenManager(context: Context?, val authStatusSubject: ud.b_2<String>, val authService: SsoRepository?) : SessionBase(context!!) {
    val tokenSubject: ud.a_2<AuthToken> = ud.a_2()
    /**
     * Set by TokenUpdateHandler and ValidTokenHandler. TokenStateHandler reads its refresh token
     * and hands it out on validToken.
     */
    var currentToken: AuthToken? = null

    init {
        authStatusSubject.p(td.a_2.b).c(mc.h_2<String>(TokenStateHandler(this), NeedLoginHandler(this), kc.a_2.c))

        // Shared stream of valid tokens, built lazily; the Lazy is not kept.
        lazy {
            // Uses the same checks as the chain fetchAuthToken returns: ValidTokenCheck, plus
            // equality of access tokens.
            val validTokens = pc.n_2<AuthToken>(tokenSubject, { token: AuthToken -> ValidTokenCheck(token) })
                .h({ old: AuthToken, new: AuthToken -> old.getAccessToken() == new.getAccessToken() })

            kc.b_2.b(1, "bufferSize")

            val bufferFactory = pc.f0_2.f_2<AuthToken>()
            val connection = AtomicReference<Any?>()
            val source = pc.f0_2.h_2<AuthToken>(connection, bufferFactory)
            val connectable: ud.c<AuthToken> = pc.f0_2<AuthToken>(source, validTokens, connection, bufferFactory)

            pc.d0_2<AuthToken>(
                if (connectable is pc.c0_2<*>) pc.b0_2<AuthToken>((connectable as pc.c0_2<AuthToken>).a()) else connectable
            )
        }
    }


    fun fetchAuthToken(): io.reactivex.l_2<AuthToken> {
        var user_id = PreferenceStore.getString(context, "user_id")
        val user_uuid = PreferenceStore.getString(context, "user_uuid")

        // Fall back to the uuid when no user id is stored
        if (user_id == "none_1@" ) {
            if(user_uuid != "none_1@") {
                user_id = user_uuid
            } else {
                // With neither an id nor a uuid stored, user_id becomes empty and that empty value
                // is saved as user_uuid, so the non-empty check below skips the database lookup.
                user_id = ""
                PreferenceStore.putString(context, "user_uuid", user_id)
            }
        }


        if(user_id.isNotEmpty()){
            if(user_id == "none_1@"){
                authStatusSubject.b("tokenError")
            } else {
                // A null authService, database or DAO leaves authToken null. The lookup then ends
                // silently and nothing is sent to authStatusSubject.
                val authToken = authService?.ssoDatabase?.sso_dao()?.getAuthToken(user_id)
                if (authToken != null) {
                    val scheduler = td.a_2.c ?: throw NullPointerException("scheduler is null")
                    qc.c(authToken, scheduler).a(mc.d_2<AuthToken>(
                        TokenUpdateHandler(this),
                        TokenErrorHandler(this)
                    ))
                }
            }
        }


        return pc.n_2<AuthToken>(tokenSubject, ValidTokenCheck).h(SameAccessTokenCheck)
    }
}
