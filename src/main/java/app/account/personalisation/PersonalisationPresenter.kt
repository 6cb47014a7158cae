package app.account.personalisation

import app.shirts.AvatarOption
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * The account card's data side (AccountPersonalisationPresenter): the user-info stream, the avatar
 * upload, the shirt options and the chosen shirt.
 */
interface PersonalisationPresenter {
    val session: Observable<UserInfo>?
    fun saveUserAvatar(): Observable<UserInfo>?
    fun refresh()
    fun showTabs(position: Int?, userShirts: List<AvatarOption>)
    val items: ArrayList<AvatarOption>
    val tabs: List<AvatarOption>
    val isEnabled: Boolean?
    val tabPosition: Int
}
