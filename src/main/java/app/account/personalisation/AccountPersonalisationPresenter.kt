/*
 * Presents shirt avatar options for the logged-in user and keeps the user's choice in a local map
 * of avatars keyed by user id. The constructor makes sure one shared AuthSession exists. `session`
 * fetches user info on the io scheduler, drops repeated emissions with UserInfoComparator, and
 * passes each new one through UserAvatarSync, which keeps the latest info in `userInfo` and merges
 * the server avatar into `avatarStore`. `saveUserAvatar` uploads the avatar from that stored info,
 * which stays null until `session` has emitted. `showTabs` writes a scrolled-to choice into the
 * store, and `items` and `tabPosition` read it back.
 */
package app.account.personalisation

import android.content.Context

import app.avatars.AvatarDefaults
import app.profile.UserAvatarRepository
import app.session.AuthSession
import app.shirts.AvatarOption
import app.storage.AvatarStore

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar

class AccountPersonalisationPresenter(context: Context) : UserAvatarRepository(context),
        PersonalisationPresenter {


    /**
     * Copied from the shared AuthSession instance; every caller handles null by doing nothing or
     * by returning null or 0.
     */
    val sessionManager: AuthSession?

    val avatarStore = AvatarStore(context)

    /**
     * Set by UserAvatarSync on each distinct emission and read by saveUserAvatar.
     */
    var userInfo: UserInfo? = null

    init {
        // Create the shared session once, guarded by double-checked locking
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        // Read after the locked block, so every presenter holds whichever instance was created
        // first.
        sessionManager = AuthSession.instance
    }

    override val session: Observable<UserInfo>?
        get() {
            val mgr = sessionManager

            if (mgr != null) {

                val userInfoObserver: Observable<UserInfo>? = mgr.fetchUserInfo()

                return if (userInfoObserver != null) {

                    // The comparison is done on JSON forms, so an emission identical to the
                    // previous one never reaches UserAvatarSync and does not rewrite the store.
                    val userInfo: Observable<UserInfo> = userInfoObserver
                            .subscribeOn(Schedulers.io())
                            .distinctUntilChanged(UserInfoComparator(this))

                    // The mapping step only has side effects and passes the same UserInfo on.
                    userInfo.map(UserAvatarSync(this))
                } else {
                    null
                }

            } else {
                return null
            }
        }

    override fun saveUserAvatar(): Observable<UserInfo>? {
        return uploadAvatar(userInfo?.userAvatar)
    }

    override fun showTabs(position: Int?, userShirts: List<AvatarOption>) {
        val userId = sessionManager?.getUserId()

        // The position can be null or -1 when no item is fully visible; a position past the list
        // is also dropped, e.g. 3 with three shirts.
        if (position != null && position != -1 && userShirts.size > position && userId != null) {
            val selectedAvatar = userShirts[position].avatar

            var avatarMap = avatarStore.load()
            if (avatarMap != null && avatarMap.containsKey(userId)) {
                avatarMap[userId]!!.avatar = selectedAvatar
                // A sync value of "0" is not the "1" that UserAvatarSync checks for before the
                // server avatar may replace the local one.
                avatarMap[userId]!!.sync = "0"
            } else {
                // A missing map or a missing user entry leads to a new entry, and the other users'
                // entries stay as they are.
                avatarMap = avatarMap ?: hashMapOf()
                avatarMap[userId] = UserAvatar(avatar = selectedAvatar, sync = "0")
            }
            avatarStore.save(avatarMap)
        }
    }

    override val items: ArrayList<AvatarOption>
        get() {
            val optionList = arrayListOf<AvatarOption>()

            // One option is made for each default avatar, and all of them carry the same stored
            // label and number for the current user.
            AvatarDefaults.ALL.forEach { item ->

                val userId = sessionManager?.getUserId()
                val avatarMap = userId?.let { avatarStore.load() }

                val avatar = if (userId != null && avatarMap != null && avatarMap.containsKey(userId)) {
                    avatarMap[userId]
                } else {
                    null
                }

                // Without a session, isEnabled is null, which counts as not logged in.
                val loggedIn = isEnabled == true

                optionList.add(AvatarOption(item.avatar, item.name, avatar?.label, avatar?.number, item.isDark, loggedIn))
            }
            return optionList
        }

    override val tabs: List<AvatarOption>
        get() {
            val defaultAvatar = AvatarDefaults.DEFAULT
            // Always a one-element list holding the default avatar, with no label or number and
            // marked as not logged in.
            return listOf(AvatarOption(defaultAvatar.avatar, defaultAvatar.name, null, null, defaultAvatar.isDark, false))
        }

    override val isEnabled: Boolean?
        get() = sessionManager?.isLoggedIn2()

    /**
     * The index of the stored avatar among the items' avatars, e.g. 2 when it matches the third
     * default. It is 0 when there is no user id, no stored entry or no match.
     */
    override val tabPosition: Int
        get() = sessionManager?.getUserId()?.let{ uId ->
            avatarStore.get(uId)
        }?.let { avatar ->
            items.map { it.avatar }.indexOf(avatar.avatar)
        }?.let { index ->
            if (index != -1) index else 0
        } ?: 0


}
