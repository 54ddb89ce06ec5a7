/*
 * Declares a single callback, onComplete, through which implementers report completion.
 */
package unnamed

interface ContentSource {

    fun onComplete()
}
