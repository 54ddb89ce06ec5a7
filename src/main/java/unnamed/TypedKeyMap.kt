/*
 * Specialises MapBaseIterator with the key type as its third type argument and adds nothing.
 */
package unnamed

class TypedKeyMap<K, V>(node: MapNode<K, V>, path: Array<NodeIterator<K, V, K>>) :
    MapBaseIterator<K, V, K>(node, path)
