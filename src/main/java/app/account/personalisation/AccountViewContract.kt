package app.account.personalisation

import app.shirts.AvatarOption

/**
 * What the account card shows, as the session state drives it (AccountPersonalisationView): the
 * login or user-info part, the edit button, the card title, the user's name and the shirt carousel.
 */
interface AccountViewContract {
    fun showLoginContainer()
    fun hideLoginContainer()
    fun setCardTitleInLoggedInMode()
    fun setCardTitleInGuestMode()
    fun scrollCarouselToPosition(position: Int)
    fun showShirtOptions(items: List<AvatarOption>)
    fun showEditButton()
    fun hideEditButton()
    fun showUserInfo()
    fun hideUserInfo()
    fun showGlobalUserIcon()
    fun hideGlobalUserIcon()
    fun updateFullName(fullName: String)
}
