/*
 * Hosts a video player in a fragment and builds the whole player when its view is created: it
 * reads the fragment arguments, inflates the player layout into the AMGPlayKit view and sets up
 * its HTTP APIs. It then registers and loads the analytics and ads plugins, attaches event
 * handlers and loads a VOD entry, with optional cast set-up at the end. Lifecycle callbacks pause,
 * resume and release the player through `playKit` and its `b` field, and keep the EventCache and
 * Firebase events in step. onCreateView must run before any other method here, because `playKit`
 * is `lateinit` and is only assigned there. The fullscreen methods move `playerContainer` between
 * `originalParent` and `playerWrapper`, toggle the system UI and toolbar, and swap the screen
 * button icon.
 */
package app.player

import app.ui.actions.ViewClickDispatcher
import adapters.LicenseRequestAdapter
import adapters.PlaybackRequestAdapter
import ads.AdsEventHandler
import ads.AdsPlugin
import ads.AdsStateHandler
import app.analytics3.AnalyticsConfig
import analytics.KavaAnalytics
import com.kaltura.playkit.plugins.kava.KavaAnalyticsConfig as SessionConfig
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import api.PlayKitContextDataAPI
import api.PlayKitIsLiveAPI
import api.PlayKitTracksAPI
import cast.CastPlayerHost
import cast.CastSessionListener
import app.checkout.view.MenuClickListener as PlayerViewClickListener
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.images.WebImage
import com.google.gson.GsonBuilder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.brivolix.amg_playkit.AMGPlayKit
import app.firebase.AnalyticsHolder
import de.galvovio.west_ham_united.R
import engine.DrmSupport
import engine.EngineSettings
import engine.PlayerEngineController
import app.events.EventCache
import app.ui.handlers.DispatchingClickListener
import mediatypes.AnalyticsType
import playertypes.ResourceType as ContentType
import mediatypes.StreamFormat
import okhttp3.OkHttpClient
import player.PlayerCommandHandler
import player.PlayerEventHandler
import playerconfig.ControlsDefaults
import player2.PlayerMedia
import player2.AMGPlayKitStandardControlsConfigurationModel as StandardControlsConfig
import playerlisteners.KitEventHandler
import plugins.DeviceCapabilities
import plugins.LoadedPlugin
import plugins.PlayerDecorator
import plugins.PluginRegistry
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.SdkClient
import sdkconfig.Environment
import sdkconfig.LogLevel
import app.analytics.AnalyticsConfig as AnalyticsSettings
import tracking.TrackingEventHandler
import tracking.TrackingPlaybackHandler
import tracking.TrackingStateHandler
import tracking.YouboraTracking
import app.util.DensityUtils
import java.net.URL

class VideoPlayerFragment : Fragment(), CastPlayerHost {

    /**
     * Created in onCreateView only when casting is enabled; added to the cast session manager in
     * onResume and removed in onDestroy.
     */
    private var sessionListener: CastSessionListener? = null
    /**
     * Built with the argument 21 in the cast branch of onCreateView, in the same branch that can
     * set `castContext`. So whenever `castContext` is non-null this is non-null too, which the
     * `!!` in onResume and onDestroy relies on.
     */
    private var castStateListener: androidx.constraintlayout.core.state.b_2? = null

    /**
     * exitFullScreen sets it to true and enterFullScreen sets it to false; onCreateView resets it
     * to false.
     */
    private var isFullScreen = false
    val isFullscreen: Boolean
        get() = isFullScreen
    /** Set by PictureInPictureListener, read by OrientationChangeListener. */
    var isInPictureInPictureMode = false
    /**
     * Read from the "enableFullScreen" argument, defaulting to true; when false the screen button
     * is hidden and gets no click listener.
     */
    private var fullScreenEnabled = true
    /**
     * Captured from the decor view in onCreateView and written back by enterFullScreen; it must be
     * non-null by then because of the `!!` there.
     */
    private var savedSystemUiVisibility: Int? = null

    @JvmField
    var initialized = false
    @JvmField
    var rootView: View? = null

    /**
     * enterFullScreen adds `playerContainer` back to this parent and exitFullScreen removes it; it
     * must be a ViewGroup or the casts there throw.
     */
    @JvmField
    var originalParent: ViewParent? = null

    @JvmField
    var playerContainer: FrameLayout? = null

    @JvmField
    var playerWrapper: LinearLayout? = null

    @JvmField
    var parentLayout: View? = null

    var pipButton: ImageView? = null

    var screenButton: ImageView? = null

    var toolbarContainer: View? = null

    /**
     * From the "uiCompactStyle" argument; when true, the PiP and screen buttons are hidden at the
     * end of onCreateView, after their listeners are set.
     */
    private var compactStyle: Boolean = false

    /**
     * Key under which this fragment's view event sits in EventCache: onResume stores or updates it
     * and onPause finishes it. With no entry ID the template yields "contentVideoView_Timed null".
     */
    var uuid = ""

    private var analyticsAccountCode: String? = null
    private var castEnabled: Boolean = false
    private var entryId: String? = null
    private var thumbnailUrl: String? = null
    private var vastUrl: String? = null
    private var videoTitle: String? = null
    private var activity: FragmentActivity? = null

    override var contentKey = ""
        get() = field

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  Layout‑inflation & initial state
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        rootView =
            inflater.inflate(R.layout.video_player_custom_fragment, container, false)

        isFullScreen = false
        initialized = false
        // Taken before any fullscreen change so that enterFullScreen can restore the activity's
        // original system UI flags.
        savedSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility

        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  Read arguments
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        activity = getActivity()

        // Passed as the session value (`ks`) of the PlayerMedia loaded below.
        sessionId = arguments?.getString("k-session")
        entryId = arguments?.getString("entry_id")

        // The `!!` means a fragment created without an arguments bundle throws here; the later
        // `getBoolean(...)!!` reads carry the same precondition.
        compactStyle = arguments?.getBoolean("uiCompactStyle", false)!!

        // Bundle.getInt returns 0 when the key is missing, so a missing partner ID reaches the
        // `partner > 0` check below as 0 and the media load is skipped.
        partnerId = arguments?.getInt("partnerId")

        mediaBase = arguments?.getString("mediabase")

        // An empty "vastURL" is ignored, so `vastUrl` stays null and no extra "ima" configuration
        // is applied later.
        arguments?.getString("vastURL")?.takeIf { it.isNotEmpty() }?.let {
            vastUrl = it
        }

        videoTitle = arguments?.getString("video_title")
        thumbnailUrl = arguments?.getString("thumbnail_url")
        castEnabled = arguments?.getBoolean("enable_cast", false)!!
        fullScreenEnabled = arguments?.getBoolean("enableFullScreen", true)!!

        uuid = "contentVideoView_Timed $entryId"
        // Only a non-empty code is stored; otherwise `analyticsAccountCode` stays null and no
        // analytics configuration is set on the kit.
        if (!arguments?.getString("analyticsAccountCode").isNullOrEmpty()) {
            analyticsAccountCode = arguments?.getString("analyticsAccountCode")
        }

        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  Register configuration change listener
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        configurationChangedListener =
            OrientationChangeListener(this@VideoPlayerFragment)

        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  PIP button
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        pipButton = rootView!!.findViewById(R.id.pip_button)
        pipButton?.visibility = View.VISIBLE
        pipButton?.setOnClickListener(
            ViewClickDispatcher(this@VideoPlayerFragment, 17),
        )

        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  Full‑screen button / toggle
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        screenButton = rootView!!.findViewById(R.id.screen_button)
        // When fullscreen is disabled the button is hidden and never gets a listener, so it cannot
        // trigger a fullscreen change.
        if (!fullScreenEnabled) {
            screenButton?.visibility = View.GONE
        } else {
            screenButton?.setOnClickListener(
                DispatchingClickListener(
                    this@VideoPlayerFragment,
                    22,
                ),
            )
        }

        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  Analytics init
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        SdkClient.instance.apply {
            initialise(
                rootView!!.context,
                null,
                null,
                Environment.PRODUCTION
            )
            setLogLevel(LogLevel.All)
        }

        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  View references creation
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        playKit = rootView!!.findViewById(R.id.playkit)
        val kit = playKit
        val context = rootView!!.context

        val analyticsConfig = analyticsAccountCode?.let(::AnalyticsConfig)
        analyticsConfig?.let { kit.setAnalyticsConfiguration(it) }

        val inflater = LayoutInflater.from(context)
        // With `attachToRoot` true, inflate returns the root (`kit`) itself, so the lookups below
        // search the kit's whole subtree.
        val playkitView = inflater.inflate(R.layout.playkit_view, kit, true)

        kit.playerView = playkitView.findViewById(R.id.player_view)
        kit.controlsView = playkitView.findViewById(R.id.standard_controls)
        kit.liveImageView = playkitView.findViewById(R.id.is_live_image_view)
        kit.logoImageView = playkitView.findViewById(R.id.logo_image_view)

        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        //  Retrofit & plugin set‑up
        // ▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪▪
        val gson = GsonBuilder().create()
        val okHttpClient = OkHttpClient.Builder().build()

        // All three API interfaces are created from this one Retrofit instance, so they share its
        // base URL, Gson converter and OkHttp client.
        kit.retroFitInstance = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://open.http.mp.brivolix.com")
            .client(okHttpClient)
            .build()
        kit.liveAPI = kit.retroFitInstance.create(PlayKitIsLiveAPI::class.java)
        kit.contextDataAPI = kit.retroFitInstance.create(PlayKitContextDataAPI::class.java)
        kit.tracksAPI = kit.retroFitInstance.create(PlayKitTracksAPI::class.java)

        kit.m()

        val pluginConfigMap = HashMap<String, Any?>()

        // Exactly one analytics plugin factory is registered and keyed into `pluginConfigMap`
        // ("kava" or "youbora"), or none for any other type.
        when (kit.c0.analyticsType) {
            AnalyticsType.AMGANALYTICS -> {
                PluginRegistry.registerPlugins(context, KavaAnalytics.factory)

                val sessionConfig = SessionConfig()

                sessionConfig.uiConfId = 0
                sessionConfig.partnerId = 0
                sessionConfig.accountCode = kit.c0.accountCode
                sessionConfig.customVar1 = kit.g
                sessionConfig.customVar2 = kit.i
                sessionConfig.customVar3 = kit.j

                pluginConfigMap["kava"] = sessionConfig
            }
            AnalyticsType.YOUBORA -> {
                PluginRegistry.registerPlugins(context, YouboraTracking.factory)

                kit.o().let { youboraOptions ->
                    pluginConfigMap["youbora"] = youboraOptions
                }
            }
            else -> { }
        }

        // The ads plugin is registered for every analytics type, so "ima" is always a key of the
        // map.
        PluginRegistry.registerPlugins(context, AdsPlugin.factory)

        pluginConfigMap["ima"] = AMGPlayKit.j("")

        DrmSupport.initialize(context)
        // The capability check runs at most once per build fingerprint: a matching stored
        // fingerprint marks it done, while a first run (nothing stored) or a changed build starts
        // it on AsyncTask's background executor.
        if (PluginRegistry.shouldCheckDeviceCapabilities && !DeviceCapabilities.checked) {
            val sp = context.getSharedPreferences("PKDeviceCapabilities", Context.MODE_PRIVATE)

            val previousBuild = sp.getString("Build.FINGERPRINT", null)

            if (DeviceCapabilities.fingerprint == previousBuild) {
                DeviceCapabilities.checked = true
            } else {
                AsyncTask.execute(DeviceCapabilities.check(context, sp))
            }
        }

        val playerInjector = com.kaltura.playkit.i_2(context)
        val playerContext = playerInjector.b

        val controller = PlayerEngineController(playerContext)
        playerInjector.e = controller

        val appUrl = Uri.Builder().scheme("app").authority(playerContext.packageName).toString()
        val engineSettings = controller.settings
        val contentRequestAdapter = engineSettings.contentRequestAdapter
        // An existing adapter only supplies the application name when no app URL could be built.
        val applicationName =
            if (contentRequestAdapter != null && TextUtils.isEmpty(appUrl)) contentRequestAdapter.applicationName() else appUrl
        engineSettings.contentRequestAdapter = PlaybackRequestAdapter(controller, applicationName)

        playerInjector.e.settings.licenseRequestAdapter =
            LicenseRequestAdapter(
                playerInjector.e,
                Uri.Builder().scheme("app").authority(playerContext.packageName).toString()
            )

        val messageBus = playerInjector.c_3
        playerInjector.e.eventListener = androidx.core.view.v_2(messageBus, 12)

        /* Load the configured plugins; the first plugin that supplies a decorator wins. */
        val playerController = playerInjector.e
        var decorator: PlayerDecorator? = null
        // HashMap iteration order is not insertion order, so which plugin counts as first for the
        // decorator depends on the hash order of the keys ("ima" and possibly "kava" or
        // "youbora"). A key with no registered factory gives a null plugin, which is logged and
        // skipped without being added to `playerInjector.d`.
        for ((key, pluginConfig) in pluginConfigMap) {
            val factory = PluginRegistry.registeredFactories[key]
            val plugin = factory?.newInstance()
            plugin?.onLoad(playerController, pluginConfig, messageBus, playerContext)
            if (plugin == null) {
                com.kaltura.playkit.i_2.g.f("Plugin not found: $key")
                continue
            }
            val pluginDecorator = plugin.getDecorator()
            if (pluginDecorator != null && decorator == null) {
                decorator = pluginDecorator
            }
            playerInjector.d.put(key, LoadedPlugin(plugin))
        }
        // Stays null when no loaded plugin returned a decorator.
        playerInjector.e.decorator = decorator
        playerInjector.a = playerController
        // From here `kit.b` holds this injector; onPause, onResume, `currentPosition` and the VAST
        // step below reach the player through it.
        kit.b = playerInjector

        // The injector's view is added before the handlers are attached and before media is
        // loaded, so playback renders inside the inflated player_view.
        kit.playerView.addView(playerInjector.view)

        playerInjector.g(kit, com.kaltura.playkit.h_2.p_2::class.java, KitEventHandler(kit, 0))

        playerInjector.g(kit, com.kaltura.playkit.h_2.e::class.java, AdsEventHandler(kit, 2))

        playerInjector.h(kit, com.kaltura.playkit.h_2.f, TrackingPlaybackHandler(kit, 1))

        playerInjector.h(kit, com.kaltura.playkit.h_2.g, AdsStateHandler(kit, 2))

        playerInjector.h(kit, com.kaltura.playkit.h_2.e, PlayerCommandHandler(kit, 2))

        playerInjector.h(kit, com.kaltura.playkit.h_2.c, TrackingStateHandler(kit, 1))

        playerInjector.g(kit, com.kaltura.playkit.h_2.d_2::class.java, PlayerEventHandler(kit, 3))

        playerInjector.g(kit, com.kaltura.playkit.h_2.m_2::class.java, TrackingEventHandler(kit, 1))

        playerInjector.g(kit, com.kaltura.playkit.h_2.t_2::class.java, KitEventHandler(kit, 1))

        // With its view not clickable, taps are not consumed by the injector's view and can reach
        // the click listener set on `playerView` just below.
        playerInjector.view?.isClickable = false

        (playerInjector.settings as EngineSettings).enabled = true

        kit.playerView.setOnClickListener(PlayerViewClickListener(kit, 4))

        /*
         * VideoPlayer
         * Requires:
         *  - Partner ID
         *  - Video entry ID
         *  - Session ID
         *  - Mediabase (base URL).
        */

        playKit.d = partnerId!!

        // `vastUrl` is only set for a non-empty argument, so this call runs only when a VAST URL
        // was passed.
        vastUrl?.let {
            playKit.b?.i(AMGPlayKit.j(it), "ima")
        }

        // The arguments are positional; `fadeOutAfter`, `fullScreenImage` and `minimiseImage` are
        // then read back from the built config rather than repeated.
        val controlsDefaults = ControlsDefaults()
        val controlsConfig = StandardControlsConfig(
            false, 0L, 0L, 2500L, controlsDefaults.playImage, true, false,
            controlsDefaults.fullScreenImage, controlsDefaults.minimiseImage, true, false,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false
        )

        // `controlledKit` is the same object as `kit`; `m()` runs a second time here, after `f`
        // has been set to true.
        val controlledKit = playKit
        controlledKit.f = true
        controlledKit.m()
        controlledKit.controlsView.e(controlsConfig)
        controlledKit.B = controlsConfig.fadeOutAfter
        controlledKit.G = controlsConfig.fullScreenImage
        controlledKit.H = controlsConfig.minimiseImage

        // Media loads only when an entry ID was passed. At that point `mediaBase` must be non-null
        // or the `!!` throws, and the partner ID must be above 0, otherwise only the message is
        // printed.
        val entry = entryId
        if (entry != null) {
            val mediaKit = playKit
            val server = mediaBase!!
            val ks = sessionId
            val mediaType = ContentType.VOD
            val partner = mediaKit.d
            if (partner > 0) {
                mediaKit.l(PlayerMedia(server, partner, entry, ks, "", mediaType), mediaType, -1L)
            } else {
                print("Please provide a PartnerID with the request, add a default with 'addPartnerID(partnerID:Int)' or set a default in the initialiser")
            }
        }

        playKit.setPlayKitListener(FullscreenStateListener(this))

        // Everything cast-related, including `castContext` and both listeners, is set up only in
        // this branch, so when casting is disabled onResume skips cast registration because
        // `castButton` stays null.
        if (castEnabled) {
            val castRoot = rootView!!

            // Stored in the companion object, so it is shared by every instance and falls back to
            // "" when the argument is missing.
            className = arguments?.getString("class_name") ?: ""

            castingText = castRoot.findViewById(R.id.casting_text)

            castButton = castRoot.findViewById(R.id.cast_button)
            castButton?.visibility = View.VISIBLE

            sessionListener = CastSessionListener(this)
            castStateListener = androidx.constraintlayout.core.state.b_2(21)

            val castKit = playKit
            val callback = CastUrlCallback(this)
            val format = StreamFormat.HLS
            // The callback and `K` are set before any URL is built, so the `callback.invoke(null)`
            // calls below go to the same callback that the kit holds.
            castKit.J = callback
            castKit.K = null

            /* Build the manifest URL of the loaded media for the requested format. */
            val media = castKit.S
            if (media != null) {
                val ks = media.ks
                val mediaEntryId = media.entryId
                val mediaPartnerId = media.partnerId
                val serverUrl = media.baseUrl
                // The branch follows the ordinal of StreamFormat.HLS: ordinal 1 builds an HLS
                // (m3u8) manifest URL, 0 builds an MP4 URL, and any other ordinal builds nothing.
                when (format.ordinal) {
                    1 -> {
                        // Example: with base URL "S", partner 5 and entry "E", the URL is
                        // "S/p/5/sp/0/playManifest/entryId/E/format/applehttp/", then whatever
                        // `AMGPlayKit.n` returns, then "protocol/https/manifest.m3u8".
                        val url = URL(
                            serverUrl + "/p/" + mediaPartnerId + "/sp/0/playManifest/entryId/" + mediaEntryId +
                                "/format/applehttp/" + AMGPlayKit.n(ks, false) + "protocol/https/manifest.m3u8"
                        )
                        // An empty or null server URL reports null to the callback instead of
                        // passing a URL to the kit.
                        if (!serverUrl.isNullOrEmpty() && !url.toString().isNullOrEmpty()) {
                            castKit.i(url.toString())
                        } else {
                            callback.invoke(null)
                        }
                    }
                    0 -> {
                        val url = URL(
                            serverUrl + "/p/" + mediaPartnerId + "/sp/0/playManifest/entryId/" + mediaEntryId +
                                "/format/url/" + AMGPlayKit.n(ks, false) + "protocol/https/video/mp4"
                        )
                        if (!serverUrl.isNullOrEmpty() && !url.toString().isNullOrEmpty()) {
                            castKit.i(url.toString())
                        } else {
                            callback.invoke(null)
                        }
                    }
                    else -> { }
                }
            }

            // `castContext` is set only when the button exists, which keeps the null-safe cast
            // calls in onResume and onDestroy as no-ops otherwise.
            if (castButton != null) {
                CastButtonFactory.setUpMediaRouteButton(requireContext(), castButton!!)
                // The shared instance is obtained synchronously on the main thread.
                castContext = CastContext.getSharedInstance(requireContext())
            }
        }

        // Created after the player set-up, so PiP changes that arrive earlier are dropped by the
        // null-safe call in onPictureInPictureModeChanged.
        pictureInPictureModeChangedListener =
            PictureInPictureListener(this@VideoPlayerFragment)

        // This runs after the PiP and fullscreen set-up, so compact style hides both buttons even
        // when their listeners are attached.
        if (compactStyle) {
            pipButton?.visibility = View.GONE
            screenButton?.visibility = View.GONE
        }

        return rootView
    }

    /** Registered in onCreateView; the fragment hands on the activity's changes (core 1.6 has no listener API). */
    private var configurationChangedListener: OrientationChangeListener? = null
    private var pictureInPictureModeChangedListener: PictureInPictureListener? = null

    /**
     * Forwards each configuration change to the listener created in onCreateView; before that the
     * null-safe call does nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChangedListener?.accept(newConfig)
    }

    /**
     * Forwards PiP mode changes to the listener; the `isInPictureInPictureMode` field itself is
     * set by that listener, not here.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        pictureInPictureModeChangedListener?.accept(isInPictureInPictureMode)
    }

    /**
     * `k` is called with false, matching the true passed in onResume, before `h()` runs. Cast
     * listeners are removed only when a cast context was obtained, which holds only when casting
     * was enabled.
     */
    override fun onDestroy() {
        super.onDestroy()

        playKit.k(requireActivity(), false)

        playKit.h()

        castContext?.removeCastStateListener(castStateListener!!)

        if (sessionListener != null && castContext != null) {
            (castContext!!.sessionManager)?.removeSessionManagerListener(
                /* sessionManagerListener = */
                sessionListener!!,
                /* type = */
                CastSession::class.java,
            )
        }

        // Clearing the session drops the reference that onResume last read from the cast session
        // manager.
        castSession = null
    }

    override fun onPause() {
        super.onPause()

        // Calls `c()` on the injector assigned in onCreateView; onResume calls `f()` on it.
        playKit.b?.c()

        /* AMG analytics */
        if (AnalyticsSettings.flags.ccaEnabled) {
            // Paired with onResume: the event stored under `uuid` is finished on every pause.
            EventCache.finishEvent(uuid)
        }
    }

    /**
     * Mirrors onPause: `k` gets true, the injector's `f()` runs, and the analytics and cast
     * listeners are (re)registered.
     */
    override fun onResume() {
        super.onResume()

        playKit.k(requireActivity(), true)

        playKit.b?.f()

        val flags = AnalyticsSettings.flags
        val currentEntryId = entryId

        /* AMG analytics and firebase analytics */
        if (flags.ccaEnabled) {
            // The start event data is built on every resume but only stored when no event is
            // cached for `uuid` yet.
            val startEventData = CcaEventData()
            androidx.collection.a_2.f(startEventData, "content", "video", "view")
            if (currentEntryId != null) {
                startEventData.identifier1 = currentEntryId
            }

            // The lookup and the insert happen under EventCache.lock, so the check and the put
            // cannot interleave with other threads using the same lock. An existing entry (for
            // example after a pause) gets `getInSyncDuration(0L)` instead of being replaced.
            synchronized(EventCache.lock) {
                val events = EventCache.eventCache
                if (events.containsKey(uuid)) {
                    events[uuid]!!.getInSyncDuration(0L)
                } else {
                    EventCache.putEvent(uuid, startEventData)
                }
            }
        }

        if (flags.firebaseEnabled) {
            val firebaseViewLabel = "Entry ID"

            // The "Entry ID" parameter is left out of the bundle when no entry ID was passed.
            val bundle = Bundle().apply {
                if (currentEntryId != null) {
                    putString(firebaseViewLabel, currentEntryId)
                }
            }

            AnalyticsHolder.firebaseAnalytics?.logEvent("content_view_video", bundle)
        }

        // Cast listeners are registered only while the cast button exists and is not GONE.
        if (castButton != null && castButton!!.visibility != View.GONE) {
            castContext?.addCastStateListener(castStateListener!!)

            if (sessionListener != null && castContext != null) {
                (castContext!!.sessionManager)?.addSessionManagerListener(
                    sessionListener!!,
                    CastSession::class.java
                )
            }

            castSession = castContext?.sessionManager?.currentCastSession

            castSession = CastContext.getSharedInstance(requireContext())
                .sessionManager
                .currentCastSession
        }
    }

    /**
     * Stays null unless casting is enabled and the cast button was found.
     */
    var castContext: CastContext? = null

    /**
     * Reports 0 when the player injector is not set.
     */
    override val currentPosition: Long
        get() = playKit.b?.currentPosition ?: 0L

    private var sessionId: String? = null

    /**
     * Assigned in onCreateView from the layout's `playkit` view.
     */
    lateinit var playKit: AMGPlayKit

    companion object {
        @JvmField
        var className: String = ""
    }

    /**
     * Copied into `playKit.d` in onCreateView, where the `!!` fails if the value is null.
     */
    var partnerId: Int? = null
    private var mediaBase: String? = null

    var castButton: MediaRouteButton? = null
    var castingText: TextView? = null

    /**
     * The setter only stores the value; onResume and onDestroy write it.
     */
    override var castSession: CastSession? = null
        set(value) {
            field = value
        }

    /**
     * Null title and thumbnail fall back to empty strings instead of failing.
     */
    override fun getCastMetadata(): MediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
        putString(MediaMetadata.KEY_TITLE, videoTitle ?: "")
        addImage(WebImage(Uri.parse(thumbnailUrl ?: "")))
    }

    /**
     * Removes every child of the container's parent, siblings included, so that the container can
     * be added to another parent without throwing IllegalStateException.
     */
    private fun detachPlayerFromParent() {
        if (playerContainer?.parent != null) {
            (playerContainer?.parent as ViewGroup).removeAllViews()
        }
    }

    /**
     * Restores the saved system UI flags and empties and removes `playerWrapper` from a
     * RelativeLayout `parentLayout`. It then detaches the container, re-adds it to
     * `originalParent` and shows the toolbar. The detach must come before `addView`, because a
     * view that still has a parent cannot be added again.
     */
    fun enterFullScreen() {
        isFullScreen = false

        val decorView = activity?.takeIf { it.window != null }?.window?.decorView

        decorView?.systemUiVisibility = savedSystemUiVisibility!!

        if (parentLayout is RelativeLayout) {
            playerWrapper?.removeAllViews()
            (parentLayout as RelativeLayout?)!!.removeView(playerWrapper)
        }

        detachPlayerFromParent()

        (originalParent as ViewGroup).addView(playerContainer)

        // Walk up the view hierarchy to find the toolbar container.
        var parent: ViewParent? = rootView!!.parent
        var toolbar: View? = null
        while (parent != null) {
            if (parent is RelativeLayout) {
                toolbar = parent.findViewById(R.id.container_toolbar)
                if (toolbar != null) {
                    break
                }
            }
            parent = parent.parent
        }
        toolbarContainer = toolbar
        toolbarContainer?.visibility = View.VISIBLE

        // The button is looked up again from `rootView` before its icon is swapped back to the
        // fullscreen drawable.
        screenButton = rootView?.findViewById(R.id.screen_button)

        DensityUtils.setImage(screenButton, R.drawable.fullscreen, null)
    }

    /**
     * Moves the container into `playerWrapper`, marks the fragment as fullscreen, sets the decor
     * view's flags to 4 and hides the toolbar. It then adds `playerWrapper` to a RelativeLayout
     * `parentLayout` and shows the exit icon.
     */
    fun exitFullScreen() {
        detachPlayerFromParent()

        (originalParent as ViewGroup).removeView(playerContainer)

        playerWrapper?.addView(playerContainer)

        isFullScreen = true

        activity?.takeIf { it.window != null }
            ?.window?.decorView?.systemUiVisibility = 4

        // Walk up the view hierarchy to find the toolbar container.
        var parent: ViewParent? = rootView!!.parent
        var toolbar: View? = null
        while (parent != null) {
            if (parent is RelativeLayout) {
                toolbar = parent.findViewById(R.id.container_toolbar)
                if (toolbar != null) {
                    break
                }
            }
            parent = parent.parent
        }
        toolbarContainer = toolbar
        toolbarContainer?.visibility = View.GONE

        if (parentLayout is RelativeLayout) {
            // Adding a view that is already a child would throw, so the wrapper is added only when
            // `indexOfChild` returns -1.
            if ((parentLayout as RelativeLayout).indexOfChild(playerWrapper as View) == -1) {
                // view group doesn't contain target view then
                // add it to the group
                (parentLayout as RelativeLayout).addView(playerWrapper)
            }
        }

        screenButton = rootView?.findViewById(R.id.screen_button)

        DensityUtils.setImage(screenButton, R.drawable.fullscreen_exit, null)
    }

    /**
     * Does nothing once the fragment no longer holds an activity reference.
     */
    override fun finishHostActivity() {
        activity?.finish()
    }

    override fun invalidateMenu() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * Shows the kit and hides the "casting" text that the cast views display.
     */
    override fun showPlayer() {
        playKit.visibility = View.VISIBLE
        castingText?.visibility = View.GONE
    }
}
