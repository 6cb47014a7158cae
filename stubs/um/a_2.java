// Stand-in for Retrofit's retrofit2.converter.gson.GsonConverterFactory (final) under its R8 name:
// c(gson) is create(gson), which gives the real factory.
package um;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 {
    private a_2() {
    }

    public static GsonConverterFactory c(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
