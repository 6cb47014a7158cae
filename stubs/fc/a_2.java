// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under its R8 name:
// a() is mainThread().
package fc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.q_2;

public final class a_2 {
    private a_2() {
    }

    public static q_2 a() {
        return new q_2(AndroidSchedulers.mainThread());
    }
}
