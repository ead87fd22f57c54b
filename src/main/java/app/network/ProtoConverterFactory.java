package app.network;

import d.d.b.k_2;
import d.d.c.h1;
import d.d.c.v1;

import j.i0;
import j.l0;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import m.b0;

/**
 * Gives a response converter only for classes assignable to h1, and a JSON request converter for
 * every type.
 */
public class ProtoConverterFactory extends m.h_2.a {

    public final k_2 gson;

    public ProtoConverterFactory(k_2 gson) {
        this.gson = gson;
    }

    @Override
    public m.h_2<l0, ?> b(Type type, Annotation[] annotations, b0 retrofit) {
        // Parameterized or other non-Class types get null, as do classes not assignable to h1.
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!h1.class.isAssignableFrom(c)) {
            return null;
        }
        v1<?> parser;
        try {
            // getDeclaredMethod sees only methods declared on c itself, so a parser() inherited
            // from a superclass falls through to the PARSER field.
            parser = (v1<?>) c.getDeclaredMethod("parser").invoke(null);
        } catch (InvocationTargetException e) {
            // An exception thrown inside parser() is rethrown without its reflection wrapper; the
            // PARSER field is not tried then.
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException ignored) {
            // If the method isn't found or we don't have permission to access it.
            try {
                @SuppressWarnings("unchecked")
                v1<?> p = (v1<?>) c.getDeclaredField("PARSER").get(null);
                parser = p;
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
    public m.h_2<?, i0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, b0 retrofit) {
        d.d.b.b0<?> adapter = gson.c(new d.d.b.f0.a<>(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }
}
