/*
 * Merges each user info from the session stream into the stored avatar map, as a mapping step that
 * returns its input unchanged. It first stores the info on the presenter so a later upload can use
 * it. When the server sends an avatar, the label, image and number are copied into the user's
 * entry only if the presenter reports no local avatar or one whose sync is "1". When the server
 * sends none, the entry takes the user's name as its label and is marked "0".
 */
package app.account.personalisation

import android.util.Log

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar

class UserAvatarSync(private val presenter: AccountPersonalisationPresenter) : (UserInfo) -> UserInfo {

    override fun invoke(info: UserInfo): UserInfo {

        presenter.userInfo = info

        // update UserAvatar
        val currentName = info.familyName ?: info.givenName ?: ""

        val userId = presenter.sessionManager?.getUserId()

        val avatar = info.userAvatar
        val userAvatarIO = presenter.avatarStore

        if (avatar != null) {
            val localAvatar = presenter.getAvatar()

            // The server avatar wins when there is no local one or the local one is already synced
            if (localAvatar == null || localAvatar.sync.equals("1", ignoreCase = false)) {

                Log.d("aaa", "canIOverrideLocalUserAvatarWithServerUserAvatar")

                if (userId != null) {

                    val label = avatar.label
                    val avatarDownloadUrl = avatar.avatar
                    val number = avatar.number

                    // An empty id skips the write only in this branch; the branch with no server
                    // avatar still writes under an empty id.
                    if (userId.isNotEmpty()) {
                        var avatarMap = userAvatarIO.load()
                        if (avatarMap != null && avatarMap.containsKey(userId)) {
                            avatarMap[userId]!!.label = label
                            avatarMap[userId]!!.avatar = avatarDownloadUrl
                            avatarMap[userId]!!.number = number
                        } else {
                            // Without an entry for this user, one is added beside the other
                            // users' entries.
                            avatarMap = avatarMap ?: hashMapOf()
                            // No sync value is passed here, while an existing entry above keeps
                            // the sync value it already had.
                            avatarMap[userId] = UserAvatar(avatarDownloadUrl, label, number)
                        }
                        userAvatarIO.save(avatarMap)
                    }

                }
            }
        } else {
            if (userId != null) {

                var avatarMap = userAvatarIO.load()
                if (avatarMap != null && avatarMap.containsKey(userId)) {
                    avatarMap[userId]!!.label = currentName
                    // Marked "0" so this entry does not pass the "1" check on the server-avatar
                    // branch.
                    avatarMap[userId]!!.sync = "0"
                } else {
                    avatarMap = avatarMap ?: hashMapOf()
                    avatarMap[userId] = UserAvatar(label = currentName, sync = "0")
                }
                userAvatarIO.save(avatarMap)
            }
        }

        return info
    }
}
