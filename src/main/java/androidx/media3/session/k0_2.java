/*
 * Converts each MediaItem to a Bundle that keeps its local configuration, as a Guava Function.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class k0_2 implements Function {
    @Override
    public final Object apply(Object item) {
        return ((MediaItem) item).toBundleIncludeLocalConfiguration();
    }
}
