/*
 * Pairs a name with a value of any type in two final fields.
 */
package unnamed;

public final class NamedValue<T> {
    public final String name;
    public final T value;

    public NamedValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
