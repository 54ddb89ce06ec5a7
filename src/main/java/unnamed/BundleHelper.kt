package unnamed

import android.os.Bundle

/** Argument reading of the navigation args classes. */
object BundleHelper {
    /** Sets the args class's class loader on the bundle (Parcelable values need it) and tells whether [key] is there. */
    @JvmStatic
    fun hasArgument(bundle: Bundle, key: String, argsClass: Class<*>): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}

/** [BundleHelper.hasArgument] in the form the args classes call it on the bundle. */
fun Bundle.containsArgument(key: String, argsClass: Class<*>): Boolean = BundleHelper.hasArgument(this, key, argsClass)
