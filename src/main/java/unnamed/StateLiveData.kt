package unnamed

/** A screen state held as LiveData: [PostableLiveData] under the name some screens use. */
typealias StateLiveData<T> = PostableLiveData<T>
