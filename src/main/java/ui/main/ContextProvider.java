/*
 * Supplies the Context held by a ContextHolder through the javax.inject Provider interface,
 * throwing NullPointerException with a message when that Context is null.
 */
package ui.main;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
  public final ContextHolder module;

  public ContextProvider(ContextHolder module) {

    this.module = module;
  }

@Override
public Object get() {
return Objects.requireNonNull(module.context, "Cannot return null from a non-@Nullable @Provides method");
  }


}
