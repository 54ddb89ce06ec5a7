/*
 * Wraps a two-argument callback so that a bundle and its key can be delivered to it through one
 * call.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class BundleCallback {
    public final Function2 callback;

    public BundleCallback(Function2 callback) {
        this.callback = callback;
    }

    public final void invokeWithBundle(Bundle bundle, String key) {
        // The key is passed first and the bundle second, the reverse of this method's parameter
        // order.
        this.callback.invoke(key, bundle);
    }
}
