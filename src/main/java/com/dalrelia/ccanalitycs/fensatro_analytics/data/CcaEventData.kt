/*
 * An analytics event that Gson writes under short keys, one per exposed field. The init block
 * fills in a default type, the device id, and the stored user id and token. For a correct
 * duration, call setDate with epoch seconds first and add paused time through getInSyncDuration.
 * Then call one of the stop methods.
 */
package com.dalrelia.ccanalitycs.fensatro_analytics.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import device.DeviceIdentity
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import app.state.AppGlobals

/**
 * Every argument is optional; duration defaults to 0.
 */
class CcaEventData(screenWidth: Int? = null, identifier1: String? = null, label: String? = null, category: String? = null, screenHeight: Int? = null, date: Long? = null, duration: Long? = 0, eventType: String? = null, sessionID: String? = null, identifier3: String? = null, action: String? = null, identifier2: String? = null, value:Double? =null) {
    @Expose
    @SerializedName("sa")
    var screenWidth: Int? = screenWidth

    @Expose
    @SerializedName("ep.ID1")
    var identifier1: String? = identifier1

    @Expose
    @SerializedName("el")
    var label: String? = label

    @Expose
    @SerializedName("ec")
    var category: String? = category

    @Expose
    @SerializedName("sb")
    var screenHeight: Int? = screenHeight

    @Expose
    @SerializedName("d")
    var date: Long? = date
        /**
         * Only setDate changes the date after construction.
         */
        private set

    @Expose
    @SerializedName("ep.Duration")
    var duration: Long? = duration

    @Expose
    @SerializedName("us")
    var sessionID: String? = sessionID

    @Expose
    @SerializedName("ep.ID3")
    var identifier3: String? = identifier3

    @Expose
    @SerializedName("ea")
    var action: String? = action

    @Expose
    @SerializedName("ep.ID2")
    var identifier2: String? = identifier2

    @Expose
    @SerializedName("ev")
    var value: Double? = value

    @Expose
    @SerializedName("t")
    var eventType: String? = eventType

    @Expose
    @SerializedName("ud")
    var deviceID: String? = null

    @Expose
    @SerializedName("ui")
    var userID: String? = null

    @Expose
    @SerializedName("ua")
    var userAuth: String? = null


    var syncTime: Long = 0


    init {
        // An absent event type becomes "ae".
        this.eventType = eventType ?: "ae"


        deviceID = DeviceIdentity.deviceId

        // An explicitly passed null duration also becomes 0.
        this.duration = duration ?: 0

            // Each new event reads the stored user id again and writes it into AppGlobals.userId.
            AppGlobals.userId = AppGlobals.appContext.getApplicationContext()
                .getSharedPreferences("app_shared", 0)
                .getString("user_id", "none_1@")
            // "none_1@" marks that no user id is stored
            val storedUserId = if (AppGlobals.userId.equals("none_1@", false)) null else AppGlobals.userId
            if (storedUserId != null) {
                userID = storedUserId
            }
            AppGlobals.lastToken?.apply {
                userAuth = this
            }

    }
    fun setDate(date: Long) {
        this.date = date
    }

    /**
     * Adds to the total rather than setting it.
     */
    fun getInSyncDuration(time:Long){
        syncTime+=time
    }

    fun stopEvent(){
        // Now 1,000,100 s, date 1,000,000 and syncTime 30 give a duration of 70; a date that was
        // never set throws here.
        duration = (LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()/1000) - date!! - syncTime
    }
    fun stopEventAtClosureSessiontime(){
        // Takes a further 15 seconds off, so the same numbers give 55.
        duration = (LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()/1000) -15 - date!! - syncTime
    }
}
