package app.network;

import d.d.c.h1;
import d.d.c.n0;
import d.d.c.v1;
import d.d.c.z;

import j.l0;

public final class ProtoResponseBodyConverter<T extends h1> implements m.h_2 {

    public final v1<T> parser;

    public ProtoResponseBodyConverter(v1<T> parser, z extensionRegistry) {
        this.parser = parser;
    }

    /**
     * The body is closed whether parsing succeeds or throws; a parse error surfaces as a
     * RuntimeException.
     */
    @Override
    public Object a(Object o) {
        l0 body = (l0) o;
        try {
            return parser.parseFrom(body.f().F());
        } catch (n0 e) {
            throw new RuntimeException(e);
        } finally {
            body.close();
        }
    }
}
