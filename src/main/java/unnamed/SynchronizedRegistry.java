/*
 * Thread-safe registry that keeps registrations by key in insertion order; registering an existing
 * key again replaces its value but keeps its original position.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SynchronizedRegistry {
    public final LinkedHashMap registry = new LinkedHashMap<>();

    public final synchronized void register(Registration registration) {
        this.registry.put(registration.key, registration);
    }
}
