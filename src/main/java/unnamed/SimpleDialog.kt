/*
 * Plain Dialog subclass that adds no behavior beyond the given context.
 */
package unnamed

import android.app.Dialog
import android.content.Context

internal class SimpleDialog(context: Context) : Dialog(context)
