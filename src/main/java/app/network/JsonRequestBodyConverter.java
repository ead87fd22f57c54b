package app.network;

import d.d.b.k_2;

import j.b0;
import j.g0;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class JsonRequestBodyConverter<T> implements m.h_2 {
    /**
     * The charset named here must stay in step with UTF_8, which the writer encodes with.
     */
    public static final b0 JSON_MEDIA_TYPE = b0.b("application/json; charset=UTF-8");
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final k_2 gson;
    public final d.d.b.b0<T> adapter;

    public JsonRequestBodyConverter(k_2 gson, d.d.b.b0<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object o) throws IOException {
        k.e_2 buffer = new k.e_2();
        OutputStreamWriter writer = new OutputStreamWriter(new k.f_2(buffer), UTF_8);
        d.d.b.g0.c_2 jsonWriter = gson.e(writer);
        // The cast is unchecked, so an object of the wrong type fails inside the adapter, not
        // here.
        adapter.b(jsonWriter, (T) o);
        // Must run before the buffer is read; OutputStreamWriter holds encoded bytes until it is
        // flushed or closed.
        jsonWriter.close();
        k.i_2 content = buffer.Q();
        return new g0(content, JSON_MEDIA_TYPE);
    }
}
