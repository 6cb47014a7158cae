package othermedia.android.clubcast_lib.multipleSupportSso.contracts

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.UserUiSettings
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/** The user-info screen's contract with the SSO session. */
interface UserInfoSsoContract {
    interface Model {
        /** The feed's rules on which profile fields the user may change; null when unknown. */
        fun userUiSettings(): UserUiSettings?

        /** The UI status strings the SSO flow publishes ("showGenericError", ...). */
        fun ssoStatus(): io.reactivex.l_2<String>

        /** The signed-in user's info; null when there is no token source. */
        fun userInfo(): io.reactivex.l_2<UserInfo>?

        /** Sends the first name, family name and birth date; null when there is no token source. */
        fun updateProfile(s: String, s1: String, s2: String): io.reactivex.l_2<othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile>?
    }
}
