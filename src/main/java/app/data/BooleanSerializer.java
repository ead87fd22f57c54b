/*
 * Gson serializer for boxed booleans: true is written as a JSON boolean, while false gives null
 * instead of an element.
 */
package app.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer implements JsonSerializer<Boolean> {

  @Override
  public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
    return src ? new JsonPrimitive(src) : null;
  }

  /**
   * The module argument is ignored.
   */
  public BooleanSerializer(AppModule module) {}
}
