/*
 * Turns a numeric error code into feedback on behalf of the host's StreamLauncher. Code 0 starts
 * the login activity from the launcher's context3. Codes 6 and 10 show a short not-connected
 * toast. Every other code shows an alert dialog with a title and message chosen by code and a
 * dismiss button. All strings, the toast and the dialog use the launcher's context, not context3.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import de.galvovio.west_ham_united.R;
import de.galvovio.west_ham_united.ui.login_register.LoginActivity;

public final class ErrorDialogRunnable implements Runnable {
  public final StreamLauncher.Host host;
  public final int code;

  public ErrorDialogRunnable(StreamLauncher.Host host, int code) {
    this.host = host;
    this.code = code;
  }

  @Override
  public final void run() {
     StreamLauncher launcher = this.host.this$0;
     int errorCode = this.code;
     String title;
     String message;
     String text;
     AlertDialog.Builder builder;
     switch(errorCode) {
     case 0:
        // The login intent is built and started on context3, which is a different field from the
        // context used for the other cases.
        Context loginContext = launcher.context3;
        Intent loginIntent = new Intent(loginContext, LoginActivity.class);
        loginIntent.addFlags(268435456);
        loginContext.startActivity(loginIntent);
        return;
     case 1:
        title = launcher.context.getString(R.string.tv_error_not_active_subscription_title);
        message = launcher.context.getString(R.string.tv_error_not_active_subscription_message);
        break;
     case 2:
        title = launcher.context.getString(R.string.tv_error_not_sufficient_entitlements_title);
        message = launcher.context.getString(R.string.tv_error_not_sufficient_entitlements_message);
        break;
     case 3:
        title = launcher.context.getString(R.string.tv_error_account_blocked_title);
        message = launcher.context.getString(R.string.tv_error_account_blocked_message);
        break;
     case 4:
        title = launcher.context.getString(R.string.tv_error_account_active_intomany_locations_title);
        message = launcher.context.getString(R.string.tv_error_account_active_intomany_locations_message);
        break;
     // Codes 5, 7, 8, 9, 11 and 12, and any code not listed, share the generic title and message.
     // For example, code 42 lands here.
     case 5:
     case 7:
     case 8:
     case 9:
     case 11:
     case 12:
     default:
        title = launcher.context.getString(R.string.error_generic_title);
        message = launcher.context.getString(R.string.error_generic_message);
        break;
     // These two codes return straight after the toast, so no dialog is built for them.
     case 6:
     case 10:
        text = launcher.context.getString(R.string.error_not_connected);
        Toast.makeText(launcher.context, text, Toast.LENGTH_SHORT).show();
        return;
     }

     // Only cases that break reach this point, so title and message are always assigned by now.
     // Codes 0, 6 and 10 returned earlier.
     text = launcher.context.getString(R.string.dismiss);
     Context context = launcher.context;
     builder = new AlertDialog.Builder(context);
     builder.setTitle(title);
     builder.setMessage(message);
     // The dialog is not cancelable, so a back press or a tap outside it does not close it. The
     // positive button is the only way out.
     builder.setCancelable(false);
     builder.setPositiveButton(text, new NoOpDialogClickListener());
     builder.show();
  }
}
