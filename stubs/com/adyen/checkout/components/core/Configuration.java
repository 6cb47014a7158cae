// Stands in for the Adyen Checkout SDK's payment method Configuration (com.adyen.checkout:components-core,
// not on Maven Central): the merchant and gateway ids a wallet payment method carries.
package com.adyen.checkout.components.core;

import org.json.JSONObject;

public class Configuration {
    private String clientId;
    private String gatewayMerchantId;

    public Configuration() {
    }

    public Configuration(JSONObject json) {
        clientId = json.optString("merchantId", null);
        gatewayMerchantId = json.optString("gatewayMerchantId", null);
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public void setGatewayMerchantId(String gatewayMerchantId) {
        this.gatewayMerchantId = gatewayMerchantId;
    }
}
