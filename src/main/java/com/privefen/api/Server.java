/*
 * Builds the Retrofit instance used for API calls: an OkHttp client with timeouts, basic logging
 * and fixed headers, scalar and Gson converters, and a base URL taken from a system property. The
 * Retrofit object is cached in a static field until invalidateInstance clears it, and the next
 * getInstance rebuilds it. api() creates a new API proxy from that instance on each call.
 */
package com.privefen.api;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Server {
  private static Retrofit retrofit = null;

  /**
   * The system property api.base.url points the app at another server, such as a local one.
   */
  private static final String BASE_URL = System.getProperty("api.base.url", "https://service.example/api/");

  public static Retrofit getInstance() {

    // The client is assembled on every call, yet it takes effect only on a call where retrofit is
    // null.
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    clientBuilder.connectTimeout(5L, unit);
    clientBuilder.readTimeout(20L, unit);
    clientBuilder.writeTimeout(5L, unit);
    clientBuilder.addInterceptor(logging);

    // Adds the API key and client headers to every request
    Interceptor headerInterceptor = new Interceptor() {
      @Override public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request original = chain.request();
        Objects.requireNonNull(original);
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.addHeader("x-api-key", "YOUR_API_KEY");
        requestBuilder.addHeader("x-client-type", "android");
        // The version header is sent as the string "4".
        requestBuilder.addHeader("x-client-version", String.valueOf(4));
        Request request = requestBuilder.build();
        return chain.proceed(request);
      }
    };
    clientBuilder.addInterceptor(headerInterceptor);

    OkHttpClient client = clientBuilder.build();

    if (retrofit == null) {
      // Scalars is registered before Gson, so String and primitive bodies use it and all other
      // types fall through to Gson.
      retrofit = new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create())
          .client(client)
          .build();
    }

    return retrofit;
  }

  public static API api() {
    return getInstance().create(API.class);
  }

  public static void invalidateInstance() {
    // The next getInstance builds a new Retrofit, which picks up the client configured at that
    // time.
    retrofit = null;
  }
}
