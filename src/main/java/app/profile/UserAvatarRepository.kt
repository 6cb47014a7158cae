/*
 * Keeps per-user avatar records in an AvatarStore map keyed by the signed-in user's id, and
 * uploads the current record to the profile service. Each method reads the user id from the shared
 * AuthSession and does nothing, or returns null, when no session exists. Writes load the whole
 * map, change one entry and save the whole map back: updateAvatar stores label and number with
 * sync "0", refresh sets sync "1". uploadAvatar chains a token fetch, the profile update and a
 * user info reload.
 */
package app.profile

import android.content.Context
import app.session.AuthSession
import app.avatars.AvatarDefaults
import template.AvatarTemplate
import app.storage.AvatarStore
import app.auth.AvatarUpdateRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar

open class UserAvatarRepository(context: Context) : CustomUserAvatarPresenter {

    /**
     * Nullable, so every method guards its work with let on this field.
     */
    private val sessionStore : AuthSession?
    private val avatarCache : AvatarStore

    init {
        // Creates the shared session once
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                // Checked again under the lock, since another thread may have created the session
                // between the first check and taking the lock.
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        sessionStore = AuthSession.instance
        avatarCache = AvatarStore(context)
    }

    /**
     * Passes the stored avatar id, or null when the user has no record, to templateOf; returns
     * null only when there is no session.
     */
    final override fun getProfile(): AvatarTemplate? {
        sessionStore?.let { it ->
            return AvatarDefaults.templateOf(avatarCache.get(it.getUserId())?.avatar)
        }
        return null
    }

    final override fun refresh() {
        sessionStore?.let { it ->
            val userId = it.getUserId()
            // Skips the write entirely when the user id is empty.
            if (userId.isNotEmpty()) {
                var map = avatarCache.load()
                // "1" marks the stored avatar as synced
                if (map != null && map.containsKey(userId)) {
                    map[userId]!!.sync = "1"
                } else {
                    // A missing map becomes a new one, and a user with no entry gets a record
                    // holding only sync "1".
                    map = map ?: hashMapOf()
                    map[userId] = UserAvatar(sync = "1")
                }
                // The whole map is written back, keeping other users' entries as loaded.
                avatarCache.save(map)
            }
        }
    }

    final override fun updateAvatar(label: String, number: String) {
        sessionStore?.let { it ->
            val userId = it.getUserId()
            var map = avatarCache.load()
            // "0" marks the stored avatar as not yet synced
            if (map != null && map.containsKey(userId)) {
                map[userId]!!.label = label
                map[userId]!!.number = number
                map[userId]!!.sync = "0"
            } else {
                map = map ?: hashMapOf()
                // A first edit creates the record with the given label and number and sync "0".
                map[userId] = UserAvatar(label = label, number = number, sync = "0")
            }
            avatarCache.save(map)
        }
    }

    /**
     * Returns the current user's record, or null when there is no session, no stored map or no
     * entry for the user.
     */
    final override fun getAvatar(): UserAvatar? {
        var avatar: UserAvatar? = null
        sessionStore?.let { it ->
            val userId = it.getUserId()
            val map = avatarCache.load()
            if (map != null && map.containsKey(userId)) {
                avatar = map[userId]
            }
        }
        return avatar
    }

    /**
     * Returns null and sends nothing when the argument equals the stored record, when no record or
     * session exists, or when no token Observable is available; otherwise returns an Observable
     * the caller has to subscribe to.
     */
    final override fun uploadAvatar(avatar: UserAvatar?): Observable<UserInfo>?  {
        val current = getAvatar()
        // A null argument never counts as the same, so passing null uploads whenever a stored
        // record exists.
        val same = avatar != null && avatar == current
        var result: Observable<UserInfo>? = null
        if (!same && current != null) {
            val session = sessionStore
            if (session != null) {
                // The stored record, not the argument, is what gets sent.
                val avatarId = current.avatar
                val label = current.label
                val number = current.number
                val ssoUser = session.ssoUser
                val token: Observable<AuthToken>? = ssoUser.repository.fetchAuthToken()
                // Kind 13 makes FunctionMapper cast the request's result to ObservableSource,
                // which flatMap requires.
                val request = app.profile.FunctionMapper(13, AvatarUpdateRequest(ssoUser, avatarId, label, number))
                val updates: Observable<UpdateProfile>? = token
                    ?.subscribeOn(td.a_2.c)
                    ?.flatMap(request as Function<AuthToken, ObservableSource<UpdateProfile>>, false)
                if (updates != null) {
                    // Reloads the user info once the profile update went through
                    val reload = app.profile.FunctionMapper(0, { _: UpdateProfile ->
                        session.fetchUserInfo()
                            ?.subscribeOn(td.a_2.b)
                    })
                    // Steps run in order: token, profile update, user info reload; an error at any
                    // step ends the chain with that error, as flatMap passes errors downstream.
                    result = updates
                        .subscribeOn(td.a_2.b)
                        .flatMap(reload as Function<UpdateProfile, ObservableSource<UserInfo>>, false)
                }
            }
        }
        return result
    }
}
