/*
 * Builds an AuthApi service. Gson maps JSON field names as lower case with underscores, every
 * request passes through an AuthInterceptor, and read and connect timeouts are both 40 seconds.
 * createService encodes the username and password once, but the interceptor rereads these public
 * fields on each request to decide whether to send that encoded value. Changing them after the
 * service is built therefore changes whether the header is sent, but not its value.
 */
package app.network4;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import adapter.CallAdapterFactory;

import app.net.NullableConverterFactory;
import app.net.ResponseHandler;

import converter.JsonConverterFactory;

import http.Credentials;
import http.HttpClient;

import rest.RestAdapter;

public class ApiClient {

    /**
     * Both start empty, and the interceptor then omits the credential header until both are
     * non-empty.
     */
    public String username = "";
    public String password = "";
    public final String baseUrl;

    public ApiClient(String str) {
        this.baseUrl = str;
    }

    /**
     * Each call builds a new client, interceptor and service; when the handler is not null it
     * receives every response.
     */
    public final AuthApi createService(ResponseHandler responseCallback) {
        RestAdapter.Builder retrofit;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();
        // The interceptor removes any "Basic " prefix from this string before it sends the value.
        String authorization = Credentials.basic(this.username, this.password);

        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(this, authorization, responseCallback);
        clientBuilder.interceptors.add(authInterceptor);
        clientBuilder.readTimeout(40, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(40, TimeUnit.SECONDS);
        HttpClient okHttpClient = new HttpClient(clientBuilder);

        retrofit = new RestAdapter.Builder();
        // Registered ahead of the Gson-based converter.
        retrofit.converterFactories.add(new NullableConverterFactory());
        retrofit.converterFactories.add(JsonConverterFactory.create(gson));
        retrofit.baseUrl(this.baseUrl);
        retrofit.client = okHttpClient;
        retrofit.addCallAdapterFactory(new CallAdapterFactory());
        return retrofit.build().create(AuthApi.class);
    }
}
