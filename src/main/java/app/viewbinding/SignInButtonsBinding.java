/*
 * Binds a sign-in block by confirming that its description, person icon, register and sign-in
 * buttons, button container and divider all exist under the given root. bind checks these in a
 * fixed order and throws with the first missing id's resource name; only the two buttons and the
 * root end up stored. The constructor performs no checks and getRoot returns the LinearLayout
 * root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galvovio.west_ham_united.R;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class SignInButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout registerButton;

  @NonNull
  public final RelativeLayout signInButton;

  public SignInButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout registerButton, @NonNull RelativeLayout signInButton) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout only at the final step, so a wrong root type fails with
   * ClassCastException only after all six lookups have passed.
   */
  @NonNull
  public static SignInButtonsBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with its id set for the error message.
    int id;
    missingId: {
      // The first missing view in this order is the one reported; if the description and a button
      // are both absent, the message names the description.
      id = R.id.description;
      LabelView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.person_icon;
      ImageView person_icon = ViewBindings.findChildViewById(rootView, id);
      if (person_icon == null) {
        break missingId;
      }

      id = R.id.register_button;
      RelativeLayout register_button = ViewBindings.findChildViewById(rootView, id);
      if (register_button == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      RelativeLayout sign_in_button = ViewBindings.findChildViewById(rootView, id);
      if (sign_in_button == null) {
        break missingId;
      }

      id = R.id.sign_in_buttons_container;
      LinearLayout sign_in_buttons_container = ViewBindings.findChildViewById(rootView, id);
      if (sign_in_buttons_container == null) {
        break missingId;
      }

      id = R.id.sign_in_divider;
      View sign_in_divider = ViewBindings.findChildViewById(rootView, id);
      if (sign_in_divider == null) {
        break missingId;
      }
      // The divider is an included layout, so it is also passed through LinearLineBinding.bind; a
      // failure there is not caught here.
      LinearLineBinding binding_sign_in_divider = LinearLineBinding.bind(sign_in_divider);

      // Of the views checked above, only the register and sign-in buttons are kept; the rest need
      // only exist for binding to succeed.
      return new SignInButtonsBinding((LinearLayout) rootView, register_button, sign_in_button);
    }
    // id holds the failed lookup's value, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
