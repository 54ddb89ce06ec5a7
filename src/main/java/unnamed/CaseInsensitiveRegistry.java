/*
 * Stores entries keyed by their name lowercased with the English locale, in insertion order;
 * registering the same name again replaces the earlier entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class CaseInsensitiveRegistry {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final synchronized void register(String name, RegistryEntry entry) {
        entries.put(name.toLowerCase(Locale.ENGLISH), entry);
    }
}
