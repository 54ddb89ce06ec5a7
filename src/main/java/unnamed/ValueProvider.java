package unnamed;

/**
 * Wraps a value with explicit release; the factory reports its type and creates providers.
 */
public interface ValueProvider<T> {

    public interface Factory<T> {
        Class<T> getType();

        ValueProvider<T> create(T value);
    }

    T get();

    void release();

    /** What ValueProvider.2.java adds: the value, read anew on each call. */
    Object provide();
}
