// Stands in for Google Pay's PayButton (com.google.android.gms:play-services-wallet, served by Google's Maven
// repository, not Maven Central): a plain frame that keeps the options it was given.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {
    private ButtonOptions options;

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(ButtonOptions options) {
        this.options = options;
    }

    public ButtonOptions getButtonOptions() {
        return options;
    }
}
