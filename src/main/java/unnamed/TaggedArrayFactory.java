/*
 * Declares a size, item index lookup, a string tag, and a factory producing T for a size.
 */
package unnamed;

public interface TaggedArrayFactory<T> {
    int size();
    int indexOf(T item);
    String getTag();
    T newArray(int size);
}
