/*
 * Keeps the custom API host setting in step with the testing options screen: each edit saves the
 * API field's text under the environment's API host key and then marks the API environment as
 * Custom. The held activity supplies the environment, the field and both save calls, and the first
 * two TextWatcher callbacks do nothing.
 */
package app.testing;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.environment.AppEnvironment;
import storage.CartStorage;
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity;

public final class QuaternaryInputWatcher implements TextWatcher {
    public final TestingOptionsActivity activity;

    public QuaternaryInputWatcher(TestingOptionsActivity testingOptionsActivity) {
        this.activity = testingOptionsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs after every edit, so each keystroke rewrites the stored custom API url (the API host
     * setting that the app's start reads).
     */
    @Override
    public void afterTextChanged(Editable editable) {
        TestingOptionsActivity testingOptionsActivity = this.activity;
        AppEnvironment appEnvironment = testingOptionsActivity.getEnvironment();
        // A null environment skips the store but not the mode switch below, so Custom is selected
        // even when no host value was written.
        if (appEnvironment != null) {
            EditText editText = testingOptionsActivity.getApiCustomEnvironmentEditText();
            // Takes the text from the activity's EditText, not from the Editable passed in; when
            // the field is missing, the literal string "null" is saved as the host.
            CartStorage.save(testingOptionsActivity, appEnvironment.apiHostKey, String.valueOf(editText != null ? editText.getText() : null));
        }
        testingOptionsActivity.saveApiEnvironment(AppEnvironment.EnvironmentMode.Custom);
    }
}
