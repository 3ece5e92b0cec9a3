/*
 * Provider whose get builds a new object on every call from the ContextProvider's module context:
 * an UpdateListenerRegistry when providerId is 0, and an updates.UpdateService for any other id.
 * The module is stored as a Provider but cast back to ContextProvider in get, and a null context
 * throws NullPointerException.
 */
package appupdate;

import playcore.Provider;

import android.content.Context;

/**
 * Provides the listener registry or the install service client for the module's context.
 */
public final class ProviderFactory implements Provider {
  public final int providerId;
  public final Provider module;

  public ProviderFactory(ContextProvider instance, int id) {
    providerId = id;
    module = instance;
  }

  @Override
  public final Object get() {
    Context context;
    switch (providerId) {
      case 0:
        context = ((ContextProvider)module).module.context;
        if (context != null) {
          return new UpdateListenerRegistry(context);
        } else throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      default:
        context = ((ContextProvider)module).module.context;
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new updates.UpdateService(context);
    }
  }
}
