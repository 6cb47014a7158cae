// Stand-in for Glide's RequestOptions under its R8 name m3.g_2 (the real Glide 4.12 is on the class
// path): w applies bitmap transformations in order (transform), f sets the disk cache strategy.
package m3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class g_2 extends RequestOptions {
    @SafeVarargs
    public final g_2 w(Transformation<Bitmap>... transformations) {
        transform(transformations);
        return this;
    }

    public final g_2 f(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
