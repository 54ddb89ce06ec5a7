/*
 * Thin wrappers over android.util.Log at error, info and warn levels, two of them also passing an
 * exception so its stack trace is logged. Each runs String.format only when arguments are given,
 * so a message with a literal percent sign and no arguments is logged as it is.
 */
package unnamed

import android.util.Log

object AppLog {

    @JvmStatic
    fun error(tag: String, msg: String, vararg args: Any?) {
        var message = msg
        if (args.isNotEmpty()) {
            // A pattern that does not match the arguments makes String.format throw here, before
            // anything is logged.
            message = String.format(message, *args)
        }
        Log.e(tag, message)
    }

    @JvmStatic
    fun errorWithException(e: Exception, tag: String, msg: String, vararg args: Any?) {
        var message = msg
        if (args.isNotEmpty()) {
            message = String.format(message, *args)
        }
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun info(tag: String, msg: String, vararg args: Any?) {
        var message = msg
        if (args.isNotEmpty()) {
            message = String.format(message, *args)
        }
        Log.i(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, msg: String, vararg args: Any?) {
        var message = msg
        if (args.isNotEmpty()) {
            message = String.format(message, *args)
        }
        Log.w(tag, message)
    }

    @JvmStatic
    fun warnWithException(e: Exception, tag: String, msg: String, vararg args: Any?) {
        var message = msg
        if (args.isNotEmpty()) {
            message = String.format(message, *args)
        }
        Log.w(tag, message, e)
    }

}
