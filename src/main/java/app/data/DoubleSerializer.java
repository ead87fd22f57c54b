/*
 * Gson serializer for boxed doubles that yields null for zero.
 */
package app.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DoubleSerializer implements JsonSerializer<Double> {

  @Override
  public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
    // Unboxing compares with 0, so both 0.0 and -0.0 give null; 2.5 becomes a JSON number.
    return src == 0 ? null : new JsonPrimitive(src);
  }

  public DoubleSerializer(AppModule module) {}
}
