/*
 * Abstraction over a context's service-binding calls. It exposes bind, unbind, the application
 * context and a reset hook.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public interface ServiceBindingContext {
    boolean bindService(Intent intent, ServiceConnection serviceConnection, int flags);

    Context getApplicationContext();

    void reset();

    void unbindService(ServiceConnection serviceConnection);
}
