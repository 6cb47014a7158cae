// Stand-in for Retrofit's retrofit2.Callback under its R8 name: b(call, response) is onResponse,
// a(call, t) is onFailure. An app class that implements it is a real Callback.
package tm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface d_2<T> extends Callback<T> {
    void b(Call<T> call, a0_2<T> response);

    void a(Call<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        b(call, new a0_2<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        a(call, t);
    }
}
