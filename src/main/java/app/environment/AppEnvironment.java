package app.environment;

import android.content.Context;

import errors.UnknownModeException;

import storage.CartStorage;

import util.AppPreferences;

// Holds the selected environment modes and resolves the urls for them
public abstract class AppEnvironment {

    public final String cmsEnvironmentName = "CmsEnvironment";
    public final String apiEnvironmentName = "ApiEnvironment";
    public final String pushEnvironmentName = "PushEnvironment";
    public final String iconEnvironmentName = "IconEnvironment";

    public final String cmsCustomEnvironmentName = "CmsCustomEnvironment";
    public final String apiCustomEnvironmentName = "ApiCustomEnvironment";



    public final String cmsUsernameKey = "CmsUsername";

    public final String cmsPasswordKey = "CmsPassword";

    /**
     * The hosts are settings (the testing options and the app's start write them): apiHost for the
     * club's content, poll and prediction API, feedHost for the sports-data and match-list feeds.
     */
    public static final String API_HOST_KEY = "ApiHost";
    public static final String FEED_HOST_KEY = "FeedHost";
    /** The host a client uses when no host is set. */
    public static final String PRODUCTION_HOST = "https://www.club.example/";

    public final String apiHostKey = API_HOST_KEY;
    public final String feedHostKey = FEED_HOST_KEY;
    public String apiHost = "";
    public String feedHost = "";

    public static String apiHost(Context context) {
        return host(context, API_HOST_KEY, PRODUCTION_HOST);
    }

    public static String feedHost(Context context) {
        return host(context, FEED_HOST_KEY, PRODUCTION_HOST);
    }

    /** The host stored under key, or fallback when none is stored. */
    public static String host(Context context, String key, String fallback) {
        String host = AppPreferences.readOrDefault(context, key, "");
        return host.isEmpty() ? fallback : host;
    }


    /**
     * Stored modes are read back by ordinal in readMode, so reordering or inserting constants
     * changes what saved values mean.
     */
    public enum EnvironmentMode {
        Production, Development, Custom
    }
    public EnvironmentMode currentMode = EnvironmentMode.Production;
    public EnvironmentMode cmsMode = EnvironmentMode.Production;
    public EnvironmentMode apiMode = EnvironmentMode.Production;
    public EnvironmentMode pushMode = EnvironmentMode.Production;
    public EnvironmentMode feedMode = EnvironmentMode.Production;
    public EnvironmentMode analyticsMode = EnvironmentMode.Production;

    /** The keys the app's start reads the modes and the testing options' credentials under. */
    public final String apiModeKey = apiEnvironmentName;
    public final String pushModeKey = pushEnvironmentName;
    public final String feedModeKey = "FeedEnvironment";
    public final String analyticsModeKey = "AnalyticsEnvironment";
    public final String userIdKey = cmsUsernameKey;
    public final String tokenKey = cmsPasswordKey;
    public String storedToken = "";
    public String storedUserId = "";

    public String currentToken() { return storedToken; }
    public String currentUserId() { return storedUserId; }
    public String customPushUrl = "";
    public String customApiUrl = "";
    public String customIconUrl = "";
    public String customCmsUrl = "";


    // Reads a stored mode index; negative or invalid values fall back to Production
    public static EnvironmentMode readMode(Context context, String key) {
        // With nothing stored, the default "-1" takes the negative branch and gives Production.
        String modeString = CartStorage.getString(context, key, "-1");
        try 		{
            // A non-numeric string, or an index of 3 or more such as "5", throws and is caught
            // below, so it also gives Production.
            if(Integer.parseInt(modeString) < 0)
                return EnvironmentMode.Production;
            else
                return EnvironmentMode.values()[Integer.parseInt(modeString)];
        } catch( Exception e) {
            return EnvironmentMode.values()[EnvironmentMode.Production.ordinal()];
        }
    }

    /**
     * The club's base url that article paths, crest icons and web content resolve against: the
     * apiHost setting, else the api url of the current mode.
     */
    public final String baseUrl() {
        return apiHost == null || apiHost.isEmpty() ? getApiUrl() : apiHost;
    }

    public abstract String getProductionApiUrl();
    public abstract String getDevelopmentApiUrl();
    public abstract String getDevelopmentPushUrl();
    public abstract String getDevelopmentIconUrl();


    /**
     * Chooses by currentMode only; cmsMode, apiMode and pushMode do not affect the result.
     */
    public final String getApiUrl() {

        switch (currentMode) {
            case Production:
                return getProductionApiUrl();
            case Development:
                return getDevelopmentApiUrl();
            case Custom:
                return customApiUrl;
            // Unreachable while the enum has three constants; only a newly added mode without a
            // case gets here.
            default :
                throw new UnknownModeException();
        }
    }

    /**
     * Production returns an empty string rather than a url, so callers must handle it.
     */
    public final String getPushUrl() {

        switch (currentMode) {
            case Production:
                return "";
            case Development:
                return getDevelopmentPushUrl();
            case Custom:
                return customPushUrl;
            default : throw new UnknownModeException();
        }
    }

    public final String getIconUrl() {

        switch (currentMode) {
            case Production:
                return "";
            case Development:
                return getDevelopmentIconUrl();
            case Custom:
                return customIconUrl;
            default : throw new UnknownModeException();
        }
    }

}
