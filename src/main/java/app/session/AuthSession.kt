package app.session

import android.content.Context
import app.auth.AuthManager
import app.auth.AuthStatusHandler
import app.auth.AuthStatusRouter
import app.auth.AuthTokenManager
import app.auth.AuthTokenProvider
import app.auth.AuthViewModel
import app.auth.GenericErrorHandler
import app.auth.GenericErrorHandler2
import app.auth.LoginPresenter
import app.auth.SocialLoginConfig
import app.auth.SsoManager
import app.core.ActiveSession
import app.feeds.CompetitionRepository
import app.feeds.LineupPredictionRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import subjects.CartSubject
import app.environment.AppEnvironment
import app.network4.ApiClient
import app.sso.SsoRepository
import app.auth.uiStatus
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.UserUiSettings
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.multipleSupportSso.contracts.UserInfoSsoContract
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/**
 * The app's shared sign-in session: the SsoManager whose parts (token manager, user manager, login
 * and registration flows, sign-in configuration) it builds itself over one SsoRepository aimed at
 * the API host, all publishing on one status stream. Callers create it once and share it through
 * [instance].
 */
class AuthSession(context: Context) : SsoManager(context), UserInfoSsoContract.Model {

    val repository: SsoRepository = object : SsoRepository(context) {
        override fun getClientId(): String = "android"

        override fun getAuthApi(): ApiClient = ApiClient(AppEnvironment.apiHost(context))
    }

    val authStatus: ud.b_2<String> = ud.b_2()

    /** Opens a named trace section around a sign-in step; stopTrace closes it on the same thread. */
    fun startTrace(name: String) = push2.PushUtils.beginTraceSection(name)

    fun stopTrace() = push2.PushUtils.endTraceSection()

    /** The register form's step: the details kept for the "email_register" action, then its register request. */
    fun register(email: String, password: String, firstName: String, lastName: String, birthDate: String, locale: java.util.Locale?) {
        showToast("email_register")
        formatAll(email, password, firstName, lastName, birthDate, locale)
        refresh()
    }

    /** The sign-in screens' states (loggedIn, showVerificationCode, showGenericError...). */
    val screenStatus: ud.b_2<String> = ud.b_2()

    init {
        ssoToken = AuthTokenManager(context, authStatus, repository)
        // The metaconfiguration whose feed names the identity providers is the shared one.
        if (CompetitionRepository.instance == null) {
            synchronized(CompetitionRepository::class.java) {
                if (CompetitionRepository.instance == null) {
                    CompetitionRepository.instance = CompetitionRepository(context)
                }
            }
        }
        val metaconfiguration = CompetitionRepository.instance
        // The sign-in SDKs are stand-ins here, so the offered logins follow the feed alone.
        ssoSession = AuthTokenProvider(metaconfiguration, SocialLoginConfig(null, null), null)
        ssoUser = AuthManager(context, ssoToken, authStatus, repository, metaconfiguration)
        ssoLogin = LoginPresenter(context, authStatus, screenStatus, repository, ssoSession)
        ssoRegister = AuthViewModel(context, authStatus, screenStatus, ssoLogin, repository, ssoSession)
        // The session records a finished sign-in (logged_in "ok") or clears it; the login screen
        // hears the outcome as a screen state.
        authStatus.p(td.a_2.b).c(mc.h_2<String>(AuthStatusHandler(this), GenericErrorHandler(this), kc.a_2.c))
        authStatus.p(td.a_2.b).c(mc.h_2<String>(AuthStatusRouter(ssoLogin), GenericErrorHandler2(ssoLogin), kc.a_2.c))
    }

    /** Signed in while the stored logged_in value is "ok" (ActivityHost's check of the session). */
    override fun isLoggedIn(): Boolean = isLoggedIn2()

    /** The session counts as active while the stored logged_in value is "ok". */
    fun isAuthenticated(): Boolean = isLoggedIn2()

    fun isActive(): Boolean = isLoggedIn2()

    /** The stored token for the signed-in user, refreshed when it has expired. */
    fun requestToken(): io.reactivex.l_2<AuthToken> = ssoToken.fetchAuthToken()

    fun observe(): io.reactivex.l_2<AuthToken> = ssoToken.fetchAuthToken()

    /** The signed-in user's token; the predictor screens load their predictions with it. */
    fun session(): io.reactivex.l_2<AuthToken> = ssoToken.fetchAuthToken()

    /**
     * The signed-in path of the lineup predictor: the same load as LineupPredictionRepository's
     * (stored prediction, then the backend) with the "Bearer ..." value as its last argument.
     */
    fun loadLineupPrediction(matchId: String?, userId: String?, seasonId: String?, authorization: String?): CartSubject<LineupPredictionData> {
        val repository = LineupPredictionRepository.instance ?: LineupPredictionRepository(context).also { LineupPredictionRepository.instance = it }
        return repository.loadLineupPrediction(matchId ?: "", userId ?: "", seasonId, authorization)
    }

    override fun getActiveSession(): ActiveSession? = null

    override fun userUiSettings(): UserUiSettings? = getUiSettings()

    override fun ssoStatus(): io.reactivex.l_2<String> = uiStatus

    override fun userInfo(): io.reactivex.l_2<UserInfo>? = fetchUserInfo()

    /** The register screen's states (showVerificationCode, loggedIn, accountAlreadyExists...). */
    fun checkStatus(): io.reactivex.l_2<String> = uiStatus

    companion object {
        @JvmField
        var instance: AuthSession? = null
    }
}
