package ads.model;

import common.BaseInfo;

/**
 * Provides info about an ad.
 */
public interface AdInfo extends BaseInfo {

    boolean isActive();

    boolean isFinished();

    /**
     * AdInfoImpl returns null when it has no source.
     */
    AdOrigin getOrigin();

}
