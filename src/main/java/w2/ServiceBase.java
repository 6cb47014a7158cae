package w2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Base of the app's API clients (app.net.BaseApiService passes kind 1). It gives the User-Agent
 * that their interceptors send: "Name/Version (model; osVersion) Mobile", with the spaces taken out
 * of the name/version part, or "Android-Agent-OM" without a context.
 */
public abstract class ServiceBase {

    public final int kind;

    public ServiceBase(int kind) {
        this.kind = kind;
    }

    public final String agentFor(Context context) {
        if (context == null) {
            return "Android-Agent-OM";
        }
        String name = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String nameVersion = (name + "/" + version).replace(" ", "");
        return nameVersion + " (" + Build.MODEL + "; " + Build.VERSION.RELEASE + ") Mobile";
    }
}
