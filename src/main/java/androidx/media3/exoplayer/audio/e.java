/*
 * Runnable that packs a kind code, two objects and two longs, and in run() does one of three
 * things. Kind 0 forwards them to an audio event dispatcher, kind 1 refreshes a seek-bar thumbnail
 * preview, and any other kind reports a video decoder initialisation. The thumbnail path gets the
 * player, turns the seek-bar position into a timeline time, and picks the latest earlier frame
 * from a BifImageReader. It takes that frame from the LRU cache or from its file, hands the bitmap
 * to Glide for the preview view, and on every return path moves the preview along the time bar.
 */
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Log;
import androidx.media3.ui.DefaultTimeBar;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;
import com.alletec.doris.ui.ExoDorisPlayerTvControlView;
import com.alletec.doris.ui.bif.BifPreviewImageView;

import d3.i_2;
import d3.y_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import m3.g_2;

import s6.k0_2;

import thumbnail.BifImageReader;

import w2.l_2;

public final class e implements Runnable {
    /**
     * Selects the branch in run(). The first constructor fixes it at 1, and the second takes it
     * from the caller.
     */
    public final int a;
    public final Object d;
    /**
     * For kind 1, b is the seek-bar position and c the secondary position, both passed to
     * computeThumbX. For the other kinds they are the two millisecond values given to the
     * decoder-initialised callback.
     */
    public final long b;
    public final Object f;
    public final long c;

    /**
     * Builds the thumbnail-preview task, with d as the control view and f as the time bar.
     */
    public e(long position, long secondaryPosition, DefaultTimeBar timeBar, ExoDorisPlayerTvControlView controlView) {
        this.a = 1;
        this.d = controlView;
        this.b = position;
        this.f = timeBar;
        this.c = secondaryPosition;
    }

    /**
     * For kind 0, owner must be an AudioRendererEventListener.EventDispatcher; for kinds above 1,
     * it must be a video dispatcher with a b field. Callers must not pass 1, since run() would
     * then cast the String in f to DefaultTimeBar.
     */
    public e(Object owner, String decoderName, long initializedTimestampMs, long initializationDurationMs, int kind) {
        this.a = kind;
        this.d = owner;
        this.f = decoderName;
        this.b = initializedTimestampMs;
        this.c = initializationDurationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap image;
        switch (this.a) {
            case 0:
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) this.d, (String) this.f, this.b, this.c);
                return;
            case 1:
                ExoDorisPlayerTvControlView exoDorisPlayerTvControlView = (ExoDorisPlayerTvControlView) this.d;
                long position = this.b;
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.f;
                long secondaryPosition = this.c;
                int defaultIndex = ExoDorisPlayerTvControlView.DEFAULT_INDEX;
                Player player = exoDorisPlayerTvControlView.getPlayer();
                // Without a player or a loaded BifImageReader, no image is fetched and only the
                // preview position is updated below.
                if (player != null && exoDorisPlayerTvControlView.thumbnailsPreview != null) {
                    // Stays 0 for non-live items, so timeMs is just the scaled seek position. For
                    // live items it becomes the current window's start time, which offsets the
                    // lookup.
                    long windowStartTimeMs = 0;
                    if (player.isCurrentMediaItemLive()) {
                        Timeline currentTimeline = player.getCurrentTimeline();
                        // An empty live timeline has no window to query, so only the preview is
                        // repositioned and no thumbnail is loaded.
                        if (currentTimeline.isEmpty()) {
                            exoDorisPlayerTvControlView.bifPreviewView.setX(exoDorisPlayerTvControlView.computeThumbX(defaultTimeBar, exoDorisPlayerTvControlView.bifPreviewView, secondaryPosition, position));
                            return;
                        }
                        windowStartTimeMs = currentTimeline.getWindow(player.getCurrentMediaItemIndex(), exoDorisPlayerTvControlView.timelineWindow).windowStartTimeMs;
                    }
                    // Example: a live window starting at 1000000 and a scaled position of 5000
                    // give timeMs 1005000.
                    long timeMs = exoDorisPlayerTvControlView.scaleSeekbarToTimelineMs(position) + windowStartTimeMs;
                    BifImageReader reader = exoDorisPlayerTvControlView.thumbnailsPreview;
                    Log.d("a", "getImage() time = " + timeMs);
                    // An uninitialised reader or a missing file leaves image null. That skips the
                    // Glide load but still repositions the view.
                    if (!reader.initialised) {
                        Log.d("a", "getImage() not initialised");
                        image = null;
                    } else {
                        File file = reader.file;
                        if (file != null && file.exists()) {
                            // Last frame whose timestamp lies before the requested time
                            int index = 0;
                            // The loop stops at the first frame whose timestamp times
                            // timestampMultiplier reaches timeMs; if no frame is earlier, index
                            // stays 0. Example: timestamps 0, 10 and 20 with multiplier 1000 and
                            // timeMs 15000. Frames 0 and 1 pass, frame 2 (20000) ends the loop,
                            // and index is 1.
                            for (int frame = 0; frame < reader.frameCount
                                    && (long) ((Integer) reader.timestamps.get(frame)).intValue() * reader.timestampMultiplier < timeMs; frame++) {
                                index = frame;
                            }
                            LruCache cache = reader.cache;
                            // The cache is keyed by frame index, so a repeat request for the same
                            // frame skips the file read.
                            image = (Bitmap) cache.get(index);
                            if (image == null) {
                                Log.d("a", "getImage() image offset = " + index);
                                // A frame's bytes run from offsets[index] up to offsets[index +
                                // 1], so offsets needs one more entry than the frames it can
                                // index. For example, offsets 100 and 350 give a 250-byte read
                                // that starts at byte 100.
                                int start = (Integer) reader.offsets.get(index);
                                int end = (Integer) reader.offsets.get(index + 1);
                                FileInputStream stream = null;
                                try {
                                    stream = new FileInputStream(reader.file);
                                    int length = end - start;
                                    byte[] bytes = new byte[length];
                                    stream.skip(start);
                                    stream.read(bytes);
                                    // decodeByteArray returns null for bytes it cannot decode.
                                    // Only a non-null bitmap is cached, so a failed frame is read
                                    // from the file again on the next request.
                                    image = BitmapFactory.decodeByteArray(bytes, 0, length);
                                    if (image != null) {
                                        cache.put(index, image);
                                    }
                                    Log.d("a", "getReadBitmap() read offset = " + index);
                                } catch (IOException readError) {
                                    Log.e("a", "getReadBitmap() error ", readError);
                                } finally {
                                    // The stream is closed on every exit from the try. A failure
                                    // to close is only printed, not rethrown.
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException closeError) {
                                            closeError.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                Log.d("a", "getImage() image in cache offset = " + index);
                            }
                        } else {
                            Log.e("a", "getImage() file error");
                            image = null;
                        }
                    }
                    BifPreviewImageView bifPreviewImageView = exoDorisPlayerTvControlView.bifPreviewView;
                    if (image != null) {
                        // Options built from an i_2 and a y_2 instance, applied as the last
                        // options of the request.
                        g_2 transformOptions = new g_2().w(new i_2(), new y_2());
                        n_2 requestManager = com.bumptech.glide.b_2.e(bifPreviewImageView.imageView);
                        Context context = requestManager.b;
                        com.bumptech.glide.b_2 glide = requestManager.a;
                        // Glide request that loads the in-memory bitmap as a Drawable into the
                        // preview's image view. It uses options from l_2.a and the view's
                        // placeholder, and ends with the options above.
                        m_2 requestBuilder = new m_2<>(glide, requestManager, Drawable.class, context).E(image);
                        l_2 strategy = l_2.a;
                        ((m_2) requestBuilder.z((g_2) new g_2().f(strategy)).k(bifPreviewImageView.placeholder)).z(transformOptions).C(bifPreviewImageView.imageView);
                    }
                    // Runs whether or not a bitmap was found, so the preview follows the seek
                    // position even without an image.
                    exoDorisPlayerTvControlView.bifPreviewView.setX(exoDorisPlayerTvControlView.computeThumbX(defaultTimeBar, exoDorisPlayerTvControlView.bifPreviewView, secondaryPosition, position));
                    return;
                }
                exoDorisPlayerTvControlView.bifPreviewView.setX(exoDorisPlayerTvControlView.computeThumbX(defaultTimeBar, exoDorisPlayerTvControlView.bifPreviewView, secondaryPosition, position));
                return;
            default:
                // Any kind other than 0 and 1 passes the decoder name and the two longs to the
                // listener held in the dispatcher's b field.
                t6.n_2.a_2 videoDispatcher = (t6.n_2.a_2) this.d;
                t6.n_2 videoListener = videoDispatcher.b;
                String decoderName = (String) this.f;
                int ignored = k0_2.a;
                videoListener.onVideoDecoderInitialized(decoderName, this.b, this.c);
                return;
        }
    }
}
