/*
 * Builds a ViewSession for an image target. The Factory returns a cross-fade only for aq9 requests
 * whose c is not MEMORY_CACHE, and a NoTransition otherwise. run bundles the target's current
 * drawable, the request's values and the duration into TransitionData, then passes it to onSuccess
 * for aq9 or onError for mr3.
 */
package unnamed


class CrossFadeTransition(
    private val target: ImageTarget,
    private val request: x75,
    private val durationMillis: Int
) : ViewSession {

    /** @see TransitionFactory */
    class Factory(val durationMillis: Int = 100) : TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: ImageTarget, request: x75): ViewSession {
            return if (request is aq9 && request.c != hi2.MEMORY_CACHE) {
                CrossFadeTransition(
                    target = target,
                    request = request,
                    durationMillis = durationMillis
                )
            } else {
                NoTransition(target, request)
            }
        }

        override fun equals(other: Any?) = this === other || other is Factory && durationMillis == other.durationMillis

        override fun hashCode() = 31 * durationMillis.hashCode() + false.hashCode()
    }

    init {
        // The constructor is public, so this check also guards instances created without the
        // Factory.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun run() {
        val previousDrawable = target.drawable
        val drawable = request.a()

        val data = TransitionData(
            previousDrawable,
            drawable,
            request.b().x,
            durationMillis,
            request !is aq9 || !request.g
        )

        when (request) {
            is aq9 -> target.onSuccess(data)
            is mr3 -> target.onError(data)
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
