/*
 * Builds a D-pad driven playback overlay on top of PlayerControlView. The constructor looks up
 * optional child views by id and wires them to one ControlsEventListener, which also listens to
 * the Player for track changes. Progress updates, scrub callbacks and DVR-window updates feed a
 * few shared flags (isLive, dvrWindowActive, scrubbing, farFromLiveEdge), and updateLayoutForLive
 * and setLiveMode turn those flags into visibility, colors and focus routes. updateAll re-applies
 * buttons, titles, layout, timeout and favorite icon on attach and on show, while updateNavigation
 * does nothing until the view is attached and visible. Opening the info or tracks popup hides the
 * controls container and sets a zero timeout until the popup is dismissed.
 */
package com.alletec.doris.ui;

import analytics.AnalyticsHolder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.endeavor.LimitedSeekRange;
import androidx.media3.common.util.Util;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.TimeBar;
import androidx.recyclerview.widget.RecyclerView;

import com.alletec.doris.ui.bif.BifPreviewImageView;
import com.alletec.doris.ui.bottomcomponent.BottomComponentLayout;
import com.alletec.doris.ui.playlist.PlaylistView;
import com.squareup.picasso.Picasso;

import controls.ControlViewStyleable;
import controls.ExoDorisPlayerControlViewListener;

import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import model.Labels;
import model.VideoTile;

import player.ExtendedPlayer;

import popup.InfoPopupWindow;
import popup.TracksPopupWindow;

import thumbnails.ThumbnailsPreview;

import app.tracks.LocalizedTrackNameProvider;
import app.tracks.SelectableTrackListAdapter;
import app.tracks.TrackListAdapter;

/**
 * TV player control overlay: title and channel logo, seek bar with scrub position and thumbnail preview,
 * playback buttons, bottom buttons with info and track popups, an optional playlist and an optional
 * bottom component.
 */

public class ExoDorisPlayerTvControlView extends PlayerControlView implements
        PlayerControlView.DvrWindowListener, PlayerControlView.ProgressUpdateListener,
        TimeBar.OnScrubListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Source of thumbnail URIs for the scrub preview; null until setThumbnailsPreviewUrl is
     * called, and while null updateThumbnailPreview returns without showing anything.
     */
    @Nullable
    public ThumbnailsPreview thumbnailsPreview;

    public String episodeTitle;
    /**
     * Seek-bar color that setLiveMode applies to all three bar parts at the live edge; read from
     * the time bar once after construction and replaced by setPrimaryColor.
     */
    public int primaryColor;

    /**
     * Handles player events, clicks, focus changes and popup dismissals.
     */

    public final class ControlsEventListener implements
            Player.Listener, OnClickListener, PopupWindow.OnDismissListener, OnFocusChangeListener {

        // View.OnFocusChangeListener implementation

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The same listener is registered on the live container and several buttons, but only
            // the progress bar's focus changes are acted on, and only when both the bar and the
            // scrub label exist.
            if (progressBar != null && scrubPositionView != null) {
                if (v == progressBar) {
                    if (hasFocus) {
                        progressBar.showScrubber();
                        // Gaining focus shows the scrubber and places the label at the player's
                        // current position in seek-bar scale.
                        updateScrubPosition(progressBar, currentPositionOf(ExoDorisPlayerTvControlView.this));
                    } else {
                        progressBar.hideScrubber(false);
                        // Hide the scrub position right away
                        postHideScrubPosition(true);
                    }
                }
            }
        }

        // View.OnClickListener implementation

        @Override
        public void onClick(View v) {
            // With no player attached every click is ignored, including the ones that open popups.
            if (getPlayer() == null) {
                return;
            }

            if (v == trackButton) {
                showTracksWindow(ExoDorisPlayerTvControlView.this);
                showTracksWindow(ExoDorisPlayerTvControlView.this);
            } else if (v == infoButton) {
                if (infoWindowView != null) {
                    // Dismissing first lets a second click re-place the window, since PopupWindow
                    // ignores showAtLocation while already showing; if the window was open,
                    // onDismiss runs here and clears the flags, which is why infoWindowShowing is
                    // set only afterwards.
                    infoWindow.dismiss();
                    final int MIN_SCREEN_EDGE_OFFSET_PX = 60;
                    int popupWidth = infoWindow.popupWidth;
                    infoWindow.setWidth(popupWidth);
                    // Gravity 0 places the window by absolute offsets: centred horizontally and 60
                    // px from the top, e.g. a 1920 px wide view and an 800 px popup give x = 960 -
                    // 400 = 560.
                    infoWindow.showAtLocation(ExoDorisPlayerTvControlView.this, 0,
                            ((ExoDorisPlayerTvControlView.this.getWidth() / 2) - (popupWidth / 2)),
                            MIN_SCREEN_EDGE_OFFSET_PX);
                    infoWindowShowing = true;
                    // While the popup is open the timeout becomes 0 and the controls container is
                    // hidden; onDismiss reverses both.
                    updateTimeout();
                    if (controlsContainer != null) {
                        controlsContainer.setVisibility(GONE);
                    }
                }
            } else if (v == favoriteButton || v == watchlistButton || v == epgButton) {
                // No action for these buttons
            } else if (v == liveContainer) {
                // Jumps to the player's default position, then moves focus to play or pause,
                // because setLiveMode hides the live container once playback is no longer far from
                // the edge.
                if (getPlayer() != null) {
                    getPlayer().seekToDefaultPosition();
                }
                if (isViewVisibleAndEnabled(playButton)) {
                    playButton.requestFocus();
                } else if (isViewVisibleAndEnabled(pauseButton)) {
                    pauseButton.requestFocus();
                }
            } else if (v == fastForwardButton) {
                // Fast forward and rewind also refresh the scrub label and schedule its hide 800
                // ms later.
                seekForward(ExoDorisPlayerTvControlView.this);
            } else if (v == rewindButton) {
                seekBack(ExoDorisPlayerTvControlView.this);
            }
        }

        // PopupWindow.OnDismissListener implementation

        @Override
        public void onDismiss() {
            // Focus is restored only if one of the popups was open: play if usable, else pause,
            // else the top icons unless they already hold focus.
            if (infoWindowShowing || tracksWindowShowing) {
                if (isViewVisibleAndEnabled(playButton)) {
                    playButton.requestFocus();
                } else if (isViewVisibleAndEnabled(pauseButton)) {
                    pauseButton.requestFocus();
                } else if (topIconsContainer != null && !topIconsContainer.hasFocus()) {
                    topIconsContainer.requestFocus();
                }
            }

            // Both flags are cleared together, so dismissing either popup brings back the 5000 ms
            // timeout and the controls container.
            infoWindowShowing = false;
            tracksWindowShowing = false;
            updateTimeout();
            if (controlsContainer != null) {
                controlsContainer.setVisibility(VISIBLE);
            }
        }

        // Player.Listener implementation

        @Override
        public void onTracksChanged(@NonNull Tracks tracks) {
            // New tracks reset both adapters and re-check whether the track button has anything to
            // offer.
            updateTrackLists();
        }

    }

    /**
     * Switches for the optional buttons: info, subtitle and audio-language default to true and the
     * rest to false, and styled attributes in the constructor can override each; they take effect
     * the next time updateNavigation runs.
     */
    public boolean
            showFavoriteButton,
            showMoreVideosButton,
            showWatchlistButton,
            showReplayButton,
            showAnnotationsButton,
            showInfoButton = true,
            showStatsButton,
            showEpgButton,
            showSubtitleButton = true,
            showAudioLanguageButton = true;
    /**
     * Both also feed the info popup, and a null description keeps the info button hidden.
     */
    public String
            title,
            description;

    @Nullable
    public final ViewGroup controlsContainer;

    @Nullable
    public final ImageView channelLogoView;
    /**
     * Last non-null URL passed to setChannelLogo; updateAll loads it into the logo view again.
     */
    public String channelLogoUrl;

    /**
     * Each view below is looked up by id and stays null if the inflated layout lacks it, which is
     * why every use is null-checked.
     */
    @Nullable
    public final TextView
            titleView,
            secondTitleView,
            durationView,
            remainingTimeView,
            scrubPositionView,
            nowPlayingTitleView,
            nowPlayingTimeView;

    @Nullable
    public final View
            nowPlayingContainer;

    @Nullable
    public final ViewGroup
            topIconsContainer;

    @Nullable
    public final PlaylistView
            playlistView;

    @Nullable
    public final BottomComponentLayout
            bottomComponentLayout;

    @Nullable
    public final Guideline seekbarGuideline;

    @Nullable
    public final BifPreviewImageView bifPreviewView;

    @Nullable
    public final View
            nowPlayingLiveIndicator;

    @Nullable
    public final ConstraintLayout
            liveContainer;

    @Nullable
    public final DefaultTimeBar progressBar;

    @Nullable
    public final LabeledImageView
            favoriteButton,
            watchlistButton,
            playButton,
            pauseButton,
            fastForwardButton,
            rewindButton,
            infoButton,
            trackButton,
            epgButton,
            annotationsButton,
            statsButton;

    /**
     * One buffer and formatter shared by every Util.getStringForTime call, so time labels reuse
     * them on each update.
     */
    public final StringBuilder timeStringBuilder;
    public final Formatter timeFormatter;
    public final Timeline.Window timelineWindow;

    /**
     * Subtitle and audio adapters given to the tracks popup; showTracksWindow attaches them to its
     * lists each time it opens.
     */
    public final SelectableTrackListAdapter trackListAdapter;
    public final TrackListAdapter audioListAdapter;
    public final ConstraintLayout tracksWindowView;
    public final TracksPopupWindow tracksWindow;
    public final InfoPopupWindow infoWindow;
    public final RelativeLayout infoWindowView;

    public final ControlsEventListener controlsListener;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the view; it only carries hideScrubPositionRunnable.
     */
    public final Handler handler;
    public final Runnable hideScrubPositionRunnable;

    /**
     * attached gates updateNavigation; isLive and dvrWindowActive pick the layout mode;
     * farFromLiveEdge is true when more than 25 s separate position and duration; scrubbing stops
     * onProgressUpdate from moving the scrub label; the two window flags drive updateTimeout and
     * focus return on dismiss.
     */
    public boolean
            attached,
            isLive,
            isFavorite,
            farFromLiveEdge,
            dvrWindowActive,
            infoWindowShowing,
            tracksWindowShowing,
            scrubbing;

    /**
     * @param context  The {@link Context} for the view.
     */
    public ExoDorisPlayerTvControlView(Context context) {
        this(context, null);
    }

    /**
     * @param context  The {@link Context} for the view.
     * @param attrs    The attributes of the view.
     */
    public ExoDorisPlayerTvControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context      The {@link Context} for the view.
     * @param attrs        The attributes of the view.
     * @param defStyleAttr The default style attributes.
     */
    public ExoDorisPlayerTvControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The three-argument form reuses attrs as the playback attributes, so one XML set supplies
        // both the superclass styling and the TV flags read below.
        this(context, attrs, defStyleAttr, attrs);
    }

    /**
     * @param context      The {@link Context} for the view.
     * @param attrs        The attributes of the view.
     * @param defStyleAttr The default style attributes.
     */
    public ExoDorisPlayerTvControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                               @Nullable AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr, playbackAttrs);

        if (playbackAttrs != null) {
            // The indices are positions inside ControlViewStyleable.tvControlView; each getBoolean
            // falls back to the field's current default when the attribute is absent, while
            // getString yields null for a missing title or description.
            TypedArray a = context.getTheme().obtainStyledAttributes(playbackAttrs, ControlViewStyleable.tvControlView, 0, 0);
            try {
                showFavoriteButton = a.getBoolean(5, showFavoriteButton);
                showMoreVideosButton = a.getBoolean(7, showMoreVideosButton);
                showWatchlistButton = a.getBoolean(11, showWatchlistButton);
                showReplayButton = a.getBoolean(8, showReplayButton);
                showAnnotationsButton = a.getBoolean(2, showAnnotationsButton);
                showInfoButton = a.getBoolean(6, showInfoButton);
                showStatsButton = a.getBoolean(9, showStatsButton);
                showEpgButton = a.getBoolean(4, showEpgButton);
                showSubtitleButton = a.getBoolean(10, showSubtitleButton);
                showAudioLanguageButton = a.getBoolean(3, showAudioLanguageButton);
                title = a.getString(12);
                description = a.getString(1);
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup throws.
                a.recycle();
            }
        }

        setShowNextButton(false);
        setShowPreviousButton(false);

        handler = new Handler();
        hideScrubPositionRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs after postHideScrubPosition's delay and hides the label only if the bar has
                // not regained focus in the meantime.
                if (scrubPositionView == null || progressBar == null) {
                    return;
                }
                if (!progressBar.isFocused()) {
                    scrubPositionView.setVisibility(GONE);
                }
            }
        };

        channelLogoUrl = null;
        isFavorite = false;
        isLive = false;
        dvrWindowActive = false;
        infoWindowShowing = false;
        tracksWindowShowing = false;
        scrubbing = false;
        controlsListener = new ControlsEventListener();
        timeStringBuilder = new StringBuilder();
        // Locale.getDefault() is read once here, so later locale changes do not reach this
        // formatter.
        timeFormatter = new Formatter(timeStringBuilder, Locale.getDefault());
        timelineWindow = new Timeline.Window();

        controlsContainer = findViewById(R.id.controlsContainer);
        channelLogoView = findViewById(R.id.channelLogoImageView);

        titleView = findViewById(R.id.titleTextView);
        secondTitleView = findViewById(R.id.secondTitleTextView);
        durationView = findViewById(R.id.exo_duration);
        remainingTimeView = findViewById(R.id.exo_remaining_time);
        scrubPositionView = findViewById(R.id.scrubPositionTextView);
        TextView liveTextView = findViewById(R.id.liveTextView);
        nowPlayingContainer = findViewById(R.id.nowPlayingContainer);
        nowPlayingTitleView = findViewById(R.id.nowPlayingTextView);
        nowPlayingTimeView = findViewById(R.id.nowPlayingTimeTextView);
        nowPlayingLiveIndicator = findViewById(R.id.nowPlayingLiveIndicator);

        topIconsContainer = findViewById(R.id.topIconsContainer);
        playlistView = findViewById(R.id.playlistView);
        bottomComponentLayout = findViewById(R.id.bottomComponentContainer);
        seekbarGuideline = findViewById(R.id.seekbar_guideline);
        bifPreviewView = findViewById(R.id.bifPreviewImageView);

        liveContainer = findViewById(R.id.liveConstraintLayout);
        if (liveContainer != null) {
            liveContainer.setOnFocusChangeListener(controlsListener);
            liveContainer.setOnClickListener(controlsListener);
        }

        progressBar = findViewById(R.id.exo_progress);
        if (progressBar != null) {
            // The default played color is captured on a later loop turn; setLiveMode and
            // setPrimaryColor rely on this field afterwards.
            progressBar.post(() -> primaryColor = progressBar.getPlayedColor());
            // Each D-pad step moves the bar by 1/60 of the duration, e.g. one minute per press on
            // a 60-minute program.
            progressBar.setKeyCountIncrement(60);
            progressBar.setOnFocusChangeListener(controlsListener);
            // Add this view as listener to the time bar's updates.
            progressBar.addListener(this);
        }

        favoriteButton = findViewById(R.id.favoriteButton);
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(controlsListener);
        }
        watchlistButton = findViewById(R.id.watchlistButton);
        if (watchlistButton != null) {
            watchlistButton.setOnClickListener(controlsListener);
        }
        // Play and pause get only focus listeners here; ControlsEventListener.onClick has no
        // branch for them.
        playButton = findViewById(R.id.exo_play);
        if (playButton != null) {
            playButton.setOnFocusChangeListener(controlsListener);
        }
        pauseButton = findViewById(R.id.exo_pause);
        if (pauseButton != null) {
            // Middle buttons
            pauseButton.setOnFocusChangeListener(controlsListener);
        }
        fastForwardButton = findViewById(R.id.exo_ffwd);
        if (fastForwardButton != null) {
            fastForwardButton.setOnFocusChangeListener(controlsListener);
            fastForwardButton.setOnClickListener(controlsListener);
        }
        rewindButton = findViewById(R.id.exo_rew);
        if (rewindButton != null) {
            rewindButton.setOnFocusChangeListener(controlsListener);
            rewindButton.setOnClickListener(controlsListener);
        }
        infoButton = findViewById(R.id.infoButton);
        if (infoButton != null) {
            // Bottom buttons
            infoButton.setOnClickListener(controlsListener);
            infoButton.setOnFocusChangeListener(controlsListener);
        }
        trackButton = findViewById(R.id.trackButton);
        if (trackButton != null) {
            trackButton.setOnClickListener(controlsListener);
            trackButton.setOnFocusChangeListener(controlsListener);
        }
        epgButton = findViewById(R.id.epgButton);
        if (epgButton != null) {
            epgButton.setOnClickListener(controlsListener);
            epgButton.setOnFocusChangeListener(controlsListener);
        }
        annotationsButton = findViewById(R.id.annotationsButton);
        if (annotationsButton != null) {
            annotationsButton.setOnClickListener(controlsListener);
            annotationsButton.setOnFocusChangeListener(controlsListener);
        }
        statsButton = findViewById(R.id.statsButton);
        if (statsButton != null) {
            statsButton.setOnClickListener(controlsListener);
            statsButton.setOnFocusChangeListener(controlsListener);
        }

        // Both popups are built once here and reused; each reports its dismissal to
        // controlsListener, which restores focus, timeout and the controls container.
        trackListAdapter = new SelectableTrackListAdapter();
        audioListAdapter = new TrackListAdapter();
        LayoutInflater tracksInflater = LayoutInflater.from(context);
        tracksWindowView = (ConstraintLayout) tracksInflater.inflate(R.layout.tracks_window, null);
        tracksWindow = new TracksPopupWindow(tracksWindowView, trackListAdapter, audioListAdapter);
        tracksWindow.setOnDismissListener(controlsListener);

        LayoutInflater infoInflater = LayoutInflater.from(context);
        infoWindowView = (RelativeLayout) infoInflater.inflate(R.layout.info_window, null);
        infoWindow = new InfoPopupWindow(infoWindowView);
        infoWindow.setOnDismissListener(controlsListener);

        new LocalizedTrackNameProvider(getResources());

        // Set listeners
        setProgressUpdateListener(this);
        setDvrWindowListener(this);
        setAnimationEnabled(false);

        if (playButton != null) {
            // INVISIBLE rather than GONE, so both buttons keep their layout space.
            playButton.setVisibility(INVISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(INVISIBLE);

            // On a later loop turn, pressing left on pause is set to keep focus on pause.
            pauseButton.post(() -> pauseButton.setNextFocusLeftId(pauseButton.getId()));
        }
    }

    @Nullable
    public DefaultTimeBar getTimeBar() {
        return progressBar;
    }

    /**
     * Maps a position to the left x of thumbView so it sits over that point of the bar: the usable
     * track is the bar width minus both paddings and a 16 dp thumb allowance, scaled by
     * position/duration. Example: paddings 10+10, density 2 (thumbAdjust 32), bar x 100 and width
     * 1000, thumb width 100, position at half the duration: played width 474, x = 16 + 100 + 474 +
     * 20 - 50 = 560. The result is clamped inside the bar, e.g. position 0 gives 86, raised to
     * 100.
     */
    public final float computeThumbX(@NonNull DefaultTimeBar timeBar, @NonNull View thumbView, long duration, long position) {
        int paddingLeft = timeBar.getPaddingLeft();
        int paddingRight = timeBar.getPaddingRight();
        float horizontalPadding = paddingRight + paddingLeft;
        float density = (float) getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        float thumbAdjust = (int) (density * 16.0f);
        int imageLeft = thumbView.getWidth() / 2;
        float barPlayedWidth = (timeBar.getWidth() - horizontalPadding - thumbAdjust) * ((float) position / duration);

        float imageX = (thumbAdjust / 2.0f) + (timeBar.getX() + barPlayedWidth + horizontalPadding) - imageLeft;

        if (imageX < timeBar.getX()) {
            imageX = timeBar.getX();
        } else if (imageX + thumbView.getWidth() > timeBar.getX() + timeBar.getWidth()) {
            imageX = timeBar.getX() + timeBar.getWidth() - thumbView.getWidth();
        }

        return imageX;
    }

    @Override
    public final void hide() {
        // Both popups are dismissed together with the controls so none stays over the hidden
        // overlay; their onDismiss then clears the window flags.
        super.hide();
        tracksWindow.dismiss();
        infoWindow.dismiss();
    }

    /**
     * Sets whether the favorite button is shown.
     *
     * @param showFavoriteButton whether the favorite button is shown.
     */
    public void setShowFavoriteButton(boolean showFavoriteButton) {
        // Each of these setters stores the flag and calls updateNavigation, which is a no-op until
        // the view is attached and visible; in that case the next updateAll applies it.
        this.showFavoriteButton = showFavoriteButton;
        updateNavigation();
    }

    /**
     * Sets whether the more videos button is shown.
     *
     * @param showMoreVideosButton whether the more videos button is shown.
     */
    public void setShowMoreVideosButton(boolean showMoreVideosButton) {
        this.showMoreVideosButton = showMoreVideosButton;
        updateNavigation();
    }

    /**
     * Sets whether the watchlist button is shown.
     *
     * @param showWatchlistButton whether the watchlist button is shown.
     */
    public void setShowWatchlistButton(boolean showWatchlistButton) {
        this.showWatchlistButton = showWatchlistButton;
        updateNavigation();
    }

    /**
     * Sets whether the replay button is shown.
     *
     * @param showReplayButton whether the replay button is shown.
     */
    public void setShowReplayButton(boolean showReplayButton) {
        this.showReplayButton = showReplayButton;
        updateNavigation();
    }

    /**
     * Sets whether the annotations button is shown.
     *
     * @param showAnnotationsButton whether the annotations button is shown.
     */
    public void setShowAnnotationsButton(boolean showAnnotationsButton) {
        this.showAnnotationsButton = showAnnotationsButton;
        updateNavigation();
    }

    /**
     * Sets whether the info button is shown.
     *
     * @param showInfoButton whether the info button is shown.
     */
    public void setShowInfoButton(boolean showInfoButton) {
        this.showInfoButton = showInfoButton;
        updateNavigation();
    }

    /**
     * Sets whether the stats button is shown.
     *
     * @param showStatsButton whether the stats button is shown.
     */
    public void setShowStatsButton(boolean showStatsButton) {
        this.showStatsButton = showStatsButton;
        updateNavigation();
    }

    /**
     * Sets whether the EPG button is shown.
     *
     * @param showEpgButton whether the EPG button is shown.
     */
    public void setShowEpgButton(boolean showEpgButton) {
        this.showEpgButton = showEpgButton;
        updateNavigation();
    }

    /**
     * Sets whether the subtitles button is shown.
     *
     * @param showSubtitleButton whether the subtitles button is shown.
     */
    @Override
    public void setShowSubtitleButton(boolean showSubtitleButton) {
        this.showSubtitleButton = showSubtitleButton;
        updateNavigation();
    }

    /**
     * Sets whether the audio languages button is shown.
     *
     * @param showAudioLanguageButton whether the audio languages button is shown.
     */
    public void setShowAudioLanguageButton(boolean showAudioLanguageButton) {
        this.showAudioLanguageButton = showAudioLanguageButton;
        updateNavigation();
    }

    /**
     * Any pending hide is cancelled before posting, so only the latest request counts: fake=true
     * hides on the next loop turn (0 ms), false after 800 ms, and either way the runnable skips
     * hiding while the bar holds focus.
     */
    public final void postHideScrubPosition(boolean fake) {
        handler.removeCallbacks(hideScrubPositionRunnable);
        handler.postDelayed(hideScrubPositionRunnable, fake ? 0 : 800);
    }

    public final void initTrackSelectionAdapter() {
        // Resets both adapters to empty lists with no selection; updateTrackLists calls this
        // before re-checking the track button.
        trackListAdapter.items = Collections.emptyList();
        trackListAdapter.selectedItem = null;

        audioListAdapter.items = Collections.emptyList();
        audioListAdapter.selectedItem = null;

        getPlayer();
    }

    /**
     * Subtitles count as a choice with one or more items, audio only with two or more, since a
     * single audio track leaves nothing to pick; e.g. no subtitles and one audio track give false,
     * and the track button is hidden.
     */
    public final boolean hasTrackChoices() {
        return (showSubtitleButton && trackListAdapter.getItemCount() > 0)
                || (showAudioLanguageButton && audioListAdapter.getItemCount() > 1);
    }

    /**
     * enabled means playback is far from the live edge; for non-live content the method changes
     * nothing.
     */
    public final void setLiveMode(boolean enabled) {
        if (!isLive) {
            return;
        }
        // The go-to-live container changes only while a DVR window is active.
        if ((liveContainer != null) && dvrWindowActive) {
            liveContainer.setVisibility(enabled ? VISIBLE : GONE);
        }

        if ((nowPlayingContainer != null) && (nowPlayingTitleView != null)) {
            // This path always throws a NullPointerException.
            if (enabled && dvrWindowActive) {
                throw null;
            } else {
                throw null;
            }
        }

        if (nowPlayingLiveIndicator != null) {
            // The live indicator shows at the edge and hides when playback is away from it inside
            // a DVR window.
            nowPlayingLiveIndicator.setVisibility(enabled && dvrWindowActive ? GONE : VISIBLE);
        }

        if (fastForwardButton != null) {
            // Away from the edge fast forward is enabled and right-focus runs play/pause, then
            // fast forward, then the live container; at the edge each of these buttons keeps focus
            // on itself when right is pressed.
            fastForwardButton.setEnable(enabled);
            final int forwardButtonId = R.id.exo_ffwd;
            if (playButton != null && pauseButton != null) {
                if (!enabled) {
                    playButton.setNextFocusRightId(R.id.exo_play);
                    pauseButton.setNextFocusRightId(R.id.exo_pause);
                } else {
                    playButton.setNextFocusRightId(forwardButtonId);
                    pauseButton.setNextFocusRightId(forwardButtonId);
                }
            }
            fastForwardButton.setNextFocusRightId(enabled? R.id.liveConstraintLayout : forwardButtonId);
        }

        if (progressBar != null) {
            // Away from the edge the bar takes the live colors; at the edge played, unplayed and
            // buffered all take primaryColor.
            progressBar.setPlayedColor(enabled ? getResources().getColor(R.color.seek_bar_live_played_color) : primaryColor);
            progressBar.setUnplayedColor(enabled ? getResources().getColor(R.color.seek_bar_live_un_played_color) : primaryColor);
            progressBar.setBufferedColor(enabled ? getResources().getColor(R.color.seek_bar_live_un_played_color) : primaryColor);
        }
    }

    /**
     * -1 when no player is set; otherwise the player's duration converted by
     * scaleDurationToSeekbarMs, and the same holds for getPosition with scaleTimelineToSeekbarMs.
     */
    private long getDuration() {
        return getPlayer() == null ? -1L : scaleDurationToSeekbarMs(getPlayer().getDuration());
    }

    private long getPosition() {
        return getPlayer() == null ? -1L : scaleTimelineToSeekbarMs(getPlayer().getCurrentPosition());
    }

    /**
     * Needs both the preview view and a thumbnails source; the view is made visible at once, while
     * the thumbnail load and x placement run later in an EventTask holding the values captured
     * here.
     */
    public final void updateThumbnailPreview(@NonNull DefaultTimeBar timeBar, long position) {
        if ((bifPreviewView == null) || (thumbnailsPreview == null)) {
            return;
        }

        long duration = getDuration();
        bifPreviewView.setVisibility(VISIBLE);

        bifPreviewView.post(new EventTask(position, duration, timeBar, this));
    }

    /**
     * Returns false for null, so callers can pass optional views directly.
     */
    public static boolean isViewVisibleAndEnabled(@Nullable View view) {
        return view != null && view.getVisibility() == VISIBLE && view.isEnabled();
    }

    /**
     * Only visible, enabled views are changed; hidden or disabled ones keep their current
     * focusability.
     */
    public static void setFocusableIfVisible(@Nullable View view, boolean focusable) {
        if (view == null) {
            return;
        }
        if (isViewVisibleAndEnabled(view)) {
            view.setFocusable(focusable);
        }
    }

    public static void setFocusableInTouchModeIfVisible(@Nullable View view, boolean focusable) {
        if (view == null) {
            return;
        }
        if (isViewVisibleAndEnabled(view)) {
            view.setFocusableInTouchMode(focusable);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button frees its place in the row.
     */
    public static void setButtonVisible(@Nullable LabeledImageView button, boolean visible) {
        if (button == null) {
            return;
        }

        button.setVisibility(visible ? VISIBLE : GONE);
    }

    public static long currentPositionOf(ExoDorisPlayerTvControlView dorisPlayerTvControlView) {
        return dorisPlayerTvControlView.getPosition();
    }

    /**
     * Forward seeks are refused once playback has ended or when the player does not offer the
     * command; after a seek the scrub label shows the new position and hides 800 ms later.
     */
    public static void seekForward(ExoDorisPlayerTvControlView dorisPlayerTvControlView) {
        Player player = dorisPlayerTvControlView.getPlayer();
        if (player != null && (player.getPlaybackState() != Player.STATE_ENDED) && player.isCommandAvailable(Player.COMMAND_SEEK_FORWARD)) {
            player.seekForward();
            if (dorisPlayerTvControlView.progressBar != null) {
                dorisPlayerTvControlView.updateScrubPosition(dorisPlayerTvControlView.progressBar, currentPositionOf(dorisPlayerTvControlView));
                dorisPlayerTvControlView.postHideScrubPosition(false);
            }
        }
    }

    /**
     * Unlike seekForward there is no STATE_ENDED check, so rewinding from the end goes through.
     */
    public static void seekBack(ExoDorisPlayerTvControlView dorisPlayerTvControlView) {
        Player player = dorisPlayerTvControlView.getPlayer();
        if (player != null && player.isCommandAvailable(Player.COMMAND_SEEK_BACK)) {
            player.seekBack();
            if (dorisPlayerTvControlView.progressBar != null) {
                dorisPlayerTvControlView.updateScrubPosition(dorisPlayerTvControlView.progressBar, currentPositionOf(dorisPlayerTvControlView));
                dorisPlayerTvControlView.postHideScrubPosition(false);
            }
        }
    }

    /**
     * Attaches the current adapters, shows the popup centred 60 px from the top at its natural
     * height, gives it focus, then hides the controls container and sets a zero timeout until
     * onDismiss runs.
     */
    public static void showTracksWindow(ExoDorisPlayerTvControlView dorisPlayerTvControlView) {
        if (dorisPlayerTvControlView.tracksWindowView == null) {
            return;
        }
        TracksPopupWindow tracksPW = dorisPlayerTvControlView.tracksWindow;
        final RecyclerView subtitleTrackList = tracksPW.subtitleTrackList;
        if (subtitleTrackList != null) {
            final SelectableTrackListAdapter adapter = dorisPlayerTvControlView.trackListAdapter;

            subtitleTrackList.setAdapter(adapter);
            subtitleTrackList.requestFocus();
        }

        final RecyclerView audioLanguageTrackList = tracksPW.audioTrackList;
        if (audioLanguageTrackList != null) {
            TrackListAdapter audioTADapter = dorisPlayerTvControlView.audioListAdapter;
            audioLanguageTrackList.setAdapter(audioTADapter);
        }

        // Dismiss first so showAtLocation below places the window again instead of being ignored
        // while it is showing.
        tracksPW.dismiss();
        View contentView = tracksPW.contentView;

        // measure(0, 0) passes UNSPECIFIED specs, so the height is whatever the content needs; the
        // width stays the popup's fixed popupWidth.
        contentView.measure(0, 0);
        final int popupHeight = contentView.getMeasuredHeight();
        final int popupWidth = tracksPW.popupWidth;

        tracksPW.setWidth(popupWidth);
        tracksPW.setHeight(popupHeight);

        final int MIN_SCREEN_EDGE_OFFSET_PX = 60;
        int w = dorisPlayerTvControlView.getWidth() / 2;
        tracksPW.showAtLocation(dorisPlayerTvControlView, 0, w - (popupWidth / 2), MIN_SCREEN_EDGE_OFFSET_PX);
        // Focusability set on a window that is already showing takes effect only after update().
        tracksPW.setFocusable(true);

        tracksPW.update();
        View focusItem = tracksPW.subtitleTrackList;
        if (focusItem != null) {
            focusItem.requestFocus();
        }

        dorisPlayerTvControlView.tracksWindowShowing = true;
        dorisPlayerTvControlView.updateTimeout();
        if (dorisPlayerTvControlView.controlsContainer != null) {
            dorisPlayerTvControlView.controlsContainer.setVisibility(GONE);
        }
    }

    /**
     * Live content shows the time left to the end with a minus sign, e.g. duration 600000 and
     * position 570000 give "-00:30"; other content shows the position itself, e.g. 570000 gives
     * "09:30".
     */
    public final void updateScrubPosition(@NonNull DefaultTimeBar timeBar, long position) {
        if (scrubPositionView == null) {
            return;
        }
        scrubPositionView.setVisibility(VISIBLE);
        long duration = getDuration();
        if (isLive) {
            scrubPositionView.setText(String.format("-%s", Util.getStringForTime(timeStringBuilder, timeFormatter, duration - position)));
        } else {
            scrubPositionView.setText(String.format("%s", Util.getStringForTime(timeStringBuilder, timeFormatter, position)));
        }

        // Positioned on a later loop turn, after this text change. The label is shifted 10 px
        // left of the computed x.
        scrubPositionView.post(
                () -> {
                    // Placement runs only when the preview view exists; without it the label keeps
                    // its current x.
                    if (bifPreviewView != null) {
                        float newX = computeThumbX(timeBar, scrubPositionView, duration, position);
                        scrubPositionView.setX(newX - 10);
                    }
                }
        );
    }

    /**
     * Pushes all state held in fields into the views; the updateNavigation step inside it does
     * nothing unless attached and visible, but the logo, titles, info texts, layout, timeout and
     * icon steps always run.
     */
    public final void updateAll() {
        updateNavigation();
        updateTrackLists();

        if (channelLogoView != null) {
            Picasso.get().load(channelLogoUrl).into(channelLogoView, null);
        }

        if (titleView != null) {
            titleView.setText(title);
        }

        String infoTitle = title;
        TextView infoTitleView = infoWindow.titleView;
        if (infoTitleView != null) {
            infoTitleView.setText(infoTitle);
        }
        if (secondTitleView != null) {
            secondTitleView.setText(episodeTitle);
        }

        String infoDescription = description;
        TextView infoDescriptionView = infoWindow.descriptionView;
        if (infoDescriptionView != null) {
            infoDescriptionView.setText(infoDescription);
        }

        updateLayoutForLive();
        updateTimeout();
        updateFavoriteIcon();
    }

    public final void updateLayoutForLive() {
        // Three modes: live with a DVR window (seek bar, logo and now-playing visible, time labels
        // hidden), live without one (seek bar and transport buttons hidden, early return), and
        // on-demand (time labels visible, live parts hidden); in the DVR mode liveContainer is
        // left to setLiveMode.
        boolean visibilityModePlayingLive = isLive && dvrWindowActive;

        if (visibilityModePlayingLive) {
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }

            if (durationView != null) {
                durationView.setVisibility(GONE);
            }

            if (remainingTimeView != null) {
                remainingTimeView.setVisibility(GONE);
            }

            if (channelLogoView != null) {
                channelLogoView.setVisibility(VISIBLE);
            }

            if (nowPlayingContainer != null) {
                nowPlayingContainer.setVisibility(VISIBLE);
            }
        } else if (isLive) {

            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }

            if (durationView != null) {
                durationView.setVisibility(GONE);
            }

            if (remainingTimeView != null) {
                remainingTimeView.setVisibility(GONE);
            }

            if (channelLogoView != null) {
                channelLogoView.setVisibility(VISIBLE);
            }

            if (liveContainer != null) {
                liveContainer.setVisibility(GONE);
            }

            if (nowPlayingContainer != null) {
                nowPlayingContainer.setVisibility(VISIBLE);
            }

            // Live without a DVR window hides play/pause, rewind and fast forward, and the return
            // skips the final block that shows them again.
            setShowPlayPauseButton(false);
            setShowRewindButton(false);
            setShowFastForwardButton(false);
            return;
        } else {

            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }

            if (durationView != null) {
                durationView.setVisibility(VISIBLE);
            }

            if (remainingTimeView != null) {
                remainingTimeView.setVisibility(VISIBLE);
            }

            if (channelLogoView != null) {
                channelLogoView.setVisibility(GONE);
            }

            if (liveContainer != null) {
                liveContainer.setVisibility(GONE);
            }

            if (nowPlayingContainer != null) {
                nowPlayingContainer.setVisibility(GONE);
            }
        }

        setShowPlayPauseButton(true);
        setShowRewindButton(true);
        setShowFastForwardButton(true);
    }

    /**
     * Returns early unless attached and visible, so flags changed before attachment are applied by
     * the updateAll in onAttachedToWindow.
     */
    public final void updateNavigation() {
        if (!isVisible() || !attached) {
            return;
        }

        setButtonVisible(favoriteButton, showFavoriteButton);
        setButtonVisible(watchlistButton, showWatchlistButton);

        // The info button needs both the flag and a non-null description.
        boolean infoAvailable = showInfoButton && description != null;
        setButtonVisible(infoButton, infoAvailable);

        setButtonVisible(trackButton, hasTrackChoices());
        setButtonVisible(epgButton, showEpgButton);
        setButtonVisible(annotationsButton, showAnnotationsButton);
        setButtonVisible(statsButton, showStatsButton);

        // Down from the seek bar and up from the playlist go to whichever of play and pause is
        // visible and enabled; if neither is, the earlier routes stay in place.
        if (progressBar != null) {
            if (isViewVisibleAndEnabled(playButton)) {
                progressBar.setNextFocusDownId(R.id.exo_play);
            } else if (isViewVisibleAndEnabled(pauseButton)) {
                progressBar.setNextFocusDownId(R.id.exo_pause);
            }
        }

        if (isViewVisibleAndEnabled(playButton)) {
            if (playlistView != null) {
                playlistView.setNextFocusUpId(R.id.exo_play);
            }
        } else if (isViewVisibleAndEnabled(pauseButton)) {
            if (playlistView != null) {
                playlistView.setNextFocusUpId(R.id.exo_pause);
            }
        }
    }

    public final void updateTrackLists() {
        initTrackSelectionAdapter();
        setButtonVisible(trackButton, hasTrackChoices());
    }

    public final void updateTimeout() {
        // 0 while either popup is open, otherwise 5000 ms; every open and dismiss path calls this
        // after changing the flags.
        int timeoutMs = (infoWindowShowing || tracksWindowShowing) ? 0 : 5000;
        setShowTimeoutMs(timeoutMs);
    }

    public final void updateFavoriteIcon() {
        if (favoriteButton == null) {
            return;
        }

        // The filled or outline selector drawable is picked from isFavorite on each call, so
        // setIsFavorite only needs to call this.
        Drawable favoriteIcon = isFavorite ? ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_selector, null) :
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_outline_selector, null);

        favoriteButton.setImageDrawable(favoriteIcon);
    }

    public void setChannelLogo(String url) {
        // A null URL is ignored and the previous logo URL stays.
        if (url == null) {
            return;
        }
        channelLogoUrl = url;
        if (channelLogoView != null) {
            Picasso.get().load(channelLogoUrl).into(channelLogoView, null);
        }
    }

    /**
     * Also copies the title into the info popup so both show the same text.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        String infoTitle = this.title;
        TextView infoTitleView = infoWindow.titleView;
        if (infoTitleView != null) {
            infoTitleView.setText(infoTitle);
        }
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
        if (secondTitleView != null) {
            secondTitleView.setText(episodeTitle);
        }
    }

    public void setDescription(String description) {
        // Only the popup text changes here; the info button's visibility, which needs a non-null
        // description, follows on the next updateNavigation.
        this.description = description;
        TextView infoDescriptionView = infoWindow.descriptionView;
        if (infoDescriptionView != null) {
            infoDescriptionView.setText(description);
        }
    }

    public void setLabels(Labels labels) {
    }

    public void setProgramDateRange(long startDate, long endDate, String timeFormat) {
        // A missing view or either time being 0 leaves the current text unchanged.
        if (nowPlayingTimeView == null || startDate == 0 || endDate == 0) {
            return;
        }
        String startDateString = AnalyticsHolder.formatTime(startDate, timeFormat);
        String endDateString = AnalyticsHolder.formatTime(endDate, timeFormat);

        String dateText = "";
        // If either formatted string is empty the label is cleared; otherwise it reads start + " -
        // " + end.
        if (!startDateString.isEmpty() && !endDateString.isEmpty()) {
            String separator = " - ";
            dateText = startDateString + separator + endDateString;
        }
        String format = dateText;

        nowPlayingTimeView.setText(format);
    }

    /**
     * Deferred preview update: holds the position, duration and bar captured when posted and, when
     * run, loads the thumbnail for that position and moves the preview over it with computeThumbX.
     */
    private static class EventTask implements Runnable {

        private final long duration;
        private final long position;
        private final DefaultTimeBar timeBar;
        private final ExoDorisPlayerTvControlView controlView;

        EventTask(long position, long duration, @NonNull DefaultTimeBar timeBar, ExoDorisPlayerTvControlView controlView) {
            this.position = position;
            this.duration = duration;
            this.timeBar = timeBar;
            this.controlView = controlView;
        }

        @Override
        public void run() {
            BifPreviewImageView previewView = controlView.bifPreviewView;
            // thumbnailsPreview is read when the task runs, not when it was posted.
            Uri uri = controlView.thumbnailsPreview.getThumbnailsUri(position, true);
            previewView.updateThumbnail(uri.toString(), position, duration);

            float newX = controlView.computeThumbX(timeBar, previewView, duration, position);
            previewView.setX(newX);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached is set before updateAll so the updateNavigation step inside it is not skipped.
        attached = true;
        updateAll();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing attached turns later updateNavigation calls into no-ops until the next attach.
        attached = false;
    }

    // PlayerControlView.ProgressUpdateListener implementation

    @Override
    public final void onProgressUpdate(long position, long bufferedPosition) {
        if (getPlayer() == null) {
            return;
        }

        long duration = getDuration();

        // Remaining time is refreshed on every tick, even while scrubbing, e.g. duration 600000
        // and position 570000 show "00:30".
        if (remainingTimeView != null) {
            remainingTimeView.setText(String.format("%s", Util.getStringForTime(timeStringBuilder, timeFormatter, duration - position)));
        }

        // During a scrub the scrub callbacks own the label and live mode, so the player's position
        // must not overwrite them.
        if (scrubbing) {
            return;
        }

        if (progressBar != null && progressBar.isFocused()) {
            updateScrubPosition(progressBar, position);
        }

        // More than 25 s left counts as far from the live edge, e.g. 30000 ms left gives true and
        // 20000 gives false.
        farFromLiveEdge = (duration - position) > 25000;
        setLiveMode(farFromLiveEdge);
    }

    // DvrWindowListener implementation

    @Override
    public final void onDvrWindowUpdate(boolean active) {
        // Only a real change re-runs the layout; repeated identical updates are ignored.
        if (dvrWindowActive != active) {
            dvrWindowActive = active;
            updateLayoutForLive();
        }
    }

    // OnScrubListener implementation

    @Override
    public final void onScrubStart(@NonNull TimeBar timeBar, long position) {
        // scrubbing is set before the player check so progress ticks stop moving the label from
        // the first moment of the drag.
        scrubbing = true;

        if (getPlayer() == null) {
            return;
        }

        // The casts hold because the constructor adds this listener only to progressBar, a
        // DefaultTimeBar.
        updateScrubPosition((DefaultTimeBar) timeBar, position);
        updateThumbnailPreview((DefaultTimeBar) timeBar, position);

        farFromLiveEdge = (getDuration() - position) > 25000;
        setLiveMode(farFromLiveEdge);
    }

    @Override
    public final void onScrubMove(@NonNull TimeBar timeBar, long position) {
        if (getPlayer() == null) {
            return;
        }

        updateScrubPosition((DefaultTimeBar) timeBar, position);
        updateThumbnailPreview((DefaultTimeBar) timeBar, position);

        farFromLiveEdge = (getDuration() - position) > 25000;
        setLiveMode(farFromLiveEdge);
    }

    @Override
    public final void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
        // scrubbing is cleared first so progress ticks resume even when no player is set.
        scrubbing = false;

        if (getPlayer() == null) {
            return;
        }

        // The label is hidden 800 ms later only while the bar is focused; an unfocused bar already
        // hid it in the focus handler.
        if (progressBar != null && progressBar.isFocused()) {
            postHideScrubPosition(false);
        }

        if (bifPreviewView != null) {
            bifPreviewView.setVisibility(GONE);
        }
        farFromLiveEdge = (getDuration() - position) > 25000;
        setLiveMode(farFromLiveEdge);
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Passes the flag down to the controls, but only to those currently visible and enabled.
        super.setFocusable(focusable);

        setFocusableIfVisible(progressBar, focusable);
        setFocusableIfVisible(favoriteButton, focusable);
        setFocusableIfVisible(watchlistButton, focusable);
        setFocusableIfVisible(playButton, focusable);
        setFocusableIfVisible(pauseButton, focusable);
        setFocusableIfVisible(fastForwardButton, focusable);
        setFocusableIfVisible(rewindButton, focusable);
        setFocusableIfVisible(infoButton, focusable);
        setFocusableIfVisible(trackButton, focusable);
        setFocusableIfVisible(epgButton, focusable);
        setFocusableIfVisible(annotationsButton, focusable);
        setFocusableIfVisible(statsButton, focusable);
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(focusableInTouchMode);

        setFocusableInTouchModeIfVisible(progressBar, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(favoriteButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(watchlistButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(playButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(pauseButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(fastForwardButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(rewindButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(infoButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(trackButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(epgButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(annotationsButton, focusableInTouchMode);
        setFocusableInTouchModeIfVisible(statsButton, focusableInTouchMode);
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        // Setting the same player again does nothing; otherwise controlsListener moves from the
        // old player to the new one so track changes keep reaching it.
        if (getPlayer() == player) {
            return;
        }
        if (getPlayer() != null) {
            getPlayer().removeListener(controlsListener);
        }

        super.setPlayer(player);

        if (getPlayer() != null) {
            getPlayer().addListener(controlsListener);
        }

        if (player instanceof ExtendedPlayer) {
            // This path always throws a NullPointerException.
            throw null;
        }

        updateAll();
    }

    @Override
    public final void show() {
        updateTimeout();
        super.show();
        updateAll();
        // Live content without a DVR window has its transport buttons hidden, so focus goes to the
        // top icons unless the bottom component already holds it.
        if (isLive && !dvrWindowActive) {
            ViewGroup group = topIconsContainer;
            if (group != null && !group.hasFocus()) {
                BottomComponentLayout layout = bottomComponentLayout;
                if (layout != null && !layout.hasFocus()) {
                    group.requestFocus();
                }
                // Route focus down to the bottom component when it shows content
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    boolean hasBottomComponent = layout != null && layout.getVisibility() == VISIBLE
                            && layout.isEnabled() && layout.getChildCount() > 0;
                    // When the bottom component is hidden, disabled or empty, down on an icon
                    // targets the icon's own id, so focus stays put.
                    child.setNextFocusDownId(hasBottomComponent ? layout.getId() : child.getId());
                }
            }
        }
    }

    public void setThumbnailsPreviewUrl(@Nullable String thumbnailsPreviewUrl) {
        // A new ThumbnailsPreview is made on every call, even for a null URL, and replaces the
        // previous one.
        this.thumbnailsPreview = new ThumbnailsPreview(thumbnailsPreviewUrl);
    }

    public void setMoreVideosTiles(List<VideoTile> videoTiles) {
        // Null or empty tiles, or a layout without a playlist or guideline, leave everything
        // unchanged.
        if (videoTiles == null || videoTiles.isEmpty()) {
            return;
        }
        if (playlistView == null || seekbarGuideline == null) {
            return;
        }

        // Down from every transport button leads to the playlist.
        if (playButton != null) {
            playButton.setNextFocusDownId(R.id.playlistView);
        }
        if (pauseButton != null) {
            pauseButton.setNextFocusDownId(R.id.playlistView);
        }
        if (fastForwardButton != null) {
            fastForwardButton.setNextFocusDownId(R.id.playlistView);
        }
        if (rewindButton != null) {
            rewindButton.setNextFocusDownId(R.id.playlistView);
        }

        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) seekbarGuideline.getLayoutParams();
        // guideEnd is in pixels from the parent's end; GuidelineSelectionListener later animates
        // it between 305 and 563 as the playlist gains and loses focus, writing into this same
        // params object.
        params.guideEnd = 305;
        seekbarGuideline.setLayoutParams(params);

        playlistView.setOnSelectionListener(new GuidelineSelectionListener(this,params));
        playlistView.setVideoTiles(videoTiles);

        playlistView.setVisibility(VISIBLE);
    }

    public void setBottomComponentView(@NonNull View view, @NonNull BottomComponentLayout.FocusProcessor clickFocusHandler) {
        if (bottomComponentLayout == null || seekbarGuideline == null) {
            return;
        }

        if (playButton != null) {
            playButton.setNextFocusDownId(R.id.bottomComponentContainer);
        }
        if (pauseButton != null) {
            pauseButton.setNextFocusDownId(R.id.bottomComponentContainer);
        }
        if (fastForwardButton != null) {
            fastForwardButton.setNextFocusDownId(R.id.bottomComponentContainer);
        }
        if (rewindButton != null) {
            rewindButton.setNextFocusDownId(R.id.bottomComponentContainer);
        }
        // The track button routes down to the component only for live content without a DVR
        // window.
        if (trackButton != null && isLive && !dvrWindowActive) {
            trackButton.setNextFocusDownId(R.id.bottomComponentContainer);
        }


        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) seekbarGuideline.getLayoutParams();
        params.guideEnd = 305;
        seekbarGuideline.setLayoutParams(params);

        bottomComponentLayout.setFocusProcessor(clickFocusHandler);

        float density = getResources().getDisplayMetrics().density;

        bottomComponentLayout.setOnChangedListener(append -> {
            // When the component reports appended content the guideline moves to 355 dp / 1.4,
            // otherwise to 305 dp; e.g. density 2.0 gives (int) 507.14 = 507 px or 610 px, while
            // the 305 set above is in raw pixels.
            params.guideEnd = append ? (int) (355f * density / 1.4) : (int) (305 * density);

            seekbarGuideline.setLayoutParams(params);
        });

        bottomComponentLayout.setNextFocusUpViews(pauseButton, playButton);

        // Clearing first keeps at most one supplied view in the container.
        bottomComponentLayout.removeAllViews();
        bottomComponentLayout.addView(view);
        bottomComponentLayout.setVisibility(VISIBLE);
    }

    public void setExoDorisPlayerControlViewListener(ExoDorisPlayerControlViewListener listener) {
    }

    @Override
    public void setLimitedSeekRange(LimitedSeekRange seekRange) {
        // Only update the live state when a seek range was or is set.
        boolean shouldUpdate = limitedSeekRange != null ||
                seekRange != null;
        // shouldUpdate reads the superclass's limitedSeekRange before super replaces it, so both
        // the old and the new range count; e.g. null followed by null leaves isLive alone, while
        // any other case sets isLive to the inverse of isUseLiveAsVod.
        super.setLimitedSeekRange(seekRange);

        if (shouldUpdate) {
            boolean useLiveAsVod = LimitedSeekRange.isUseLiveAsVod(seekRange);
            setIsLive(!useLiveAsVod);
        }
    }

    public void setIsFavorite(boolean value) {
        isFavorite = value;
        updateFavoriteIcon();
    }

    public void setPrimaryColor(@ColorInt int primaryColor) {
        // The played part takes the given color while unplayed and buffered take the live unplayed
        // color; setLiveMode overwrites all three whenever it runs for live content.
        this.primaryColor = primaryColor;
        if (progressBar != null) {
            progressBar.setPlayedColor(primaryColor);
            progressBar.setUnplayedColor(getResources().getColor(R.color.seek_bar_live_un_played_color));
            progressBar.setBufferedColor(getResources().getColor(R.color.seek_bar_live_un_played_color));
        }
    }

    public void setIsLive(boolean isLive) {
        // Re-runs updateLayoutForLive at once, using the dvrWindowActive value already stored.
        this.isLive = isLive;
        updateLayoutForLive();
    }
}
