/*
 * Compares two ProductOptionsSelection.Media_gallery entries by their gallery image position
 * through ValueComparisons.compareValues. A null entry, null image or null position is given
 * Integer.MAX_VALUE, so such entries compare equal to one another; for example, positions 3 and
 * null compare as 3 against 2147483647.
 */
package app.checkout;

import java.util.Comparator;

import ordering.ValueComparisons;
import othermedia.retail.apollo.fragment.GalleryImage;
import othermedia.retail.apollo.fragment.ProductOptionsSelection;

public final class OptionsMediaComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        // The comparator is raw, so an argument of any other type fails this cast with
        // ClassCastException.
        ProductOptionsSelection.Media_gallery f = (ProductOptionsSelection.Media_gallery) o;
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
        ProductOptionsSelection.Media_gallery s = (ProductOptionsSelection.Media_gallery) o1;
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
