/*
 * A sequence that yields nothing, and dropping any count from it returns the shared EMPTY
 * instance.
 */
package unnamed

class EmptySequence : Sequence<Nothing> {

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()

    fun drop(count: Int): Sequence<Nothing> = EMPTY

    companion object {

        val EMPTY = EmptySequence()
    }

}
