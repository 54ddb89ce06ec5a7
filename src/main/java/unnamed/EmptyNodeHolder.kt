/*
 * Holds one shared empty node with size zero and empty key and value arrays.
 */
package unnamed

internal object EmptyNodeHolder {

    val EMPTY_NODE = LongKeyedNode<Any?>(0, LongArray(0), arrayOfNulls<Any?>(0))
}
