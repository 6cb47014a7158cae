package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.g_2;

import engine.ResourceHandle;

import java.security.MessageDigest;

import load.ResourceTransformation;

/**
 * Returns the resource unchanged at any requested size.
 */
public final class IdentityTransformation<T> implements ResourceTransformation<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    @NonNull
    public final ResourceHandle transform(@NonNull g_2 context, @NonNull ResourceHandle resource,
                         int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds nothing to the disk cache key because the output equals the input.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
