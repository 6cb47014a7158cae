package app.profile

import template.AvatarTemplate

/** The shirt personalisation screen as AvatarController drives it. */
interface CustomUserAvatarView {
    fun showAvatar(template: AvatarTemplate)

    fun setLabelName(labelName: String)

    fun setLabelNumber(number: String)

    fun showSavedMessage()

    fun showError()

    fun showProgress()

    fun hideProgress()

    /** The saved shirt closes the screen. */
    fun onFinish()
}
