package unnamed

interface ValueVectorConverter<T, V : AnimVector> {

    /**
     * Maps a value onto the animation vector. It is paired with the inverse mapping below.
     */
    fun getConvertToVector(): Function1<T, V>

    fun getConvertFromVector(): Function1<V, T>

}
