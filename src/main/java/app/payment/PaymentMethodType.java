/*
 * Enumerates the two payment method kinds, card and Google Pay, with a Kotlin entries list.
 */
package app.payment;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PaymentMethodType {
    Card,
    GooglePay,
    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
