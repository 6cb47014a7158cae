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
}
