/*
 * Starts video playback for an entry, either straight in the full-screen player activity or
 * through a session that must be obtained first. openPlayer builds a listener that reacts to
 * session results. It then picks one of three session paths based on authentication and
 * streamManager.enabled. When a session key arrives, the listener either starts the full-screen
 * activity or replaces a VideoPlayerFragment in the given container. Errors notify the caller's
 * PermissionCallback, then post an ErrorDialogRunnable on this launcher's handler.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.common.IndexedConsumer
import app.feed3.CacheProvider
import app.feed3.DispatchingCallable
import app.permission.PermissionCallback
import app.permission.PermissionResult
import app.permission.ConsumerAdapter as SessionConsumer
import app.permission.SessionErrorHandler
import app.permission.PermissionChecker as SessionKeyMapper
import app.permission.SessionManager2
import app.permission.EntitlementsExtractor as SessionResponseMapper
import app.permission.ResultHandler as SessionSuccessHandler
import app.player.VideoPlayerFragment
import app.rx.functions.RxFunctions
import app.rx.ConsumerObserver as CallbackObserver
import operators.CallableSource
import pc.x_2 as MappedSource
import app.rx.schedulers.SchedulerPool
import de.galvovio.west_ham_united.ui.video.VideoPlayerCustomActivity

class StreamLauncher(@JvmField val context: Context) : ServiceContextHolder(context) {
	/** The session callback's base: ErrorDialogRunnable reaches the launcher through it. */
	open class Host(@JvmField val `this$0`: StreamLauncher)

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this launcher, so that
	 * thread needs a Looper, and error dialogs run on it.
	 */
	val handler: Handler = Handler()
	val streamManager: CacheProvider = CacheProvider(context)

	fun startVideoPlayer(entryId: String?) {
		val intent = Intent(context, VideoPlayerCustomActivity::class.java)
		/**
		 * Android requires this flag when startActivity is called from a context that is not an
		 * Activity.
		 */
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intent.putExtra("entry_id", entryId)
		context.startActivity(intent)
	}

	fun openPlayer(activity: AppCompatActivity, containerId: Int?, sessionEntryId: String, uiCompactStyle: Boolean, videoTitle: String?, thumbnailURI: String?, onError2: PermissionCallback?) {
		val callback = object : Host(this), VideoAccess.Listener {
			override fun onError(errorCode: Int) {
				onError2?.onError()
				// The caller is notified first. The dialog runnable gets the listener itself,
				// through which it reaches this launcher.
				handler.post(ErrorDialogRunnable(this, errorCode))
			}

			override fun onSession(sessionKey: PermissionResult) {
				onError2?.onResult(sessionKey)
			}

			override fun onSessionLoaded(sessionKey: String) {
				// Without a container (the live button) the session's stream plays in the full-screen
				// player, which reads the same extras.
				if (containerId == null) {
					activity.startActivity(Intent(activity, VideoPlayerCustomActivity::class.java).putExtra("k-session", sessionKey)
						.putExtra("entry_id", sessionEntryId).putExtra("video_title", videoTitle).putExtra("thumbnail_url", thumbnailURI))
					return
				}
				// The activity's local class name is passed to the fragment as "class_name".
				val className = activity.localClassName

				val videoPlayerFragment = VideoPlayerFragment()
				val args = Bundle()
				args.putString("k-session", sessionKey)
				args.putString("entry_id", sessionEntryId)
				args.putBoolean("uiCompactStyle", uiCompactStyle)
				args.putInt("partnerId", 3000379)
				args.putString("vastURL", "")
				args.putString("mediabase", "https://open.http.mp.brivolix.com")
				args.putString("video_title", videoTitle)
				args.putString("thumbnail_url", thumbnailURI)
				args.putString("class_name", className)
				args.putBoolean("enable_cast", false)
				args.putString("analyticsAccountCode", "YOUR_ANALYTICS_ACCOUNT_CODE")
				args.putBoolean("enableFullScreen", true)
				videoPlayerFragment.setArguments(args)

				// commitAllowingStateLoss keeps the replace from throwing after the activity has
				// saved its state. The fragment is tagged with the entry id.
				activity.supportFragmentManager.beginTransaction().replace(containerId, videoPlayerFragment, sessionEntryId).commitAllowingStateLoss()
			}
		}

		// Logged-in users with the API enabled get their session from the stream API
		val authManager = streamManager.appCache!!
		// Three paths: authenticated with the API enabled goes through the stream API chain,
		// authenticated without it calls requestToken, and everyone else calls loadSession. All of
		// them report back through the same listener.
		if (authManager.isAuthenticated()) {
			if (streamManager.enabled) {
				var source: io.reactivex.l_2<*>? = null
				val api = streamManager.streamApi
				// If streamApi is null, no chain is built, source stays null and nothing is
				// subscribed.
				val mapped = if (api != null) {
					// The API call for this entry is wrapped as a callable source, then passed
					// through two mapping stages: SessionResponseMapper first, then
					// SessionKeyMapper.
					val fromCallable: io.reactivex.l_2<*> = CallableSource(DispatchingCallable(1, api, sessionEntryId))
					val subscribed = fromCallable.p(SchedulerPool.backgroundScheduler)
					val observed = subscribed.l(SchedulerPool.workerScheduler)
					MappedSource(observed, androidx.paging.a_2(14, SessionResponseMapper(streamManager)))
				} else {
					null
				}
				if (mapped != null) {
					// The unchecked cast makes the first stage's output the input type of the
					// key-mapping stage.
					source = MappedSource(mapped as io.reactivex.ObservableSource<List<String?>>, androidx.activity.result.a_2(14, SessionKeyMapper(streamManager)))
				}
				if (source != null) {
					val observed = source.l(SchedulerPool.workerScheduler)
					// Both the success and error handlers get the manager, the entry id and the
					// listener, so either outcome is delivered to the listener.
					val successConsumer = SessionConsumer(0, SessionSuccessHandler(streamManager, sessionEntryId, callback) as Function1<Any?, Any?>)
					val errorConsumer = IndexedConsumer(SessionErrorHandler(streamManager, sessionEntryId, callback), 7)
					observed.c(CallbackObserver(successConsumer, errorConsumer, RxFunctions.emptyAction))
				}
			} else {
				streamManager.requestToken(12, sessionEntryId, callback)
			}
		} else {
			streamManager.loadSession("", sessionEntryId, callback)
		}
	}
}
