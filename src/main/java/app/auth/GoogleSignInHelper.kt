/*
 * Holds the Google sign-in setup that GoogleSignInCoroutine reads: the context, sign-in options
 * requesting email and an ID token for webClientId, and resultSubject where fetched tokens are
 * published. The client, task and coroutine scope start unset.
 */
package app.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.subjects.Subject
import app.auth.GoogleConfig as DispatcherProvider
import com.google.android.gms.tasks.Task as SignInTask
import kotlinx.coroutines.CoroutineScope

class GoogleSignInHelper(
    val context: Context,
    dispatcherProvider: DispatcherProvider
) {
    val resultSubject: Subject<SignInResult> = Subject()

    val webClientId: String = "GOOGLE_WEB_CLIENT_ID"

    val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(webClientId)
        .build()
    var client: GoogleSignInClient? = null
    var task: SignInTask<*>? = null
    lateinit var mCoroutineScope: CoroutineScope
    /**
     * Check this before reading mCoroutineScope, since reading it uninitialized throws
     * UninitializedPropertyAccessException.
     */
    val hasCoroutineScope: Boolean get() = ::mCoroutineScope.isInitialized

    companion object {
        @Volatile
        var instance: GoogleSignInHelper? = null
    }

}
