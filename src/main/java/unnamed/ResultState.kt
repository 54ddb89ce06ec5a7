/*
 * Three result states: loaded with shape bounds, success with an equality key, failure with a path
 * shape. Loaded and success compare by their single value, while failure keeps reference equality.
 */
package unnamed

sealed class ResultState {

    class LoadedState(val request: ShapeBounds) : ResultState() {

        /**
         * Only bounds that are not plain get a path with those bounds added; plain bounds leave
         * cache null. cache plays no part in equals or hashCode.
         */
        val cache: NativePath? = if(!isPlain(request)) {
            createPath().also {
                it.addBounds(request)
            }
        } else {
            null
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadedState) return false
            if (request != other.request) return false

            return true
        }

        override fun hashCode(): Int {
            return request.hashCode()
        }
    }

    class SuccessState(val data: EqualityKey) : ResultState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessState) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }
    }

    class FailureState(val error: PathShape) : ResultState()
}
