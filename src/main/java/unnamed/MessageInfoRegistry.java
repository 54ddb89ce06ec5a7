/*
 * Lookup contract that maps a message class to its MessageInfo, with a support check.
 */
package unnamed;

public interface MessageInfoRegistry {
    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
