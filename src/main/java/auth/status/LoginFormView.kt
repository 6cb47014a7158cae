package auth.status

/** The email sign-in form's reactions to the login button (LoginFragment2). */
interface LoginFormView {
    fun onInputValid()

    fun showInvalidInput()

    fun showProgress()

    fun hideKeyboard()
}
