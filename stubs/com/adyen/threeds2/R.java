// Stand-in for the Adyen 3DS2 SDK's resource class (com.adyen.threeds2.R): only the spinner id the
// address lookup rows look up, which is the app's own progressBar id here.
package com.adyen.threeds2;

public final class R {
    public static final class id {
        public static final int progressBar = de.galvovio.west_ham_united.R.id.progressBar;
    }
}
