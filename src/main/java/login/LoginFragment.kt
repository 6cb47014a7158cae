package login

/** The email sign-in page, named LoginFragment by the login button's click listener. */
typealias LoginFragment = app.login2.LoginFragment2
