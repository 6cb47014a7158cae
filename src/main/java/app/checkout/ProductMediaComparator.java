/*
 * Orders ProductDetails.Media_gallery entries by the position of their gallery image, passing the
 * two ints to ValueComparisons.compareValues. Where the entry, its image or its position is null,
 * Integer.MAX_VALUE is used, so two entries without positions compare equal; positions 1 and 4
 * compare as 1 against 4.
 */
package app.checkout;

import java.util.Comparator;

import ordering.ValueComparisons;
import othermedia.retail.apollo.fragment.GalleryImage;
import othermedia.retail.apollo.fragment.ProductDetails;

public final class ProductMediaComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        // Because Comparator is used raw, an argument that is not a Media_gallery throws
        // ClassCastException here.
        ProductDetails.Media_gallery f = (ProductDetails.Media_gallery) o;
        int first = Integer.MAX_VALUE;
        if (f != null) {
            GalleryImage galleryImage = f.getGalleryImage();
            if (galleryImage != null) {
                Integer position = galleryImage.getPosition();
                if (position != null) {
                    first = position;
                }
            }
        }
        ProductDetails.Media_gallery s = (ProductDetails.Media_gallery) o1;
        int second = Integer.MAX_VALUE;
        if (s != null) {
            GalleryImage galleryImage = s.getGalleryImage();
            if (galleryImage != null) {
                Integer position = galleryImage.getPosition();
                if (position != null) {
                    second = position;
                }
            }
        }
        return ValueComparisons
            .compareValues(first, second);
    }
}
