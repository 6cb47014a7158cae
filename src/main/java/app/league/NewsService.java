package app.league;

import android.content.Context;

import app.auth.SessionBase;
import app.cache.TimedThrottle;

public class NewsService extends TimedThrottle {

    public final SessionBase newsClient;

    public NewsService(Context context) {
        super(context);
        // Each service creates its own session from the given context.
        newsClient = new SessionBase(context);
    }

}
