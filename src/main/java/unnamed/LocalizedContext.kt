/*
 * Wraps a base Context with no overrides, so every call goes to it.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper

class LocalizedContext(base: Context) : ContextWrapper(base)
