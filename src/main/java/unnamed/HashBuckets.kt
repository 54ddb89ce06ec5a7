/*
 * Holds a count plus hash and TaskNode bucket arrays, both initially null.
 */
package unnamed

class HashBuckets<T> {
    var size: Int = 0
    var hashes: IntArray? = null
    var buckets: Array<TaskNode<T>?>? = null
}
