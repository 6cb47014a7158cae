/*
 * Builds a media source for one progressive stream. Factory gathers a data source factory, an
 * extractor factory, a DRM provider and a load error policy, and createMediaSource turns a media
 * item into a ProgressiveMediaSource. Preparing the source sets up DRM and publishes a placeholder
 * timeline whose duration is unknown. createPeriod builds a ColorPalette period that reads the
 * item's URI and reports duration, seekability and the dynamic flag back through
 * onSourceInfoRefreshed. That method publishes a real timeline when these values change, while
 * releasePeriod and releaseSourceInternal tear down periods and the DRM manager.
 */
package app.media.progressive;

import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.Objects;

import q6.Allocator;
import q6.DataSource;
import q6.DefaultLoadErrorHandlingPolicy;
import q6.LoadErrorHandlingPolicy;
import q6.TransferListener;

import r4.AdPlaybackState2;
import r4.Timeline;

import s6.Assertions;

import x4.DrmSessionManagerProvider;

import z4.ExtractorsFactory;

/**
 * Provides one period that loads data from the media item's URI and extracts it using an
 * {@link ExtractorsFactory}.
 */
public final class ProgressiveMediaSource extends BaseMediaSource
    implements ColorPalette.SourceInfoListener {

  /** Factory for creating {@link ProgressiveMediaSource ProgressiveMediaSources}. */
  public static final class Factory implements HtmlTemplate.MediaSourceFactory {

    public final DataSource.Factory dataSourceFactory;
    public final ProgressiveMediaExtractor.Factory drmProvider;
    public DrmSessionManagerProvider drmSessionManagerProvider;
    public LoadErrorHandlingPolicy loadErrorHandlingPolicy;

    public final int continueLoadingCheckIntervalBytes;

    /**
     * Fills in defaults: a new DRM provider, a DefaultLoadErrorHandlingPolicy and a
     * continue-loading check interval of 1048576 bytes (1 MiB). The setters below can replace the
     * DRM provider and the policy before createMediaSource is called.
     */
    public Factory(
        DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
      ProgressiveMediaExtractor.Factory extractorFactory =
          new androidx.media3.common.u_2(extractorsFactory, 17);
      DrmSessionManagerProvider defaultDrmProvider = new com.kaltura.android.exoplayer2.drm.c();
      LoadErrorHandlingPolicy defaultPolicy = new DefaultLoadErrorHandlingPolicy();
      this.dataSourceFactory = dataSourceFactory;
      this.drmProvider = extractorFactory;
      this.drmSessionManagerProvider = defaultDrmProvider;
      this.loadErrorHandlingPolicy = defaultPolicy;

      continueLoadingCheckIntervalBytes = 1048576;
    }

    @Override
    public final HtmlTemplate.MediaSourceFactory setDrmSessionManagerProvider(
        @Nullable DrmSessionManagerProvider drmSessionManagerProvider) {
      // A null argument restores a default provider instead of leaving the field null, so
      // createMediaSource can always call get on it.
      this.drmSessionManagerProvider =
          drmSessionManagerProvider != null
              ? drmSessionManagerProvider
              : new com.kaltura.android.exoplayer2.drm.c();
      return this;
    }

    @Override
    public final HtmlTemplate createMediaSource(AdPlaybackState2 mediaItem) {
      // Fails with NullPointerException when the item has no local configuration, since the source
      // needs its URI. The DRM provider is asked for a session manager once per media item.
      Objects.requireNonNull(mediaItem.localConfiguration);
      Object tag = mediaItem.localConfiguration.tag;
      return new ProgressiveMediaSource(
          mediaItem,
          dataSourceFactory,
          drmProvider,
          drmSessionManagerProvider.get(mediaItem),
          loadErrorHandlingPolicy,
          continueLoadingCheckIntervalBytes);
    }

    @Override
    public final HtmlTemplate.MediaSourceFactory setLoadErrorHandlingPolicy(
        @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      // Null falls back to a new DefaultLoadErrorHandlingPolicy, so createMediaSource never
      // receives a null policy.
      this.loadErrorHandlingPolicy =
          loadErrorHandlingPolicy != null ? loadErrorHandlingPolicy : new DefaultLoadErrorHandlingPolicy();
      return this;
    }
  }

  public final AdPlaybackState2.LocalConfiguration localConfiguration;
  public final AdPlaybackState2 mediaItem;
  public final DataSource.Factory dataSourceFactory;
  public final ProgressiveMediaExtractor.Factory drmProvider;
  public final com.kaltura.android.exoplayer2.drm.f_2 drmSessionManager;
  public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
  public final int bufferSize;

  /**
   * Stays true until the first onSourceInfoRefreshed call. While it is true, refreshSourceInfo
   * wraps the timeline in PlaceholderTimeline.
   */
  public boolean isPlaceholderTimeline;
  /**
   * Last reported source info; a later refresh that reports an unknown duration reuses this
   * duration.
   */
  public long durationUs;
  public boolean isSeekable;
  public boolean isDynamic;
  /**
   * Set in prepareSourceInternal and attached to every data source that createPeriod makes.
   */
  @Nullable public TransferListener transferListener;

  public ProgressiveMediaSource(
      AdPlaybackState2 mediaItem,
      DataSource.Factory dataSourceFactory,
      ProgressiveMediaExtractor.Factory drmProvider,
      com.kaltura.android.exoplayer2.drm.f_2 drmSessionManager,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      int continueLoadingCheckIntervalBytes) {
    localConfiguration = Objects.requireNonNull(mediaItem.localConfiguration);
    this.mediaItem = mediaItem;
    this.dataSourceFactory = dataSourceFactory;
    this.drmProvider = drmProvider;
    this.drmSessionManager = drmSessionManager;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.bufferSize = continueLoadingCheckIntervalBytes;

    // Starting as a placeholder means the first timeline, published by prepareSourceInternal, is
    // marked placeholder until a period reports real info.
    isPlaceholderTimeline = true;
    durationUs = -9223372036854775807L; // duration not known yet
  }

  // Media source methods.

  @Override
  public final AdPlaybackState2 getMediaItem() {
    return mediaItem;
  }

  @Override
  public final void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    // The listener is stored before any period exists. DRM is prepared, then bound to the calling
    // thread's Looper and playerId, and only after that is the first, placeholder timeline
    // published.
    transferListener = mediaTransferListener;
    drmSessionManager.prepare();

    Looper application = Looper.myLooper();
    // Throws NullPointerException if the calling thread has no Looper, so preparation must run on
    // a Looper thread.
    application.getClass();
    Assertions.checkNotNull(playerId);
    drmSessionManager.i(application, playerId);
    refreshSourceInfo();
  }

  @Override
  public final void maybeThrowSourceInfoRefreshError() {
    // Do nothing.
  }

  @Override
  public final FixtureIndex createPeriod(
      HtmlTemplate.MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
    // Each period gets its own DataSource. This source is passed as the SourceInfoListener, so the
    // duration and flags the period discovers come back through onSourceInfoRefreshed.
    DataSource dataSource = dataSourceFactory.createDataSource();

    if (transferListener != null) {
      dataSource.addTransferListener(transferListener);
    }
    Object icyFormat = ColorPalette.ICY_FORMAT;
    Assertions.checkNotNull(playerId);
    ExtractorsFactory extractorsFactory =
        (ExtractorsFactory) ((androidx.media3.common.u_2) drmProvider).b;
    return new ColorPalette(
        localConfiguration.uri,
        dataSource,
        new ExtractorsAdapter(extractorsFactory),
        drmSessionManager,
        new com.kaltura.android.exoplayer2.drm.e.a_2(drmEventDispatcher.c, 0, mediaPeriodId),
        loadErrorHandlingPolicy,
        createEventDispatcher(mediaPeriodId),
        this,
        allocator,
        localConfiguration.customCacheKey,
        bufferSize);
  }

  @Override
  public final void releasePeriod(FixtureIndex mediaPeriod) {
    ColorPalette period = (ColorPalette) mediaPeriod;
    // Sample queues hold state only once the period is prepared. Afterwards the loader is released
    // and every queued handler callback and message is removed, so no pending message reaches the
    // period after released is set.
    if (period.prepared) {
      // Release the sample queues together with the DRM sessions they hold.
      for (SampleQueue sampleQueue : period.sampleQueues) {
        sampleQueue.reset();
        com.kaltura.android.exoplayer2.drm.d_2 drmSession = sampleQueue.currentDrmSession;
        if (drmSession != null) {
          drmSession.b(sampleQueue.drmEventDispatcher);
          sampleQueue.currentDrmSession = null;
          sampleQueue.downstreamFormat = null;
        }
      }
    }
    period.loader.release(period);
    period.handler.removeCallbacksAndMessages(null);
    period.callback = null;
    period.released = true;
  }

  @Override
  public final void releaseSourceInternal() {
    drmSessionManager.release();
  }

  // ColorPalette.SourceInfoListener implementation.

  @Override
  public final void onSourceInfoRefreshed(
    long durationUs, boolean isSeekable, boolean isDynamic) {
    // If we already have the duration from a previous source info refresh, use it.
    if (durationUs == -9223372036854775807L) {
      durationUs = this.durationUs;
    }
    // The first call always gets past this check because isPlaceholderTimeline is still true.
    // Later, identical info is dropped: with 5000000 µs stored, seekable and not dynamic, a report
    // of unset, true, false resolves to 5000000 above and returns without a new timeline.
    if (!isPlaceholderTimeline
        && this.durationUs == durationUs
        && this.isSeekable == isSeekable
        && this.isDynamic == isDynamic) {
      // Existing source info is valid.
      return;
    }
    // Any change replaces all three values and clears the placeholder flag for good, so every
    // later timeline is published without the wrapper.
    this.durationUs = durationUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    isPlaceholderTimeline = false;
    refreshSourceInfo();
  }

  // Internal methods.

  public final void refreshSourceInfo() {
    // Called from prepareSourceInternal with the initial unset duration and from
    // onSourceInfoRefreshed when the info changes; updateSourceInfo publishes the result.
    SourceTimeline sourceTimeline =
        new SourceTimeline(durationUs, isSeekable, isDynamic, mediaItem);
    Timeline timeline = sourceTimeline;
    if (isPlaceholderTimeline) {
      timeline = new PlaceholderTimeline(sourceTimeline);
    }
    updateSourceInfo(timeline);
  }
}
