/*
 * Gson serializer for strings that turns blank text into null.
 */
package app.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang3.StringUtils;

public class StringSerializer implements JsonSerializer<String> {

  @Override
  public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
    // Blank strings yield no element; others are written unchanged.
    return StringUtils.isBlank(src) ? null : new JsonPrimitive(src);
  }

  /**
   * The module argument is ignored.
   */
  public StringSerializer(AppModule module) {}
}
