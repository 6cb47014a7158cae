/*
 * Shows an image in CENTER_CROP only, optionally resizing its own height to a ratio and shifting
 * the drawn image toward a focal point given in percent. initAttributes reads the focal point,
 * ratio and resize flag from styled attributes, and the setImageBitmap and setImageDrawable
 * overrides record the image size. onDraw derives the scaled image size into viewWidth and
 * viewHeight, may rewrite the layout height, and translates the canvas by a shift capped at the
 * overflow the two getters compute from those fields.
 */
package othermedia.android.clubcast_lib.fensatro_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import resources.Styleable;

public class CcImageView extends AppCompatImageView {

    // Instance variables
    public final ImageView.ScaleType scaleType = ScaleType.CENTER_CROP;
    /**
     * Height divided by width; 0 means the image's own ratio is used, both for resizing and for
     * the scaled size in onDraw.
     */
    public float aspectRatio = 0;
    /**
     * Percent across the scaled image (focalPointY: down it); 50 is the centre and means no shift.
     */
    public int focalPointX = 50;
    public int focalPointY = 50;
    /**
     * The value 1 marks an unknown size: onDraw draws without resizing or shifting while either
     * dimension is 1, which also happens for a real 1-pixel image.
     */
    public int imageHeight = 1;
    public int imageWidth = 1;
    public int viewHeight = 1;
    public int viewWidth = 1;
    public boolean resizeCanvasToRespectImageAspectRatio = false;

    public CcImageView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    /**
     * this(context, attrs, 0) has already run initAttributes; the second call reads the same
     * attributes and image size again and ends in the same state.
     */
    public CcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs, 0);
    }

    public CcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }


    // CUSTOM METHODS /////////////////////////////////////////////////
    // FOCAL POINT //
    // implementations to keep the image focused within its layout boundaries

    public final int getHorizontalOverflow() {
        // Half the excess of the scaled width over the view width, or 0 when nothing sticks out: a
        // 400-pixel scaled image in a 300-pixel view gives 200 - 150 = 50.
        if (viewWidth == 0 || getWidth() == 0 || viewWidth <= getWidth()) {
            return 0;
        }
        return viewWidth / 2 - (getWidth() / 2);
    }

    public final int getVerticalOverflow() {
        if (viewHeight == 0 || getHeight() == 0 || viewHeight <= getHeight()) {
            return 0;
        }
        return (viewHeight - getHeight()) / 2;
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.setScaleType(scaleType);

        // Field initialisers run after the base constructor, so take the size of any image it set.
        Drawable drawable = getDrawable();
        if (drawable != null) {
            imageHeight = drawable.getIntrinsicHeight();
            imageWidth = drawable.getIntrinsicWidth();
        }

        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.CcImageView, defStyle, 0);

        // attribute 3: resize the canvas to the image aspect ratio
        if (attributes != null && attributes.hasValue(3))
            resizeCanvasToRespectImageAspectRatio = attributes.getBoolean(3, false);

        // attribute 0: horizontal focal point
        if (attributes != null && attributes.hasValue(0))
            focalPointX = attributes.getInt(0, 50);

        // attribute 1: vertical focal point
        if (attributes != null && attributes.hasValue(1))
            focalPointY = attributes.getInt(1, 50);

        // attribute 2: aspect ratio, value 0 selects 0.56
        if (attributes != null && attributes.hasValue(2)) {
            // Only the value 0 sets a ratio, and it also turns resizing on; any other value leaves
            // aspectRatio at 0.
            if (attributes.getInt(2, -1) == 0) {
                aspectRatio = 0.56f;
                resizeCanvasToRespectImageAspectRatio = true;
            }
        }

        if (attributes != null)
            attributes.recycle();
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        if (imageWidth == 1 || imageHeight == 1) {
            // onDraw is called before setImageDrawable has
            // been called which causes the init values of 1 to still
            // be present. This needs to be accounted for.
            super.onDraw(canvas);
            return;
        }

        if (resizeCanvasToRespectImageAspectRatio) {

            // Width is kept and height becomes round(ratio * width): 1080 wide with 0.56 gives
            // 605, and an 800 x 600 image with no set ratio gives 0.75 * 1080 = 810.
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();

            float ar = aspectRatio;
            if (ar == 0) ar = (float) imageHeight / imageWidth;

            height = Math.round(ar * width);

            getLayoutParams().width = width;
            getLayoutParams().height = height;

            // The new height takes effect on the next layout pass; this frame still draws at the
            // current size.
            requestLayout();
        }

        // CUSTOM CODE FOR SIZE-SENSITIVE BEHAVIOR AND FOCALPOINT IMPLEMENTATION //
        float viewAspectRatio = aspectRatio;
        if (viewAspectRatio == 0) viewAspectRatio = (float) imageHeight / imageWidth;
        // With a 1200 x 500 image in a 1000 x 600 view, the image is wider but shorter than the
        // view, so height leads: viewHeight 600 and viewWidth round(600 / 0.4167) = 1440;
        // otherwise width leads and height follows the ratio.
        if (imageWidth >= getWidth() && imageHeight < getHeight()) {
            // height is dominant factor
            viewHeight = getHeight();
            viewWidth = Math.round(getHeight() / viewAspectRatio);
        } else {
            // width is dominant factor
            viewWidth = getWidth();
            viewHeight = Math.round(viewWidth * viewAspectRatio);
        }
        //Now, adjust if necessary to maintain focal point.
        int horizontalShift = 0;
        int verticalShift = 0;
        if (focalPointX != 50) {
            try {
                // The shift brings the focal point toward the centre but never past the overflow:
                // viewWidth 1440 in a 1000-wide view has overflow 220, so focalPointX 75 wants
                // 1080 - 720 = 360 and is capped at -220, while 40 gives 720 - 576 = +144.
                if (focalPointX > 50) {
                    //LEFTSHIFT
                    if ((viewWidth * focalPointX / 100 - viewWidth / 2) > (getHorizontalOverflow())) {
                        horizontalShift = -getHorizontalOverflow();
                    } else {
                        horizontalShift = -(viewWidth * focalPointX / 100 - viewWidth / 2);
                    }
                } else {
                    //RIGHTSHIFT
                    horizontalShift = viewWidth / 2 - viewWidth * focalPointX / 100;
                    if (horizontalShift > (getHorizontalOverflow())) {
                        horizontalShift = getHorizontalOverflow();
                    }
                }
            } catch (Exception ignore) {
                horizontalShift = 0;
            }
        }
        if (focalPointY != 50) {
            try {
                // Same rule vertically: above 50 moves the image up, below 50 moves it down,
                // capped by getVerticalOverflow.
                if (focalPointY > 50) {
                    //UPSHIFT
                    if ((viewHeight * focalPointY / 100 - viewHeight / 2) > (getVerticalOverflow())) {
                        verticalShift = -getVerticalOverflow();
                    } else {
                        verticalShift = -(viewHeight * focalPointY / 100 - viewHeight / 2);
                    }
                } else {
                    //DOWNSHIFT
                    verticalShift = viewHeight / 2 - viewHeight * focalPointY / 100;
                    if (verticalShift > (getVerticalOverflow())) {
                        verticalShift = getVerticalOverflow();
                    }
                }
            } catch (Exception ignore) {
            }
        }
        //And finally crop/show the image;
        canvas.translate(horizontalShift, verticalShift);
        super.onDraw(canvas);
    }

    public void setFocalPointX(int focalPointX) {
        // 0 is ignored and the old value kept; any other number, including ones outside 0 to 100,
        // is stored.
        if (focalPointX != 0) {
            this.focalPointX = focalPointX;
        }
    }

    public void setFocalPointY(int focalPointY) {
        if (focalPointY != 0) {
            this.focalPointY = focalPointY;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A null bitmap leaves the previous size in place, so onDraw keeps using the last image's
        // dimensions.
        if (bm != null) {
            imageHeight = bm.getHeight();
            imageWidth = bm.getWidth();
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The intrinsic size is stored as given, which is -1 for drawables that have none.
        if (drawable != null) {
            imageHeight = drawable.getIntrinsicHeight();
            imageWidth = drawable.getIntrinsicWidth();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    public void setResizeCanvasToRespectImageAspectRatio(Boolean sizeSensitive) {
        resizeCanvasToRespectImageAspectRatio = sizeSensitive;
    }


    //NOTE: only CENTER_CROP is supported.
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The same value is accepted without reaching the base class. Anything else, null
        // included, throws, except during the base constructor, before the field is set.
        if (this.scaleType != null && scaleType != this.scaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
