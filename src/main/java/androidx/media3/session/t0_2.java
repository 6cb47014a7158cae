/*
 * Function that turns each MediaItem input into a Bundle that includes its local configuration,
 * whatever kind is stored.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class t0_2 implements Function {

    @Override
    public final Object apply(Object item) {
        switch(this.a){default: return ((MediaItem) item).toBundleIncludeLocalConfiguration();}
    }

    public t0_2(int i) {
        this.a = i;
    }

    public final int a;
}
