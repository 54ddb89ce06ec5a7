/*
 * Returns the current value of the owner's store on each call.
 */
package unnamed

class OwnerStoreGetter(val owner: StateHolder) : () -> Any? {
    override fun invoke(): Any? {
        return owner.store.value
    }
}
