/*
 * Inflates the delivery-details form layout and collects its input fields, their TextInputLayout
 * wrappers, a save button, a spinner and a toolbar into one object. inflate is the only factory
 * here: it inflates the layout, looks up each required child in a fixed order, wraps the spinner
 * in its own binding, and then calls the constructor. If any lookup returns null, it stops at that
 * id and throws with the id's resource name. The constructor itself checks nothing, so building
 * the object directly skips those presence checks.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.common.LoadingSpinnerBinding;

import de.galvovio.west_ham_united.R;

public final class DeliveryDetailsFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included spinner layout, created inside inflate by
   * LoadingSpinnerBinding.bind, so the spinner's own children are reached through it.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final RelativeLayout saveFormButton;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputLayout postcodeLayout;

  @NonNull
  public final TextInputLayout streetAddress1Layout;

  @NonNull
  public final TextInputLayout streetAddress2Layout;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final TextInputLayout townCityLayout;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final TextInputEditText postcodeInput;

  @NonNull
  public final TextInputEditText streetAddress1Input;

  @NonNull
  public final TextInputEditText streetAddress2Input;

  @NonNull
  public final TextInputEditText surnameInput;

  @NonNull
  public final TextInputEditText townCityInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain assignment of every argument; the parameter order must match the argument order in
   * inflate, because many neighbours share a type and a swap would still compile.
   */
  public DeliveryDetailsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingSpinnerBinding loadingSpinner, @NonNull RelativeLayout saveFormButton,
      @NonNull TextInputEditText countryInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextInputLayout postcodeLayout, @NonNull TextInputLayout streetAddress1Layout,
      @NonNull TextInputLayout streetAddress2Layout, @NonNull TextInputLayout surnameLayout,
      @NonNull TextInputLayout townCityLayout, @NonNull TextInputEditText phoneNumberInput,
      @NonNull TextInputEditText postcodeInput, @NonNull TextInputEditText streetAddress1Input,
      @NonNull TextInputEditText streetAddress2Input, @NonNull TextInputEditText surnameInput,
      @NonNull TextInputEditText townCityInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.saveFormButton = saveFormButton;
    this.countryInput = countryInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.postcodeLayout = postcodeLayout;
    this.streetAddress1Layout = streetAddress1Layout;
    this.streetAddress2Layout = streetAddress2Layout;
    this.surnameLayout = surnameLayout;
    this.townCityLayout = townCityLayout;
    this.phoneNumberInput = phoneNumberInput;
    this.postcodeInput = postcodeInput;
    this.streetAddress1Input = streetAddress1Input;
    this.streetAddress2Input = streetAddress2Input;
    this.surnameInput = surnameInput;
    this.townCityInput = townCityInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns a fully populated binding or throws; it never returns a partial object. The caller
   * receives a detached view tree and must add getRoot to a window or parent itself.
   */
  @NonNull
  public static DeliveryDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the inflated root on its own, unattached; the
    // XML root's layout parameters are not turned into parent-specific params because no parent is
    // given.
    View rootView = inflater.inflate(R.layout.activity_shop_delivery_details_form, null, false);
    // On a missing view, the block is left with its id set for the error message.
    int id;
    missingId: {
      // A missing toolbar container stops binding even though the resulting object keeps no
      // reference to it.
      id = R.id.container_toolbar;
      RelativeLayout container_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (container_toolbar == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      // Looked up as a plain View because it is an included layout; its concrete type is left to
      // the nested binding.
      View loading_spinner = ViewBindings.findChildViewById(rootView, id);
      if (loading_spinner == null) {
        break missingId;
      }
      // Runs only after the spinner was found, so bind never receives null here; any failure
      // inside bind is not caught by this method.
      LoadingSpinnerBinding binding_loading_spinner = LoadingSpinnerBinding.bind(loading_spinner);

      id = R.id.save_form_button;
      RelativeLayout save_form_button = ViewBindings.findChildViewById(rootView, id);
      if (save_form_button == null) {
        break missingId;
      }

      // Checks run in this fixed order and the first miss wins: if both ti_email and toolbar are
      // absent, the message names ti_email only.
      id = R.id.ti_country;
      TextInputEditText ti_country = ViewBindings.findChildViewById(rootView, id);
      if (ti_country == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputEditText ti_email = ViewBindings.findChildViewById(rootView, id);
      if (ti_email == null) {
        break missingId;
      }

      id = R.id.ti_first_name;
      TextInputEditText ti_first_name = ViewBindings.findChildViewById(rootView, id);
      if (ti_first_name == null) {
        break missingId;
      }

      // Like the toolbar container, the country wrapper is required for binding but has no
      // matching field in the result.
      id = R.id.ti_layout_country;
      TextInputLayout ti_layout_country = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_country == null) {
        break missingId;
      }

      id = R.id.ti_layout_email;
      TextInputLayout ti_layout_email = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_email == null) {
        break missingId;
      }

      id = R.id.ti_layout_first_name;
      TextInputLayout ti_layout_first_name = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_first_name == null) {
        break missingId;
      }

      id = R.id.ti_layout_phone_number;
      TextInputLayout ti_layout_phone_number = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_phone_number == null) {
        break missingId;
      }

      id = R.id.ti_layout_postcode;
      TextInputLayout ti_layout_postcode = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_postcode == null) {
        break missingId;
      }

      id = R.id.ti_layout_street_address_1;
      TextInputLayout ti_layout_street_address_1 = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_street_address_1 == null) {
        break missingId;
      }

      id = R.id.ti_layout_street_address_2;
      TextInputLayout ti_layout_street_address_2 = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_street_address_2 == null) {
        break missingId;
      }

      id = R.id.ti_layout_surname;
      TextInputLayout ti_layout_surname = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_surname == null) {
        break missingId;
      }

      id = R.id.ti_layout_town_city;
      TextInputLayout ti_layout_town_city = ViewBindings.findChildViewById(rootView, id);
      if (ti_layout_town_city == null) {
        break missingId;
      }

      id = R.id.ti_phone_number;
      TextInputEditText ti_phone_number = ViewBindings.findChildViewById(rootView, id);
      if (ti_phone_number == null) {
        break missingId;
      }

      id = R.id.ti_postcode;
      TextInputEditText ti_postcode = ViewBindings.findChildViewById(rootView, id);
      if (ti_postcode == null) {
        break missingId;
      }

      id = R.id.ti_street_address_1;
      TextInputEditText ti_street_address_1 = ViewBindings.findChildViewById(rootView, id);
      if (ti_street_address_1 == null) {
        break missingId;
      }

      id = R.id.ti_street_address_2;
      TextInputEditText ti_street_address_2 = ViewBindings.findChildViewById(rootView, id);
      if (ti_street_address_2 == null) {
        break missingId;
      }

      id = R.id.ti_surname;
      TextInputEditText ti_surname = ViewBindings.findChildViewById(rootView, id);
      if (ti_surname == null) {
        break missingId;
      }

      id = R.id.ti_town_city;
      TextInputEditText ti_town_city = ViewBindings.findChildViewById(rootView, id);
      if (ti_town_city == null) {
        break missingId;
      }

      // The last check; reaching the return below means every required view was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the inflated root throws ClassCastException if the layout's top element is not a
      // RelativeLayout. Arguments follow constructor order, so ti_layout_email sits right after
      // ti_first_name to match emailLayout.
      return new DeliveryDetailsFormBinding((RelativeLayout) rootView, binding_loading_spinner,
          save_form_button, ti_country, ti_email, ti_first_name, ti_layout_email,
          ti_layout_first_name, ti_layout_phone_number, ti_layout_postcode,
          ti_layout_street_address_1, ti_layout_street_address_2, ti_layout_surname,
          ti_layout_town_city, ti_phone_number, ti_postcode, ti_street_address_1,
          ti_street_address_2, ti_surname, ti_town_city, toolbar);
    }
    // id still holds the lookup that failed, so getResourceName yields that entry in
    // package:type/entry form, for example one ending in id/ti_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that want to handle a malformed layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
