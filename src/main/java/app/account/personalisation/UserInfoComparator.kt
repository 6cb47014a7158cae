/*
 * Equality test used by distinctUntilChanged on the session stream: two user infos count as the
 * same when Gson turns them into identical JSON strings.
 */
package app.account.personalisation

import com.google.gson.Gson

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

// Two user infos count as equal when their JSON forms match
class UserInfoComparator(private val presenter: AccountPersonalisationPresenter) :
    (UserInfo, UserInfo) -> Boolean {

    override fun invoke(old: UserInfo, new: UserInfo): Boolean {
        val oldUserInfoJson = Gson().toJson(old)
        val newUserInfoJson = Gson().toJson(new)

        // A difference in any serialised field, the avatar included, lets the new emission pass.
        val isEqual: Boolean = (oldUserInfoJson == newUserInfoJson)

        return isEqual
    }


}
