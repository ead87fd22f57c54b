package app.data;

import d.d.b.q;
import d.d.b.v;
import d.d.b.w;
import d.d.b.x;

import java.lang.reflect.Type;

public class DoubleSerializer implements x<Double> {

  @Override
  public q a(Double src, Type typeOfSrc, w context) {
    // Both 0.0 and -0.0 equal zero and yield no JSON element.
    return src == 0 ? null : new v(src);
  }

  public DoubleSerializer(AppModule module) {}
}
