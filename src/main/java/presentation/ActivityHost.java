/*
 * Host-activity contract for presentation code: finishing, attaching or binding an Activity,
 * opening a URL, toasts, connectivity and login checks, saving credentials and forwarding activity
 * results. It also gives observable login events and name values.
 */
package presentation;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.l_2;
import app.subjects.Subject;
import app.sso.SsoRepository.SsoProvider;

public interface ActivityHost {
    void finishHost();
    void attachActivity(AppCompatActivity activity);
    void bindActivity(Activity activity);
    void openUrl(String eventId);
    void showToast(String msg);
    boolean isOnline();
    boolean isLoggedIn();
    void saveCredentials(String userName, String password);
    l_2<SsoProvider> observeLoginEvents();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    Subject<String> observeName();
}
