package app.data;

import d.d.b.l_2;

import java.util.Objects;

/**
 * Each get() builds a new Gson; the module is only checked for null.
 */
public final class GsonProvider implements f.a.a {
  public final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppModule instance = this.module;
    Objects.requireNonNull(instance);
    l_2 builder = new l_2();
    builder.a_3 = builder.a_3.e();
    // zero, false and blank values are left out of the JSON
    builder.b(Long.class, new LongSerializer(instance));
    builder.b(String.class, new StringSerializer(instance));
    builder.b(Integer.class, new IntegerSerializer(instance));
    builder.b(Boolean.class, new BooleanSerializer(instance));
    builder.b(Double.class, new DoubleSerializer(instance));
    d.d.b.k_2 provided = builder.a();

    return provided;
  }
}
