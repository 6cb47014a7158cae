// Stand-in for the ID3 text frame (Media3's TextInformationFrame under its R8 name) that PlayKit's
// metadata event (com.kaltura.playkit.h_2.i_2) carries: a is the frame id, b its value.
package d7;

public final class k_2 {
    public final String a;
    public final String b;

    public k_2(String id, String value) {
        this.a = id;
        this.b = value;
    }
}
