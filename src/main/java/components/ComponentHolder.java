/*
 * Builds the update manager from a context module: the context provider feeds two factory
 * providers, and managerProvider joins their service and registry with the context into one
 * UpdateListenerUnregistrar.
 */
package components;

import android.content.Context;

import appupdate.ContextModule;
import appupdate.ContextProvider;
import appupdate.ProviderFactory;
import appupdate.UpdateListenerRegistry;
import appupdate.UpdateListenerUnregistrar;
import playcore.Provider;
import updates.UpdateService;

/**
 * The in-app update component: builds the update manager from the context, the listener registry
 * and the update service, once per component.
 */
public final class ComponentHolder {
    public final Provider managerProvider;

    public ComponentHolder(ContextModule module) {
        final ContextProvider contextProvider = new ContextProvider(module);
        // The casts in get expect the factory made with 0 to yield an UpdateListenerRegistry and
        // the one made with 1 an UpdateService.
        final ProviderFactory registryProvider = new ProviderFactory(contextProvider, 0);
        final ProviderFactory serviceProvider = new ProviderFactory(contextProvider, 1);
        managerProvider = new Provider() {
            private Object manager;

            @Override
            public synchronized Object get() {
                // Built once, under the lock of the synchronized get, so concurrent first calls
                // share one manager and later calls return it unchanged.
                if (manager == null) {
                    manager = new UpdateListenerUnregistrar((UpdateService) serviceProvider.get(),
                            (UpdateListenerRegistry) registryProvider.get(), (Context) contextProvider.get());
                }
                return manager;
            }
        };
    }
}
