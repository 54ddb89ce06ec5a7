/*
 * A property delegate for a non-null value that must be set before it is read: value stays null
 * until setValue, and an earlier read throws IllegalStateException naming the property.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullVar<T : Any>() : ReadWriteProperty<Any?, T> {
    var value: T? = null

    /**
     * The Int argument is ignored, so this builds the same empty delegate as the no-argument
     * constructor.
     */
    constructor(i: Int) : this()

    public override fun setValue(
        thisRef: Any?, property: KProperty<*>, value: T
    ) { this.value = value
    }

    public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException(
            "Property ${property.name} should be initialized before get."
        )
    }

    public override fun toString(): String = "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
