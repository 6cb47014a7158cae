package kotlin.jvm.internal;

/**
 * App code that R8 merged under this Kotlin name. The shop passes an instance of it as the
 * analytics handle of ProductOptions.addToCart (ProductPresenter creates one); other parts of the
 * merged class are written where their callers need them.
 */
public class h_2 {
    public h_2() {
    }

    /**
     * Whether the in-app shop can open, that is whether the device is online (as MainActivity
     * checks before opening a shop link): offline, shop links go to the browser and the shop tab
     * shows the stored merchandise (StoreFragment).
     */
    public static boolean z(android.content.Context context) {
        return app.network.NetworkUtils.isConnected(context);
    }

    /**
     * A fixture list's month header from an upper-case month name: JANUARY becomes January.
     */
    public static String g(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return name.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + name.substring(1).toLowerCase(java.util.Locale.ROOT);
    }
}
