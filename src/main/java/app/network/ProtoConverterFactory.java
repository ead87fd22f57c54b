package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives a response converter only for classes assignable to MessageLite, and a JSON request converter for
 * every type.
 */
public class ProtoConverterFactory extends Converter.Factory {

    public final Gson gson;

    public ProtoConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Parameterized or other non-Class types get null, as do classes not assignable to MessageLite.
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        Parser<?> parser;
        try {
            // getDeclaredMethod sees only methods declared on c itself, so a parser() inherited
            // from a superclass falls through to the PARSER field.
            parser = (Parser<?>) c.getDeclaredMethod("parser").invoke(null);
        } catch (InvocationTargetException e) {
            // An exception thrown inside parser() is rethrown without its reflection wrapper; the
            // PARSER field is not tried then.
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException ignored) {
            // If the method isn't found or we don't have permission to access it.
            try {
                parser = (Parser<?>) c.getDeclaredField("PARSER").get(null);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalArgumentException(
                        "Found a protobuf message but " + c.getName() + " had no parser() method or PARSER field.",
                        e);
            }
        }
        //noinspection unchecked
        return new ProtoResponseBodyConverter(parser, null);
    }

    /**
     * No type is refused here; the body is written by the adapter gson builds for that type.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }
}
