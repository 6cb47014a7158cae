/*
 * Ties a BaseThrottle to the process-wide CompetitionRepository, creating that repository on first
 * use from the given context.
 */
package app.feeds;

import android.content.Context;

import app.cache.BaseThrottle;
import kotlin.Unit;

public final class DataManager extends BaseThrottle {

    public static DataManager instance;

    public final CompetitionRepository database;

    public DataManager(Context context) {
        super(context);

        // The check is repeated under the class lock so concurrent constructors create one
        // repository; every DataManager then shares it.
        if (CompetitionRepository.instance == null) {
            synchronized (CompetitionRepository.class) {
                if (CompetitionRepository.instance == null) {
                    CompetitionRepository.instance = new CompetitionRepository(context);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        this.database = CompetitionRepository.instance;
    }
}
