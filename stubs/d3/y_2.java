// Stand-in for Glide's RoundedCorners under its R8 name d3.y_2 (the real Glide 4.12 is on the class
// path; RoundedCorners is final, so this hands on to it); the no-argument form the app uses rounds
// the corners by 8 pixels.
package d3;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class y_2 extends BitmapTransformation {
    private static final int RADIUS = 8;
    private final RoundedCorners corners = new RoundedCorners(RADIUS);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, RADIUS);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y_2;
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }
}
