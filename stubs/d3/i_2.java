// Stand-in for Glide's CenterCrop under its R8 name d3.i_2 (the real Glide 4.12 is on the class path).
package d3;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class i_2 extends CenterCrop {
}
