/*
 * Holds no state and serves four interfaces, each forwarding straight to one fixed target. The
 * controller task calls MediaControllerStub.T, and the media-item task calls MediaSessionStub.T0.
 * The consumer steps the player to the previous media item, and the notification-id provider
 * defers to DefaultMediaNotificationProvider.Builder.a.
 */
package androidx.media3.session2;

import androidx.media3.common.util.Consumer;

import java.util.List;

// Stateless adapter for several task interfaces
public final class d3_2 implements
        MediaControllerStub.ControllerTask,
        MediaSessionStub.MediaItemPlayerTask,
        Consumer,
        DefaultMediaNotificationProvider.NotificationIdProvider {

    @Override
    public final void run(MediaControllerImplBase controller) {
        MediaControllerStub.T(controller);
    }

    @Override
    public final void run(PlayerWrapper player, MediaSession.ControllerInfo controllerInfo, List mediaItems) {
        MediaSessionStub.T0(player, controllerInfo, mediaItems);
    }

    /**
     * The player argument must be a PlayerWrapper, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object player) {
        ((PlayerWrapper) player).seekToPreviousMediaItem();
    }

    @Override
    public final int getNotificationId(MediaSession session) {
        return DefaultMediaNotificationProvider.Builder.a(session);
    }
}
