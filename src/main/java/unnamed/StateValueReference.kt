/*
 * A property reference whose get ignores the name and signature and returns currentValue() of the
 * receiver LoaderHolder's loader; any other receiver fails the cast.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class StateValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as LoaderHolder)
            .loader
            .currentValue()
    }
}
