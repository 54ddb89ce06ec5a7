/*
 * Runnable that sends a device update with the stored parameters, using the owner's weakly held
 * Context and an ErrorCallback bound to the same context and owner.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class DeferredShowRunnable implements Runnable {
    public final WeakContextOwner owner;
    public final HashMap params;

    public DeferredShowRunnable(WeakContextOwner weakContextOwner, HashMap hashMap) {
        this.owner = weakContextOwner;
        this.params = hashMap;
    }

    @Override
    public final void run() {
        WeakContextOwner weakContextOwner = this.owner;
        Context context = weakContextOwner.contextRef.get();
        // If the context has already been collected, the update is dropped without any report.
        if (context == null) {
            return;
        }
        PushApiClient.sendDeviceUpdate(context, new ErrorCallback(context, weakContextOwner), this.params);
    }
}
