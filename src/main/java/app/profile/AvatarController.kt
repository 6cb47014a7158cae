package app.profile

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Saves the personalised shirt: the name and number are stored on the device, then uploaded to
 * the user's profile (SaveSuccessHandler marks them uploaded, SaveErrorHandler keeps them pending).
 */
class AvatarController(var view: CustomUserAvatarView?, val repository: CustomUserAvatarPresenter) {

    /** The store under the name the screen reads it. */
    val customPresenter: CustomUserAvatarPresenter
        get() = repository

    val disposables = gc.b_2()

    fun saveAvatar(labelName: String, labelNumber: String) {
        repository.updateAvatar(labelName, labelNumber)
        val upload = repository.uploadAvatar(null)
        if (upload == null) {
            // No session to upload to: the shirt stays stored on the device.
            view?.showSavedMessage()
            return
        }
        view?.showProgress()
        disposables.c(
            upload.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info -> SaveSuccessHandler(this).invoke(info) }, { error -> SaveErrorHandler(this).invoke(error) })
        )
    }
}
