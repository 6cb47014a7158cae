package resources;

import de.galvovio.west_ham_united.R;

/** The app's widget attribute sets, in the order their widgets read them. */
public final class Styleable {
    /** CcImageView: focalPointX, focalPointY, imageAspectRatio, resizeToImageAspectRatio. */
    public static final int[] CcImageView = R.styleable.CcImageView;

    private Styleable() {
    }
}
