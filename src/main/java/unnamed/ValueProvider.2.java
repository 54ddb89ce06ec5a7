package unnamed;

public interface ValueProvider<T> {
    Object provide();
}
