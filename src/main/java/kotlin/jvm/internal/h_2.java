package kotlin.jvm.internal;

/**
 * App code that R8 merged under this Kotlin name. The shop passes an instance of it as the
 * analytics handle of ProductOptions.addToCart (ProductPresenter creates one); other parts of the
 * merged class are written where their callers need them.
 */
public class h_2 {
    public h_2() {
    }
}
