/*
 * Login screen contract: two errors passed as text and one call that shows the form.
 */
package app.contract;

public interface LoginView {
    void showEmailError(String str);

    void showLoginError(String str);

    void showLoginForm();
}
