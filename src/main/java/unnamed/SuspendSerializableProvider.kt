package unnamed

/**
 * Supplies a value from a suspending call.
 */
interface SuspendSerializableProvider<T> {
    suspend fun provideSerializable(): T
}
