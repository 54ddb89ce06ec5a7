/*
 * AnimationTarget whose cancel returns without doing anything.
 */
package unnamed

class NoOpCallback : AnimationTarget {
    override fun cancel() = Unit
}
