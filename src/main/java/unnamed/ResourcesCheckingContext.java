/*
 * ContextWrapper subclass whose static helper checks whether a context is this wrapper or already
 * uses CompatResources before reading its resources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class ResourcesCheckingContext extends ContextWrapper {
    public static final Object warnedResourcesClassLog = null;

    public static void ensureCompatContext(Context c) {
        if (!(c instanceof ResourcesCheckingContext) && !(c.getResources() instanceof CompatResources)) {
            c.getResources();
            int i = SdkLevel.current;
        }
    }

    protected ResourcesCheckingContext() {
        super(null);
    }
}
