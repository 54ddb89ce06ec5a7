/*
 * Builds an exception message from a prefix and an int and throws it. accept only casts its
 * argument to Boolean and checks that it is non-null.
 */
package unnamed;

public final class FailureHelper implements ValueConsumer {
    /**
     * Never returns normally. For example, prefix "size " and value 3 throw with the message "size
     * 3".
     */
    public static void failWithMessage(int value, String prefix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value);
        String message = stringBuilder.toString();
        throw new IllegalStateException(message.toString());
    }

    @Override
    public void accept(Object object) {
        ((Boolean)object).getClass();
    }
}
