/*
 * Presenter for a checkout shipping form: it validates the address fields through FormPresenter,
 * sends them through the repository's fetchProductsByCategory call, and subscribes with
 * ReloadCartFunction, ShippingErrorCallback and CompletionTask handlers. Unlike
 * ContactFormPresenter there is no email check, and clearCart always reports a save error.
 */
package app.checkout;

import android.util.Log;

import app.contract.CheckoutView;
import app.contract.ProductRepository;
import cart.CartFacade;
import app.feed3.CompletionTask;
import app.rx.ConsumerObserver;
import mainthread.MainScheduler;
import app.scheduler.WorkSchedulers;
import kotlin.collections.CollectionsKt;

import java.util.List;

import othermedia.retail.apollo.fragment.ShoppingCart;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ShippingFormPresenter extends FormPresenter {
    public final CheckoutView view;
    public final ProductRepository repository;

    public ShippingFormPresenter(CheckoutView view, CartFacade repository) {
        super(view, repository);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public final void submitAddress(String salutation, String name, String companyName,
                                    String streetOne, String streetTwo,
                                    String city, String state, String country) {
        List<String> streets = CollectionsKt.listOf(new String[]{streetOne, streetTwo});
        // Logs the two street lines at debug level under a fixed tag before validation.
        Log.d("aaa", "streets " + streets);
        // The salutation argument takes no part here; name fills the first slot of validateFields
        // and state fills its postcode slot.
        boolean formValidated =
            validateFields(name, companyName, streets, city, state, country);
        if (formValidated) {
            if (view != null) {
                view.hideLoading();
            }
            // Streets are passed last here, unlike the order in which submitAddress receives them.
            io.reactivex.l_2 request =
                repository.fetchProductsByCategory(
                    name, companyName, city, state, country, streets);
            ConsumerObserver subscription;
            // With a null request nothing is subscribed, and only a real subscription is added to
            // disposables.
            if (request != null) {
                io.reactivex.l_2 scheduled = request.p(WorkSchedulers.io).l(MainScheduler.get());
                subscription =
                    new ConsumerObserver<>(
                        new ConsumerDispatcher(new ReloadCartFunction(this), 2),
                        new ConsumerDispatcher(new ShippingErrorCallback(this), 0),
                        new CompletionTask(this, 2)
                    );
                scheduled.c(subscription);
            } else {
                subscription = null;
            }
            if (subscription != null) {
                disposables.add(subscription);
            }
        }
    }

    @Override
    public final void showCart(ShoppingCart shoppingCart) {
        // renderCart runs before showLoading, the same order as in ContactFormPresenter.showCart.
        if (view != null) {
            view.renderCart(shoppingCart);
        }
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public final void clearCart() {
        if (view != null) {
            view.showSaveError();
        }
    }
}
