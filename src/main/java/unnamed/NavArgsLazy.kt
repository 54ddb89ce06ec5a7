/*
 * Lazily builds navigation arguments by calling the args class's static fromBundle method through
 * reflection, passing the bundle from argumentProducer. The result is cached in this instance, and
 * the Method is cached per class in BundleMethodCache, so reflection runs once per class.
 */
package unnamed

import android.os.Bundle
import kotlin.reflect.KClass
import androidx.navigation.NavArgs

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            var args = cached
            if (args == null) {
                val bundle = argumentProducer()
                val method = BundleMethodCache.methodCache[navArgsClass] ?: run {
                    val m = navArgsClass.java.getMethod(
                        "fromBundle",
                        *BundleMethodCache.methodSignature
                    )
                    BundleMethodCache.methodCache[navArgsClass] = m
                    m
                }

                // The null receiver works because fromBundle is called as a static method.
                args = method.invoke(null, bundle) as Args
                cached = args
            }
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}
