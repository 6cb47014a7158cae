/*
 * Packs a numeric kind and two untyped values into one Runnable, so a single class can stand for
 * many deferred calls posted to a handler or executor. When run executes, it switches on kind,
 * casts target and argument to the types that branch expects, and then either forwards them to a
 * static helper or does the work inline. Nothing is kept beyond the three constructor values. The
 * creator must therefore pair each kind with values of matching types. Kinds 0 to 19 have their
 * own branches, and any other kind runs the configuration-store branch.
 */
package androidx.browser.trusted

import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.LinearLayout

import androidx.browser.browseractions.a_2
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.widget.LoginButton
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.messaging.FirebaseMessaging
import com.kaltura.android.exoplayer2.drm.e

import polls.PollAdapter

import java.util.concurrent.ScheduledFuture

import kotlin.jvm.internal.Ref

import repository.ConfigRepository
import repository.LeagueRepository

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

import playback.PlaybackFlags

import player.CollectionUtils
import player.CustomizationState
import player.PlayerException

import util.CompactClickListener
import util.Platform

import video.ContinuePresenter
import video.VideoEvents

/**
 * kind selects the branch in run. target and argument are cast only when run executes, so a
 * mismatched pair throws ClassCastException at that point, on whichever thread runs this, not at
 * construction.
 */
class c(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        // Branches never fall through. Each one casts both values itself, so a new kind needs a
        // branch whose casts match what its creator passes.
        when (kind) {
            0 -> {
                // TrustedWebActivityServiceConnectionPool
                TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            }

            1 -> {
                // ViewTransition
                ViewTransition.a(target as ViewTransition, argument as Array<View>)
            }

            2 -> {
                // ResourcesCompat.FontCallback
                ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, argument as Typeface)
            }

            3 -> {
                // FragmentStrictMode.Policy
                FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
            }

            4 -> {
                // SimpleBasePlayer
                SimpleBasePlayer.d0(target as SimpleBasePlayer, argument as ListenableFuture<*>)
            }

            5 -> {
                // AudioRendererEventListener.EventDispatcher
                AudioRendererEventListener.EventDispatcher.e(
                    target as AudioRendererEventListener.EventDispatcher,
                    argument as AudioSink.AudioTrackConfig
                )
            }

            6 -> {
                // AudioRendererEventListener.EventDispatcher
                AudioRendererEventListener.EventDispatcher.a(
                    target as AudioRendererEventListener.EventDispatcher,
                    argument as Exception
                )
            }

            7 -> {
                // DownloadHelper
                DownloadHelper.c(target as DownloadHelper, argument as DownloadHelper.Callback)
            }

            8 -> {
                // VideoRendererEventListener.EventDispatcher
                VideoRendererEventListener.EventDispatcher.d(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as Exception
                )
            }

            // Here target is the scheduled future and argument the completion source, rather than
            // target being the receiver as in most branches.
            9 -> {
                // Task
                Task.Companion.g(target as ScheduledFuture<*>, argument as TaskCompletionSource<*>)
            }

            // The order is reversed here: target is a String and argument is the button.
            10 -> {
                // LoginButton
                LoginButton.d(target as String, argument as LoginButton)
            }

            11 -> {
                // CrashlyticsCore
                CrashlyticsCore.i(target as CrashlyticsCore, argument as Map<*, *>)
            }

            12 -> {
                // FirebaseMessaging
                FirebaseMessaging.j(
                    target as FirebaseMessaging,
                    argument as com.google.android.gms.tasks.TaskCompletionSource<*>
                )
            }

            13 -> {
                // CollectionUtils
                val collectionUtils = target as CollectionUtils
                val customizationState = argument as CustomizationState
                // A PlayerException from the handler is logged and rethrown as RuntimeException,
                // so it escapes run on the executing thread.
                try {
                    synchronized(customizationState) {}
                    try {
                        // The message is delivered using the type and payload stored on the state
                        // object itself.
                        customizationState.messageTarget.handleMessage(customizationState.messageType, customizationState.payload)
                    } finally {
                        // Because this is in finally, the state is marked processed with true
                        // whether handleMessage returns normally or throws.
                        customizationState.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    CompactClickListener.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            14 -> {
                // e.a_2
                val listener = target as e.a_2
                (argument as e).z(listener.a, listener.b)
            }

            15 -> {
                // This path always ends in a NullPointerException.
                a_2.n(target)
                val flag = PlaybackFlags.DEFAULT
                throw NullPointerException()
            }

            16 -> {
                // VideoEvents.Dispatcher
                val listener = target as VideoEvents.Dispatcher
                val continuePresenter = argument as ContinuePresenter
                val level = Platform.LEVEL
                // The presenter goes straight to the dispatcher's eventListener on whatever thread
                // runs this Runnable.
                listener.eventListener.onPresenterChanged(continuePresenter)
            }

            17 -> {
                // VideoEvents.Dispatcher
                val listener = target as VideoEvents.Dispatcher
                val s = argument as String
                val level = Platform.LEVEL
                listener.eventListener.onVideoDecoderReleased(s)
            }

            18 -> {
                // PollAdapter.PollItemHolder
                val pollItem = target as PollAdapter.PollItemHolder
                val elementViewRef = argument as Ref.ObjectRef<*>
                // This hides the status view and then clears the click listener of the layout held
                // in the ObjectRef. An element that is not a LinearLayout throws
                // ClassCastException.
                pollItem.statusView.setVisibility(View.GONE)
                (elementViewRef.element as LinearLayout).setOnClickListener(null)
            }

            19 -> {
                // LeagueRepository
                val binding = target as LeagueRepository
                val feed = argument as LeagueFeed
                // The feed is inserted through the repository database's league DAO, on the thread
                // that executes this Runnable.
                binding.database.leagueDao().insert(feed)
            }

            else -> {
                // MetaconfigurationFeed
                val feed = target as MetaconfigurationFeed
                val repository = argument as ConfigRepository
                // The id is fixed to "1" before storing, so every feed stored by this branch
                // carries the same id.
                feed.setId("1")
                // deleteAll runs before insert, so existing timeline rows are cleared before this
                // feed is added. A null database or DAO silently skips that step.
                val database = repository.createDatabase()
                if (database != null) {
                    val dao = database.timelineDao()
                    if (dao != null) {
                        dao.deleteAll()
                    }
                }
                // createDatabase is called a second time instead of reusing the first result, and
                // each result is null-checked on its own.
                val database1 = repository.createDatabase()
                if (database1 != null) {
                    val dao = database1.timelineDao()
                    if (dao != null) {
                        dao.insert(feed)
                    }
                }
            }
        }
    }
}
