package app.data;

import d.d.b.q;
import d.d.b.v;
import d.d.b.w;
import d.d.b.x;

import java.lang.reflect.Type;

public class LongSerializer implements x<Long>{

  @Override
  public q a(Long src, Type typeOfSrc, w context) {
    // Zero yields no JSON element; nonzero values are written as numbers.
    return src  == 0 ? null : new v(src);
  }

  public LongSerializer(AppModule module) {}
}
