/*
 * A property reference that reads a Compose `State`'s current value.
 */
package unnamed

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class ValueProperty(
    owner: Any?,
    ownerType: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(owner, ownerType, name, signature, flags) {

    /**
     * The value is read again on every call and is never cached.
     */
    override fun get(): Any? =
        (this.receiver as State<*>).value
}
