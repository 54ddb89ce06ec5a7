/*
 * Always throws an IllegalStateException whose message is the given text followed by the value.
 */
package unnamed;

public final class IllegalStateThrower2 {
   public static void fail(Object value, String message) {
      message = (new StringBuilder(message)).append(value).toString();
      throw new IllegalStateException(message);
   }
}
