package unnamed;

/**
 * Provides a boolean value.
 */
public interface BooleanProvider {
    /**
     * Return the boolean's value.
     *
     * @return The value.
     */
    boolean isSatisfied();
}
