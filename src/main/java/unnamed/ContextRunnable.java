/*
 * Runnable that fetches a Context from the handler's reference and, if one is present, hands it
 * with the handler to ContextTasks.execute wrapped in an ErrorCallback.
 */
package unnamed;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final DeviceRegistrationHandler handler;

    public ContextRunnable(DeviceRegistrationHandler deviceRegistrationHandler) {
        this.handler = deviceRegistrationHandler;
    }

    @Override
    public final void run() {
        DeviceRegistrationHandler deviceRegistrationHandler = this.handler;
        Context context = deviceRegistrationHandler.contextRef.get();
        // When the reference no longer yields a context, the run ends with no work and no error.
        if (context == null) {
            return;
        }
        ContextTasks.execute(context, new ErrorCallback(context, deviceRegistrationHandler));
    }
}
