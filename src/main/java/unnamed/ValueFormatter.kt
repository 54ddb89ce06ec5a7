/*
 * Turns a non-null value into a String, given ImageOptions.
 */
package unnamed

public interface ValueFormatter<T : Any> {
    public fun format(value: T, options: ImageOptions): String
}
