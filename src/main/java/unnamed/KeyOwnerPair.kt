/*
 * Immutable pair of a typed key and a KeyOwner.
 */
package unnamed

class KeyOwnerPair<T>(
    val key : TypedKey<T>,
    val owner : KeyOwner
)
