/*
 * Gson model of the sign-in service's token answer. It holds the access and refresh tokens with
 * their expiry times as text, the uid that SSODao uses as the auth_token row key, and two further
 * auth strings. The two LocalDateTime getters parse the stored expiry text again on every call
 * through parseUtc; no parsed value is cached.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Token answer of the sign-in service.
 */
public class AuthToken {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    /**
     * Kept as raw text; callers read it as a date-time through
     * getAccess_token_expires_utc_LocalDateTime.
     */
    @SerializedName("access_token_expires_utc")
    @Expose
    private String access_token_expires_utc;

    @SerializedName("refresh_token_expires_utc")
    @Expose
    private String refresh_token_expires_utc;

    /**
     * SSODao silently skips the write when the uid is null, so set the uid before storing a token.
     */
    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("user_auth")
    @Expose
    private String user_auth;

    @SerializedName("access_token_brivolix")
    @Expose
    private String access_token_brivolix;

    /**
     * The access token's expiry ("2024-08-17T14:00:00Z") as a UTC date-time; null when missing
     * or unreadable.
     */
    public LocalDateTime getAccess_token_expires_utc_LocalDateTime() {
        return parseUtc(access_token_expires_utc);
    }

    /**
     * The refresh token's expiry as a UTC date-time; null when missing or unreadable.
     */
    public LocalDateTime getrefresh_token_expires_utc_LocalDateTime() {
        return parseUtc(refresh_token_expires_utc);
    }

    /**
     * Removes every "Z" in the text, not only a trailing one, then parses it with the ISO local
     * date-time format. No zone conversion happens: the result just carries the same clock fields.
     * Text with an offset such as "+01:00", or any other malformed value, throws
     * DateTimeParseException, which maps to null the same way a missing value does.
     */
    private static LocalDateTime parseUtc(String text) {
        if (text == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(text.replace("Z", ""));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccess_token_expires_utc() {
        return access_token_expires_utc;
    }

    public void setAccess_token_expires_utc(String access_token_expires_utc) {
        this.access_token_expires_utc = access_token_expires_utc;
    }

    public String getRefresh_token_expires_utc() {
        return refresh_token_expires_utc;
    }

    public void setRefresh_token_expires_utc(String refresh_token_expires_utc) {
        this.refresh_token_expires_utc = refresh_token_expires_utc;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_auth() {
        return user_auth;
    }

    public void setUser_auth(String user_auth) {
        this.user_auth = user_auth;
    }

    public String getAccess_token_brivolix() {
        return access_token_brivolix;
    }

    public void setAccess_token_brivolix(String access_token_brivolix) {
        this.access_token_brivolix = access_token_brivolix;
    }
}
