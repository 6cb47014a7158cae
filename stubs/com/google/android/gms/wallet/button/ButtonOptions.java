// Stands in for Google Pay's ButtonOptions (com.google.android.gms:play-services-wallet, served by Google's
// Maven repository, not Maven Central): the look and the payment methods of the Google Pay button.
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    private int buttonTheme;
    private int buttonType;
    private int cornerRadius;
    private String allowedPaymentMethods;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getButtonTheme() { return buttonTheme; }

    public int getButtonType() { return buttonType; }

    public int getCornerRadius() { return cornerRadius; }

    public String getAllowedPaymentMethods() { return allowedPaymentMethods; }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonTheme(int theme) { options.buttonTheme = theme; return this; }

        public Builder setButtonType(int type) { options.buttonType = type; return this; }

        public Builder setCornerRadius(int radius) { options.cornerRadius = radius; return this; }

        public Builder setAllowedPaymentMethods(String json) { options.allowedPaymentMethods = json; return this; }

        public ButtonOptions build() { return options; }
    }
}
