package app.data;

import d.d.b.q;
import d.d.b.v;
import d.d.b.w;
import d.d.b.x;

import java.lang.reflect.Type;

public class BooleanSerializer implements x<Boolean> {

  @Override
  public q a(Boolean src, Type typeOfSrc, w context) {
    // False yields no JSON element; only true is written.
    return src ? new v(src) : null;
  }

  public BooleanSerializer(AppModule module) {}
}
