/*
 * Declares no members of its own; everything it has comes from Listener2.
 */
package unnamed;

public final class PlaceholderInterceptor implements Listener2 {
}
