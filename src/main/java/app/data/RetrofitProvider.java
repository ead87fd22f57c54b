package app.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.network.ProtoConverterFactory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.schedulers.Schedulers;

/**
 * Builds Retrofit: OkHttp client, base URL, then the converter and call adapter factories. The
 * system property "todo.api.url" points the app at another server (the stand-in in stubs/).
 */
public final class RetrofitProvider implements Provider {
  public final AppModule module;

  public RetrofitProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppModule instance = this.module;
    Objects.requireNonNull(instance);
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    // Signing is added before logging, so the logger sees the already signed request.
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(new SignInterceptor(instance))
        .addInterceptor(loggingInterceptor)
        .build();
    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    // The path must end in "/", without which relative endpoints would replace "day".
    String baseUrl = System.getProperty("todo.api.url", "https://todo-api.example/day/");
    return new Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(new ProtoConverterFactory(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build();
  }
}
