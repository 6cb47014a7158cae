/*
 * Glide transformation that returns the given resource unchanged, available as one shared
 * raw-typed instance.
 */
package app.transform;

import androidx.annotation.NonNull;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    @NonNull
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                         int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing to the digest, so applying this transformation leaves the disk cache key
     * unaffected.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
