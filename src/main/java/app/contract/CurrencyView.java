/*
 * Currency picker contract made of loading, picker and error display calls plus a finish callback.
 */
package app.contract;

import othermedia.retail.apollo.type.CurrencyEnum;

public interface CurrencyView {
    void hideCurrencyLoading();

    void hideCurrencyPicker();

    void onFinish();

    void refreshCurrency();

    /**
     * Takes the typed CurrencyEnum, whereas the label, locale and selected-currency calls take
     * display strings.
     */
    void setCurrency(CurrencyEnum currencyEnum);

    void showCurrencyEmpty();

    void showCurrencyError();

    void showCurrencyHint();

    void showCurrencyLabel(String str);

    void showCurrencyList();

    void showCurrencyLoading();

    void showCurrencyPicker();

    void showLocale(String str);

    void showSelectedCurrency(String str);
}
