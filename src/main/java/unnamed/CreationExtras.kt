/*
 * Base for a keyed extras holder whose equality, hash and text all come from the extras map, so
 * instances of any subclasses match when their maps are equal; subclasses only supply get.
 */
package unnamed

abstract class CreationExtras {
  val extras = LinkedHashMap<ExtrasKey<*>, Any?>()

  final override fun equals(other: Any?): Boolean {
    if (other is CreationExtras) {
      val otherExtras = other.extras
      if (this.extras == otherExtras) {
        return true
      }
    }
    return false
  }

  final override fun hashCode(): Int = extras.hashCode()

  final override fun toString(): String = "CreationExtras(extras=$extras)"

  abstract operator fun <T> get(key: ExtrasKey<T>): T?

  object Empty : CreationExtras() {
    override operator fun <T> get(key: ExtrasKey<T>): T? = null
  }

  interface ExtrasKey<T>
}
