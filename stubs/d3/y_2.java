// Stand-in for Glide's RoundedCorners under its R8 name d3.y_2 (the real Glide 4.12 is on the class
// path); the no-argument form the app uses rounds the corners by 8 pixels.
package d3;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class y_2 extends RoundedCorners {
    public y_2() {
        super(8);
    }
}
