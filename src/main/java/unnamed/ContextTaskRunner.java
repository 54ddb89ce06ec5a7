/*
 * Starts an FcmSendTask for a map of values while holding the context only through a weak
 * reference.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContextTaskRunner {
    public static final AtomicInteger instanceCounter = new AtomicInteger();
    public static final String TAG = ExtremePushMessagingService.class.getSimpleName();
    public WeakReference<Context> contextRef;

    public final void launch(Context context, HashMap map) {
        // Each launch replaces the stored reference. The WeakReference lets the context be
        // collected even while this runner is reachable.
        this.contextRef = new WeakReference<>(context);
        new FcmSendTask(this, map, map).execute(new Void[]{null, null, null});
    }
}
