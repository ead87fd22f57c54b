/*
 * Gson serializer for boxed longs that yields null for zero.
 */
package app.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LongSerializer implements JsonSerializer<Long>{

  @Override
  public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
    // A timestamp of 0L gives null, while 1500L is written as a number.
    return src  == 0 ? null : new JsonPrimitive(src);
  }

  public LongSerializer(AppModule module) {}
}
