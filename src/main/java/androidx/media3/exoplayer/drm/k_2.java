/*
 * ExoMediaDrm.Provider whose acquireExoMediaDrm returns whatever FrameworkMediaDrm.d gives for the
 * UUID, unchanged.
 */
package androidx.media3.exoplayer.drm;

import java.util.UUID;

public final class k_2 implements ExoMediaDrm.Provider {
    @Override // androidx.media3.exoplayer.drm.ExoMediaDrm.Provider
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        ExoMediaDrm mediaDrm;
        mediaDrm = FrameworkMediaDrm.d(uuid);
        return mediaDrm;
    }
}
