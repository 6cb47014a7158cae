/*
 * Turns a ShoppingCart's price data into formatted money strings for a CurrencyView. payableAmount
 * is the shared calculation: it caps the parsed bratarex balance at grand total plus any bratarex
 * already applied, and both showRemainingTotal and showGrandTotal build on it, while
 * showBratarexAvailable formats the raw balance. Every amount is read through null-checked getter
 * chains that fall back to 0. Each display method formats with the default locale's currency
 * format and falls back to the plain number when the currency code is rejected.
 */
package app.checkout;

import static kotlin.collections.CollectionsKt.firstOrNull;
import static app.util.NumberParser.parseDouble;

import java.text.NumberFormat;
import java.util.Currency;

import app.contract.CurrencyView;
import app.contract.ShippingRepository;
import cart.CartFacade;
import app.disposable.DisposableBag;
import othermedia.retail.apollo.fragment.PriceMoney;
import othermedia.retail.apollo.fragment.ShoppingCart;
import othermedia.retail.apollo.type.CurrencyEnum;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class PriceSummaryPresenter {
    // May be null; each show method checks it before its single view call.
    public final CurrencyView view;
    public final ShippingRepository router;
    public ShoppingCart cart;
    public final DisposableBag disposables;

    public PriceSummaryPresenter(CurrencyView view, CartFacade router) {
        super();
        this.view = view;
        this.router = router;
        this.disposables = new DisposableBag();
    }

    // Returns the bratarex that can be applied: the smaller of the available balance and the grand
    // total plus bratarex already applied. The currency comes from subtotal including tax, or
    // UNKNOWN__ if missing. Example: total 40, applied 10, balance 25 gives min(25, 50) = 25; with
    // balance 70 it gives 50.
    public static PriceMoney payableAmount(ShoppingCart shoppingCart) {
        // The currency comes from subtotal including tax, not from grand total, so a cart missing
        // that subtotal yields UNKNOWN__ even when other prices carry a currency.
        CurrencyEnum currency =
            shoppingCart != null && shoppingCart.getPrices() != null
                && shoppingCart.getPrices().getSubtotal_including_tax() != null
                && shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney() != null
                && shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney().getCurrency() != null
                    ? shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney().getCurrency()
                    : CurrencyEnum.UNKNOWN__;
        // Each getter chain is re-evaluated at every check, so a missing link gives 0 rather than
        // throwing; for a null cart every amount here is 0.
        double grandTotalAmount =
            shoppingCart != null
                && shoppingCart.getPrices() != null
                && shoppingCart.getPrices().getGrand_total() != null
                && shoppingCart.getPrices().getGrand_total().getPriceMoney() != null
                && shoppingCart.getPrices().getGrand_total().getPriceMoney().getValue() != null
                    ? shoppingCart.getPrices().getGrand_total().getPriceMoney().getValue()
                    : 0d;
        // Only the first bratarex entry is read; a missing value counts as 0.
        double bratarexAmount =
            shoppingCart != null && shoppingCart.getPrices() != null
                && shoppingCart.getPrices().getBratarex() != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()) != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount() != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount().getPriceMoney() != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount().getPriceMoney()
                    .getValue() != null
            ? firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount().getPriceMoney()
                .getValue()
            : 0d;
        double subtotalAmount =
            shoppingCart != null && shoppingCart.getPrices() != null
                && shoppingCart.getPrices().getSubtotal_including_tax() != null
                && shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney() != null
                && shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney().getValue() != null
            ? shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney().getValue()
            : 0d;
        double shippingAmount =
            shoppingCart != null 
                && shoppingCart.getShipping_addresses() != null 
                && firstOrNull(shoppingCart.getShipping_addresses()) != null 
                && firstOrNull(shoppingCart.getShipping_addresses()).getSelected_shipping_method() != null 
                && firstOrNull(shoppingCart.getShipping_addresses()).getSelected_shipping_method().getAmount() != null 
                && firstOrNull(shoppingCart.getShipping_addresses()).getSelected_shipping_method().getAmount().getPriceMoney() != null 
                && firstOrNull(shoppingCart.getShipping_addresses()).getSelected_shipping_method().getAmount().getPriceMoney().getValue() != null 
            ? firstOrNull(shoppingCart.getShipping_addresses()).getSelected_shipping_method().getAmount().getPriceMoney().getValue()
            : 0d;
        // Adding the applied bratarex back means the cap is measured against grand total plus that
        // amount, not grand total alone.
        double grandTotal = grandTotalAmount + bratarexAmount;
        // bratarex_available is a string; a null or unparseable value leaves the balance at 0,
        // which makes the result 0 whatever the totals, e.g. total 40 and an unparseable balance
        // gives min(0, 40) = 0.
        double bratarexValue = 0d;
        if (shoppingCart != null && shoppingCart.getBratarex_available() != null) {
            Double parsedBratarex = parseDouble(shoppingCart.getBratarex_available());
            if (parsedBratarex != null) {
                bratarexValue = parsedBratarex;
            }
        }
        // With a negative parsed balance the minimum is that negative value, e.g. min(-5, 40) =
        // -5.
        double discount = Math.min(bratarexValue, grandTotal);
        return new PriceMoney(currency, discount);
    }

    // Shows the available bratarex balance. The currency comes from subtotal including tax and
    // stays null when that is missing.
    public final void showBratarexAvailable(ShoppingCart shoppingCart) {
        // The empty-string fallback is reached only when the balance is null, and the next
        // expression never parses it in that case.
        String bratarexBalance =
            shoppingCart != null
                && shoppingCart.getBratarex_available() != null
                ? shoppingCart.getBratarex_available()
                : "";
        // parseDouble runs twice on the same string, once to test for null and once for the value;
        // an unparseable balance shows as 0.
        double value =
            shoppingCart != null && shoppingCart.getBratarex_available() != null
                && parseDouble(bratarexBalance) != null
            ? parseDouble(bratarexBalance)
            : 0d;
        CurrencyEnum currency =
            shoppingCart != null && shoppingCart.getPrices() != null
                && shoppingCart.getPrices().getSubtotal_including_tax() != null
                && shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney() != null
                && shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney().getCurrency() != null
                ? shoppingCart.getPrices().getSubtotal_including_tax().getPriceMoney().getCurrency()
                : null;
        // Unlike in payableAmount, a missing currency stays null here, which sends formatting to
        // the catch branch.
        PriceMoney priceMoney = new PriceMoney(currency, value);
        Double doubleValue = priceMoney.getValue();
        String rawValue = null;
        // rawValue stays null without a currency, and Currency.getInstance(null) throws
        // NullPointerException.
        if (priceMoney.getCurrency() != null) {
            rawValue =  priceMoney.getCurrency().getRawValue();
        }
        String locale;
        try {
            // getCurrencyInstance uses the device's default locale, so symbol placement and
            // separators vary by locale while the currency itself comes from rawValue.
            NumberFormat currencyFormatter =
                NumberFormat.getCurrencyInstance();
            currencyFormatter.setMaximumFractionDigits(2);
            // A code that is not an ISO 4217 currency makes getInstance throw
            // IllegalArgumentException, which the catch below handles.
            currencyFormatter.setCurrency(Currency.getInstance(rawValue));
            locale = doubleValue != null ? currencyFormatter.format(doubleValue.doubleValue()) : null;
            if (locale == null) {
                locale = "";
            }
        } catch (Exception ex) {
            // Any failure shows the bare number through String.valueOf, so 12.5 becomes "12.5" and
            // a null value becomes "null".
            locale = String.valueOf(doubleValue);
        }
        if (view != null) {
            view.showSelectedCurrency(locale != null ? locale : "");
        }
    }

    // Shows the first applied bratarex amount when it is non-zero, otherwise payableAmount. Both
    // are formatted in the payable currency, which falls back to UNKNOWN__.
    public final void showRemainingTotal(ShoppingCart shoppingCart) {
        // Same chain as the applied amount in payableAmount: only the first bratarex entry counts,
        // and anything missing reads as 0.
        double bratarexPaid =
            shoppingCart != null && shoppingCart.getPrices() != null
                && shoppingCart.getPrices().getBratarex() != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()) != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount() != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount().getPriceMoney() != null
                && firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount().getPriceMoney()
                    .getValue() != null
            ? firstOrNull(shoppingCart.getPrices().getBratarex()).getAmount().getPriceMoney()
                .getValue()
            : 0d;
        // payableAmount is computed even when the applied branch is taken, because its currency is
        // used to format both branches.
        PriceMoney amount = payableAmount(shoppingCart);
        // payableAmount already falls back to UNKNOWN__, so this second fallback matters only if
        // getCurrency returns null.
        CurrencyEnum currency =
            amount.getCurrency() != null
                ? amount.getCurrency() : CurrencyEnum.UNKNOWN__;
        String locale;
        // This is an exact comparison, so any non-zero value, including a negative one, takes the
        // applied-bratarex branch.
        if (bratarexPaid != 0) {
            boolean someLocale = false;
            // Example: an applied amount of 10 shows as 10 in the payable currency, whatever the
            // remaining balance.
            PriceMoney bratarex = new PriceMoney(currency, bratarexPaid);
            Double doubleValue = bratarex.getValue();
            String rawValue = null;
            if (bratarex.getCurrency() != null) {
                rawValue =  bratarex.getCurrency().getRawValue();

            }
            try {
                NumberFormat currencyFormatter =
                    NumberFormat.getCurrencyInstance();
                currencyFormatter.setMaximumFractionDigits(2);
                currencyFormatter.setCurrency(Currency.getInstance(rawValue));
                locale = doubleValue != null ? currencyFormatter.format(doubleValue.doubleValue()) : null;
                if (locale != null) {
                    someLocale = true;
                }
                // A null format result becomes the empty string; someLocale only records whether
                // format produced text.
                if (someLocale) {
                } else {
                    locale = "";
                }
            } catch (Exception ex) {
                locale = String.valueOf(doubleValue);
            }
        } else {

            // With nothing applied, the capped payable amount is shown: total 40 and balance 25
            // gives 25.
            PriceMoney someAmount = amount;
            Double doubleValue = someAmount.getValue();
            String rawValue = null;
            if (someAmount.getCurrency() != null) {
                rawValue =  someAmount.getCurrency().getRawValue();
            }
            boolean someLocale = false;
            try {
                NumberFormat currencyFormatter =
                    NumberFormat.getCurrencyInstance();
                currencyFormatter.setMaximumFractionDigits(2);
                currencyFormatter.setCurrency(Currency.getInstance(rawValue));
                locale = doubleValue != null ? currencyFormatter.format(doubleValue.doubleValue()) : null;
                if (locale != null) {
                    someLocale = true;
                }
                if (someLocale) {
                } else {
                    locale = "";
                }
            } catch (Exception ex) {
                locale = String.valueOf(doubleValue);
            }
        }
        if (view != null) {
            view.showLocale(locale != null ? locale : "");
        }
    }

    // Formats payableAmount for the currency label, i.e. the capped bratarex figure. If the
    // currency code is rejected, it falls back to the plain number as in the other methods.
    public final void showGrandTotal(ShoppingCart shoppingCart) {
        PriceMoney amount = payableAmount(shoppingCart);
        Double doubleValue = amount.getValue();
        String rawValue = null;
        if (amount.getCurrency() != null) {
            rawValue =  amount.getCurrency().getRawValue();
        }
        String locale;
        try {
            NumberFormat currencyFormatter =
                NumberFormat.getCurrencyInstance();
            currencyFormatter.setMaximumFractionDigits(2);
            currencyFormatter.setCurrency(Currency.getInstance(rawValue));
            locale = doubleValue != null ? currencyFormatter.format(doubleValue.doubleValue()) : null;
            // A null value from getValue shows as an empty label rather than the catch branch's
            // text.
            if (locale == null) {
                locale = "";
            }
        } catch (Exception ex) {
            locale = String.valueOf(doubleValue);
        }
        if (view != null) {
            view.showCurrencyLabel(locale != null ? locale : "");
        }
    }
}
