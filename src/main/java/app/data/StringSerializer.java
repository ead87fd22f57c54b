package app.data;

import d.d.b.q;
import d.d.b.v;
import d.d.b.w;
import d.d.b.x;

import java.lang.reflect.Type;

import l.a.a.a.c_2;

public class StringSerializer implements x<String> {

  @Override
  public q a(String src, Type typeOfSrc, w context) {
    // Strings for which c_2.b holds yield no element; others are written unchanged.
    return c_2.b(src) ? null : new v(src);
  }

  public StringSerializer(AppModule module) {}
}
