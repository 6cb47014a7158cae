// Stand-in for the Doris SDK's download tracker (com.alletec.doris; no registry serves it): its log
// and the handler its progress updates are posted on while downloads run (null when none run).
package app.download;

import android.os.Handler;
import android.util.Log;

public class DownloadTracker {

    public static final class Logger {
        public void debug(String message) {
            Log.d("DownloadTracker", message);
        }
    }

    public static final Logger log = new Logger();

    public Handler handler;
}
