// Stand-in for Retrofit 2's retrofit2.Retrofit (final) under the app's placeholder name: it wraps a
// real Retrofit; create(service) as in Retrofit. RestAdapter.Builder: field converterFactories is
// the live converter list, field client the OkHttpClient, baseUrl/addCallAdapterFactory/build as in
// Retrofit.Builder.
package rest;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestAdapter {
    public final Retrofit real;

    public RestAdapter(Retrofit real) {
        this.real = real;
    }

    public <T> T create(Class<T> service) {
        return real.create(service);
    }

    public static final class Builder {
        private final Retrofit.Builder real = new Retrofit.Builder();
        public final List<Converter.Factory> converterFactories = real.converterFactories();
        public OkHttpClient client;

        public Builder baseUrl(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            real.addCallAdapterFactory(factory);
            return this;
        }

        public RestAdapter build() {
            if (client != null) {
                real.client(client);
            }
            return new RestAdapter(real.build());
        }
    }
}
