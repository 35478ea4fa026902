package com.privefen.api;

import h.b0;
import h.f0.c;
import h.f0.g.f_2;
import h.t;
import h.w;
import h.z;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Server {
  private static Retrofit retrofit = null;

  private static final String BASE_URL = "https://service.example/api/";

  /**
   * A fresh client is built on each call, but only the one from the first call is used, since the
   * Retrofit instance is created once. invalidateInstance forces a rebuild with a new client.
   */
  public static Retrofit getInstance() {

    h.g0.a logging = new h.g0.a();
    logging.d = 1;

    w.b clientBuilder = new w.b();
    TimeUnit unit = TimeUnit.SECONDS;
    // Three timeouts are set: 5, 20 and 5 seconds.
    clientBuilder.t = c.d("timeout", 5L, unit);
    clientBuilder.s = c.d("timeout", 20L, unit);
    clientBuilder.u = c.d("timeout", 5L, unit);
    clientBuilder.d.add(logging);

    // Adds the API key and client headers to every request
    t headerInterceptor = new t() {
      @Override public b0 intercept(t.a chain) {
        z original = ((f_2) chain).f_4;
        Objects.requireNonNull(original);
        z.a requestBuilder = new z.a(original);
        requestBuilder.c.a("x-api-key", "YOUR_API_KEY");
        requestBuilder.c.a("x-client-type", "android");
        requestBuilder.c.a("x-client-version", String.valueOf(4));
        z request = requestBuilder.a();
        f_2 realChain = (f_2) chain;
        return realChain.b(request, realChain.b, realChain.c, realChain.d);
      }
    };
    clientBuilder.d.add(headerInterceptor);

    w client = new w(clientBuilder);

    if (retrofit == null) {
      retrofit = new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create())
          .client(client)
          .build();
    }

    return retrofit;
  }

  /**
   * Each call creates a new API proxy over the shared Retrofit instance.
   */
  public static API api() {
    return getInstance().create(API.class);
  }

  public static void invalidateInstance() {
    retrofit = null;
  }
}
