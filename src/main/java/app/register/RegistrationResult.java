package app.register;

import com.google.gson.annotations.Expose;

/**
 * The push service's answer to a device registration (app.network.NotificationApi.registerDevice).
 */
public class RegistrationResult {

    @Expose
    public String registrationId;

    public String registrationId() {
        return registrationId;
    }
}
