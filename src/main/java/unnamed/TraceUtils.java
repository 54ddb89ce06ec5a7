/*
 * Reports whether Android system tracing is currently enabled, through Trace.isEnabled.
 */
package unnamed;

import android.os.Trace;

public final class TraceUtils {
    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}
