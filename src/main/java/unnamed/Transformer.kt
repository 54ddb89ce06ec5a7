package unnamed

/**
 * Transforms a value of type [T] into a value of type [V].
 */
interface Transformer<T, V>{
    /**
     * Transforms a [value] of type [T], using the specified [option], to a value of type [V].
     */
    fun transform(value : T , option: ImageOptions) : V
}
