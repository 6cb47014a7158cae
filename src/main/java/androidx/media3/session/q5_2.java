/*
 * Acts as a Consumer that pauses the given PlayerWrapper, and as a Bundleable creator. Only the
 * creator reads a.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class q5_2 implements Consumer, Bundleable.Creator {

    public final int a;

    public q5_2(int i) {
        this.a = i;
    }

    @Override
    public final void accept(Object wrapper) {
        ((PlayerWrapper) wrapper).pause();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return fromBundle_2(bundle);
    }

    public final Bundleable fromBundle_2(Bundle bundle) {
        // A value of 1 restores a CommandButton. Every other value restores
        // PlayerInfo.BundlingExclusions.
        switch (this.a) {
            case 1:
                return CommandButton.a(bundle);
            default:
                return PlayerInfo.BundlingExclusions.a(bundle);
        }
    }
}
