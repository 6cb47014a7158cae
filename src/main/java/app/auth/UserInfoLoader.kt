/*
 * Turns an access token into a stream of user info, reusing one subject per token through the
 * provider's userInfoCache. On a cache miss it creates and caches the subject, reads the user id
 * from the token payload, and queues a database lookup. It also queues a network fetch when online
 * and when the provider grants the "UserInfo" slot. Both sources are merged on the io scheduler
 * and fed into the subject, so a caller may receive both the stored and the fetched value.
 */
package app.auth

import app.network.NetworkUtils as AuthHelper
import io.reactivex.Observable
import app.sso.SaveUserInfoAction as UserInfoMapper
import app.sso.UserInfoErrorAction
import app.sso.UserInfoResultAction
import subjects.CartSubject as ValueSubject
import pc.s_2 as SubjectHolder
import mc.h_2 as CallbackObserver
import java.nio.charset.Charset
import java.util.Base64
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import app.scheduling.Schedulers

class UserInfoLoader(
    val owner: AuthManager
) : Function1<AuthToken, FlowTransform<String?, UserInfo?>?> {
    override fun invoke(p1: AuthToken): FlowTransform<String?, UserInfo?>? {
        // Without an SSO provider there is no cache or data source, so null is returned.
        val ssoProvider = owner.api ?: return null
        val token = p1.accessToken
        var subject = ssoProvider.userInfoCache[token]
        if (subject != null) {
            return SubjectHolder(subject)
        } else {
            subject = ValueSubject()
            // The subject is cached before any request starts, so a second call with the same
            // token returns it instead of starting another load.
            ssoProvider.userInfoCache[token] = subject
            val result: MutableList<Observable<UserInfo?>?> = ArrayList()
            // For example, "h.p.s" splits into ["h","p","s"]. parts[1] is decoded as URL-safe
            // Base64 into JSON. A token without a dot fails on parts[1]; the exception is
            // swallowed and userId stays null.
            val parts = token.split(".").toTypedArray()
            var userId: String? = null
            var accountIdJson: xi.c? = null
            // The token payload carries the user id under "sub".
            try {
                val charset = Charset.forName("UTF-8")
                val urlDecoder = Base64.getUrlDecoder()
                urlDecoder.decode(parts[0].toByteArray(charset))
                val urlDecoder1 = Base64.getUrlDecoder()
                val accountId = urlDecoder1.decode(parts[1].toByteArray(charset))
                accountIdJson = xi.c(String(accountId, charset))
            } catch (e: Exception) {

            }
            if (accountIdJson != null && accountIdJson.has("sub")) {
                userId = accountIdJson.getString("sub")
                // A literal "null" string in the payload is treated like a missing id.
                if (userId == "null") {
                    userId = null
                }
            }
            val database = ssoProvider.ssoDatabase

            val dbInfo = database?.sso_dao()?.getUserInfo(userId)?.subscribeOn(Schedulers.io)?.toObservable()
            result.add(dbInfo)
            var subscribe2: Observable<UserInfo?>? = null

            val header = "Bearer $token"
            if (AuthHelper.isConnected(ssoProvider.context) && ssoProvider.tryAcquireDefault("UserInfo")) {
                val apiClient = ssoProvider.authApi
                subscribe2 = apiClient?.createService(owner.statusFlow)?.getUserInfo(header)?.map(
                    androidx.paging.c(6, UserInfoMapper(ssoProvider) as (Any?) -> Any?)
                ) as Observable<UserInfo?>?
            } else {
                // This branch is also reached when offline, in which case tryAcquireDefault was
                // never called because && short-circuits.
                ssoProvider.releaseAcquired("UserInfo")
            }
            if(subscribe2 != null) {
                result.add(subscribe2)
            }
            // The merged stream completes only after every queued source finishes. Results, errors
            // and completion are routed to actions holding the subject, provider and token.
            Observable.merge(result).subscribeOn(Schedulers.io).subscribe(
                CallbackObserver(
                    FunctionConsumer(22, UserInfoResultAction(subject)),
                    ConsumerDelegate2(20, UserInfoErrorAction(subject, ssoProvider, token)),
                    CompletionAction(1, ssoProvider, token)
                )
            )
            return SubjectHolder(subject)
        }

    }
}
