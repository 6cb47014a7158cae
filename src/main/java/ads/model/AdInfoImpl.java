package ads.model;

import adevents.AdEventSource;

import adplayback.AdPlayback;

public final class AdInfoImpl implements AdInfo {

    public final AdEventSource source;

    public AdInfoImpl(AdEventSource source) {
        this.source = source;
    }

    /**
     * @return
     * Whether the source is an active ad
     */
    @Override
    public boolean isActive() {
        // A non-null source must be an AdPlayback or the cast throws ClassCastException. A null
        // source gives false.
        return source != null && ((AdPlayback) source).active;
    }

    /**
     * Checks if current ad is finished
     */
    @Override
    public boolean isFinished() {
        return source != null && ((AdPlayback) source).isFinished();
    }

    @Override
    public AdOrigin getOrigin() {
        // Any present source is reported as a client-side ad
        if (source != null) {
            // This class never reports server. Null means there is no source.
            return AdOrigin.client;
        }
        return null;
    }
}
