/*
 * Abstract typed key-value store: a Key's type parameter ties the result of get to the value type,
 * and asMap exposes all entries together.
 */
package unnamed

abstract class TypedPreferences {
    abstract fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    class Key<T>(val name: String) {

        override fun toString(): String {
            return name
        }

        // Equality and hashing use only name, so Key<Int>("a") and Key<String>("a") are equal and
        // collide as map keys.
        override fun equals(other: Any?): Boolean {
            if (other is Key<*>) {
                return this.name == other.name
            }
            return false
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }
    }

    class TypeMarker<T>
}
