package app.data;

import d.d.b.l_2;

import app.network.ProtoConverterFactory;

import j.d0;
import j.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import m.b0;
import m.t;
import m.x;

/**
 * Builds Retrofit by hand: OkHttp client, base URL check, then converters and call adapters in a
 * fixed order.
 */
public final class RetrofitProvider implements f.a.a {
  public final AppModule module;

  public RetrofitProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppModule instance = this.module;
    Objects.requireNonNull(instance);
    j.p0.a loggingInterceptor = new j.p0.a();
    j.p0.a.a_2 aLevel = j.p0.a.a_2.BASIC;
    g.m.b.d_2.e(aLevel, "level");
    loggingInterceptor.b_3 = aLevel;
    d0.a builder = new d0.a();
    SignInterceptor interceptor = new SignInterceptor(instance);
    g.m.b.d_2.e(interceptor, "interceptor");
    // Signing is added before logging, so the logger sees the already signed request.
    builder.c.add(interceptor);
    g.m.b.d_2.e(loggingInterceptor, "interceptor");
    builder.c.add(loggingInterceptor);
    d0 client = new d0(builder);
    l_2 builder_ = new l_2();
    builder_.j = true;
    d.d.b.k_2 gson = builder_.a();
    x platform = x.c;
    // 源码中的Builder
    Executor callbackExecutor;
    List converterFactories = new ArrayList<>();
    List<m.e_2.a> callAdapterFactories = new ArrayList<>();
    String baseUrl = "https://todo-api.example/day/";
    g.m.b.d_2.e(baseUrl, "$this$toHttpUrl");
    z.a l = new z.a();
    l.d(null, baseUrl);
    z httpUrl = l.a();
    List<String> path = httpUrl.g_3;
    // The path of ".../day/" is ["day", ""]; the empty last segment proves the trailing slash,
    // without which relative endpoints would replace "day".
    if (!"".equals(path.get(path.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }
    converterFactories.add(new ProtoConverterFactory(gson));
    n.i_2 scheduler = n.t.a.b();
    Objects.requireNonNull(scheduler, "scheduler == null");
    callAdapterFactories.add(new m.g0.a.h_2(scheduler, false));

    callbackExecutor = platform.a();
    List<m.e_2.a> callAdapterFactories_3 = new ArrayList<>(callAdapterFactories);
    m.i_2 executorFactory = new m.i_2(callbackExecutor);
    // The factory added above comes before the platform ones, so it is matched first.
    callAdapterFactories_3.addAll(
        platform.a
            ? Arrays.asList(new m.e_2.a[] {m.g_2.a, executorFactory})
            : Collections.singletonList(executorFactory));
    List<m.e_2.a> adapterFactories = Collections.unmodifiableList(callAdapterFactories_3);
    // Capacity for all converters. Example: one custom factory with platform.a true gives 1 + 1 +
    // 1 = 3.
    int i = converterFactories.size() + 1 + (platform.a ? 1 : 0);
    List converterFactories_3 = new ArrayList<>(i);
    // m.c_2 goes ahead of ProtoConverterFactory, so it is consulted first.
    converterFactories_3.add(new m.c_2());
    converterFactories_3.addAll(converterFactories);
    converterFactories_3.addAll(platform.a ? Collections.singletonList(t.a) : Collections.emptyList());
    List factories = Collections.unmodifiableList(converterFactories_3);
    b0 provided =
        new b0(
            client, httpUrl, factories, adapterFactories, callbackExecutor, false);

    return provided;
  }
}
