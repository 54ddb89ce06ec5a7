package unnamed;

/**
 * Converts a resource of one type into a resource of another.
 *
 * @param <Z> The type that is converted from.
 * @param <R> The type that is converted to.
 */
public interface ValueTransformer<Z, R> {

    ResourceHolder<R> transform(ResourceHolder<Z> toTransform, LoadOptions options);
}
