package unnamed

/** A stream of values: kotlinx's Flow under the name the holders use. */
typealias ValueStream<T> = kotlinx.coroutines.flow.Flow<T>
