/*
 * Presenter for a checkout contact form that checks an email address and the address fields, then
 * sends them through the repository's searchProducts call and subscribes to the result. It extends
 * FormPresenter for field validation and the disposables bag, and reports each outcome through
 * CheckoutView calls, all guarded against a null view. showCart and clearCart cover the later cart
 * display and a logged-in check.
 */
package app.checkout;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.List;

import app.auth.SessionBase;
import app.cache.CallbackRunnable;
import app.contract.CheckoutView;
import app.contract.ProductRepository;
import cart.CartFacade;
import app.rx.ConsumerObserver;
import mainthread.MainScheduler;
import app.scheduler.WorkSchedulers;
import kotlin.collections.CollectionsKt;
import othermedia.retail.apollo.fragment.ShoppingCart;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ContactFormPresenter extends FormPresenter {
    // Set to the same objects passed to FormPresenter, these fields hide the parent's view and
    // repository inside this class.
    public final CheckoutView view;
    public final ProductRepository repository;

    public ContactFormPresenter(CheckoutView view, CartFacade repository) {
        super(view, repository);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public final void submitAddress(String email, String name, String companyName,
                                    String streetOne, String streetTwo,
                                    String city, String state, String country) {
        List<String> streets = CollectionsKt.listOf(new String[]{streetOne, streetTwo});
        // An empty or null email fails before the pattern match; the result picks between
        // showShippingOptions and showCartSummary.
        boolean salutationIsValid =
            !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (salutationIsValid) {
            if (view != null) {
                view.showShippingOptions();
            }
        } else {
            if (view != null) {
                view.showCartSummary();
            }
        }
        // validateFields runs first, so the view receives feedback for every field even when the
        // email has already failed. The name fills its first checked slot and state fills its
        // postcode slot.
        boolean formValid = validateFields(name, companyName, streets, city, state, country)
            && salutationIsValid;
        if (formValid) {
            if (view != null) {
                view.hideLoading();
            }

            io.reactivex.l_2 request =
                repository.searchProducts(email, name, companyName, streets, city, state, country);
            ConsumerObserver subscription;
            // A null request leaves nothing subscribed and nothing added to disposables.
            if (request != null) {
                io.reactivex.l_2 scheduled = request.p(WorkSchedulers.io).l(MainScheduler.get());
                subscription =
                    new ConsumerObserver<>(
                        new ConsumerDispatcher(new CartRefreshHandler2(this), 4),
                        new ConsumerDispatcher(new ContactErrorCallback(this), 0),
                        new CallbackRunnable(this, 1)
                    );
                scheduled.c(subscription);
            } else {
                subscription = null;
            }
            // Only a created subscription is stored, so the bag never receives null.
            if (subscription != null) {
                disposables.add(subscription);
            }
        }
    }

    @Override
    public final void showCart(ShoppingCart shoppingCart) {
        if (view != null) {
            view.updateCart(shoppingCart);
        }
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public final void clearCart() {
        SessionBase session = repository.getSchedulerProvider();
        // A null session counts as logged out and leads to showGiftCard.
        boolean loggedIn = session != null && session.isLoggedIn2();
        if (loggedIn) {
            if (view != null) {
                view.showSaveError();
            }
        } else {
            if (view != null) {
                view.showGiftCard();
            }
        }
    }
}
