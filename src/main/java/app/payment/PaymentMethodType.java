package app.payment;

import af.r1_2;
import kotlin.enums.EnumEntries;

public enum PaymentMethodType {
    Card,
    GooglePay,
    ;

    /**
     * Built once at class load, since values() returns a fresh array copy per call.
     */
    private static final EnumEntries entries = r1_2.s(values());
}
