package app.useragent;

import android.content.Context;

import app.network6.UserAgent;

/**
 * The User-Agent of the article web views (case 1): the app's agent, "Name/Version (model;
 * osVersion) Mobile", as app.network6.UserAgent makes it.
 */
public final class UserAgentBuilder {
    public final int kind;

    public UserAgentBuilder(int kind) {
        this.kind = kind;
    }

    public String build(Context context) {
        return UserAgent.generateUserAgent(context);
    }
}
