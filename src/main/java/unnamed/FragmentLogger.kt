package unnamed

import android.os.Bundle
import timber.log.Timber

/** Tracks the biometric set-up screen being closed (EnableBiometricViewModel); nothing implements it yet. */
interface FragmentLogger {
    fun trackScreenClosed()

    /** The argument checks and the missing-arguments log the navigation args classes call (the checks as [BundleHelper]'s). */
    companion object {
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
}
