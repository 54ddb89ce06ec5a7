package unnamed

import android.os.Bundle
import timber.log.Timber

/** Argument checks and the missing-arguments log of the navigation args classes (the same checks as [BundleHelper]). */
object FragmentLogger {
    @JvmStatic
    fun hasArgument(bundle: Bundle, key: String, argsClass: Class<*>): Boolean = BundleHelper.hasArgument(bundle, key, argsClass)

    @JvmStatic
    fun containsArg(bundle: Bundle, key: String, argsClass: Class<*>): Boolean = BundleHelper.hasArgument(bundle, key, argsClass)

    @JvmStatic
    fun containsArgument(bundle: Bundle, key: String, argsClass: Class<*>): Boolean = BundleHelper.hasArgument(bundle, key, argsClass)

    /** Logs a message made of [parts] (a fragment without arguments). */
    @JvmStatic
    fun log(vararg parts: Any?) {
        Timber.w(parts.joinToString(""))
    }
}
