package app.league;

import android.content.Context;

import app.auth.SessionBase;
import app.cache.TimedThrottle;
import storage.CartStorage;

public class NewsService extends TimedThrottle {

    public final SessionBase newsClient;
    public final Config config = new Config();

    public NewsService(Context context) {
        super(context);
        // Each service creates its own session from the given context.
        newsClient = new SessionBase(context);
    }

    /** Posting the notification preferences is on while the stored flag is exactly "ok". */
    public final class Config {
        public boolean isEnabled() {
            return "ok".equals(CartStorage.getValue(context, "is_notification_preferences_post_enabled"));
        }
    }

}
