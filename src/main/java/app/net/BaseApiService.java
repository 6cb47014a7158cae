/*
 * Base for API services that build their network stack in three steps: a Gson with
 * lower_case_with_underscores field naming, an OkHttp client with two interceptors and a 40-second
 * builder setting, and a b0_2 built from both plus a base URL. Subclasses implement createService
 * and receive the ResponseHandler that createClient passes on to AuthInterceptor.
 */
package app.net;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import p4.g_2;

import tf.y_2;

import tm.b0_2;

import um.a_2;

import w2.ServiceBase;

public abstract class BaseApiService extends ServiceBase {

  public final String baseUrl;
  public final Context context;
  /**
   * Both default to empty strings rather than null.
   */
  public String userAgent = "";
  public String language = "";

  public BaseApiService(final Context context, final String baseUrl) {
    super(1);
    this.baseUrl = baseUrl;
    this.context = context;
  }

  public final Gson createGson() {
    GsonBuilder builder = new GsonBuilder();
    builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

    return builder.create();
  }

  public okhttp3.OkHttpClient createClient(final ResponseHandler responseHandler) {
    y_2.a_2 builder = new y_2.a_2();
    // The Location interceptor goes to the network interceptors, the auth one to the application interceptors.
    builder.d.add(new LocationHeaderInterceptor());
    // AuthInterceptor gets this service and the caller's handler, so each client built carries the
    // handler it was created with.
    builder.c.add(new AuthInterceptor(this, responseHandler));
    builder.a(40L, TimeUnit.SECONDS);

    return new y_2(builder);
  }

  public final b0_2 createRetrofit(
      Gson gson,
      okhttp3.OkHttpClient client,
      String baseUrl
  ) {
    b0_2.b_2 builder = new b0_2.b_2();
    // NullableConverterFactory is registered first, ahead of the converter built from gson.
    builder.d.add(new NullableConverterFactory());
    builder.d.add(a_2.c(gson));
    builder.b(baseUrl);
    // Rejects a null client with the message client == null before storing it on the builder.
    Objects.requireNonNull(client, "client == null");
    builder.b = client;
    builder.a(new g_2());

    return builder.c();
  }

  public abstract Object createService(ResponseHandler responseHandler);
}
