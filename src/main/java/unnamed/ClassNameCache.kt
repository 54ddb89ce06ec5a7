/*
 * Memoizes each KClass's JVM name in a concurrent map; racing misses both compute and store the
 * same string.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    private val cache = ConcurrentHashMap<KClass<*>, String>()

    fun getCachedName(clazz: KClass<*>): String {
        var name = cache[clazz]
        if (name == null) {
            name = clazz.java.name
            cache[clazz] = name
        }
        return name
    }
}
