/*
 * Holds one int and passes it unchanged as the first argument to both calls: MediaSessionStub.o0
 * when consuming a PlayerWrapper, and DefaultMediaNotificationProvider.Builder.b when a
 * notification id is requested. Here a is data, not a branch selector.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class n5_2 implements Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {

    public final int a;

    public n5_2(int i) {
        this.a = i;
    }

    @Override
    public final void accept(Object t) {
        MediaSessionStub.o0(this.a, (PlayerWrapper) t);
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.b(this.a, mediaSession);
    }
}
