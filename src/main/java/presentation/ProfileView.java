/*
 * Profile screen contract for reading and setting the email, setting the name, loading and message
 * feedback, field editability checks and observed name values.
 */
package presentation;

import app.subjects.Subject;

public interface ProfileView {
    boolean isEditable(String field);

    void clearInputs();

    String getEmail();

    void hideLoading();

    void setEmail(String email);

    void setName(String name);

    void showError(String error);

    void showLoading();

    void showMessage(String msg);

    void onDestroy();

    Subject<String> observeName();
}
