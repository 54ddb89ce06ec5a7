/*
 * Caches one instance: get creates it under the factory lock on first use, later calls return the
 * cached value, and drop clears it so the next get builds a new one.
 */
package unnamed

import org.koin.core.error.InstanceCreationException

class SingleInstanceFactory<T>(beanDefinition: BeanDefinition) : InstanceFactory<T>(
    beanDefinition
) {
    private var value: T? = null

    @Throws(InstanceCreationException::class)
    override fun create(context: InstanceContext): T? {
        // When nothing is cached, the base factory builds a value without storing it; get does the
        // storing.
        val current = value
        if (current == null) {
            return super.create(context)
        }
        return current
    }

    @Throws(InstanceCreationException::class)
    override fun get(context: InstanceContext): T? {
        synchronized(this) {
            if (value == null) {
                value = create(context)
            }
        }

        val instance = value
        if (instance != null)
            return instance

        // Reached only when creation produced null.
        Logger2.warn("Single instance created couldn't return value")
        return null
    }

    override fun drop() {
        value = null
    }
}
