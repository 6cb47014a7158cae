/*
 * Treats two UserInfo values as equal exactly when their equals method says so.
 */
package auth.status

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

object UserInfoEqualityComparator : (UserInfo, UserInfo) -> Boolean {
    override fun invoke(old: UserInfo, new: UserInfo): Boolean = old == new
}
