/*
 * Supplies a Gson instance that writes only @Expose fields and routes boxed Long, String, Integer,
 * Boolean and Double values through this package's serializers. A new GsonBuilder and Gson are
 * made on each get call.
 */
package app.data;

import com.google.gson.GsonBuilder;

import java.util.Objects;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  public final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppModule instance = this.module;
    Objects.requireNonNull(instance);
    GsonBuilder builder = new GsonBuilder();
    // Fields without @Expose are skipped both when writing and when reading.
    builder.excludeFieldsWithoutExposeAnnotation();
    // zero, false and blank values are left out of the JSON
    builder.registerTypeAdapter(Long.class, new LongSerializer(instance));
    builder.registerTypeAdapter(String.class, new StringSerializer(instance));
    builder.registerTypeAdapter(Integer.class, new IntegerSerializer(instance));
    builder.registerTypeAdapter(Boolean.class, new BooleanSerializer(instance));
    builder.registerTypeAdapter(Double.class, new DoubleSerializer(instance));
    return builder.create();
  }
}
