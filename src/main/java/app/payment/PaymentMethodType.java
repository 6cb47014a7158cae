package app.payment;

import af.r1_2;
import ge.a_2;

public enum PaymentMethodType {
    Card,
    GooglePay,
    ;

    /**
     * Built once at class load, since values() returns a fresh array copy per call.
     */
    private static final a_2 entries = r1_2.s(values());
}
