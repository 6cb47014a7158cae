/*
 * A PickerCache subclass built with a second argument of 0, whose constructor also calls
 * WbaDatabase.getInstance(context); instance is a static slot for a shared copy.
 */
package app.feeds;

import android.content.Context;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.HashMap;

import app.cache.PickerCache;

public final class DatabaseProvider extends PickerCache {
    public static DatabaseProvider instance;

    public DatabaseProvider(Context context) {
        super(context, 0);
        new HashMap(0);
        WbaDatabase.getInstance(context);
    }
}
