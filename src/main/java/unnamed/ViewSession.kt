/*
 * Runnable session for an image target, paired with a Factory interface whose DEFAULT is a
 * DefaultViewSession.Factory.
 */
package unnamed

interface ViewSession {
    fun run()

    interface Factory {
        fun create(view: ImageTarget, requestedState: ImageRequest): ViewSession

        companion object {
            @JvmField
            val DEFAULT: Factory = DefaultViewSession.Factory()
        }
    }
}
