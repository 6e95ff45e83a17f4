package transport.backend;

import android.content.Context;
import android.support.v4.media.w_2;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

/**
 * Keeps at most one backend per name. Each backend is created on the first get for that name and
 * reused after that.
 */
public final class BackendRegistryImpl implements BackendRegistry {

    // Provides a mapping from backend name to factory
    public final w_2 factories;

    // Multiton services for particular backends.
    public final HashMap<String, TransportBackend> backends;
    public final BackendComponents components;

    public BackendRegistryImpl(Context context,
                               BackendComponents components) {

        this.factories = new w_2(context);
        this.backends = new HashMap<>();
        this.components = components;
    }

    /**
     * Synchronized so that concurrent calls for the same name create and store only one backend.
     */
    @Override
    public synchronized TransportBackend get(String name) {

        // If we have a backend that matches this, return that.
        if (this.backends.containsKey(name)) {
            return this.backends.get(name);
        }

        // Otherwise, get a factory from the provider.
        BackendFactory factory = factories.c(name);

        // If not, the name doesn't match any backends.
        if (factory == null) {
            // A miss is not cached, so every later call with this name asks the factories again.
            return null;
        }

        // Build a new context for creating the backend.
        Clock wallClock = components.wallClock;
        Clock uptimeClock = components.uptimeClock;
        // The requested name is passed on as the backend name, so each backend knows which name it
        // was created under.
        CreationContext creationContext =
                CreationContext.create(
                        components.context,
                        wallClock,
                        uptimeClock,
                        name
                );

        // Create the backend.
        TransportBackend backend = factory.create(creationContext);

        // Place it in the backends map.
        this.backends.put(name, backend);

        return backend;
    }

}
