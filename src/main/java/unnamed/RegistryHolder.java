/*
 * A static holder for a logger and a concurrent map from string keys to EventEmitter instances,
 * plus MarkedEntry, a RegistryEntry subclass whose enabled flag is always true.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class RegistryHolder {
    public static final Logger LOG = Logger.getLogger(RegistryHolder.class.getName());

    /**
     * ConcurrentHashMap allows access from several threads without outside locking, and it rejects
     * null keys and values.
     */
    public static final ConcurrentHashMap<String, EventEmitter> REGISTRY =
            new ConcurrentHashMap<String, EventEmitter>();

    public static final class MarkedEntry extends EventEmitter.RegistryEntry {
        public final boolean enabled;

        public MarkedEntry() {
            super();

            this.enabled = true;
        }
    }
}
