/*
 * Wraps an Android Context in a read-only property and adds no behavior.
 */
package unnamed

import android.content.Context

class ContextHolder7(val context: Context) {
}
