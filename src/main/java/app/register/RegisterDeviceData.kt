/*
 * Request body for registering a device, serialized by Gson under the names given in each
 * SerializedName. Every field starts as null and is private, so callers fill it through the
 * setters after construction. location has no setter and can only be given to the constructor.
 * With Gson's default settings, fields that are still null are left out of the JSON.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class RegisterDeviceData(
        @SerializedName(value = "platform")
        private var platform: String? = null,

        @SerializedName(value = "deviceIdentifier")
        private var deviceIdentifier: String? = null,

        @SerializedName(value = "existingId")
        private var existingId: String? = null,

        @SerializedName(value = "ssoId")
        private var ssoId: String? = null,

        @SerializedName(value = "ssoIdAuthHash")
        private var ssoIdAuthHash: String? = null,

        @SerializedName(value = "tags")
        private var tags: ArrayList<String>? = null,

        @SerializedName(value = "timezone")
        private var timezone: String? = null,

        @SerializedName(value = "language")
        private var language: String? = null,

        @SerializedName(value = "deviceModel")
        private var deviceModel: String? = null,

        @SerializedName(value = "osVersion")
        private var osVersion: String? = null,

        @SerializedName(value = "clientVersion")
        private var clientVersion: String? = null,

        @SerializedName(value = "location")
        private var location: LocationData? = null,

        @SerializedName(value = "isSubscribed")
        private var isSubscribed: Boolean? = null,

        @SerializedName(value = "data")
        private var data: MutableList<DataEntry>? = null
) {
    /**
     * Writes the fixed value "android"; there is no setter that takes another platform.
     */
    fun setPlatformAndroid() {
        platform = "android"
    }

    fun setDeviceIdentifier(deviceIdentifier: String) {
        this.deviceIdentifier = deviceIdentifier
    }

    fun setExistingId(existingId: String) {
        this.existingId = existingId
    }

    fun setSsoId(ssoId: String) {
        this.ssoId = ssoId
    }

    fun setSsoIdAuthHash(ssoIdAuthHash: String) {
        this.ssoIdAuthHash = ssoIdAuthHash
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this object.
     */
    fun setTags(tags: ArrayList<String>) {
        this.tags = tags
    }

    fun setTimezone(timezone: String) {
        this.timezone = timezone
    }

    fun setLanguage(language: String) {
        this.language = language
    }

    fun setDeviceModel(deviceModel: String) {
        this.deviceModel = deviceModel
    }

    fun setOsVersion(osVersion: String) {
        this.osVersion = osVersion
    }

    fun setClientVersion(clientVersion: String) {
        this.clientVersion = clientVersion
    }

    /**
     * The only setter that accepts null, so it can clear isSubscribed again.
     */
    fun setSubscribed(subscribed: Boolean?) {
        isSubscribed = subscribed
    }

    /**
     * Stores the list reference as given. Each DataEntry serializes as an object with action, key
     * and value.
     */
    fun setData(data: MutableList<DataEntry>) {
        this.data = data
    }
}
