/*
 * Runs sign-in for video access in two stages. First, requestToken subscribes to the app cache's
 * auth token. Each token then leads to loadSession, either directly or, in mode 4, through a
 * sponsor-store request. Outcomes become onSession and onError calls on a VideoAccess.Listener,
 * and every callback is cast to that type. Each stage keeps its subscription in a field, so a new
 * call releases the previous one. The instance must also be a CacheProvider, because both stages
 * cast this to reach appCache and sponsorStore.
 */
package app.permission

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.common.z_2
import app.cache.FunctionPredicateWrapper
import app.cache.NewsErrorHandler
import app.checkout.CallbackAdapter
import app.feed3.CacheProvider
import app.feeds.ConnectedFeedSubscriber
import app.feeds.NewsContentSubscriber
import app.common.IndexedConsumer
import app.common.IndexedConsumer as IndexedSessionConsumer
import app.league.IndexedConsumer as IndexedThrowableConsumer
import app.ui.VideoAccess
import app.network5.BrivoLixApi
import app.network5.BrivoLixClient
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession

open class SessionManager2(context: Context) {

    val enabled: Boolean = true
    /** The video platform's API, asked for a video's entitlements before a signed-in user's session. */
    val streamApi: BrivoLixApi? = BrivoLixClient(context).createService(null) as BrivoLixApi?
    var tokenSubscription: mc.h_2<*>? = null
    /**
     * The current session subscription. loadSession passes it to jc.c.a before replacing it.
     */
    var sessionSubscription: oc.b_2<*>? = null

    fun requestToken(mode: Int, userCredentials: String, callback: LoginCallback){
        if (tokenSubscription != null)
            tokenSubscription?.dispose()

        // This cast fails unless the concrete instance also implements CacheProvider.
        val appCache = (this as CacheProvider).appCache
        val subscription: mc.h_2<AuthToken>?
        if (appCache != null) {
            // AuthTokenComparator treats two tokens as equal when their access_token_brivolix
            // values match.
            val requestToken = appCache.requestToken().p(td.a_2.c)
                .h(FunctionPredicateWrapper(
                    1,
                    AuthTokenComparator
                ))

            // Error codes sent to the listener: 0 when the message is exactly "needLogin", and 5
            // for any other message or a null one.
            val errorHandler = { error: Throwable ->
                val message = error.message
                if (message != null) {
                    if (message == "needLogin")
                        (callback as VideoAccess.Listener).onError(0)
                    else
                        (callback as VideoAccess.Listener).onError(5)
                } else {
                    (callback as VideoAccess.Listener).onError(5)
                }
                Unit
            }

            subscription = mc.h_2<AuthToken>(
                IndexedConsumer(TokenHandler(mode, userCredentials, callback, this), 10),
                IndexedThrowableConsumer(3, errorHandler),
                kc.a_2.c
            )
            // Subscribing starts the token stream. TokenHandler receives each token that gets past
            // the comparator filter.
            requestToken.c(subscription)
        } else {
            // Without an app cache nothing is subscribed and no callback fires. The field is still
            // set to null, so the old, already disposed subscription is dropped.
            subscription = null
        }
        tokenSubscription = subscription
    }

    object AuthTokenComparator: Function2<AuthToken, AuthToken, Boolean> {
        override fun invoke(p1: AuthToken, p2: AuthToken): Boolean {
            return p1.access_token_brivolix == p2.access_token_brivolix
        }
    }

    /**
     * Turns a received token into a session request. The token's access_token_brivolix fills the
     * username slot in every later call, and the password is the credentials string given to
     * requestToken.
     */
    class TokenHandler(private val mode: Int, private val password: String, private val callback: LoginCallback, private val manager: SessionManager2) : Function1<AuthToken?, Any?> {
        override fun invoke(o: AuthToken?): Any? {
            // A null token throws here. A token with a null access_token_brivolix reports error
            // 5.
            val ks = o!!.access_token_brivolix;
            if (ks != null) {
                // Mode 4 loads the session through a NewsContentSubscriber on the sponsor store.
                // SessionHandler handles the result, and ErrorRetryHandler falls back to
                // loadSession on error. Any other mode calls loadSession directly.
                if(mode == 4) {
                    // sponsorStore must be non-null here, or this throws.
                    val sponsorStore = (manager as CacheProvider).sponsorStore!!
                    val sessionSource = pc.d_2(
                        NewsContentSubscriber(
                            sponsorStore,
                            ks,
                            password,
                            1
                        )
                    )
                    sessionSource.p(td.a_2.c).l(td.a_2.b)
                    sessionSource.p(td.a_2.c).l(td.a_2.b)
                        .c(
                            mc.h_2(
                                IndexedSessionConsumer(
                                    SessionHandler(
                                        ks,
                                        password,
                                        callback,
                                        manager
                                    ), 8
                                ),
                                NewsErrorHandler(ErrorRetryHandler(ks, password, callback, manager), 12),
                                kc.a_2.c
                            )
                        );
                }
                else
                    manager.loadSession(ks, password, callback)
            }
            else (callback as VideoAccess.Listener).onError(5)


            return Unit
        }
    }

    /**
     * Builds a session request from the sponsor store with the given username and password and
     * reports the outcome to the callback, which must be a VideoAccess.Listener. Any previous
     * session subscription is handed to jc.c.a first.
     */
    @SuppressLint("CheckResult")
    fun loadSession(
        username: String,
        password: String?,
        cb: LoginCallback
    ){
        val callback: LoginCallback = cb

        if (sessionSubscription != null)
            jc.c.a(sessionSubscription!!)

        val sponsorStore = (this as CacheProvider).sponsorStore!!
        val sessionSource = pc.d_2(ConnectedFeedSubscriber(sponsorStore, username, password))
        sessionSource.p(td.a_2.c).l(td.a_2.b)
        val sessionRequest = pc.k_2(sessionSource.p(td.a_2.c).l(td.a_2.b))

        val onSession = { session: KSession? ->
            if (session != null) {
                val status: Int? = session.status
                val listener = callback as VideoAccess.Listener
                // Status -1 grants access only when ks is present. Statuses 0 to 4 are denied and
                // passed on unchanged as the error code. Any other status, including null, is
                // denied with error 11. Example: status 2 calls onSession(NO_GRANTED) and then
                // onError(2).
                when(status) {
                    -1 -> {
                        val l = if (session.ks != null) {
                            listener.onSessionLoaded(session.ks!!)
                            PermissionResult.GRANTED;
                        } else PermissionResult.NO_GRANTED;
                        listener.onSession(l)
                    }
                    0 -> {
                        listener.onSession(PermissionResult.NO_GRANTED)
                        listener.onError(0);
                    }
                    1 -> {
                        listener.onSession(PermissionResult.NO_GRANTED)
                        listener.onError(1);
                    }
                    2 -> {
                        listener.onSession(PermissionResult.NO_GRANTED)
                        listener.onError(2);
                    }
                    3 -> {
                        listener.onSession(PermissionResult.NO_GRANTED)
                        listener.onError(3);
                    }
                    4 -> {
                        listener.onSession(PermissionResult.NO_GRANTED)
                        listener.onError(4);
                    }
                    else -> {
                        listener.onSession(PermissionResult.NO_GRANTED)
                        listener.onError(11);
                    }
                }
            }
            Unit
        }

        val subscription = oc.b_2(
            CallbackAdapter(2, onSession),
            z_2(ErrorCodeMapper(callback), 1),
            kc.a_2.c
        )
        sessionRequest.a(subscription)
        // Stored so the next loadSession call can release this subscription.
        sessionSubscription = subscription
    }

    /**
     * Maps a session failure to an error code: 6 when the message is exactly "not_connected",
     * otherwise 5. A null message also gives 5, because the nullable equals returns false for
     * null.
     */
    class ErrorCodeMapper(private val callback: LoginCallback) : Function1<Throwable, Any?> {
        override fun invoke(it: Throwable): Any? {
            val code =
                if (it.message.equals("not_connected")) 6
                else
                    5;
            (callback as VideoAccess.Listener).onError(code)
            return Unit
        }
    }

    /**
     * An empty type. Every use in these classes casts it to VideoAccess.Listener before calling
     * it, so at runtime only listeners work.
     */
    interface LoginCallback {

    }
}
