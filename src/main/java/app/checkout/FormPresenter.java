/*
 * Shared base for checkout form presenters: it holds the CheckoutView, the repository and a
 * DisposableBag that subclasses add their subscriptions to, and offers a six-field validation that
 * reports each field to the view. releaseView sends a fixed sequence of three view calls.
 * ContactFormPresenter and ShippingFormPresenter implement the CartActions methods and call
 * validateFields before issuing a request.
 */
package app.checkout;

import app.contract.CartActions;
import app.contract.CheckoutView;
import app.contract.ProductRepository;
import cart.CartFacade;
import app.disposable.DisposableBag;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class FormPresenter implements CartActions {
    public final CheckoutView view;
    public final ProductRepository repository;
    public final DisposableBag disposables;

    // view may be null; every view call in this class is guarded for that case.
    public FormPresenter(CheckoutView view, CartFacade repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new DisposableBag();
    }

    public final void releaseView() {
        if (view != null) {
            view.hideGiftCard();
        }
        if (view != null) {
            view.showLoading();
        }
        if (view != null) {
            view.showConfirm();
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public final boolean validateFields(String salutation, String name, List<String> streets,
                                        String city, String postcode, String country) {
        // Each check calls length() on its argument, so a null string throws NullPointerException
        // rather than counting as empty.
        boolean salutationValid = salutation.length() > 0;
        if (salutationValid) {
            if (view != null) {
                view.showEmptyState();
            }
        } else {
            if (view != null) {
                view.showCouponError();
            }
        }
        boolean nameValid = name.length() > 0;
        if (nameValid) {
            if (view != null) {
                view.showPaymentError();
            }
        } else {
            if (view != null) {
                view.showAddressForm();
            }
        }
        // Only the first street line is required; an empty list or an empty first entry fails, and
        // later entries are never checked.
        boolean streetValid =
            !streets.isEmpty() && streets.get(0).length() > 0;
        if (streetValid) {
            if (view != null) {
                view.showTotals();
            }
        } else {
            if (view != null) {
                view.showPaymentForm();
            }
        }
        boolean cityValid = city.length() > 0;
        if (cityValid) {
            if (view != null) {
                view.showTax();
            }
        } else {
            if (view != null) {
                view.showCheckoutDone();
            }
        }
        boolean postcodeValid = postcode.length() > 0;
        if (postcodeValid) {
            if (view != null) {
                view.showDiscount();
            }
        } else {
            if (view != null) {
                view.showPromo();
            }
        }
        boolean countryValid = country.length() > 0;
        if (countryValid) {
            if (view != null) {
                view.hideCart();
            }
        } else {
            if (view != null) {
                view.hidePromo();
            }
        }
        // Every field is checked and reported before this line, so one failure never hides
        // feedback for the others; the result is true only when all six are non-empty.
        return salutationValid && nameValid
            && streetValid && cityValid && postcodeValid && countryValid;
    }
}
