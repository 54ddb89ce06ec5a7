/*
 * Exposes an AppSettings instance as a read-only property; construction also takes a Context.
 */
package unnamed

import android.content.Context

class ContextHolder4(context: Context, val settings: AppSettings) {
}
