package unnamed

/** Wraps a value so that "no value yet" (a null box) and "a null value" can be told apart. */
data class ValueBox<T>(val value: T)
