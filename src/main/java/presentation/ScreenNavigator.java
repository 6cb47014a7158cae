/*
 * Navigation contract with one no-argument method per destination, such as home, cart, checkout,
 * profile or settings, plus goBack and onFinish.
 */
package presentation;

public interface ScreenNavigator {
    void goBack();

    void onFinish();

    void openAccount();

    void openCart();

    void openCheckout();

    void openDetails();

    void openFilters();

    void openHelp();

    void openHome();

    void openLogin();

    void openMenu();

    void openNotifications();

    void openOrders();

    void openPayment();

    void openProfile();

    void openRegistration();

    void openReview();

    void openSearch();

    void openSettings();

    void openSplash();

    void openWelcome();
}
