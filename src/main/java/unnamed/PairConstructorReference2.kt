/*
 * Exposes the Pair constructor as a suspend function typed over Result values.
 */
package unnamed

class PairConstructorReference2 {

    companion object {

        val PAIR_CONSTRUCTOR: suspend (Any?, Result<Any?>) -> Pair<Any?, Result<Any?>> = ::Pair
    }
}
