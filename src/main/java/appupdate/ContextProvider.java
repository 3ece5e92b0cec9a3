/*
 * Adapts a ContextModule to the playcore Provider interface; get throws NullPointerException
 * rather than return a null context, and ProviderFactory reads the same module field directly.
 */
package appupdate;

import playcore.Provider;

import android.content.Context;

/**
 * Provides the context held by the module.
 */
public final class ContextProvider implements Provider {
  public final ContextModule module;

  public ContextProvider(ContextModule instance) {
    this.module = instance;
  }

  @Override
  public final Object get() {
    Context context = module.context;
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }
}
