/*
 * Holds direct references to the views of a checkout screen so callers reach each one without
 * repeated lookups. The class is a plain holder: the constructor stores the twenty-eight
 * references it is given, and getRoot hands back the top-level RelativeLayout. Nothing here finds
 * or inflates views, so whoever builds it must already have located every child under the same
 * root. Both spinners and the sign-in area arrive as their own nested bindings rather than raw
 * views, so their inner views are reached through those objects.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.wallet.button.PayButton;

import app.common.LoadingSpinnerBinding;

import de.galvovio.west_ham_united.ui.shop.customComponent.AvailableShippingMethodsContainerView;

public final class CheckoutBinding implements ViewBinding {
  /**
   * Outermost layout of the screen; getRoot returns exactly this reference, so it is the view
   * generic ViewBinding code works with.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView totalLabel;

  /**
   * Typed as the app's own shipping-methods container view rather than a plain layout, so callers
   * can use that class's methods without casting.
   */
  @NonNull
  public final AvailableShippingMethodsContainerView shippingMethodsContainer;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final PayButton payButton;

  @NonNull
  public final RelativeLayout deliveryContainer;

  @NonNull
  public final RelativeLayout footerContainer;

  /**
   * A nested binding, not a view: its root and children are reached through this object, which has
   * to be built separately, for example with LoadingSpinnerBinding.bind as the delivery form does.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout promoContainer;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Same binding type as loadingSpinner but kept in its own field, so callers must pick the right
   * one of the two.
   */
  @NonNull
  public final LoadingSpinnerBinding progressSpinner;

  @NonNull
  public final RelativeLayout summaryContainer;

  @NonNull
  public final RelativeLayout totalsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout promoLayout;

  /**
   * Sign-in area as its own binding; SignInButtonsBinding.bind only succeeds when that area's
   * description, icon, both buttons, button container and divider are all present, yet it exposes
   * just the two buttons.
   */
  @NonNull
  public final SignInButtonsBinding contentBinding;

  @NonNull
  public final Toolbar toolbar;

  public CheckoutBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull RecyclerView recyclerView, @NonNull TextView discountLabel,
      @NonNull TextView deliveryLabel, @NonNull RelativeLayout addressContainer,
      @NonNull TextView paymentLabel, @NonNull TextView subtotalLabel,
      @NonNull TextView taxLabel, @NonNull RelativeLayout bottomContainer,
      @NonNull TextView totalLabel,
      @NonNull AvailableShippingMethodsContainerView shippingMethodsContainer,
      @NonNull RelativeLayout buttonContainer, @NonNull PayButton payButton,
      @NonNull RelativeLayout deliveryContainer, @NonNull RelativeLayout footerContainer,
      @NonNull LoadingSpinnerBinding loadingSpinner, @NonNull RelativeLayout paymentContainer,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout promoContainer,
      @NonNull LinearLayout footerLayout, @NonNull LoadingSpinnerBinding progressSpinner,
      @NonNull RelativeLayout summaryContainer, @NonNull RelativeLayout totalsContainer,
      @NonNull View divider, @NonNull LinearLayout promoLayout,
      @NonNull SignInButtonsBinding contentBinding, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.recyclerView = recyclerView;
    this.discountLabel = discountLabel;
    this.deliveryLabel = deliveryLabel;
    this.addressContainer = addressContainer;
    this.paymentLabel = paymentLabel;
    this.subtotalLabel = subtotalLabel;
    this.taxLabel = taxLabel;
    this.bottomContainer = bottomContainer;
    this.totalLabel = totalLabel;
    this.shippingMethodsContainer = shippingMethodsContainer;
    this.buttonContainer = buttonContainer;
    this.payButton = payButton;
    this.deliveryContainer = deliveryContainer;
    this.footerContainer = footerContainer;
    this.loadingSpinner = loadingSpinner;
    this.paymentContainer = paymentContainer;
    this.bottomLayout = bottomLayout;
    this.promoContainer = promoContainer;
    this.footerLayout = footerLayout;
    this.progressSpinner = progressSpinner;
    this.summaryContainer = summaryContainer;
    this.totalsContainer = totalsContainer;
    this.divider = divider;
    this.promoLayout = promoLayout;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root unchanged, letting code written against ViewBinding treat this screen
   * like any other.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
