/*
 * Sets up the application process in onCreate: it loads the stored environment modes, hosts and
 * credentials, turns on the analytics providers, and sends install and update events. It then
 * configures logging, push, notifications, the score bubble and Picasso, and creates the shared
 * singletons. Most singletons use the same double-checked locking, with `instance` fields guarded
 * by a class-level lock. State moves through AppState.environment, AnalyticsConfig.flags and
 * preference keys, and a "none_1@" value marks a key as never written. Activity lifecycle
 * callbacks are registered last, so WauLifecycleCallbacks receives the live score manager and
 * match loader that were built earlier.
 */
package de.galvovio.west_ham_united

import app.analytics.AnalyticsConfig
import analytics.AnalyticsFlags
import analytics.TrackerModule
import app.tracking.Tracker
import appconfig.Environment
import com.google.gson.Gson
import tf.y_2
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.device2.DeviceInfo2
import app.base.BaseApplication
import base.CredentialsInterceptor
import app.base.UserAgentInterceptor as DefaultInterceptor
import app.analytics.AnalyticsInitializer
import app.analytics.ReportStore
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import common.NotificationSettingsProvider
import app.feed3.ScoreTracker
import app.environment.AppEnvironment
import app.time.DateFormatter
import de.galvovio.west_ham_united.ui.bubbles.BubblesActivity
import device.DeviceIdentity
import firebase.FbHelper
import app.state.AppGlobals
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.g0_2
import stats.labels.LiveScoreManager
import stats.labels.MatchDataLoader
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.threeten.bp.zone.ZoneRulesInitializer
import config.AppLogger
import config.LogLevel
import pushcontext.PushContext
import pushregistration.PushRegistrar
import pushsetup.PushInit
import app.firebase.AnalyticsHolder
import startup.StartupService
import app.state.AppState
import app.util.PrefsHelper
import timezones.AssetZoneRulesInitializer
import timezones.ZoneRulesSetup
import app.analytics2.EventUploader
import util.ActivityLifecycleAdapter
import util.AppPreferences

class WauApplication : BaseApplication() {

    override fun setup() {
        // Notification preferences are posted only after the
        // "is_notification_preferences_post_enabled" key has been set to "ok".
        if (AppPreferences.read(this, "is_notification_preferences_post_enabled") == "ok") {
            NotificationSettingsProvider.instance.postNotificationPreferences(this)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // All reads share one try block. If one read throws, the fields assigned before it keep
        // their new values, and every later field keeps whatever AppState.environment already
        // held.
        val env = AppState.environment.apply {
            try {
                apiMode = AppEnvironment.readMode(
                    this@WauApplication,
                    apiModeKey
                )
                feedMode = AppEnvironment.readMode(
                    this@WauApplication,
                    feedModeKey
                )
                pushMode = AppEnvironment.readMode(
                    this@WauApplication,
                    pushModeKey
                )
                analyticsMode =
                    AppEnvironment.readMode(
                        this@WauApplication,
                        analyticsModeKey
                    )
                apiHost = AppPreferences.readOrDefault(this@WauApplication, apiHostKey, "")
                feedHost = AppPreferences.readOrDefault(this@WauApplication, feedHostKey, "")
                storedToken = AppPreferences.readOrDefault(this@WauApplication, tokenKey, "")
                storedUserId = AppPreferences.readOrDefault(this@WauApplication, userIdKey, "")
            } catch (e: Exception) {

            }
        }

        environment = env
        databaseName = "wau-db"

        AnalyticsConfig.flags.apply {
            providers = listOf(
                AnalyticsFlags.AnalyticsFlag.Fensatro,
                AnalyticsFlags.AnalyticsFlag.Firebase,
                AnalyticsFlags.AnalyticsFlag.AppsFlyer
            )
            // The providers list holds all three flags, so every flag below ends up true. Nothing
            // here sets a flag back to false.
            providers.forEach {
                if (it == AnalyticsFlags.AnalyticsFlag.Fensatro) {
                    fensatroEnabled = true
                } else if (it == AnalyticsFlags.AnalyticsFlag.Firebase) {
                    firebaseEnabled = true
                } else if (it == AnalyticsFlags.AnalyticsFlag.AppsFlyer) {
                    appsFlyerEnabled = true
                }
            }


            if (fensatroEnabled) {
                g0_2.b = "wh"

                //Fensatro uses [org.threeten.bp] to define dates.
                //This is a backport of the [java.time] framework included int API 26
                if (!ZoneRulesSetup.initialized.getAndSet(true)) {
                    ZoneRulesInitializer.setInitializer(AssetZoneRulesInitializer(this@WauApplication))
                }

                val preferences =
                    getSharedPreferences(
                        "app_shared",
                        MODE_PRIVATE
                    )
                // The "none_1@" default lets the next check tell a missing id apart from a stored
                // one.
                DeviceIdentity.deviceId = preferences.getString("dv",
                    "none_1@"
                )

                if (DeviceIdentity.deviceId.equals("none_1@", false)) {
                    // The UUID is saved under "dv" and, through also, assigned to
                    // DeviceIdentity.deviceId in the same step.
                    PrefsHelper.saveString(this@WauApplication, "dv", UUID.randomUUID().toString().also {
                        DeviceIdentity.deviceId = it
                    })
                }

                AppGlobals.appContext = this@WauApplication


                AnalyticsInitializer(this@WauApplication)
                // The outer null check skips the lock once the instance exists. The inner check
                // stops a second construction when two threads both pass the outer check.
                if (EventUploader.instance == null) {
                    synchronized(EventUploader::class.java) {
                        if (EventUploader.instance == null) {
                            EventUploader.instance = EventUploader(this@WauApplication)
                        }
                    }
                }
                if (ReportStore.instance == null) {
                    synchronized(ReportStore::class.java) {
                        if (ReportStore.instance == null) {
                            ReportStore.instance = ReportStore(this@WauApplication)
                        }
                    }
                }

            }

            if (firebaseEnabled) {
                AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this@WauApplication)
            }

            AppsFlyerLib.getInstance().apply {

                this.setDebugLog(false)
                this.init("YOUR_APPSFLYER_DEV_KEY", null, this@WauApplication)

                this.start(this@WauApplication, "YOUR_APPSFLYER_DEV_KEY", DateFormatter())

            }


            // The previous value is read before the current build is written, or the first-run
            // check would never see "none_1@". On a fresh install bvInst is "none_1@", so the
            // install event is sent once; later launches find a stored build.
            val bVers = AppPreferences.read(this@WauApplication, "bvInst")
            AppPreferences.write(this@WauApplication, "bvInst", DeviceInfo2.getBuildVersion(this@WauApplication))
            if(bVers == "none_1@"){

                val install = "install"

                with(AnalyticsConfig.flags) {

                    val version = DeviceInfo2.getAppVersion(this@WauApplication)
                    val build = DeviceInfo2.getBuildVersion(this@WauApplication)

                    //FENSATRO
                    if(fensatroEnabled) {
                        val eventData = CcaEventData().apply {
                            category = "events"
                            label = "app"
                            action = install
                            identifier1 = version
                            identifier2 = build
                        }

                        // ReportStore.instance is created in the Fensatro block above. The safe
                        // call skips tracking when it is null.
                        ReportStore.instance?.track(eventData)
                    }


                    //FIREBASE
                    if(firebaseEnabled){
                        // The event name here is "events_install_app", with the app version and
                        // build number passed as "Version" and "Build".
                        AnalyticsHolder.firebaseAnalytics?.logEvent("events_${install}_app", Bundle().apply {
                            putString("Version", version)
                            putString("Build", build)
                        })
                    }


                }

            }

            val bVersU = AppPreferences.read(this@WauApplication, "bvUp")
            val bVersNew = DeviceInfo2.getBuildVersion(this@WauApplication)

            AppPreferences.write(this@WauApplication, "bvUp", bVersNew)

            // An update is reported only when a build was stored before and it differs from the
            // current one. For example, a stored "41" and a current "42" send "update", while a
            // first run (stored "none_1@") sends nothing here.
            if(
                bVersU != "none_1@"
                && bVersU != bVersNew
            ){
                val update = "update"

                with(AnalyticsConfig.flags) {

                    val version = DeviceInfo2.getAppVersion(this@WauApplication)
                    val build = DeviceInfo2.getBuildVersion(this@WauApplication)

                    //FENSATRO
                    if(fensatroEnabled) {
                        val eventData = CcaEventData().apply {
                            category = "events"
                            label = "app"
                            action = update
                            identifier1 = version
                            identifier2 = build
                        }

                        ReportStore.instance?.track(eventData)
                    }


                    //FIREBASE
                    if(firebaseEnabled){
                        AnalyticsHolder.firebaseAnalytics?.logEvent("events_${update}_app", Bundle().apply {
                            putString("Version", version)
                            putString("Build", build)
                        })
                    }

                }
            }


        }

        val liveManager = LiveScoreManager.getInstance(this)
        if (MatchDataLoader.`$instance` == null) {
            synchronized(MatchDataLoader::class.java) {
                if (MatchDataLoader.`$instance` == null) {
                    MatchDataLoader.`$instance` = MatchDataLoader(this)
                }
            }
        }
        val matchLoader = MatchDataLoader.`$instance`

        // The version is cut at the first space, so "3.2.1 (45)" gives "3.2.1" and a version
        // without spaces is kept whole. A null version falls back to "1".
        val appName = DeviceInfo2.getAppVersion(this)?.substringBefore(" ") ?: "1"
        // Only Development is kept. Every other push mode is treated as Production.
        val mode = when (env.pushMode) {
            AppEnvironment.EnvironmentMode.Development -> AppEnvironment.EnvironmentMode.Development
            else -> AppEnvironment.EnvironmentMode.Production
        }
        val logLevel = if(mode.name == AppEnvironment.EnvironmentMode.Development.name) {
            LogLevel.Debug
        } else {
            LogLevel.Production
        }

        AppLogger.apply {
            clubCode = "wh"
            pushEnvironment = logLevel
            appVersion = appName

            // PushContext is created lazily before AppLogger takes a reference to it, so
            // pushContext is set to the single shared instance.
            if (PushContext.instance == null) {
                synchronized(PushContext::class.java) {
                    if (PushContext.instance == null) {
                        PushContext.instance = PushContext(this@WauApplication)
                    }
                }
            }
            pushContext = PushContext.instance
        }

        // The tracker that LoggerConfig asks for the environment on first use (the analytics mode read above).
        TrackerModule.trackerLazy.value.initialize(this, y_2(y_2.a_2()), Gson(), object : Tracker {
            // analyticsMode is read on each call, so only Production maps to PRODUCTION; any other
            // mode gives DEVELOPMENT.
            override fun currentEnvironment() = if (env.analyticsMode == AppEnvironment.EnvironmentMode.Production) Environment.PRODUCTION else Environment.DEVELOPMENT
        })


        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val channelDescription = getString(R.string.channel_description)
        // Because the channel id is fixed, calling this on every launch reuses the existing
        // channel with that id instead of adding a new one.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = channelDescription
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)


        if (PushRegistrar.instance == null) {
            synchronized(PushRegistrar::class.java) {
                if (PushRegistrar.instance == null) {
                    PushRegistrar.instance = PushRegistrar(this)
                }
            }
        }


        PushInit(this)


        "EnvironmentMode ${logLevel.name}".also {
            // Logs the chosen log level, for example "EnvironmentMode Debug" or "EnvironmentMode
            // Production".
            Log.i("Push Notification", it)
        }

        FbHelper(this).also {
            AppLogger.fbHelper = it
        }

        NotificationSettingsProvider.instance.apply {

            // The marker is written first. All six notification toggles then default to on, and
            // the defaults are applied through the provider only on this first run.
            if(AppPreferences.read(this@WauApplication, "isFirstLaunch") == "none_1@") {
                AppPreferences.write(this@WauApplication, "isFirstLaunch", "ok")
                AppPreferences.writeBoolean(this@WauApplication, "nots_match", true)
                AppPreferences.writeBoolean(this@WauApplication, "nots_news", true)
                AppPreferences.writeBoolean(this@WauApplication, "nots_highlights", true)
                AppPreferences.writeBoolean(this@WauApplication, "nots_goals", true)
                AppPreferences.writeBoolean(this@WauApplication, "nots_startingxi", true)
                AppPreferences.writeBoolean(this@WauApplication, "nots_partners", true)
                applyDefaultNotificationPreferences(this@WauApplication)
            }
        }

        if (ScoreTracker.instance == null) {
            synchronized(ScoreTracker::class.java) {
                if (ScoreTracker.instance == null) {
                    ScoreTracker.instance = ScoreTracker(this)
                }
            }
        }
        ScoreTracker.instance?.apply {
            listener = object: ScoreTracker.Listener{
                override fun show() {
                    Intent(this@WauApplication, BubblesActivity::class.java).apply {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the Application context rather than from an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }

                }

            }
        }

        token = env.currentToken()
        uid = env.currentUserId()

        // With no token or user id, images load with the default interceptor. Otherwise
        // CredentialsInterceptor is used. Both branches share the same cache directory and size
        // rule.
        if(token.isNullOrEmpty() || uid.isNullOrEmpty()) {

            val directory = File(cacheDir, "picasso-cache")
            val memoryInfo = ActivityManager.MemoryInfo()

            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).also {
                it.getMemoryInfo(memoryInfo)
            }

            // Disk cache sized at 12% of the currently available memory
            val cacheSize = (12.0 * memoryInfo.availMem / 100).toInt().toLong()

            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.cache(Cache(directory, cacheSize))
            clientBuilder.addInterceptor(DefaultInterceptor(this))
            clientBuilder.build()

            val picassoBuilder = Picasso.Builder(this)
            picassoBuilder.downloader(OkHttp3Downloader(clientBuilder.build()))

            // Picasso accepts setSingletonInstance only once per process and only before its
            // default singleton is built. That is why this runs in onCreate and in just one
            // branch.
            Picasso.setSingletonInstance(
                picassoBuilder.build()
            )

        } else {

            val directory = File(cacheDir, "picasso-cache")
            val memoryInfo = ActivityManager.MemoryInfo()

            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).also {
                it.getMemoryInfo(memoryInfo)
            }

            // Disk cache sized at 12% of the currently available memory
            val cacheSize = (12.0 * memoryInfo.availMem / 100).toInt().toLong()

            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.cache(Cache(directory, cacheSize))
            clientBuilder.addInterceptor(CredentialsInterceptor(this))

            Picasso.setSingletonInstance(

                Picasso.Builder(this)
                    .downloader(OkHttp3Downloader(clientBuilder.build()))
                    .build()
            )


        }

        if (StartupService.instance == null) {
            synchronized(StartupService::class.java) {
                if (StartupService.instance == null) {
                    StartupService.instance = StartupService(this)
                }
            }
        }


        // Registered after every singleton above exists, so the callbacks can use them from the
        // first activity event.
        val lifecycleCallbacks = WauLifecycleCallbacks(liveManager, matchLoader, this)
        ActivityLifecycleAdapter(lifecycleCallbacks).also {
            registerActivityLifecycleCallbacks(it)
        }

    }
}
