/*
 * Implements many unrelated callback interfaces in one object and routes each callback to work on
 * the stored target, which each method casts to the type it needs. The integer kind only matters
 * in apply, invoke and subscribe, where one interface method serves several uses and kind picks
 * the cast and the work. A target of the wrong type fails at the cast inside the callback, not at
 * construction. The subscribe branches build Rx chains whose results reach the caller's emitter
 * through handler objects that share that emitter.
 */
package androidx.core.view.inputmethod

import app.news.NewsArticleFragment
import ad.f_2
import af.CacheUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.paging.PageKeyedDataSource
import androidx.room.rxjava3.RxRoom
import app.checkout.view.o_2
import app.checkout.view.u_2
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import com.alletec.doris.ui.ExoDorisPlayerTvControlView
import com.facebook.FacebookException
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import de.galvovio.west_ham_united.ui.gallery.GalleryActivity
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import app.cache.FunctionAdapter
import app.cache.MergeHandler
import app.cache.ProfileFeedHandler
import app.feed3.FensaTroFeedLoader
import app.feed3.FensaTroRepository
import app.feed3.ConsumerAdapter
import app.feed3.FeedErrorHandler
import app.feed3.FeedItemHandler
import app.feed3.SyncErrorHandler
import app.feed3.SyncSuccessHandler
import app.league.NewsService
import app.rx.h_2
import app.fensatro.api.ClubCmsRequest
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import r4.x_2
import r4.y0_2
import s6.m_2
import s6.q_2
import app.feeds.ClubFeedRepository
import app.feeds.ClubFeedSubscriber
import app.login2.RegisterFragment

/**
 * Single callback object that dispatches on [kind] to the behaviour wired for [target].
 */
@Suppress("UNCHECKED_CAST")
class MultiDispatchListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
)
    : InputConnectionCompat.OnCommitContentListener,
    ListenerSet.Event<Any?>,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    Function<Any?, Any?>,
    dd.b_2,
    AdyenTextInputEditText.a_2,
    c4.e.a_2,
    FeatureManager.Callback,
    FileDownloadTask.Callback,
    LoginClient.OnCompletedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    ViewUtils.OnApplyWindowInsetsListener,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    Transformer<Any?, Any?>,
    q_2.b_2<Any?>,
    q_2.a_2<Any?>,
    u5.a_2.b_2,
    ic.e,
    nl.a_2,
    ActivityResultCallback<ActivityResult>,
    za.g_2,
    ObservableOnSubscribe<Any?> {

    /**
     * Forwards the login result with the target cast to LoginFragment; the cast is nullable, so a
     * null target is passed on as null.
     */
    override fun onCompleted(p0: LoginClient.Result) {
        LoginFragment.J0(target as LoginFragment?, p0)
    }

    /**
     * The target must be a String or null, or the cast throws ClassCastException before the call
     * is made.
     */
    override fun onCompleted(p0: Boolean) {
        FacebookException.a(target as String?, p0)
    }

    /**
     * Only the cast runs, so the single effect is a failure when the target is not that control
     * view or is null.
     */
    override fun a() {
        // Nothing to do beyond requiring the control view.
        target as ExoDorisPlayerTvControlView
    }

    /**
     * Kinds 3, 4 and 14 forward to helpers; every other kind, including 0 and 1 used by subscribe,
     * takes the else branch, which needs a ClubFeedRepository target.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            3 -> PageKeyedDataSource.e(target as Function<Any?, Any?>?, t as List<Nothing>?)

            4 -> RxRoom.d(target as f_2?, t)

            14 -> EventGDTLogger.a(
                target as EventGDTLogger?,
                t as SessionEvent?
            )

            else -> {
                // Builds an authenticated feed subscriber for the repository's club; a token of
                // "abc" gives the header value "Bearer abc".
                val k = target as ClubFeedRepository
                val authToken = t as AuthToken
                val subscriber = ClubFeedSubscriber(
                    k,
                    k.clubId,
                    "Bearer " + authToken.getAccessToken()
                )
                // The value of the chained call on observable becomes apply's result for this
                // branch.
                val observable = pc.d_2(subscriber)
                observable
                    .p(td.a_2.c)
                    .l(td.a_2.b)
            }
        }
    }

    /**
     * The target is cast to x_2 so a wrong target fails here; t must be a y0_2.c, whose H receives
     * m wrapped in y0_2.b_2.
     */
    override fun b(
        t: Any?,
        m: m_2
    ) {
        target as x_2
        val listener = t as y0_2.c
        listener.H(y0_2.b_2(m))
    }

    /**
     * The value of i selects the action on the fragment; values other than 1, 2 and 4 do nothing.
     */
    override fun c(i: Int, s: String?) {
        val b1 = target as NewsArticleFragment
        when (i) {
            1 -> {
                // Expects "path@###@image" with exactly two parts, for example
                // "news/42@###@pic.jpg". A null s does nothing. dropLastWhile removes trailing
                // empties, so "news/42@###@" yields one part, and any text with a different part
                // count starts no activity.
                s?.let { url ->
                    val parts = url.split("@###@".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size == 2) {
                        val newsPath = parts[0]
                        val imageUrl = parts[1]
                        val intent = Intent(b1.context, GalleryActivity::class.java)
                        intent.putExtra("image_url", imageUrl)
                        intent.putExtra("news_path", newsPath)
                        b1.startActivity(intent)
                    }
                }
            }
            // s is passed on even when null; the carousel receives it under the same key the
            // gallery uses.
            2 -> {
                val intent = Intent(b1.hostContext, NewsCarouselActivity::class.java)
                intent.putExtra("news_path", s)
                b1.startActivity(intent)
            }
            // A null s is skipped; connectivityHelper must already be set, or !! throws
            // NullPointerException.
            4 -> {
                s?.let { url ->
                    b1.connectivityHelper!!.startVideoPlayer(url)
                }
            }
        }
    }

    /**
     * f must be set before text changes arrive, otherwise this throws with a message naming
     * cardDelegate. The delegate gets the text wrapped in u_2 first, then v1.o_2.b is applied to
     * b1.a.w.
     */
    override fun d(editable: Editable) {
        val b1 = target as o_2
        val delegate = b1.f
            ?: throw UninitializedPropertyAccessException(
                "lateinit property cardDelegate has not been initialized"
            )
        delegate.m(u_2(editable))

        val textInputLayout = b1.a.w
        v1.o_2.b(textInputLayout)
    }

    /**
     * Runs the pending task's a() only when one is stored; with none, the callback does nothing.
     */
    override fun e() {
        val b1 = target as CodeVerificationActivity
        b1.pendingTask?.a()
    }

    /**
     * Runs as the guarded critical section and returns whatever cleanUp returns.
     */
    override fun execute(): Any? {
        return (target as EventStore).cleanUp()
    }

    /**
     * Passes the provider, once it becomes available, to the proxy held as target.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        CrashlyticsNativeComponentDeferredProxy.a(target as
                CrashlyticsNativeComponentDeferredProxy?,
            provider)
    }

    /**
     * Kind 1 forwards the event time and listener to the analytics collector; other kinds treat t
     * as a y0_2.c and call its c with the target.
     */
    override fun invoke(t: Any?) {
        when (kind) {
            1 -> DefaultAnalyticsCollector.c0(
                target as AnalyticsListener.EventTime?,
                t as AnalyticsListener?
            )
            else -> {
                val o_ = target as t6.o_2?
                (t as y0_2.c).c(o_)
            }
        }
    }

    /**
     * Only RESULT_OK finishes the registration; cancelled or any other result code is ignored.
     */
    override fun onActivityResult(o: ActivityResult) {
        val fragment = target as RegisterFragment
        if (o.resultCode == Activity.RESULT_OK) {
            fragment.onFinish()
        }
    }

    /**
     * Delegates inset handling to the SearchView helper and returns the insets it produces.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        return SearchView.a(target as SearchView?, view, insets, initialPadding)
    }

    /**
     * Returns the helper's answer on whether the committed content was handled for the target
     * view.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(
            target as View?,
            inputContentInfo, flags, opts)
    }

    /**
     * Hands the downloaded file to the model task helper along with the list held as target.
     */
    override fun onComplete(p0: File) {
        ModelManager.TaskHandler.Companion.a(target as List<Nothing>?, p0)
    }

    /**
     * Forwards display changes to the release helper held as target; display may be null.
     */
    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper?, display)
    }

    /**
     * Kind 0 syncs the profile, kind 1 streams the repository feed, and any other kind emits
     * nothing. c1 is the third argument to h_2 in both active branches.
     */
    override fun subscribe(m: ObservableEmitter<Any?>) {
        val c1 = kc.a_2.c
        when (kind) {
            0 -> {
                val k = target as FensaTroRepository
                // The repository's cache must be non-null here, or !! throws NullPointerException.
                val a2 = k.cache!!

                val observables = mutableListOf<Observable<*>>()
                observables.clear()
                // The database profile is added on every call, so cached data always takes part in
                // the merge below.
                val i = a2.database.profileDao().getProfile()
                val c2 = td.a_2.c
                val scheduler = td.a_2.b
                val l = i.f(c2)
                    .d(scheduler)
                    .g()
                observables.add(l)

                var l3: Observable<*>? = null
                // The network is queried only when the last fetch is stale and fetching is allowed
                // for this club; otherwise useCached is called and only the database source is
                // merged.
                val isExpired = CacheUtils.isStale(a2.lastFetch)
                val clubId = a2.clubId

                if (isExpired && a2.isFetchAllowed(clubId)) {
                    // If requestFactory is null, the non-null cast fails and the subscription
                    // throws.
                    val request = a2.requestFactory?.createService(null) as ClubCmsRequest
                    val postsCall: Observable<ClubCastProfileFeed>? = request.getProfileFeed()
                    // A null call leaves l3 null, so the merge runs on the database source alone.
                    if (postsCall != null) {
                        val apiObservable = postsCall
                            .p(c2)
                        val feedHandler = ProfileFeedHandler(a2)
                        l3 = pc.x_2(apiObservable, androidx.paging.d_2(3, feedHandler))
                    }
                } else {
                    a2.useCached(clubId)
                }

                l3?.let {
                    observables.add(it)
                }

                // Combines the one or two sources and passes the result through MergeHandler,
                // which works on the same cache.
                val l4 = Observable.f(observables)
                    .p(c2)
                val mergeHandler = MergeHandler(a2)
                val l5 = l4.h(FunctionAdapter(0, mergeHandler))
                    .p(c2)
                    .l(scheduler)

                // The emitter is shared: success goes through SyncSuccessHandler with the
                // repository, errors through SyncErrorHandler.
                val emitter = m as pc.d_2.a_2<Any?>
                val u1 = SyncSuccessHandler(k, emitter)
                val c3 = androidx.paging.c(0, u1)

                val v2 = SyncErrorHandler(emitter)
                val u2 = ConsumerAdapter(1, v2)

                l5.c(h_2(c3, u2, c1))
            }
            // f2 is created fresh for each subscription and shared by the item and error handlers,
            // which also hold the loader and emitter.
            1 -> {
                val d3 = target as FensaTroFeedLoader
                val f2 = mutableListOf<Any?>()
                val emitter = m as pc.d_2.a_2<Any?>
                d3.repository.feed
                    .p(td.a_2.c)
                    .l(td.a_2.b)
                    .c(h_2(
                        FeedItemHandler(d3, f2, emitter),
                        FeedErrorHandler(d3, f2, emitter),
                        c1))
            }
            else -> {
                // Nothing is emitted for this source.
                target as NewsService
            }
        }
    }
}
