/*
 * Property reference whose get casts the bound receiver to Holder and returns its loader; any
 * other receiver fails with ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference0Impl

class LoaderPropertyRef(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as Holder).loader
    }
}
