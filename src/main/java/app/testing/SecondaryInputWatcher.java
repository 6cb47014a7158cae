/*
 * Stores the CMS username typed on the testing options screen: after each edit, the username
 * field's text is saved under the environment's username key. Unlike the CMS and API host
 * watchers, it switches no environment mode, and it does nothing at all when the activity has no
 * environment.
 */
package app.testing;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.environment.AppEnvironment;
import storage.CartStorage;
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity;

import yd.d0_2;

public final class SecondaryInputWatcher implements TextWatcher {
    public final TestingOptionsActivity activity;

    public SecondaryInputWatcher(TestingOptionsActivity testingOptionsActivity) {
        this.activity = testingOptionsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppEnvironment appEnvironment = this.activity.getEnvironment();
        if (appEnvironment != null) {
            EditText editText = this.activity.getCmsUsernameEditText();
            // The value comes from the activity's EditText, not the Editable argument; a null
            // field is saved as the string "null".
            CartStorage.save(this.activity, appEnvironment.cmsUsernameKey, String.valueOf(editText != null ? editText.getText() : null));
            d0_2 unit = d0_2.a;
        }
    }
}
