/*
 * Single-method interface that maps a SearchCollectLambda to any value, possibly null.
 */
package unnamed

fun interface ResultMapper3 {
    fun map(collector: SearchCollectLambda): Any?
}
