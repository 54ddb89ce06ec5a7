/*
 * Passes each Firebase ComponentRegistrar's component list through unchanged, and offers a static
 * helper that reads the tag from an AttributionSource.
 */
package unnamed;

import android.content.AttributionSource;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

public final class ComponentRegistrarHandler implements ComponentRegistrarProcessor {
    public ComponentRegistrarHandler() {
    }

    /**
     * AttributionSource exists only from API level 31, so this must not be reached on older
     * devices.
     */
    public static String getAttributionTag(AttributionSource source) {
        return source.getAttributionTag();
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
